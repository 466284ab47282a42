/*
 * Certification contract that combines a picture upload with a form submit. uploadPicture sends
 * multipart parts plus a module RequestBody, and submit sends a CertifyBody. The View has one
 * callback for each, and onSubmit carries no data.
 */
package com.fenmetia.onlinept.contract.person;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.moment.UploadPictureData;
import com.fenmetia.onlinept.model.http.body.CertifyBody;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface CertificationContract {
    interface View extends AbstractView{
        void onSubmit();
        void uploadPictureSuccess(UploadPictureData data);
    }
    interface Presenter extends AbstractPresenter<View>{
        void submit(CertifyBody body);
        void uploadPicture(MultipartBody.Part[] parts, RequestBody module);
    }
}
