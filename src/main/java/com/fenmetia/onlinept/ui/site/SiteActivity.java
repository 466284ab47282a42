/*
 * Home screen of the site module, linking to the apply, site management, rental publishing, order
 * management, publish record and application record screens. isSite starts from the caller's
 * "intent_is_site" extra and is overwritten by the presenter's user status answer in
 * onUserStataus; while it is 0, four of the six entries show a dialog offering the apply screen
 * instead. A UserStatusEvent on the EventBus asks for the status again, so the gate follows
 * changes made on other screens. The bus registration lasts from onCreate to onDestroy.
 */
package com.fenmetia.onlinept.ui.site;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.site.SiteContract;
import com.fenmetia.onlinept.event.UserStatusEvent;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.model.bean.person.UserStatusData;
import com.fenmetia.onlinept.presenter.site.SitePresenter;
import com.fenmetia.onlinept.ui.order.SiteOrderActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 场地模块主页面
 */

public class SiteActivity extends BaseActivity<SitePresenter> implements SiteContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_apply_enter)
    LinearLayout llApplyEnter;
    @BindView(R.id.ll_site_manage)
    LinearLayout llSiteManage;
    @BindView(R.id.ll_rental_release)
    LinearLayout llRentalRelease;
    @BindView(R.id.ll_order_manage)
    LinearLayout llOrderManage;
    @BindView(R.id.ll_release_record)
    LinearLayout llReleaseRecord;
    @BindView(R.id.ll_application_record)
    LinearLayout llApplicationRecord;

    /**
     * 0 blocks the four gated entries; any other value opens them.
     */
    private int isSite;

    public static void start(Context context, int isSite) {
        Intent intent = new Intent(context, SiteActivity.class);
        intent.putExtra("intent_is_site", isSite);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_site;
    }

    @Override
    protected SitePresenter createPresenter() {
        return new SitePresenter();
    }

    @Override
    protected void initEventAndData() {
        // The status answer arrives in onUserStataus, which saves the coach flag and sets isSite.
        mPresenter.getUserStatus();
        // A missing extra gives 0, so the gated entries start blocked.
        isSite = getIntent().getIntExtra("intent_is_site", 0);
        tvTitle.setText(R.string.share_place);

        ivBack.setOnClickListener(new View.OnClickListener() { // toolbar返回按钮
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Apply and application record open at any time, with no isSite check.
        llApplyEnter.setOnClickListener(new View.OnClickListener() { // 申请入驻
            @Override
            public void onClick(View view) {
                ApplyEnterActivity.start(SiteActivity.this, false, null);
            }
        });

        llApplicationRecord.setOnClickListener(new View.OnClickListener() { // 申请记录
            @Override
            public void onClick(View view) {
                ApplicationRecordActivity.start(SiteActivity.this);
            }
        });

        llSiteManage.setOnClickListener(new View.OnClickListener() { // 场地管理
            @Override
            public void onClick(View view) {
                // The same test guards site management, rental publishing, order management and
                // publish record.
                if (isSite==0) {
                    goApply(); // 跳转入驻申请
                } else {
                    SiteListActivity.start(SiteActivity.this);
                }
            }
        });

        llRentalRelease.setOnClickListener(new View.OnClickListener() { // 租赁发布
            @Override
            public void onClick(View view) {
                if (isSite==0) {
                    goApply(); // 跳转入驻申请
                } else {
                    SitePublishActivity.start(SiteActivity.this);
                }
            }
        });

        llOrderManage.setOnClickListener(new View.OnClickListener() { // 订单管理
            @Override
            public void onClick(View view) {
                if (isSite==0) {
                    goApply(); // 跳转入驻申请
                } else {
                    SiteOrderActivity.start(SiteActivity.this, 1, getString(R.string.order_list),"");
                }
            }
        });

        llReleaseRecord.setOnClickListener(new View.OnClickListener() { // 发布记录
            @Override
            public void onClick(View view) {
                if (isSite==0) {
                    goApply(); // 跳转入驻申请
                } else {
                    PublishRecordActivity.start(SiteActivity.this);
                }
            }
        });

    }

    /**
     * Yes opens the apply screen with the same arguments as the direct apply entry; no only closes
     * the dialog.
     */
    private void goApply(){
        //跳转入驻申请
        new AlertDialog.Builder(SiteActivity.this)
                .setMessage(getString(R.string.go_site_apply_enter))
                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ApplyEnterActivity.start(SiteActivity.this, false, null);
                    }
                })
                .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .create().show();
    }

    @Override
    public void onUserStataus(UserStatusData userStatusData) {
        // Besides updating the gate, the coach flag is stored through SpManager for other screens.
        SpManager.getInstance().saveIsCoach(userStatusData.getIsCoach());
        isSite = userStatusData.getIsSite();
    }

    @Subscribe(threadMode = ThreadMode.MAIN) // 监听场地入驻状态
    public void onUpdateUserStatus(UserStatusEvent userStatusEvent) {
        // Runs on the main thread and only requests a fresh status; isSite changes when
        // onUserStataus receives the answer.
        mPresenter.getUserStatus();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration follows super.onCreate, and onDestroy unregisters, so the bus never keeps
        // delivering events to a destroyed screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
