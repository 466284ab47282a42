/*
 * Profile-settings contract: the Presenter can load user info, save a PersonSettingBody, and
 * upload pictures as multipart parts with a module RequestBody. Loading and uploading report typed
 * beans to the View, while the save callback success() carries no data.
 */
package com.fenmetia.onlinept.contract.person;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.Login.UserInfo;
import com.fenmetia.onlinept.model.bean.moment.UploadPictureData;
import com.fenmetia.onlinept.model.http.body.PersonSettingBody;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface PersonSettingContract {
    interface View extends AbstractView{
        void onUserInfo(UserInfo data);
        void success();
        void uploadPictureSuccess(UploadPictureData data);
    }
    interface Presenter extends AbstractPresenter<View>{
        void getUserInfo();
        void savePersonInfo(PersonSettingBody body);
        void uploadPicture(MultipartBody.Part[] parts, RequestBody module);
    }

}
