package com.fenmetia.onlinept.model.bean.train;

/**
 * 训练营订单详情。The existing screens read none of its fields.
 */
public class TrainingOrderDetailData {
}
