/*
 * Shows the signed-in user's profile page. Cached UserInfo from SpManager fills the name, avatar,
 * join time, id and gender views, and a status request through the presenter fills the counters,
 * the role-dependent rows and the phone-binding notice. onFragmentResume runs initEventAndData on
 * each resume, which re-reads UserInfo, refills the views and subscribes throttled click handlers
 * that open other screens. onUserStataus receives the status, persists it to SpManager, keeps it
 * in userStatusData and redraws. A UserStatusEvent, delivered while the fragment is registered
 * with EventBus from onCreate to onDestroy, triggers another fetch.
 */
package com.fenmetia.onlinept.ui.person;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenmetia.onlinept.ui.login.VerificationActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.LazyLoadBaseFragment;
import com.fenmetia.onlinept.contract.person.PersonContract;
import com.fenmetia.onlinept.event.UserStatusEvent;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.model.bean.Login.UserInfo;
import com.fenmetia.onlinept.model.bean.person.UserStatusData;
import com.fenmetia.onlinept.presenter.person.PersonPresenter;
import com.fenmetia.onlinept.ui.account.AccountActivity;
import com.fenmetia.onlinept.ui.login.PhoneActivity;
import com.fenmetia.onlinept.ui.moment.FriendActivity;
import com.fenmetia.onlinept.ui.moment.HomePageActivity;
import com.fenmetia.onlinept.ui.order.CourseOrderActivity;
import com.fenmetia.onlinept.ui.organization.CoachManageActivity;
import com.fenmetia.onlinept.ui.person.cardPackage.MyCardPackageActivity;
import com.fenmetia.onlinept.ui.person.cardSell.CardSellManageActivity;
import com.fenmetia.onlinept.ui.site.SiteActivity;
import com.fenmetia.onlinept.ui.site.split.SiteManagerActivity;
import com.fenmetia.onlinept.ui.train.MyTraningListActivity;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonFragment extends LazyLoadBaseFragment<PersonPresenter> implements PersonContract.View {
    private static final String TAG = "PersonFragment";
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_join_time)
    TextView tvJoinTime;
    @BindView(R.id.tv_onlienpt_id)
    TextView tvOnlienptId;
    @BindView(R.id.iv_gender)
    ImageView ivGender;
    @BindView(R.id.iv_close_notice)
    ImageView ivCloseNotice;
    @BindView(R.id.iv_agency)
    ImageView ivAgency;
    @BindView(R.id.ll_bind_notice)
    LinearLayout llBindNotice;

    @BindView(R.id.tv_moment)
    TextView tvMoment;

    @BindView(R.id.ll_moment)
    LinearLayout llMoment;


    @BindView(R.id.tv_followers)
    TextView tvFollowers;

    @BindView(R.id.ll_followers)
    LinearLayout llFollowers;

    @BindView(R.id.tv_following)
    TextView tvFollowing;

    @BindView(R.id.ll_following)
    LinearLayout llFollowing;

    @BindView(R.id.tv_friend)
    TextView tvFriend;

    @BindView(R.id.ll_friend)
    LinearLayout llFriend;

    @BindView(R.id.ll_my_account)
    LinearLayout llMyAccount;

    @BindView(R.id.ll_my_collection)
    LinearLayout llMyCollection;


    @BindView(R.id.ll_course)
    LinearLayout llCourse;

    @BindView(R.id.ll_my_card_package)
    LinearLayout llMyCardPackage;


    @BindView(R.id.ll_order)
    LinearLayout llOrder;

    @BindView(R.id.ll_sell_card)
    LinearLayout llSellCard;

    @BindView(R.id.ll_training)
    LinearLayout llTraining;

    @BindView(R.id.ll_training_camp)
    LinearLayout llTrainingCamp;

    @BindView(R.id.ll_site_manager)
    LinearLayout llSiteManager;

    @BindView(R.id.ll_setting)
    LinearLayout llSetting;

    @BindView(R.id.ll_coach_manager)
    LinearLayout llCoachManager;


    @BindView(R.id.ll_coach_apply)
    LinearLayout llCoachApply;

    /** 共享场地: the venue-owner hub, open to all (non-owners are offered the application there). */
    @BindView(R.id.ll_share_place)
    LinearLayout llSharePlace;

    /**
     * Starts as a freshly constructed instance so initRole and the share-place click can read it
     * before any status arrives; each onUserStataus call replaces it wholesale.
     */
    private UserStatusData userStatusData = new UserStatusData();
    /**
     * Assigned from SpManager in initEventAndData and by onUserInfo; the moments and friend-list
     * clicks pass its user id.
     */
    private UserInfo userInfo;

    public static Fragment newInstance() {
        return new PersonFragment();
    }

    @Override
    protected PersonPresenter createPresenter() {
        return new PersonPresenter();
    }


    @Override
    protected void initEventAndData() {
        // Re-reads the cached user on every call, so a UserInfo saved by onUserInfo shows after
        // the next resume.
        userInfo = SpManager.getInstance().getUserInfo();
        Log.d(TAG, "userinfo = "+userInfo.toString());
        Log.d(TAG, "token present = "+!TextUtils.isEmpty(SpManager.getInstance().getToken()));
        // initData must run after the assignment above because it reads userInfo fields directly.
        initData();
        initEvent();
    }

    /**
     * Maps status flags to row visibility, and a flag counts only when it equals 1. With isCoach =
     * 1 the course and coach-manager rows and the agency badge are shown, while the apply row and
     * the gender icon are hidden; any other value shows the gender icon and the apply row. The
     * site and coach rows are only ever switched to VISIBLE here, while the sell-card row is set
     * both ways.
     */
    private void initRole() {
        if (userStatusData.getIsSite() == 1) {
            llSiteManager.setVisibility(View.VISIBLE);
        }
        if (userStatusData.getIsCoach() == 1) {
            llCourse.setVisibility(View.VISIBLE);
            llCoachManager.setVisibility(View.VISIBLE);
            llCoachApply.setVisibility(View.GONE);
            ivAgency.setVisibility(View.VISIBLE);
            ivGender.setVisibility(View.GONE);
        } else {
            ivGender.setVisibility(View.VISIBLE);
            llCoachApply.setVisibility(View.VISIBLE);
        }

        if (userStatusData.getIsBdSales() == 1) {
            llSellCard.setVisibility(View.VISIBLE);
        } else {
            llSellCard.setVisibility(View.GONE);
        }
    }

    private void initEvent() {
        // Every row uses the same chain. throttleFirst(1000 ms) passes the first click and drops
        // any click within the following second, so clicks at 0, 400 and 1200 ms open the screen
        // twice, at 0 and at 1200. The filter drops clicks while mPresenter is null, and
        // bindAutoDispose() from the base class governs when the subscription ends.
        RxView.clicks(llMyAccount).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> AccountActivity.start(getActivity()));

        RxView.clicks(llSellCard).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> CardSellManageActivity.start(getActivity()));

        RxView.clicks(llTrainingCamp).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> MyTraningListActivity.start(getActivity()));


        RxView.clicks(llMyCardPackage).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> MyCardPackageActivity.start(getActivity()));
        RxView.clicks(llSetting).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> SettingActivity.start(getActivity()));
        RxView.clicks(llPerson).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> PersonSettingActivity.start(getActivity()));

        RxView.clicks(llCourse).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> CourseManageActivity.start(getActivity()));

        RxView.clicks(llCoachManager).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> CoachManageActivity.start(getActivity()));
        RxView.clicks(llMyCollection).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> MyCollectionActivity.start(getActivity()));

        RxView.clicks(llOrder).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> CourseOrderActivity.start(getActivity(), 0, ""));

        RxView.clicks(llSiteManager).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> SiteManagerActivity.start(getActivity()));

        RxView.clicks(ivCloseNotice).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> closeBindNotice());


        // userInfo is read when the click fires, not when the chain is built, so the value passed
        // is the one most recently assigned by onUserInfo or initEventAndData.
        RxView.clicks(llMoment).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> HomePageActivity.start(getActivity(),userInfo.getUserId()));

        // The three friend rows open the same screen and differ only in the FriendActivity type
        // constant.
        RxView.clicks(llFollowers).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> FriendActivity.start(getActivity(), FriendActivity.TYPE_FOLLOWERS,userInfo.getUserId()));

        RxView.clicks(llFollowing).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> FriendActivity.start(getActivity(), FriendActivity.TYPE_FOLLOWING,userInfo.getUserId()));

        RxView.clicks(llFriend).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> FriendActivity.start(getActivity(), FriendActivity.TYPE_FRIENDS,userInfo.getUserId()));


        // Tapping the notice opens phone entry in bind mode. The close icon only hides the notice
        // locally, and the next status with isBoundPhone == 0 shows it again.
        RxView.clicks(llBindNotice).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> PhoneActivity.start(getActivity(), VerificationActivity.TYPE_BIND_PHONE));

        RxView.clicks(llCoachApply).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> CoachApplyActivity.start(getActivity()));

        // Passes the latest isSite value to SiteActivity; before any status arrives, this is the
        // value held by the default instance.
        RxView.clicks(llSharePlace).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> SiteActivity.start(getActivity(), userStatusData.getIsSite()));

    }

    private void initData() {
        tvName.setText(userInfo.getUserName());
        // Glide ties the load to this fragment's lifecycle and crops the avatar to a circle.
        Glide.with(this)
                .load(userInfo.getUserAvarta())
                .apply(RequestOptions.circleCropTransform())
                .into(ivAvatar);
        // The join-time text is the raw value followed by the join_time string, while the id label
        // puts the onlinept_id string first.
        tvJoinTime.setText(userInfo.getJoinTime() + getString(R.string.join_time));
        tvOnlienptId.setText(getString(R.string.onlinept_id) + userInfo.getOnlinePTId());
        // The icon is selected only when sex is 1; any other value leaves it unselected.
        ivGender.setSelected(userInfo.getUserSex() == 1);
        // Status is requested here only when a non-empty token is stored.
        if (!TextUtils.isEmpty(SpManager.getInstance().getToken()))
            mPresenter.getUserStatus();
    }

    /**
     * Refreshes every status-driven view from userStatusData, so it must run after that field is
     * replaced.
     */
    private void updateStatuUi() {
        initRole();
        // Concatenating with "" makes each argument a String, so setText displays the number
        // instead of taking it as a resource id.
        tvMoment.setText("" + userStatusData.getDynamicNum());
        tvFollowers.setText("" + userStatusData.getFansNum());
        tvFollowing.setText("" + userStatusData.getFocusNum());
        tvFriend.setText("" + userStatusData.getFriendNum());
        // The bind notice shows only when isBoundPhone is exactly 0; any other value hides it.
        if (userStatusData.getIsBoundPhone() == 0) {
            llBindNotice.setVisibility(View.VISIBLE);
        } else {
            llBindNotice.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        initEventAndData();
        mPresenter.getUserStatus();
    }

    @Override
    public void onUserStataus(UserStatusData userStatusData) {
        Log.d(TAG, "onUserStataus: "+userStatusData.toString());
        SpManager.getInstance().saveIsCoach(userStatusData.getIsCoach());
        SpManager.getInstance().saveIsOptionalSite(userStatusData.getIsOptionalSite());
        SpManager.getInstance().saveUserStatus(userStatusData);
        this.userStatusData = userStatusData;
        updateStatuUi();
    }

    @Override
    public void onUserInfo(UserInfo userInfo) {
        SpManager.getInstance().saveUserInfo(userInfo);
        this.userInfo = userInfo;
    }

    private void closeBindNotice() {
        llBindNotice.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserStatus(UserStatusEvent event) {
        mPresenter.getUserStatus();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistration in onDestroy, so events reach this
        // fragment for the span between those two callbacks.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
