/*
 * One page of the user's bank cards: the page number, whether a further page exists, and the cards
 * on that page.
 */
package com.fenmetia.onlinept.model.bean.account;

import java.util.List;

/**
 * 银行卡列表（分页）。
 */
public class BankCardData {

    /**
     * Page number as sent; this class does not count pages itself.
     */
    private int pageNum;
    /**
     * False, the default, means this page is the last.
     */
    private boolean hasNextPage;
    /**
     * Null when never set; nothing here swaps in an empty list, so a caller iterating it meets
     * null rather than an empty list.
     */
    private List<ListBean> list;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 一张银行卡；bank 是银行编码（BankCardModel 按它取图标），cardType 是卡类型编码，cardNo 是卡号。
     */
    public static class ListBean {

        /**
         * Every card field is a String, so ids and codes keep leading zeros and are compared as
         * text.
         */
        private String bankId;
        private String bank;
        private String bankName;
        /**
         * Held as sent; this class does no masking or formatting.
         */
        private String cardNo;
        private String cardType;

        public String getBankId() {
            return bankId;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }
    }
}
