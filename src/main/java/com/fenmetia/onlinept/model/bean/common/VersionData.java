/*
 * Holds a version code, a version name and a forced flag, all mutable through setters. The int
 * code is the part that can be compared as a number, while versionName is free text. forced stays
 * false when unset.
 */
package com.fenmetia.onlinept.model.bean.common;

/**
 * 最新版本信息（MainContract.onVersion）。forced 为真时须强制升级，对应
 * UpgradeActivity.start(Context, boolean isForced, String version)。
 */
public class VersionData {

    private int versionCode;
    private String versionName;
    private boolean forced;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public boolean isForced() {
        return forced;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }
}
