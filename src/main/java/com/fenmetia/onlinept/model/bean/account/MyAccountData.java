/*
 * Carries only the balance, as text; nothing here parses or checks its format.
 */
package com.fenmetia.onlinept.model.bean.account;

/**
 * 我的账户：可提现余额（字符串，原样传给 WithdrawActivity.start）。
 */
public class MyAccountData {

    private String balance;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
