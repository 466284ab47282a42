/*
 * Contract for the bank card list: the presenter loads one page of cards by page number and size,
 * or unbinds a card by id. The view gets onCardList, onUnbindCard and a bare onError signal.
 */
package com.fenmetia.onlinept.contract.account;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.account.BankCardData;

/**
 * describe: 银行卡管理Contract
 */

public interface BankCardContract {

    interface View extends AbstractView {
        void onError();

        void onCardList(BankCardData data);

        void onUnbindCard();
    }

    interface Presenter extends AbstractPresenter<View> {
        void getCardList(int pageNum, int pageSize);

        void unbindCard(String id);
    }
}
