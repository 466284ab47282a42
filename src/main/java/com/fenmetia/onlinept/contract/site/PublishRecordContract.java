/*
 * List-side counterpart of the publish detail actions: a paged keyword search plus shelf,
 * off-shelf, delete and reset calls keyed by siteId. Unlike the detail contract, this View also
 * declares a getError that takes no arguments, alongside the same reset callback that carries
 * ResetPublishData.
 */
package com.fenmetia.onlinept.contract.site;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.site.PublishRecordData;
import com.fenmetia.onlinept.model.bean.site.ResetPublishData;

public interface PublishRecordContract {
    interface View extends AbstractView{
        void onDelete();
        void onShelf();

        void onOffShelf();

        void getSuccess(PublishRecordData data);

        void getError();
        void onResetPublish(ResetPublishData data);
    }
    interface Presenter extends AbstractPresenter<View>{
        void getPublishRecord(int page, int pageSize,String keyword);
        void deleteSitePublish(String siteId);
        void putShelf(String siteId);
        void putOffShelf(String siteId);
        void resetPublish(String siteId);
    }
}
