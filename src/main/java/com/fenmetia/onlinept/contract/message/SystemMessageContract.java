/*
 * Pages system messages and deletes one by record id, passing the list position through to the
 * view.
 */
package com.fenmetia.onlinept.contract.message;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.message.SystemMessageData;

public interface SystemMessageContract {

    interface View extends AbstractView{

        void getSuccess(SystemMessageData data);

        void deleteSuccess(int position);

    }

    interface Presenter extends AbstractPresenter<View>{

        void getSystemMessage(int currentPage, int pageSize);

        /**
         * position is not needed to identify the record; it comes back in deleteSuccess so the
         * view knows which row to remove.
         */
        void deleteSystemMessage(String record_id, int position);

    }
}
