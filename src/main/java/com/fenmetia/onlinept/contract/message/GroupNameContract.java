/*
 * Declares renaming a group, confirmed by a callback that carries no data.
 */
package com.fenmetia.onlinept.contract.message;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;

public interface GroupNameContract {

    interface View extends AbstractView{

        void updateSuccess();
    }
    interface Presenter extends AbstractPresenter<View>{
        /**
         * The new name comes first, then the group id.
         */
        void updateGroupName(String group_name, String group_id);
    }
}
