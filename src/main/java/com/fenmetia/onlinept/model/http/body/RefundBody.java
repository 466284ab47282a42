/*
 * Request body for refunding some items of one order; the goods id list is stored by reference.
 */
package com.fenmetia.onlinept.model.http.body;

import java.util.List;

/**
 * 订单退款（场地与课程共用）：订单 id 和要退的商品 id。
 */
public class RefundBody {

    private String orderId;
    private List<String> goodsIds;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setGoodsIds(List<String> goodsIds) {
        this.goodsIds = goodsIds;
    }
}
