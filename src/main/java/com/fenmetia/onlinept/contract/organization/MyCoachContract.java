/*
 * Declares three Presenter requests and three View callbacks: loading coach info as a List of
 * CoachInfoData, editing a group from a CoachGroupData body, and deleting a group by its String
 * id.
 */
package com.fenmetia.onlinept.contract.organization;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.organization.CoachGroupData;
import com.fenmetia.onlinept.model.bean.organization.CoachInfoData;

import java.util.List;

/**
 * 部门信息接口
 */
public interface MyCoachContract {

    interface View extends AbstractView {
        void onSuccess(List<CoachInfoData> data);

        void onEditGroupSuccess();

        void onDeleteGroupSuccess();
    }

    interface Presenter extends AbstractPresenter<View> {

        void getOrganizationCoachInfo();

        void editCoachGroup(CoachGroupData body);

        void deleteCoachGroup(String groupId);
    }

}
