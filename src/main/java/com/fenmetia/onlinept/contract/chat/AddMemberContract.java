/*
 * Contract for a keyword search over friends, paged by limit, page and space. onFriend hands back
 * the page number with the data, so the view knows which page the result belongs to.
 */
package com.fenmetia.onlinept.contract.chat;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.moment.FriendData;

/**
 * describe: AddMemberContract
 */

public interface AddMemberContract {
    interface View extends AbstractView {
        void onFriend(FriendData data, int pageNum);
    }

    interface Presenter extends AbstractPresenter<View> {

        void getFriendData(int limit, int page, int space, String keyword);
    }
}
