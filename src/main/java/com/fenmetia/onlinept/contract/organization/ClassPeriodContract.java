/*
 * Declares one Presenter request that loads the class periods for an organization id, and one View
 * callback that receives them as a List of ClassPeriodData.
 */
package com.fenmetia.onlinept.contract.organization;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.organization.ClassPeriodData;

import java.util.List;

/**
 * 课表时段设置
 */
public interface ClassPeriodContract {

    interface View extends AbstractView {
        void onSuccess(List<ClassPeriodData> data);
    }

    interface Presenter extends AbstractPresenter<View> {

        void getClassPeriod(String organizationId);
    }

}
