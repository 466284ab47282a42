/*
 * Contract for the withdrawal screen, which needs both a paged bank card list and a submit action.
 * The view gets the cards in onCardList, a bare onError signal, and onApplySuccess after
 * postWithdraw sends a WithdrawBody.
 */
package com.fenmetia.onlinept.contract.account;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.account.BankCardData;
import com.fenmetia.onlinept.model.http.body.WithdrawBody;

/**
 * describe: 提现Contract
 */

public interface WithdrawContract {

    interface View extends AbstractView {
        void onError();

        void onCardList(BankCardData data);

        void onApplySuccess();
    }

    interface Presenter extends AbstractPresenter<View> {
        void getCardList(int pageNum, int pageSize);

        void postWithdraw(WithdrawBody body);
    }
}
