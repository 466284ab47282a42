/*
 * Contract for a single withdrawal record: the presenter looks it up by a string id, and the view
 * receives it as WithdrawDetailItemData in onSuccess.
 */
package com.fenmetia.onlinept.contract.account;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.account.WithdrawDetailItemData;

/**
 * describe: WithdrawDetailItemContract
 */

public interface WithdrawDetailItemContract {

    interface View extends AbstractView {
        void onSuccess(WithdrawDetailItemData data);
    }

    interface Presenter extends AbstractPresenter<View> {
        void getWithdrawDetailItem(String id);
    }
}
