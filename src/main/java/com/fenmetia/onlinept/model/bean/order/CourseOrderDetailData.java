/*
 * Holds the detail of one course order as plain data, with no behaviour beyond reading and writing
 * fields. The outer object carries order-level values: identifiers, status code, time, coupon flag
 * and name, and two amounts kept as strings. One LeagueOrderDetailVOBean describes what was
 * ordered and where, and a list of LeagueOrderGoodsListBean entries gives the per-line goods with
 * their amounts, split figures and refund and close markers. Nothing is computed or validated, so
 * every value read back is exactly what was last set, or the Java default if it was never set.
 */
package com.fenmetia.onlinept.model.bean.order;

import java.util.List;

/**
 * Mutable bean with only the implicit no-argument constructor; each accessor touches exactly one
 * field. Unset fields keep Java defaults: null for the strings, the list and the nested bean, 0
 * for orderStatus and orderTime, and false for coupon.
 */
public class CourseOrderDetailData {

    /**
     * Amounts are held as String, not as numbers, so any sum or comparison has to parse them
     * first; an amount that was never set reads back as null.
     */
    private String totalSplitAmount;

    private String realTotalAmount;

    private String couponName;

    /**
     * The coupon flag and couponName are independent fields, and nothing here keeps them in step,
     * so a true flag can sit beside a null name.
     */
    private boolean coupon;

    private String orderId;

    private String orderNo;

    /**
     * Raw status code; this class assigns no meaning to its values and accepts any int.
     */
    private int orderStatus;

    /**
     * Stored exactly as given, with no unit conversion or formatting here.
     */
    private long orderTime;

    /**
     * The setter keeps the caller's list reference and the getter hands the same reference back,
     * so changes made through either are visible in this object.
     */
    private List<LeagueOrderGoodsListBean> leagueOrderGoodsList;

    private LeagueOrderDetailVOBean leagueOrderDetailVO;

    public String getTotalSplitAmount() {
        return totalSplitAmount;
    }

