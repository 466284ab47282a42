/*
 * Single-request contract: getCardSellManageData takes no arguments and returns void. The View
 * exposes one callback that carries a CardSellManageData and declares no error callback of its
 * own.
 */
package com.fenmetia.onlinept.contract.person;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.person.CardSellManageData;

public interface CardSellManageContract {
    interface View extends AbstractView{
        void onSuccess(CardSellManageData data);
    }
    interface Presenter extends AbstractPresenter<View>{
        void getCardSellManageData();
    }
}
