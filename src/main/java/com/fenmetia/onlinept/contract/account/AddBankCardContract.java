/*
 * Contract for binding a bank card: the presenter takes a BindBankCardBody, and the view gets
 * onSuccess, with no data, once the binding is done.
 */
package com.fenmetia.onlinept.contract.account;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.http.body.BindBankCardBody;

/**
 * describe: 添加银行卡Contract
 */

public interface AddBankCardContract {

    interface View extends AbstractView {
        void onSuccess();
    }

    interface Presenter extends AbstractPresenter<AddBankCardContract.View> {
        void bindCard(BindBankCardBody body);
    }
}
