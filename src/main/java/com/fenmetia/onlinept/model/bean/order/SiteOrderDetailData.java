/*
 * Holds one site order's detail: the order fields, a nested SiteOrderDetailBean for the site
 * booked, and a list of SiteOrderGoodsListBean with one entry per booked time slot. Only a slot's
 * check flag can be changed, so a refund selection is kept on the slot objects themselves while
 * everything else stays as read.
 */
package com.fenmetia.onlinept.model.bean.order;

import java.util.List;

/**
 * 场地订单详情：订单、场地和所订的时段
 */
public class SiteOrderDetailData {

    private String orderId;
    private String orderNo;
    /**
     * 0 待付款, 1 进行中, 2 已完成, 3 已退订
     */
    private int orderStatus;
    private long orderTime;
    private String realTotalAmount;
    /**
     * A String here, unlike the double refundAmount in SiteOrderData's rows.
     */
    private String refundAmount;
    private SiteOrderDetailBean siteOrderDetail;
    /**
     * Null until set. Each entry is one slot with its own amount and refund state.
     */
    private List<SiteOrderGoodsListBean> siteOrderGoodsList;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public String getRealTotalAmount() {
        return realTotalAmount;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public SiteOrderDetailBean getSiteOrderDetail() {
        return siteOrderDetail;
    }

    public List<SiteOrderGoodsListBean> getSiteOrderGoodsList() {
        return siteOrderGoodsList;
    }

    /**
     * The site booked.
     */
    public static class SiteOrderDetailBean {

        private String siteAddressDetail;
        private String schoolroom;//教室
        /**
         * Uses joined by ":", e.g. "瑜伽:舞蹈".
         */
        private String siteUse;
        private String capacity;//容纳人数
        /**
         * Defaults to 0 when absent.
         */
        private int quantity;//时长（小时）
        private List<String> imgs;

        public String getSiteAddressDetail() {
            return siteAddressDetail;
        }

        public String getSchoolroom() {
            return schoolroom;
        }

        public String getSiteUse() {
            return siteUse;
        }

        public String getCapacity() {
            return capacity;
        }

        public int getQuantity() {
            return quantity;
        }

        public List<String> getImgs() {
            return imgs;
        }
    }

    /**
     * One booked time slot.
     */
    public static class SiteOrderGoodsListBean {

        private String siteGoodsId;
        private String partTime;//时段
        /**
         * A String per slot, so summing the slots picked for refund needs each value parsed first.
         */
        private String goodsAmount;
        private int isRefund;//1 已退
        /**
         * Local state of the refund popup: picked for refund. Not sent by the server.
         */
        private boolean check;

        public String getSiteGoodsId() {
            return siteGoodsId;
        }

        public String getPartTime() {
            return partTime;
        }

        public String getGoodsAmount() {
            return goodsAmount;
        }

        public int getIsRefund() {
            return isRefund;
        }

        /**
         * False for every slot when it is first read, until setCheck changes it.
         */
        public boolean isCheck() {
            return check;
        }

        /**
         * The only mutable field of a slot. Filter on isCheck() being true to collect the slots
         * picked for refund.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
