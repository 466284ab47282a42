/*
 * Contract for a paged account detail list: the presenter fetches one page for an account id and a
 * month string. The view receives the whole InoutData in onSuccess.
 */
package com.fenmetia.onlinept.contract.account;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.account.InoutData;

/**
 * describe: InoutContract
 */

public interface InoutContract {

    interface View extends AbstractView {
        void onSuccess(InoutData data);
    }

    interface Presenter extends AbstractPresenter<InoutContract.View> {
        void getInoutDetailData(int accountId, int pageNum, String month);
    }
}
