/*
 * Sell-board contract: one read keyed by a string id, with its SellBoardData result delivered
 * through the View's single onSuccess callback.
 */
package com.fenmetia.onlinept.contract.person;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.person.SellBoardData;

public interface SellBoardContract {
    interface View extends AbstractView{
        void onSuccess(SellBoardData data);
    }
    interface Presenter extends AbstractPresenter<View>{
        void getSellBoardData(String id);
    }
}
