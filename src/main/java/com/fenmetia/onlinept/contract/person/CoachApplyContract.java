/*
 * A second coach-application flow: applyCoachNew posts a CoachApplyBody, checkApplyStatus takes no
 * arguments, and uploadPic sends multipart parts with a module RequestBody. The View's onApply
 * carries no data, while status and upload results arrive as typed beans.
 */
package com.fenmetia.onlinept.contract.person;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.moment.UploadPictureData;
import com.fenmetia.onlinept.model.bean.person.CoachApplyNewData;
import com.fenmetia.onlinept.model.http.body.CoachApplyBody;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface CoachApplyContract {
    interface View extends AbstractView{
        void onApply();
        void onCheckApplyStatus(CoachApplyNewData data);
        void uploadPictureSuccess(UploadPictureData data);
    }
    interface Presenter extends AbstractPresenter<View>{
        void applyCoachNew(CoachApplyBody body);
        void checkApplyStatus();
        void uploadPic(MultipartBody.Part[] parts, RequestBody module);
    }
}
