/*
 * Request body for real-name verification; each field holds a URL returned by an earlier image
 * upload, so those uploads must finish before this is built.
 */
package com.fenmetia.onlinept.model.http.body;

/**
 * 实名认证：本人照片与身份证背面、正面照片的地址（先上传图片得到）。
 */
public class CertifyBody {

    private String userPhoto;
    private String authBackUrl;
    private String authFaceUrl;

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public void setAuthBackUrl(String authBackUrl) {
        this.authBackUrl = authBackUrl;
    }

    public void setAuthFaceUrl(String authFaceUrl) {
        this.authFaceUrl = authFaceUrl;
    }
}
