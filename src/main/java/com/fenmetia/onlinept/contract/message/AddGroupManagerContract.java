/*
 * Lets a view list or search a group's members and promote one to manager. Listing and searching
 * each return a GroupMemberBean list through separate callbacks.
 */
package com.fenmetia.onlinept.contract.message;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.chat.GroupMemberBean;

import java.util.List;

public interface AddGroupManagerContract {



    interface View extends AbstractView{
        void onGetMemeberSuccess(List<GroupMemberBean> data);
        void onSearchSuccess(List<GroupMemberBean> data);
        void onSetManagerSuccess();
    }
    interface  Presenter extends AbstractPresenter<View>{
        /**
         * record_id comes before group_id, and success carries no data.
         */
        void setManager(String record_id,String group_id);
        void searchGroupMember(String searchKey,String groupId);
        void getAllGroupMember(String groupId);
    }
}
