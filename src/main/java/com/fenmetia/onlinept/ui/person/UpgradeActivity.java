/*
 * Shows an upgrade prompt in one of two layouts, chosen by a forced flag passed in the intent. In
 * forced mode the back key does nothing and only the upgrade button is offered. In unforced mode
 * the user can tick an ignore box and leave through cancel or back; leaving with the box ticked
 * saves the version in SpManager. Both upgrade buttons open a store web page through ACTION_VIEW.
 * Two static helpers check whether a package is installed and open a market details page.
 */
package com.fenmetia.onlinept.ui.person;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.model.SpManager;

import java.util.ArrayList;
import java.util.List;

public class UpgradeActivity extends BaseActivity {

    @BindView(R.id.tv_go_upgrade)
    TextView tvGoUpgrade;

    @BindView(R.id.ll_forced)
    LinearLayout llForced;

    @BindView(R.id.tv_go_upgrade_unforced)
    TextView tvGoUpgradeUnforced;

    @BindView(R.id.iv_selected)
    ImageView ivSelected;

    @BindView(R.id.ic_cancel)
    ImageView icCancel;

    @BindView(R.id.ll_unforced)
    LinearLayout llUnforced;

    /**
     * Defaults to true, like the intent default, so the one-argument start opens the forced
     * layout.
     */
    private boolean isForced = true;

    /**
     * Toggled by the iv_selected click and read only in onBackPressed.
     */
    private boolean isIgnore = false;

    /**
     * Null when started through the one-argument start, because getStringExtra returns null for a
     * missing extra.
     */
    private String version;

    public static void start(Context context) {
        Intent starter = new Intent(context, UpgradeActivity.class);
        context.startActivity(starter);
    }

    public static void start(Context context, boolean isForced, String version) {
        Intent starter = new Intent(context, UpgradeActivity.class);
        starter.putExtra("intent_is_forced_upgrade", isForced);
        starter.putExtra("intent_current_version", version);
        context.startActivity(starter);
    }

    @Override
    protected AbstractPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upgrade;
    }

    /**
     * For example, start(context, false, "2.0") hides llForced, shows llUnforced, and stores "2.0"
     * for the ignore save.
     */
    @Override
    protected void initEventAndData() {
        isForced = getIntent().getBooleanExtra("intent_is_forced_upgrade", true);
        version = getIntent().getStringExtra("intent_current_version");
        llForced.setVisibility(isForced ? View.VISIBLE : View.GONE);
        llUnforced.setVisibility(isForced ? View.GONE : View.VISIBLE);
    }

    /**
     * In forced mode, back is swallowed entirely. In unforced mode, a ticked ignore box saves the
     * version before the screen closes. The cancel button routes through here too, so it follows
     * the same rule.
     */
    @Override
    public void onBackPressed() {
        if (isForced) {
            return;
        }
        if (isIgnore) {
            SpManager.getInstance().saveIgnoreVersion(version);
        }
        super.onBackPressed();
    }

    @OnClick({R.id.tv_go_upgrade,R.id.tv_go_upgrade_unforced})
    public void onUpgradeClicked() {
        openApplicationMarket();
    }

    /**
     * The image and isIgnore change together, so the icon always matches what onBackPressed will
     * do.
     */
    @OnClick(R.id.iv_selected)
    public void onIvSelectedClicked() {
        if (!isIgnore) {
            ivSelected.setImageResource(R.drawable.ic_upgrade_selected);
            isIgnore = true;
        } else {
            ivSelected.setImageResource(R.drawable.ic_upgrade_unselected);
            isIgnore = false;
        }
    }

    /**
     * Goes through onBackPressed instead of finish, so the forced check and the ignore save still
     * apply.
     */
    @OnClick(R.id.ic_cancel)
    public void onIcCancelClicked() {
        onBackPressed();
    }

    private void openApplicationMarket() {
        try {
            openLinkBySystem("https://sj.qq.com/myapp/detail.htm?apkName=com.fenmetia.onlinept");
        } catch (Exception e) {
            openLinkBySystem("https://sj.qq.com/myapp/detail.htm?apkName=com.fenmetia.onlinept");
        }
    }

    /**
     * Hands the URL to whatever app handles ACTION_VIEW. If no app does, startActivity throws
     * ActivityNotFoundException.
     */
    private void openLinkBySystem(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }

    /**
     * 判断指定包名的应用是否已安装
     */
    public static boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Flag 0 asks for basic package info only, and packageName is all that is needed here.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        // Uses an exact string match over the collected names; a null or empty package list gives
        // false.
        return pName.contains(packageName);// 判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

    /**
     * 跳转到应用市场中指定应用的详情页
     */
    public static void launchAppDetail(Context context, String appPkg,
                                       String marketPkg) {
        // An empty appPkg returns without doing anything. Any exception, including having no app
        // for the intent, is printed and swallowed.
        try {
            if (TextUtils.isEmpty(appPkg))
                return;

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // An empty marketPkg leaves the intent unpinned, so the system picks the handler.
            if (!TextUtils.isEmpty(marketPkg))
                intent.setPackage(marketPkg);
            // FLAG_ACTIVITY_NEW_TASK is needed because the context passed in may not be an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
