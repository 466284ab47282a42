/*
 * Coach application contract with five void requests: apply, invite, a full coach-type list, a
 * paged keyword search of coach types, and a multipart picture upload. The View declares five
 * callbacks. The list and search results come back as different types, a List<CoachTypeData> for
 * the list and a single SearchCoachTypeData for the search, so the two cannot share one handler.
 */
package com.fenmetia.onlinept.contract.person;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.moment.UploadPictureData;
import com.fenmetia.onlinept.model.bean.person.ApplyCoachBody;
import com.fenmetia.onlinept.model.bean.person.CoachTypeData;
import com.fenmetia.onlinept.model.bean.person.SearchCoachTypeData;
import com.fenmetia.onlinept.model.http.body.InviteCoachBody;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface CoachApplicationContract {
    interface View extends AbstractView{
        void onApplySuccess();
        void onInviteSuccess();
        void onCoachType(List<CoachTypeData> list);
        void onSearchCoachType(SearchCoachTypeData data);
        void uploadPictureSuccess(UploadPictureData data);
    }
    interface Presenter extends AbstractPresenter<View>{
        void applyCoach(ApplyCoachBody body);
        void inviteCoach(InviteCoachBody body);
        void getCoachType();
        void searchCoachType(int page,int pageSize,String keyword);
        void uploadPicture(MultipartBody.Part[] parts, RequestBody module);
    }
}
