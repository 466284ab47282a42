/*
 * Declares the viewer side of a live stream: load its detail, follow, join its group and log the
 * viewer's account.
 */
package com.fenmetia.onlinept.contract.live;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.live.LiveDetailData;
import com.fenmetia.onlinept.model.http.body.FocusBody;

public interface PullLiveContract {
    interface View extends AbstractView {
        void onLiveDetail(LiveDetailData data);
        void focusSuccess();
        void joinGroupSuccess();
    }

    interface Presenter extends AbstractPresenter<View> {
        void fetchLiveDetail(String liveId);
        /**
         * The follow request goes as a prebuilt FocusBody rather than as loose arguments.
         */
        void postFocus(FocusBody body);
        void joinGroup(String groupId,String userId);
        /**
         * Has no matching view callback, so the view gets no success signal for this log call.
         */
        void postLiveAccountLog(String liveId);
    }
}
