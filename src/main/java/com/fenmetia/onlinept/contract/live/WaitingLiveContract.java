/*
 * Declares one group join call for a waiting live screen, confirmed by a View callback that
 * carries no data.
 */
package com.fenmetia.onlinept.contract.live;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;

public interface WaitingLiveContract {
    interface View extends AbstractView {
        void onSuccess();
    }

    interface Presenter extends AbstractPresenter<View> {
        void joinGroup(String groupId, String userId);
    }
}
