/*
 * Holds the detail of one refund on a course order as plain data. Order-level refund values sit on
 * the outer object: two amounts as strings, a refund trade number and time, a coupon flag and
 * name, and an image list. One LeagueOrderDetailBean repeats the descriptive fields of the
 * refunded order, and a list of LeagueOrderGoodsRefundsBean gives each refunded goods line with
 * its own trade number and a double amount. Only getters and setters are present, with no checks
 * and no copying of the lists or nested objects.
 */
package com.fenmetia.onlinept.model.bean.order;

import java.util.List;

/**
 * Each accessor reads or writes one field. References that were never set stay null, coupon stays
 * false and refundTime stays 0.
 */
public class CourseRefundDetailData {

    private boolean coupon;

    /**
     * Both amounts are Strings, and the class neither computes one from the other nor compares
     * them.
     */
    private String refundAmount;
    private String realRefundAmount;

    /**
     * The image list belongs to the refund itself; LeagueOrderDetailBean below has only the single
     * leagueImgs string and no list.
     */
    private List<String> imgs;

    private List<LeagueOrderGoodsRefundsBean> leagueOrderGoodsRefunds;

    private LeagueOrderDetailBean leagueOrderDetail;
    /**
     * refundTradeNo is held both here and on each goods refund entry, and nothing keeps the copies
     * equal.
     */
    private String refundTradeNo;
    private long refundTime;

    /**
     * As on the course order detail, couponName is independent of the coupon flag and is not
     * cleared when the flag is false.
     */
    private String couponName;

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public boolean isCoupon() {
        return coupon;
    }

    public void setCoupon(boolean coupon) {
        this.coupon = coupon;
    }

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

    public LeagueOrderDetailBean getLeagueOrderDetail() {
        return leagueOrderDetail;
    }

    public void setLeagueOrderDetail(LeagueOrderDetailBean leagueOrderDetail) {
        this.leagueOrderDetail = leagueOrderDetail;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public List<LeagueOrderGoodsRefundsBean> getLeagueOrderGoodsRefunds() {
        return leagueOrderGoodsRefunds;
    }

    public void setLeagueOrderGoodsRefunds(List<LeagueOrderGoodsRefundsBean> leagueOrderGoodsRefunds) {
        this.leagueOrderGoodsRefunds = leagueOrderGoodsRefunds;
    }

    /**
     * Has the same fields as CourseOrderDetailData.LeagueOrderDetailVOBean except the imgs list.
     * It is a separate type, so moving data between the two means copying field by field.
     */
    public static class LeagueOrderDetailBean {
        private String area;
        private String city;
        private String coach;
        private long createTime;
        private String landmark;
        private long leagueEndDate;
        private String leagueId;
        private String leagueImgs;
        private String leagueName;
        private String leagueOrderId;
        /**
         * Start and end dates are separate longs with no ordering check.
         */
        private long leagueStartDate;
        private String leagueType;
        private String orderNo;
        private int quantity;
        private String siteAddressDetail;
        private String tmlLeagueId;

        public String getLeagueOrderId() {
            return leagueOrderId;
        }

        public void setLeagueOrderId(String leagueOrderId) {
            this.leagueOrderId = leagueOrderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getCoach() {
            return coach;
        }

        public void setCoach(String coach) {
            this.coach = coach;
        }

        public String getLeagueId() {
            return leagueId;
        }

        public void setLeagueId(String leagueId) {
            this.leagueId = leagueId;
        }

        public String getTmlLeagueId() {
            return tmlLeagueId;
        }

        public void setTmlLeagueId(String tmlLeagueId) {
            this.tmlLeagueId = tmlLeagueId;
        }

        public String getLeagueName() {
            return leagueName;
        }

        public void setLeagueName(String leagueName) {
            this.leagueName = leagueName;
        }

        public String getLeagueType() {
            return leagueType;
        }

        public void setLeagueType(String leagueType) {
            this.leagueType = leagueType;
        }

        public String getLeagueImgs() {
            return leagueImgs;
        }

        public void setLeagueImgs(String leagueImgs) {
            this.leagueImgs = leagueImgs;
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

        public long getLeagueStartDate() {
            return leagueStartDate;
        }

        public void setLeagueStartDate(long leagueStartDate) {
            this.leagueStartDate = leagueStartDate;
        }

        public long getLeagueEndDate() {
            return leagueEndDate;
        }

        public void setLeagueEndDate(long leagueEndDate) {
            this.leagueEndDate = leagueEndDate;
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
     * One refunded goods line. It is identified by leagueRefundOrderGoodsId and linked to its
     * order only through the leagueOrderId, orderNo and refundTradeNo strings.
     */
    public static class LeagueOrderGoodsRefundsBean {
        /**
         * Named isCheck with accessors isCheck and setCheck, so bean introspection reports a
         * property called check while field-based mapping uses isCheck; defaults to false.
         */
        private boolean isCheck;
        private String leagueRefundOrderGoodsId;
        private String leagueOrderId;
        private String leagueTime;
        private String leagueTimeId;
        private int number;
        private String orderNo;
        private int quantity;
        private String refundTradeNo;
        /**
         * Stored as a long next to the String leagueTime; the two are never combined here.
         */
        private long leagueDate;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getLeagueRefundOrderGoodsId() {
            return leagueRefundOrderGoodsId;
        }

        public void setLeagueRefundOrderGoodsId(String leagueRefundOrderGoodsId) {
            this.leagueRefundOrderGoodsId = leagueRefundOrderGoodsId;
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

        public String getLeagueOrderId() {
            return leagueOrderId;
        }

        public void setLeagueOrderId(String leagueOrderId) {
            this.leagueOrderId = leagueOrderId;
        }

        public String getLeagueTimeId() {
            return leagueTimeId;
        }

        public void setLeagueTimeId(String leagueTimeId) {
            this.leagueTimeId = leagueTimeId;
        }

        public String getLeagueTime() {
            return leagueTime;
        }

        public void setLeagueTime(String leagueTime) {
            this.leagueTime = leagueTime;
        }


        /**
         * Declared among the methods. Java accepts field declarations anywhere in the class body,
         * and since this field has no initializer its position has no effect. Unlike the String
         * refund amounts on the outer object, it is a double.
         */
        private double leagueRefundAmount;

        public double getLeagueRefundAmount() {
            return leagueRefundAmount;
        }

        public void setLeagueRefundAmount(double leagueRefundAmount) {
            this.leagueRefundAmount = leagueRefundAmount;
        }

        public double getNumber() {
            return number;
        }

        public long getLeagueDate() {
            return leagueDate;
        }

        public void setLeagueDate(long leagueDate) {
            this.leagueDate = leagueDate;
        }

        public void setNumber(int number) {
            this.number = number;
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

        /**
         * Declared after its own accessors, which is legal Java; with no initializer it starts at
         * 0 whatever its position.
         */
        private long createTime;

    }
}
