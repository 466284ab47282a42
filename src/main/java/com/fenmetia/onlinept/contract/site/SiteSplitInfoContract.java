/*
 * Split-info contract for a site: getSiteSplitInfo takes a site id, and getSiteSaleTotal takes a
 * site id plus a time string whose format the signature does not fix. The View has a typed
 * callback for each result plus an onError that takes no arguments.
 */
package com.fenmetia.onlinept.contract.site;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.site.SiteSaleTotalData;
import com.fenmetia.onlinept.model.bean.site.SiteSplitInfoData;

public interface SiteSplitInfoContract {
    interface View extends AbstractView{
        void onSiteSplitInfo(SiteSplitInfoData data);

        void onSiteSaleTotal(SiteSaleTotalData data);
        void onError();
    }
    interface Presenter extends AbstractPresenter<View>{
        void getSiteSplitInfo(String id);

        void getSiteSaleTotal(String siteId, String time);
    }
}
