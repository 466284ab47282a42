/*
 * Shows the splash layout for one second and then chooses the next screen. The home screen opens
 * only when the app is not flagged as first-opened and the stored version code equals the
 * installed one. Any other case stores the current version code and opens the guide. The screen
 * has no presenter.
 */
package com.fenmetia.onlinept.ui.login;

import android.os.Handler;

import com.gyf.immersionbar.ImmersionBar;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.ui.main.MainActivity;

public class SplashActivity extends BaseActivity {

    @Override
    protected void initEventAndData() {
        //初始化状态栏
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        //防止过快启动
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //获取当前版本号
                int versionCode = getAppVersionCode();
                //进入主页
                if (!SpManager.getInstance().getIsFirstOpen() && (SpManager.getInstance().getAppVersionCode() == versionCode))
                    MainActivity.start(SplashActivity.this);
                    //进入引导页
                else {
                    // Storing the version here means a later launch of the same version, once the
                    // first-open flag is cleared, skips the guide.
                    SpManager.getInstance().setAppVersionCode(versionCode);
                    GuideActivity.start(SplashActivity.this);
                }
            }
        }, 1000);
    }

    @Override
    protected AbstractPresenter createPresenter() {
        // No presenter is created, so mPresenter stays null for this screen.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * 获取版本号
     */
    private int getAppVersionCode() {
        // Stays 0 if the package lookup throws, and 0 is then what gets compared and stored.
        int versionCode = 0;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (Exception e) {
        }
        return versionCode;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
