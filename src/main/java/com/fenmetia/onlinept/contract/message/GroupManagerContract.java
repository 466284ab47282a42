/*
 * Loads a group's details and removes a manager by record id, each with its own success callback.
 */
package com.fenmetia.onlinept.contract.message;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.chat.GroupDetailInfo;

public interface GroupManagerContract {


    interface View extends AbstractView{
        void getGroupInfoSuccess(GroupDetailInfo data);

        void deleteSuccess();
    }
    interface Presenter extends AbstractPresenter<View>{
        void getGroupInfo(String groupId);

        /**
         * recordId comes before groupId, as in setManager.
         */
        void deleteManager(String recordId,String groupId);

    }
}
