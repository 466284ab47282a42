package com.fenmetia.onlinept.model.bean.pay;

/**
 * 一种支付方式：code 0 余额, 1 支付宝, 2 微信；balance 为余额（仅余额支付显示）
 */
public class PayData {

    private int code;
    private String name;
    private String balance;
    /**
     * Local state of the pay screen: the chosen way. Not sent by the server.
     */
    private boolean select;

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getBalance() {
        return balance;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Nothing here keeps only one way selected; the screen must clear the other items itself.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
