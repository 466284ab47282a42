/*
 * Shows the details of one published league, including its time slots, review message and a status
 * label. start passes a league id and a from-release flag. initEventAndData keeps the flag and
 * asks the presenter for the detail, and onLeagueHistoryDetail fills the header, date range, slot
 * list, review text and status. The flag then decides where the back button and back key lead: to
 * LeagueReleaseListActivity when set, otherwise this screen simply closes.
 */
package com.fenmetia.onlinept.ui.league.release;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.league.LeagueHistoryContract;
import com.fenmetia.onlinept.model.bean.league.LeagueHistoryDetailData;
import com.fenmetia.onlinept.model.bean.league.LeagueHistoryListData;
import com.fenmetia.onlinept.model.bean.league.LeagueHistoryOrderData;
import com.fenmetia.onlinept.model.bean.league.LeagueUpData;
import com.fenmetia.onlinept.presenter.league.LeagueHistoryPresenter;
import com.fenmetia.onlinept.util.CommonUtil;
import com.fenmetia.onlinept.util.DateUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 发布详情界面
 */
public class LeagueReleaseDetailActivity extends BaseActivity<LeagueHistoryPresenter> implements LeagueHistoryContract.View {
    /**
     * Intent keys shared by start and initEventAndData; both sides must use these constants for
     * the values to round-trip.
     */
    private static final java.lang.String INTENT_LEAGUE_ID = "INTENT_LEAGUE_ID";
    private static final java.lang.String INTENT_IS_FROM_RELEASE = "INTENT_IS_FROM_RELEASE";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_result)
    TextView mTvResult;
    @BindView(R.id.ll_detail)
    LinearLayout mLlDetail;
    @BindView(R.id.tv_place_type)
    TextView mTvPlaceType;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_location_detail)
    TextView mTvLocationDetail;
    @BindView(R.id.tv_coach)
    TextView tvCoach;

    private Context mContext;

    /**
     * Backing list for the slot adapter; it is only appended to, never cleared, so each detail
     * callback adds its slots to those already held.
     */
    private List<LeagueHistoryDetailData.LeagueTimesBean> dataList = new ArrayList<>();
    /**
     * Defaults to false, which is also the fallback when the extra is missing; true makes back
     * navigation open the release list.
     */
    private boolean isFromRelease = false;

    /**
     * 发布详情界面入口
     *
     * @param context
     */
    public static void start(Context context, String leagueId, boolean isFromRelease) {
        Intent starter = new Intent(context, LeagueReleaseDetailActivity.class);
        starter.putExtra(INTENT_LEAGUE_ID, leagueId);
        starter.putExtra(INTENT_IS_FROM_RELEASE, isFromRelease);
        context.startActivity(starter);
    }

    @Override
    protected LeagueHistoryPresenter createPresenter() {
        return new LeagueHistoryPresenter();
    }

    @Override
    protected void initEventAndData() {

        mContext = this;
        isFromRelease = getIntent().getBooleanExtra(INTENT_IS_FROM_RELEASE, false);
        mPresenter.fetchLeagueHistoryDetail(getIntent().getStringExtra(INTENT_LEAGUE_ID));
    }

    @Override
    public void onLeagueHistoryList(int page, LeagueHistoryListData data) {

    }

    @Override
    public void onLeagueHistoryDetail(LeagueHistoryDetailData data) {
        // Made visible here, once the detail has arrived.
        mLlDetail.setVisibility(View.VISIBLE);
        mTvTitle.setText(data.getLeagueName());
        tvCoach.setText(data.getCoach());
        mTvType.setText(data.getLeagueType());
        mTvLocation.setText(data.getLandmark());
        mTvLocationDetail.setText(data.getSiteAddressDetail());
        SimpleDateFormat feedSdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        mTvTime.setText(feedSdf.format(new Date(data.getLeagueStartDate())));

        //如果结束时间为0，则不显示
        if (data.getLeagueEndDate() == 0) {
            mTvTime.setText(DateUtil.date2String(new Date(data.getLeagueStartDate()), "yyyy年MM月dd日"));
        } else {
            // Otherwise both days use the same pattern and are joined by a hyphen, giving
            // start-end on one line.
            mTvTime.setText(DateUtil.date2String(new Date(data.getLeagueStartDate()), "yyyy年MM月dd日") + "-" + DateUtil.date2String(new Date(data.getLeagueEndDate()), "yyyy年MM月dd日"));
        }

        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        dataList.addAll(data.getLeagueTimes());
        mRecycler.setAdapter(new CommonAdapter<LeagueHistoryDetailData.LeagueTimesBean>(mContext, R.layout.item_league_history,
                dataList) {
            @Override
            protected void convert(ViewHolder holder, LeagueHistoryDetailData.LeagueTimesBean bean, int position) {

                holder
                        .setText(R.id.tv_time, DateUtil.date2String(new Date(bean.getLeagueDate()), "yyyy.MM.dd")
                                + " " + bean.getLeagueStartTime() + "-" + bean.getLeagueEndTime())
                        .setText(R.id.tv_people, String.valueOf(bean.getNumber()))
                        .setText(R.id.tv_fee, CommonUtil.getFormedPrice(String.valueOf(bean.getAmount())));
            }
        });

        // A non-empty review message is shown; a null or empty one hides the view with GONE,
        // freeing its space.
        if (!TextUtils.isEmpty(data.getReviewMsg())) {
            mTvResult.setText(data.getReviewMsg());
        } else {
            mTvResult.setVisibility(View.GONE);
        }

        //设置状态
        String status = null;
        // Maps leagueStatus to a label: 3 gives an empty string, 2 the wait text, 0 the up text, 1
        // the down text. For 4 the label comes from reviewStatus, with 0 giving the checking text
        // and 1 the refused text. Any other value, at either level, leaves status null, which
        // TextView shows as empty; for example leagueStatus 4 with reviewStatus 2 shows nothing.
        switch (data.getLeagueStatus()) {
            case 3:
                status = "";
                break;
            case 2:
                status = getString(R.string.league_history_wait);
                break;
            case 0:
                status = getString(R.string.league_history_has_up);
                break;
            case 4:
                switch (data.getReviewStatus()) {
                    case 0:
                        status = getString(R.string.league_history_checking);
                        break;
                    case 1:
                        status = getString(R.string.league_history_check_refused);
                        break;

                }
                break;
            case 1:
                status = getString(R.string.league_history_has_down);
                break;
        }
        mTvStatus.setText(status);
    }

    @Override
    public void onLeagueUp(String leagueId, LeagueUpData data) {

    }

    @Override
    public void onLeagueDown(String leagueId) {

    }

    @Override
    public void onLeagueDelete(String leagueId) {

    }

    @Override
    public void onSiteOrder(String orderId, LeagueHistoryOrderData data) {

    }

    @OnClick(R.id.rl_back)
    void clickBack() {
        // This branch starts the release list without calling finish here.
        if (isFromRelease) {
            LeagueReleaseListActivity.start(mContext,true);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is skipped in the from-release case, so the back key opens the
        // release list instead of closing this screen.
        if (isFromRelease) {
            LeagueReleaseListActivity.start(mContext,true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_league_release_detail;
    }
}
