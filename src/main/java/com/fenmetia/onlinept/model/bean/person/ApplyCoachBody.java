/*
 * A request body with three setters and no getters. Fields left unset stay null, so an
 * invitation-code request carries only code.
 */
package com.fenmetia.onlinept.model.bean.person;

/**
 * 申请教练认证的请求体：邀请码方式只填 code，证书方式填 type 和 authCertificateUrl
 */
public class ApplyCoachBody {

    private String code;//邀请码
    private String type;//教练类型
    private String authCertificateUrl;//证书图片地址

    public void setCode(String code) {
        this.code = code;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAuthCertificateUrl(String authCertificateUrl) {
        this.authCertificateUrl = authCertificateUrl;
    }
}
