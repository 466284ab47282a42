/*
 * Shows the settings screen, which has no presenter and only navigates: back, the security screen,
 * the about screen, and a hotline dialer. It also fills in the app version.
 */
package com.fenmetia.onlinept.ui.person;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.util.PackageUtil;

public class SettingActivity extends BaseActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, SettingActivity.class);
        context.startActivity(starter);
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ll_securite)
    LinearLayout llSecurite;

    @BindView(R.id.tv_about_note)
    TextView tvAboutNote;

    @BindView(R.id.ll_about)
    LinearLayout llAbout;

    @BindView(R.id.ll_hotline)
    LinearLayout llHotline;

    /**
     * Returns null because no screen logic here needs a presenter.
     */
    @Override
    protected AbstractPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.app_setting);

        ivBack.setOnClickListener(view -> finish());

        // The about note text is followed directly by the version name from PackageUtil, with no
        // separator added.
        tvAboutNote.setText(getString(R.string.about_software_note) + PackageUtil.getVersionName(this));

        llSecurite.setOnClickListener(v -> SecurityActivity.start(this));

        llAbout.setOnClickListener(v -> AboutActivity.start(this));

        // Dials a fixed hotline number through callPhone.
        llHotline.setOnClickListener(v -> callPhone("13000000000"));
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. If no
     * app handles the intent, startActivity throws ActivityNotFoundException.
     */
    public void callPhone(String phoneNumber) {
        Intent phoneIntent = new Intent("android.intent.action.DIAL");
        phoneIntent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(phoneIntent);  //启动
    }
}
