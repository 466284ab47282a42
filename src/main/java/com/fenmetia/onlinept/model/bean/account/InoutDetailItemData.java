/*
 * Holds one income or expense record as seven plain fields. Every field is a String, int or long,
 * so default Java serialization can write the whole object.
 */
package com.fenmetia.onlinept.model.bean.account;

import java.io.Serializable;

/**
 * 一条收支记录的详情，由列表项复制而来，经 Intent 以 Serializable 传给详情页。
 */
public class InoutDetailItemData implements Serializable {

    /**
     * No field is checked, so a partly copied record still serializes.
     */
    private String title;
    private int business;//3 提现
    private String businessId;
    /**
     * A long time value, copied unchanged from the list record.
     */
    private long businessTime;
    private int amountType;//0 收入
    /**
     * Amount and balance stay text, as in the list record, so nothing is lost or rounded in the
     * copy.
     */
    private String amount;
    private String balance;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getBusiness() {
        return business;
    }

    public void setBusiness(int business) {
        this.business = business;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public long getBusinessTime() {
        return businessTime;
    }

    public void setBusinessTime(long businessTime) {
        this.businessTime = businessTime;
    }

    public int getAmountType() {
        return amountType;
    }

    public void setAmountType(int amountType) {
        this.amountType = amountType;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
