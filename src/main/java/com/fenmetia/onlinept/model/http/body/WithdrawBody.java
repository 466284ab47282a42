/*
 * Holds a bank id and an extract amount for a withdrawal. The amount stays a String, so this class
 * does no numeric parsing, rounding or range check.
 */
package com.fenmetia.onlinept.model.http.body;

public class WithdrawBody {
    private String bankId;
    private String extractAmount;

    public WithdrawBody(String bankId, String extractAmount) {
        this.bankId = bankId;
        this.extractAmount = extractAmount;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getExtractAmount() {
        return extractAmount;
    }

    public void setExtractAmount(String extractAmount) {
        this.extractAmount = extractAmount;
    }
}
