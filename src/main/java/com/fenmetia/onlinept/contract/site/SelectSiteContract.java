/*
 * Site picker contract: a paged, keyword-filtered site list returned as SiteListData through
 * getSuccess, with an onError that takes no arguments.
 */
package com.fenmetia.onlinept.contract.site;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.site.SiteListData;

public interface SelectSiteContract {
    interface View extends AbstractView{
        void getSuccess(SiteListData data);
        void onError();
    }
    interface Presenter extends AbstractPresenter<View>{
        void getSiteList(int page,int pageSize,String keyword);
    }
}
