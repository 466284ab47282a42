/*
 * Site manager contract: a paged read with no keyword that delivers SiteManagerData through
 * onSuccess, plus an onError callback that takes no arguments.
 */
package com.fenmetia.onlinept.contract.site;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.site.SiteManagerData;

public interface SiteManagerContract {
    interface View extends AbstractView{
        void onSuccess(SiteManagerData data);
        void onError();
    }
    interface Presenter extends AbstractPresenter<View>{
        void getSitemanagerData(int page,int pageSize);
    }
}
