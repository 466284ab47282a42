/*
 * Contract for a group detail screen, keyed mostly by a campId string. Each presenter request has
 * its own view callback: group info, all members, member search, quitting, renaming, fetching a
 * campId and disbanding.
 */
package com.fenmetia.onlinept.contract.chat;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.chat.GroupDetailInfo;
import com.fenmetia.onlinept.model.bean.chat.GroupMemberBean;
import com.fenmetia.onlinept.model.http.body.GroupUserBody;
import com.fenmetia.onlinept.model.http.body.SearchGroupMemberBody;
import com.fenmetia.onlinept.model.http.body.SetGroupNameBody;

import java.util.List;

/**
 * describe: GroupDetailContract.java
 */

public interface GroupDetailContract {

    interface View extends AbstractView {

        void onGroupInfo(GroupDetailInfo detailInfo);

        void onAllGroupMember(List<GroupMemberBean> list);

        void onSearchGroupMember(List<GroupMemberBean> list);

        void onQuitSuccess();

        void updateGroupNameSuccess();

        /**
         * getGroupCampId takes a campId, and the campId it looks up comes back as a plain string
         * here.
         */
        void onGetGroupCampId(String campId);

        void onDisbandSuccess();
    }

    interface Presenter extends AbstractPresenter<View> {

        void getGroupInfo(String campId);

        void getAllGroupMember(String campId);

        /**
         * Searching takes a request body rather than a campId. Its results arrive apart from the
         * full member list, in onSearchGroupMember.
         */
        void searchGroupMember(SearchGroupMemberBody body);

        void quitGroup(GroupUserBody body);

        void updateGroupName(SetGroupNameBody body);

        void getGroupCampId(String campId);

        void disbandGroup(String campId);

    }
}
