/*
 * Declares coach management: adding, editing, loading and deleting a coach, plus listing and
 * adding groups. addCoach and editCoach both take an OrganizationCoache, the same type that
 * onGetCoachInfoSuccess receives.
 */
package com.fenmetia.onlinept.contract.organization;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.organization.AddGroupData;
import com.fenmetia.onlinept.model.bean.organization.GroupData;
import com.fenmetia.onlinept.model.bean.organization.OrganizationCoache;

import java.util.List;

/**
 * 综合接口
 */
public interface CoachInfoAddOrEditContract {

    interface View extends AbstractView {
        void onAddCoachSuccess();

        void onEditCoachSuccess();

        void onGetGroupListSuccess(List<GroupData> data);

        void onAddGroupSuccess();

        void onGetCoachInfoSuccess(OrganizationCoache data);

        void onDeleteCoachSuccess();
    }

    interface Presenter extends AbstractPresenter<View> {

        void addCoach(OrganizationCoache body);

        void editCoach(OrganizationCoache body);

        void getGroupList();

        /**
         * Groups are added from an AddGroupData body but listed back as GroupData.
         */
        void addGroup(AddGroupData body);

        /**
         * Coach lookup and deletion are both keyed by a String userId.
         */
        void getCoachInfo(String userId);

        void deleteCoach(String userId);
    }

}
