/*
 * Loads the comment being replied to and posts a reply. Each request sends its own body type.
 */
package com.fenmetia.onlinept.contract.message;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.message.ReplyCommentData;
import com.fenmetia.onlinept.model.http.body.ReplyCommentBody;
import com.fenmetia.onlinept.model.http.body.ReplyCommentContentBody;

public interface ReplyCommentContract {

    interface View extends AbstractView{

       void  getSuccess(ReplyCommentData data);

       void replySuccess();
    }
    interface Presenter extends AbstractPresenter<ReplyCommentContract.View>{
        /**
         * Loading uses ReplyCommentContentBody while posting uses ReplyCommentBody; the two bodies
         * are not interchangeable.
         */
        void getCommentData(ReplyCommentContentBody replyCommentContentBody);
        void postReplyComment(ReplyCommentBody replyCommentBody);
    }
}