    public void setTotalSplitAmount(String totalSplitAmount) {
        this.totalSplitAmount = totalSplitAmount;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    /**
     * A boolean field named coupon with an is-prefixed getter, so JavaBeans introspection exposes
     * it as the property coupon.
     */
    public boolean isCoupon() {
        return coupon;
    }

    public void setCoupon(boolean coupon) {
        this.coupon = coupon;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getRealTotalAmount() {
        return realTotalAmount;
    }

    public void setRealTotalAmount(String realTotalAmount) {
        this.realTotalAmount = realTotalAmount;
    }

    public double getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public LeagueOrderDetailVOBean getLeagueOrderDetailVO() {
        return leagueOrderDetailVO;
    }

    public void setLeagueOrderDetailVO(LeagueOrderDetailVOBean leagueOrderDetailVO) {
        this.leagueOrderDetailVO = leagueOrderDetailVO;
    }

    /**
     * Returns null, not an empty list, when nothing was set, so callers that iterate must check
     * first.
     */
    public List<LeagueOrderGoodsListBean> getLeagueOrderGoodsList() {
        return leagueOrderGoodsList;
    }

    public void setLeagueOrderGoodsList(List<LeagueOrderGoodsListBean> leagueOrderGoodsList) {
        this.leagueOrderGoodsList = leagueOrderGoodsList;
    }

    /**
     * Static nested class, so it can be created without an outer CourseOrderDetailData instance.
     * It groups the coach, the identifiers, the location parts (city, area, landmark,
     * siteAddressDetail), a start and end pair and a quantity.
     */
    public static class LeagueOrderDetailVOBean {

        private String coach;
        private String leagueId;
        private String tmlLeagueId;
        private String orderNo;
        private String leagueName;
        private String leagueType;
        /**
         * A single String is kept here beside the imgs list further down; the class never derives
         * one from the other, so each must be set on its own.
         */
        private String leagueImgs;
        private String city;
        private String area;
        private String landmark;
        private String siteAddressDetail;
        /**
         * Start and end are separate longs, and nothing checks that the start is not later than
         * the end.
         */
        private long leagueStartDate;
        private long leagueEndDate;
        /**
         * Plain int with no range check, so zero or negative values are stored as given.
         */
        private int quantity;
        private long createTime;
        private String leagueOrderId;
        /**
         * Stored and returned by reference like the outer goods list; null until set.
         */
        private List<String> imgs;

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

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }
    }

    /**
     * One entry of leagueOrderGoodsList. It points back to its order only through the
     * leagueOrderId and orderNo strings, and nothing here checks them against the outer object's
     * orderId or orderNo.
     */
    public static class LeagueOrderGoodsListBean {

        private String leagueGoodsId;
        private String leagueOrderId;
        private int number;
        private int goodsStatus;
        private String leagueTimeId;
        /**
         * Date and time are split: leagueDate is a long and leagueTime is a free-form String, and
         * they are never combined or formatted here.
         */
        private String leagueTime;
        private long leagueDate;
        /**
         * Unlike the String amounts beside it and on the outer order, goodsAmount is a double, so
         * code combining the two kinds converts one side first.
         */
        private double goodsAmount;
        private int quantity;
        /**
         * isRefund and isClose are ints, not booleans, so they can hold more than two states;
         * their getters are getIsRefund and getIsClose rather than boolean is-style accessors.
         */
        private int isRefund;
        private long createTime;
        private long updateTime;
        /**
         * The league and site split amounts and scales are four independent strings; nothing here
         * checks that the scales or the amounts add up to any total.
         */
        private String leagueSplitAmount;
        private String siteSplitAmount;
        private String leagueSplitScale;
        private String siteSplitScale;
        private String mealAmount;
        private String orderNo;
        /**
         * The field is named isCheck but its accessors are isCheck and setCheck, so JavaBeans
         * introspection sees a property called check, while field-based mapping sees isCheck. It
         * is false until setCheck is called.
         */
        private boolean isCheck;
        private int isClose;

        public String getMealAmount() {
            return mealAmount;
        }

        public void setMealAmount(String mealAmount) {
            this.mealAmount = mealAmount;
        }

        public String getLeagueSplitScale() {
            return leagueSplitScale;
        }

        public void setLeagueSplitScale(String leagueSplitScale) {
            this.leagueSplitScale = leagueSplitScale;
        }

        public String getLeagueSplitAmount() {
            return leagueSplitAmount;
        }

        public void setLeagueSplitAmount(String leagueSplitAmount) {
            this.leagueSplitAmount = leagueSplitAmount;
        }

        public String getSiteSplitScale() {
            return siteSplitScale;
        }

        public void setSiteSplitScale(String siteSplitScale) {
            this.siteSplitScale = siteSplitScale;
        }

        public String getSiteSplitAmount() {
            return siteSplitAmount;
        }

        public void setSiteSplitAmount(String siteSplitAmount) {
            this.siteSplitAmount = siteSplitAmount;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getLeagueGoodsId() {
            return leagueGoodsId;
        }

        public void setLeagueGoodsId(String leagueGoodsId) {
            this.leagueGoodsId = leagueGoodsId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getLeagueTimeId() {
            return leagueTimeId;
        }

        public void setLeagueTimeId(String leagueTimeId) {
            this.leagueTimeId = leagueTimeId;
        }

        public String getLeagueOrderId() {
            return leagueOrderId;
        }

        public void setLeagueOrderId(String leagueOrderId) {
            this.leagueOrderId = leagueOrderId;
        }

        public long getLeagueDate() {
            return leagueDate;
        }

        public String getLeagueTime() {
            return leagueTime;
        }

        public void setLeagueTime(String leagueTime) {
            this.leagueTime = leagueTime;
        }

        public double getGoodsAmount() {
            return goodsAmount;
        }

        public void setGoodsAmount(double goodsAmount) {
            this.goodsAmount = goodsAmount;
        }

        public int getNumber() {
            return number;
        }

        public int getIsClose() {
            return isClose;
        }

        public void setIsClose(int isClose) {
            this.isClose = isClose;
        }

        public int getGoodsStatus() {
            return goodsStatus;
        }

        public void setGoodsStatus(int goodsStatus) {
            this.goodsStatus = goodsStatus;
        }

        public double getCreateTime() {
            return createTime;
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

        public int getIsRefund() {
            return isRefund;
        }

        public void setIsRefund(int isRefund) {
            this.isRefund = isRefund;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }
}
