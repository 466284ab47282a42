/*
 * Paged history contract: the Presenter takes a page and a page size and returns void. Its result
 * must reach the screen another way, such as the View's one CardSellRateHistoryData callback.
 */
package com.fenmetia.onlinept.contract.person;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.person.CardSellRateHistoryData;

public interface CardSellRateHistoryContract {
    interface View extends AbstractView{
        void onSuccess(CardSellRateHistoryData data);
    }
    interface Presenter extends AbstractPresenter<View>{
        void getCardSellRateHistoryData(int page,int pageSize);
    }
}
