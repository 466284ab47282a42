/*
 * Contract for a withdrawal record list, requested by account id, page number and a time string.
 * The view receives each result as WithdrawDetailData.
 */
package com.fenmetia.onlinept.contract.account;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.account.WithdrawDetailData;

/**
 * describe: 提现明细Contract
 */

public interface WithdrawDetailContract {

    interface View extends AbstractView {
        void onSuccess(WithdrawDetailData data);
    }

    interface Presenter extends AbstractPresenter<View> {
        void getWithdrawDetail(int accountId, int pageNum, String time);
    }
}
