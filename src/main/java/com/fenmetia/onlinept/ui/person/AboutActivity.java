/*
 * Shows the about screen, which has a title, the installed version name and three rows. Each row
 * opens a page in WebActivity: the privacy policy, the user agreement or the about page. There is
 * no presenter, and initEventAndData does all the wiring.
 */
package com.fenmetia.onlinept.ui.person;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.ui.web.WebActivity;
import com.fenmetia.onlinept.util.PackageUtil;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.ll_privacy)
    LinearLayout llPrivacy;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    @BindView(R.id.ll_about)
    LinearLayout llAbout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    /**
     * Returns null because this screen has no presenter.
     */
    @Override
    protected AbstractPresenter createPresenter() {
        return null;
    }


    @Override
    protected void initEventAndData() {

        tvTitle.setText(R.string.about_software);

        ivBack.setOnClickListener(view -> {
            finish();
        });

        // The version name comes from the installed package at runtime, not from a resource.
        tvVersion.setText(PackageUtil.getVersionName(this));

        // Each row passes a localized title and a fixed page address to WebActivity.
        llPrivacy.setOnClickListener((View view) -> {
            WebActivity.start(AboutActivity.this,getString(R.string.login_rule_private), "http://app.sample.example/app/Privacy.html");
        });
        llAgree.setOnClickListener((View view) -> {
            WebActivity.start(AboutActivity.this,getString(R.string.login_rule_agree), "http://app.sample.example/app/Agreement.html");
        });
        llAbout.setOnClickListener((View view) -> {
            WebActivity.start(AboutActivity.this,getString(R.string.about_us), "http://app.sample.example/app/About.html");
        });
    }

    /**
     * No extras are needed.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, AboutActivity.class);
        context.startActivity(starter);
    }
}
