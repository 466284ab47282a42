package com.fenmetia.onlinept.model.bean.order;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付下单结果，原样填入 PayReq
 */
public class WechatPayData {

    private String partnerid;//商户号
    private String prepayid;//预支付交易会话ID
    /**
     * "package" is a Java keyword, so the field takes another name and keeps the JSON key.
     */
    @SerializedName("package")
    private String package_;
    private String noncestr;//随机字符串
    /**
     * All values go into PayReq unchanged; sign covers them, so altering any one makes the payment
     * fail.
     */
    private String timestamp;//时间戳
    private String sign;//签名

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackage_() {
        return package_;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
