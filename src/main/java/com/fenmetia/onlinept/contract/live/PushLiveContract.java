/*
 * Declares starting and stopping a live stream by id, each confirmed by a View callback that
 * carries no data.
 */
package com.fenmetia.onlinept.contract.live;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;

public interface PushLiveContract {
    interface View extends AbstractView {
        void onStartSuccess();
        void onStopSuccess();
    }

    interface Presenter extends AbstractPresenter<PushLiveContract.View> {
        void startLive(String liveId);
        void stopLive(String liveId);
    }
}
