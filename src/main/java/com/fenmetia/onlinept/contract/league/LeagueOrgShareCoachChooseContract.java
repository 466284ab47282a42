/*
 * Contract for choosing a coach: getOrganizationCoachInfo takes no arguments, and the view
 * receives the coaches as a list of CoachInfoData in onSuccess.
 */
package com.fenmetia.onlinept.contract.league;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.organization.CoachInfoData;

import java.util.List;

/**
 * describe: LeagueOrgShareCoachChooseContract
 */

public interface LeagueOrgShareCoachChooseContract {

    interface Presenter extends AbstractPresenter<View> {

        void getOrganizationCoachInfo();
    }

    interface View extends AbstractView {
        void onSuccess(List<CoachInfoData> data);
    }
}
