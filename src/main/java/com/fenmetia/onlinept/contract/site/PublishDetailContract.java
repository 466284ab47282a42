/*
 * Contract for one site publication identified by a string id: the Presenter loads its detail,
 * puts it on or off the shelf, deletes it, or resets the publish. The shelf, off-shelf and delete
 * callbacks carry no data, while the detail and reset results arrive as beans.
 */
package com.fenmetia.onlinept.contract.site;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.site.PublishDetailData;
import com.fenmetia.onlinept.model.bean.site.ResetPublishData;

public interface PublishDetailContract {
    interface View extends AbstractView{
        void getSuccess(PublishDetailData data);
        void onShelf();
        void onOffShelf();
        void onDelete();
        void onResetPublish(ResetPublishData data);
    }
    interface Presenter extends AbstractPresenter<View>{
        void getPublishDetail(String id);
        void putShelf(String id);
        void putOffShelf(String id);
        void deleteSitePublish(String id);
        void resetPublish(String id);
    }
}
