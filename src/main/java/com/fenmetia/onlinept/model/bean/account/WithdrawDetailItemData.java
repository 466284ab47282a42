/*
 * Detail of one withdrawal held as plain fields without checks: three amounts, status and scale
 * codes, two times and two text identifiers.
 */
package com.fenmetia.onlinept.model.bean.account;

/**
 * 单笔提现详情。
 */
public class WithdrawDetailItemData {

    /**
     * Title as sent; null if never set.
     */
    private String title;
    /**
     * The three amounts are doubles, each stored as sent; no relation among them is computed or
     * enforced here.
     */
    private double amount;//到账金额
    private double applyAmount;//申请金额
    private double fee;//手续费
    private int status;//0 已申请，1 审核中，其他 已通过
    private double scale;//2.0 时显示到账时间
    /**
     * Apply and arrival times are longs; an arrival time never set reads 0.
     */
    private long applyTime;
    private long arrivalTime;
    /**
     * Bank code and withdrawal number stay text, so leading zeros and letters survive.
     */
    private String bankCode;
    private String extractNo;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getApplyAmount() {
        return applyAmount;
    }

    public void setApplyAmount(double applyAmount) {
        this.applyAmount = applyAmount;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getScale() {
        return scale;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public long getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(long arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getExtractNo() {
        return extractNo;
    }

    public void setExtractNo(String extractNo) {
        this.extractNo = extractNo;
    }
}
