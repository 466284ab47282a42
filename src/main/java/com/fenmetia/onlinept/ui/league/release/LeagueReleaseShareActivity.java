/*
 * Lets the user pick a league site, enter a headcount and fee for each of its time slots, and
 * submit them through the presenter. start passes a template id, name and type, and
 * initEventAndData shows the name and type. Tapping the location row opens LeagueSiteActivity. The
 * chosen site comes back as a LeagueSiteEvent on the default EventBus, which this activity joins
 * in onCreate and leaves in onDestroy. onEvent stores the site data and builds one input row per
 * time; clickRelease reads those rows back by position and sends the request. onLeagueShareConfirm
 * then opens the order screen with the server's reply.
 */
package com.fenmetia.onlinept.ui.league.release;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.league.LeagueReleaseContract;
import com.fenmetia.onlinept.event.LeagueSiteEvent;
import com.fenmetia.onlinept.model.bean.league.LeagueOrderSiteData;
import com.fenmetia.onlinept.model.bean.league.LeagueReleaseSelfData;
import com.fenmetia.onlinept.model.bean.league.LeagueReleaseShareData;
import com.fenmetia.onlinept.model.bean.league.LeagueSiteConfirmData;
import com.fenmetia.onlinept.model.http.body.LeagueReleaseShareBody;
import com.fenmetia.onlinept.presenter.league.LeagueReleasePresenter;
import com.fenmetia.onlinept.ui.league.site.LeagueSiteActivity;
import com.fenmetia.onlinept.ui.league.site.LeagueSiteOrderActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LeagueReleaseShareActivity extends BaseActivity<LeagueReleasePresenter> implements LeagueReleaseContract.View {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_release)
    TextView mTvRelease;
    @BindView(R.id.ll_detail)
    LinearLayout mLlDetail;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.ll_time)
    LinearLayout mLlTime;

    private static final String INTENT_LEAGUE_TEMPLATE_ID = "INTENT_LEAGUE_TEMPLATE_ID";
    private static final String INTENT_LEAGUE_TEMPLATE_NAME = "INTENT_LEAGUE_TEMPLATE_NAME";
    private static final String INTENT_LEAGUE_TEMPLATE_TYPE = "INTENT_LEAGUE_TEMPLATE_TYPE";
    private String tmlLeagueId;
    private Context mContext;
    /**
     * Stays null until the first LeagueSiteEvent, and each later event replaces it; clickRelease
     * does nothing while it is null.
     */
    private LeagueSiteConfirmData data;

    public static void start(Context context, String tmlLeagueId, String tmlLeagueName, String tmlLeagueClassify) {
        Intent intent = new Intent(context, LeagueReleaseShareActivity.class);
        intent.putExtra(INTENT_LEAGUE_TEMPLATE_ID, tmlLeagueId);
        intent.putExtra(INTENT_LEAGUE_TEMPLATE_NAME, tmlLeagueName);
        intent.putExtra(INTENT_LEAGUE_TEMPLATE_TYPE, tmlLeagueClassify);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_league_release_share;
    }

    @Override
    protected LeagueReleasePresenter createPresenter() {
        return new LeagueReleasePresenter();
    }

    @Override
    protected void initEventAndData() {
        mContext = this;
        tmlLeagueId = getIntent().getStringExtra(INTENT_LEAGUE_TEMPLATE_ID);

        mTvTitle.setText(getIntent().getStringExtra(INTENT_LEAGUE_TEMPLATE_NAME));
        mTvType.setText(getIntent().getStringExtra(INTENT_LEAGUE_TEMPLATE_TYPE));
    }

    @OnClick(R.id.rl_back)
    void clickBack() {
        finish();
    }

    @OnClick(R.id.ll_location)
    void clickLocation() {
        // No request code is used here; the chosen site comes back through onEvent instead.
        LeagueSiteActivity.start(mContext);
    }

    /**
     * Runs on the main thread, so views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LeagueSiteEvent data) {
        this.data = data.getData();
        mTvLocation.setText(this.data.getReleaseSiteAndDetailVO().getLandmark());

        // getSiteDate is treated as epoch milliseconds and shown with a year, month and day
        // pattern.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        String time = simpleDateFormat.format(new Date(this.data.getSiteDate()));
        mTvTime.setText(time);

        mLlDetail.setVisibility(View.VISIBLE);

        // Clearing first matters, because clickRelease pairs the i-th child with the i-th time;
        // rows left from an earlier pick would shift that pairing.
        mLlTime.removeAllViews();
        for (String siteTime : this.data.getTimes()) {
            // Each row holds the time label plus the edit_people and edit_fee inputs that
            // clickRelease reads back.
            View view = View.inflate(mContext, R.layout.item_league_release, null);
            TextView tvTime = view.findViewById(R.id.tv_time);
            tvTime.setText(siteTime);
            mLlTime.addView(view);
        }
        mTvTip.setVisibility(View.GONE);
        mTvRelease.setBackgroundResource(R.drawable.shape_red_small_corner);
    }

    @OnClick(R.id.tv_release)
    void clickRelease() {
        // Without a chosen site, the tap is ignored and no toast is shown.
        if (data != null) {

            LeagueReleaseShareBody bean = new LeagueReleaseShareBody();
            bean.setTmlLeagueId(tmlLeagueId);
            bean.setLeagueStartDate(data.getSiteDate());
            bean.setReleaseId(data.getReleaseSiteAndDetailVO().getSiteReleaseId());

            List<LeagueReleaseShareBody.LeagueTimeVOS> leagueTimeVOS = new ArrayList<>();
            // Assumes mLlTime holds one child per time, in the same order onEvent built them; for
            // example, three times give children 0 to 2.
            for (int i = 0; i < data.getTimes().size(); i++) {
                View view = mLlTime.getChildAt(i);
                EditText editPeople = view.findViewById(R.id.edit_people);
                EditText editFee = view.findViewById(R.id.edit_fee);
                String people = editPeople.getText().toString();
                String fee = editFee.getText().toString();
                // An empty field in any row stops the whole submission, so nothing is sent.
                if (TextUtils.isEmpty(people) || TextUtils.isEmpty(fee)) {
                    showToast(getString(R.string.error_league_share_confirm));
                    return;
                }
                // The fee minimum of 0.1 is applied per row, and text that is not a number is
                // refused as well.
                double feeValue;
                try {
                    feeValue = Double.valueOf(fee);
                } catch (NumberFormatException e) {
                    showToast(getString(R.string.error_fee));
                    return;
                }
                if(feeValue<0.1){
                    showToast(getString(R.string.error_fee));
                    return;
                }
                LeagueReleaseShareBody.LeagueTimeVOS vos = new LeagueReleaseShareBody.LeagueTimeVOS();
                vos.setTime(data.getTimes().get(i));
                // Headcount and fee are sent as the typed text. The headcount is only checked for
                // being non-empty, not parsed.
                vos.setNumber(people);
                vos.setAmount(fee);
                leagueTimeVOS.add(vos);
            }
            bean.setLeagueTimeVOS(leagueTimeVOS);
            // The presenter answers through onLeagueShareConfirm.
            mPresenter.confirmLeagueShare(bean);
        }
    }

    @Override
    public void onLeagueSelfInsert(LeagueReleaseSelfData data) {

    }

    @Override
    public void onLeagueShareConfirm(LeagueReleaseShareData data) {
        // Passes the whole server reply on to the order screen.
        LeagueSiteOrderActivity.start(mContext,data);
    }

    @Override
    public void onLeagueShareOrder(LeagueOrderSiteData data) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate means the activity is already subscribed before the site screen
        // can post its event. Unregistering in onDestroy stops the bus from holding this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
