/*
 * A menu screen that leads to the coach list or to the monthly class-period list. It has no
 * presenter, and its three click handlers are bound by id through @OnClick: back finishes the
 * screen, and each frame opens its own screen through that screen's start method.
 */
package com.fenmetia.onlinept.ui.organization;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.BaseActivity;

public class CoachManageActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, CoachManageActivity.class));
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.fl_my_coach)
    FrameLayout flMyCoach;
    @BindView(R.id.fl_my_class)
    FrameLayout flMyClass;

    @Override                                                    //实现父类的创建Presenter的方法
    protected AbstractPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.coach_manage);
    }

    @Override                                     //实现父类的获取显示页面的布局文件的方法
    protected int getLayoutId() {
        return R.layout.activity_coach_manage;
    }

    @OnClick(R.id.iv_back)
    public void onFinishClicked() {
        finish();
    }

    @OnClick(R.id.fl_my_coach)
    public void onCoachClicked() {
        // The new screen opens on top of this one, which is not finished, so going back returns
        // here.
        MyCoachActivity.start(this);
    }

    @OnClick(R.id.fl_my_class)
    public void onClassClicked() {
        ClassPeriodActivity.start(this);
    }
}
