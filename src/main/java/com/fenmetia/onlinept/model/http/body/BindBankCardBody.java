/*
 * Setter-only request body for binding a bank card: the screen fills the holder, number, bank code
 * and name, and card type, and the object is sent as built, since it has no getters or checks.
 */
package com.fenmetia.onlinept.model.http.body;

/**
 * 绑定银行卡。bank 为银行编码（BankCardModel 按它取图标），cardType 为卡类型编码。
 */
public class BindBankCardBody {

    private String cardholder;
    private String cardNo;
    private String bank;
    private String bankName;
    private String cardType;

    public void setCardholder(String cardholder) {
        this.cardholder = cardholder;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }
}
