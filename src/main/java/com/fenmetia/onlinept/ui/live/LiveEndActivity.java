/*
 * Displays a fixed ended-live notice under a title bar whose back button closes the screen.
 */
package com.fenmetia.onlinept.ui.live;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.BaseActivity;

/**
 * Shown for a live that has ended (status 2 or 3), or when the anchor ends it while watching.
 */
public class LiveEndActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Takes no extras; the screen shows the same content for any live.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, LiveEndActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_end;
    }

    @Override
    protected AbstractPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData() {
        // Only the title is set here; the rest comes from the layout.
        tvTitle.setText(R.string.live_end);
        ivBack.setOnClickListener(view -> finish());
    }
}
