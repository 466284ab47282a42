/*
 * Declares the moment detail screen's contract, with nine Presenter requests and nine View
 * callbacks. The requests cover loading the detail, the user's videos and random videos, deleting,
 * collecting, following and starring, and fetching and posting comments. AbstractPresenter<View>
 * types the Presenter to this View.
 */
package com.fenmetia.onlinept.contract.moment;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.moment.MomentDetailData;
import com.fenmetia.onlinept.model.bean.moment.VideoData;
import com.fenmetia.onlinept.model.http.body.CollectBody;
import com.fenmetia.onlinept.model.http.body.FocusBody;
import com.fenmetia.onlinept.model.http.body.ReplyCommentBody;
import com.fenmetia.onlinept.model.http.body.StarBody;

import java.util.List;

/**
 * 动态详情接口
 */
public interface MomentDetailContract {

    interface View extends AbstractView {
        void updateUI(MomentDetailData data);

        void onUserVideoList(List<VideoData> data);

        void onRandMomentVideo(List<VideoData> data);

        void deleteSuccess();

        void collectSuccess();

        void focusSuccess();

        void starSuccess();

        /**
         * Receives a single DynamicCommentBOListBean, a type nested in MomentDetailData, rather
         * than a List.
         */
        void onMomentComment(MomentDetailData.DynamicCommentBOListBean data);

        void commentSuccess();
    }

    interface Presenter extends AbstractPresenter<View> {

        /**
         * Takes two String search values, searchValue and searchValue1, alongside the two int ids.
         */
        void getMomentDetailData(int id, int detailId, String searchValue, String searchValue1);

        void getUserVideoList(String userId);

        void getRandMomentVideo();

        void deleteMoment(String momentId);

        void collect(CollectBody body);

        void focus(FocusBody body);

        void star(StarBody body);

        void getMomentComment(String dataId, int page, int pageSize);

        void comment(ReplyCommentBody body);
    }

}
