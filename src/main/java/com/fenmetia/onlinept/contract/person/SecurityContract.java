/*
 * Account-security contract for phone verification and third-party account binding. Wechat and
 * Weibo each have their own bind request and bind callback. Unbinding, by contrast, goes through
 * one shared unbindAccount request, while the View keeps a separate unbind callback for each of
 * the two providers.
 */
package com.fenmetia.onlinept.contract.person;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.person.BindAccountData;
import com.fenmetia.onlinept.model.http.body.BindWechatBody;
import com.fenmetia.onlinept.model.http.body.BindWeiboBody;
import com.fenmetia.onlinept.model.http.body.UnbindAccountBody;

/**
 * gotoVerification takes the resend countdown returned by the send-code request.
 */
public interface SecurityContract {
    interface View extends AbstractView{
        void gotoVerification(int countDown);
        void onBindAccount(BindAccountData data);

        void bindWechatSuccess();

        void bindWeiboSuccess();

        void unbindWechatSuccess();

        void unbindWeiboSuccess();
    }
    interface Presenter extends AbstractPresenter<View>{
        void getVerificationCode(String phone, String scene);
        void checkBindAccount();

        void bindWechat(BindWechatBody body);

        void unbindAccount(UnbindAccountBody body);

        void bindWeibo(BindWeiboBody body);
    }
}
