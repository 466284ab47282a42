/*
 * Loads and updates a group's notice text; loading returns GroupNoticeData, and updating reports
 * success without data.
 */
package com.fenmetia.onlinept.contract.message;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.message.GroupNoticeData;

public interface GroupNoticeContract {

    interface View extends AbstractView{

     void  getSuccess(GroupNoticeData data);

     void updateSuccess();
    }
    interface Presenter extends AbstractPresenter<View>{
        void getGroupNotice(String group_id);

        /**
         * Here the group id comes first, unlike updateGroupName.
         */
        void updateGroupNotice(String group_id,String groupNotice);
    }
}
