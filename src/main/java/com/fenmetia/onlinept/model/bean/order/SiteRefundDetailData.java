/*
 * Holds the detail of one refund on a site order as plain data. The outer object keeps the refund
 * amounts as strings, the refund trade number and time, and an image list. One SiteOrderDetailBean
 * describes the booked site and its order, and a list of SiteOrderGoodsRefundsBean gives each
 * refunded part with a double amount. Unlike CourseRefundDetailData it has no coupon fields, and
 * like it, it only stores and returns values.
 */
package com.fenmetia.onlinept.model.bean.order;

import java.util.List;

/**
 * Each accessor reads or writes one field, and lists and the nested bean are kept by reference
 * without copying. Unset references read back as null, and refundTime as 0.
 */
public class SiteRefundDetailData {

    /**
     * Both refund amounts are Strings, so callers parse them before any arithmetic; nothing here
     * relates the two.
     */
    private String refundAmount;
    private String realRefundAmount;

    private SiteOrderDetailBean siteOrderDetail;
    /**
     * A list of images for the refund, separate from the single siteImgs string on
     * SiteOrderDetailBean.
     */
    private List<String> imgs;

    private List<SiteOrderGoodsRefundsBean> siteOrderGoodsRefunds;
    /**
     * Also present on each SiteOrderGoodsRefundsBean, and no code here keeps the values matching.
     */
    private String refundTradeNo;
    private long refundTime;

    public String getRefundTradeNo() {
        return refundTradeNo;
    }

    public void setRefundTradeNo(String refundTradeNo) {
        this.refundTradeNo = refundTradeNo;
    }

    public long getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(long refundTime) {
        this.refundTime = refundTime;
    }

    public String getRealRefundAmount() {
        return realRefundAmount;
    }

    public void setRealRefundAmount(String realRefundAmount) {
        this.realRefundAmount = realRefundAmount;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public SiteOrderDetailBean getSiteOrderDetail() {
        return siteOrderDetail;
    }

    public void setSiteOrderDetail(SiteOrderDetailBean siteOrderDetail) {
        this.siteOrderDetail = siteOrderDetail;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public List<SiteOrderGoodsRefundsBean> getSiteOrderGoodsRefunds() {
        return siteOrderGoodsRefunds;
    }

    public void setSiteOrderGoodsRefunds(List<SiteOrderGoodsRefundsBean> siteOrderGoodsRefunds) {
        this.siteOrderGoodsRefunds = siteOrderGoodsRefunds;
    }

    /**
     * Static nested class describing the site side of the order: location parts, schoolroom,
     * siteUse, one siteDate and the capacity and quantity counts.
     */
    public static class SiteOrderDetailBean {
        private String city;
        private String area;
        private String landmark;
        private String siteAddressDetail;
        private String schoolroom;
        private String siteImgs;
        private long siteDate;
        /**
         * capacity and quantity are independent ints; nothing checks that quantity stays within
         * capacity or that either is positive.
         */
        private int capacity;
        private int quantity;
        private long createTime;
        private String siteOrderId;
        private String orderNo;
        private String siteReleaseId;
        private String siteUse;

        public String getSiteOrderId() {
            return siteOrderId;
        }

        public void setSiteOrderId(String siteOrderId) {
            this.siteOrderId = siteOrderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getSiteReleaseId() {
            return siteReleaseId;
        }

        public void setSiteReleaseId(String siteReleaseId) {
            this.siteReleaseId = siteReleaseId;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getLandmark() {
            return landmark;
        }

        public void setLandmark(String landmark) {
            this.landmark = landmark;
        }

        public String getSiteAddressDetail() {
            return siteAddressDetail;
        }

        public void setSiteAddressDetail(String siteAddressDetail) {
            this.siteAddressDetail = siteAddressDetail;
        }

        public String getSchoolroom() {
            return schoolroom;
        }

        public void setSchoolroom(String schoolroom) {
            this.schoolroom = schoolroom;
        }

        public String getSiteUse() {
            return siteUse;
        }

        public void setSiteUse(String siteUse) {
            this.siteUse = siteUse;
        }

        public String getSiteImgs() {
            return siteImgs;
        }

        public void setSiteImgs(String siteImgs) {
            this.siteImgs = siteImgs;
        }

        public long getSiteDate() {
            return siteDate;
        }

        public void setSiteDate(long siteDate) {
            this.siteDate = siteDate;
        }

        public int getCapacity() {
            return capacity;
        }

        public void setCapacity(int capacity) {
            this.capacity = capacity;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * One refunded part of a site order, linked back to its order only through the siteOrderId and
     * orderNo strings and to the refund through refundTradeNo.
     */
    public static class SiteOrderGoodsRefundsBean {
        private String refundTradeNo;
        private String siteRefundOrderGoodsId;


        private String orderNo;
        private String siteOrderId;
        /**
         * A free-form String with no parsing or format check.
         */
        private String partTime;
        /**
         * The field is isCheck while the accessors are isCheck and setCheck, so bean introspection
         * names the property check and field-based mapping names it isCheck; false until set.
         */
        private boolean isCheck;
        private long createTime;

        /**
         * A double, unlike the String refund amounts on the outer object, so totals across the two
         * need a conversion.
         */
        private double siteRefundAmount;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getSiteRefundOrderGoodsId() {
            return siteRefundOrderGoodsId;
        }

        public void setSiteRefundOrderGoodsId(String siteRefundOrderGoodsId) {
            this.siteRefundOrderGoodsId = siteRefundOrderGoodsId;
        }

        public String getRefundTradeNo() {
            return refundTradeNo;
        }

        public void setRefundTradeNo(String refundTradeNo) {
            this.refundTradeNo = refundTradeNo;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getSiteOrderId() {
            return siteOrderId;
        }

        public void setSiteOrderId(String siteOrderId) {
            this.siteOrderId = siteOrderId;
        }

        public String getPartTime() {
            return partTime;
        }

        public void setPartTime(String partTime) {
            this.partTime = partTime;
        }

        public double getSiteRefundAmount() {
            return siteRefundAmount;
        }

        public void setSiteRefundAmount(double siteRefundAmount) {
            this.siteRefundAmount = siteRefundAmount;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
