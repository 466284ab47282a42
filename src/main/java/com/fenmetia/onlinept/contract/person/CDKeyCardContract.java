/*
 * Binds a card-opening Presenter to a View with one string callback. openCard returns void, so any
 * outcome must be delivered some other way, such as through onSuccess.
 */
package com.fenmetia.onlinept.contract.person;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.http.body.OpenCardBody;

public interface CDKeyCardContract {
    interface View extends AbstractView{
        void onSuccess(String string);
    }
    interface Presenter extends AbstractPresenter<View>{
        void openCard(OpenCardBody body);

    }
}
