/*
 * Contract for buying a package: the presenter loads the package by id, submits a student
 * authentication, submits the order and fetches reduction amounts as dictionary entries. Each
 * request has a matching view callback that carries the returned data.
 */
package com.fenmetia.onlinept.contract.combo;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.combo.ComboDetail;
import com.fenmetia.onlinept.model.bean.combo.StudentAuthBean;
import com.fenmetia.onlinept.model.bean.combo.SubmitComboBean;
import com.fenmetia.onlinept.model.bean.dictionary.DictData;
import com.fenmetia.onlinept.model.http.body.SubmitMealOrderBody;
import com.fenmetia.onlinept.model.http.body.SubmitStudentAuthBody;

import java.util.List;

/**
 * describe: 套餐购买Contract
 */

public interface ComboBuyOrderContract {

    interface View extends AbstractView {
        void onComboDetail(ComboDetail data);

        /**
         * The authentication result comes back as a StudentAuthBean, separate from the order
         * submission result.
         */
        void onStudentAuthSuccess(StudentAuthBean data);

        void onSubmitSuccess(SubmitComboBean data);

        void onReduceAmount(List<DictData> data);
    }

    interface Presenter extends AbstractPresenter<View> {

        void getComboOrder(String id);

        void postStudentAuth(SubmitStudentAuthBody body);

        void postComboOrder(SubmitMealOrderBody body);

        void getReduceAmount();
    }
}
