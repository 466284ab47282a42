/*
 * Publishing contract: publish sends a new SitePublishBody, rePublish sends one for an existing
 * id, and getPublishDetail loads PublishDetailData for an id. publishSuccess carries no data back.
 */
package com.fenmetia.onlinept.contract.site;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.site.PublishDetailData;
import com.fenmetia.onlinept.model.http.body.SitePublishBody;

public interface SitePublishContract {
    interface View extends AbstractView{
        void publishSuccess();
        void onPublishDetail(PublishDetailData data);
    }
    interface Presenter extends AbstractPresenter<View>{
        void publish(SitePublishBody body);
        void getPublishDetail(String id);
        void rePublish(String id,SitePublishBody body);
    }
}
