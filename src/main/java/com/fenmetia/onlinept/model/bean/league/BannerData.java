/*
 * Describes one banner: an image string plus the fields a click handler needs, namely bannerType,
 * url, productType and businessId. This class only stores the type codes and never checks them.
 * Which of url or businessId applies is decided by the code that reads these values.
 */
package com.fenmetia.onlinept.model.bean.league;

/**
 * 首页轮播图。bannerType 1 打开网页 url；2 按 productType 打开业务页
 * （1 视频，2 课程，3 直播），businessId 为对应 id。
 */
public class BannerData {

    private String bannerUrl;//图片
    /**
     * Both int type fields read 0 when missing, and 0 matches none of the values listed above, so
     * readers need a case for it.
     */
    private int bannerType;
    private String url;
    private int productType;
    private String businessId;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public int getBannerType() {
        return bannerType;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }
}
