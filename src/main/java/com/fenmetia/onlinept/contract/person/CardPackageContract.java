/*
 * Contract for a paged card-package list and a detail lookup. The Presenter takes page numbers or
 * a subscribeId, and the View has one callback for each result type plus an onError that takes no
 * arguments.
 */
package com.fenmetia.onlinept.contract.person;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.cardPackage.CardPackageBean;
import com.fenmetia.onlinept.model.bean.cardPackage.CardPackageDetailBean;

public interface CardPackageContract {
    interface View extends AbstractView{
        void onCardPackage(CardPackageBean cardPackageBean);
        void onCardPackageDetail(CardPackageDetailBean cardPackageDetailBean);
        void onError();
    }
    interface Presenter extends AbstractPresenter<View>{
        void getMyCardPackage(int page,int pageSize);
        void getCardPackageDetail(String subscribeId);
    }
}
