/*
 * Site entry application contract. uploadPicture and uploadPictureSuccess both take an isLocal
 * flag, which lets a presenter pass it back so the view can route each upload result. postApply
 * submits a body on its own, while resetApply sends the same body type together with an id.
 */
package com.fenmetia.onlinept.contract.site;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.moment.UploadPictureData;
import com.fenmetia.onlinept.model.http.body.SiteApplyEnterBody;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface ApplyEnterContract {
    interface View extends AbstractView{
        void uploadPictureSuccess(UploadPictureData data,boolean isLocal);
        void applySuccess();
    }
    interface Presenter extends AbstractPresenter<View>{
        void uploadPicture(MultipartBody.Part[] parts, RequestBody module,boolean isLocal);
        void postApply(SiteApplyEnterBody body);
        void resetApply(SiteApplyEnterBody body,String id);
    }
}
