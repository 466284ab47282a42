/*
 * Site detail contract: getSiteInfo reads a site by id, and putSiteInfo writes an EditSiteBody for
 * a siteId. The write's putSuccess callback carries no data, so no updated SiteDetailData comes
 * back through it.
 */
package com.fenmetia.onlinept.contract.site;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.site.SiteDetailData;
import com.fenmetia.onlinept.model.http.body.EditSiteBody;

public interface SiteDetailContract {
    interface View extends AbstractView{
        void getSuccess(SiteDetailData data);
        void putSuccess();
    }
    interface Presenter extends AbstractPresenter<View>{
        void getSiteInfo(String id);
        void putSiteInfo(String siteId, EditSiteBody body);
    }
}
