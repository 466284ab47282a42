/*
 * Shows a league's details next to an order and hands that order to payment. start packs a league
 * id and three order values into the intent. initEventAndData keeps the order values and asks the
 * presenter for the league detail, which onLeagueHistoryDetail turns into header text and a list
 * of time slots. The pay button forwards the stored order values, and both the on-screen back
 * button and the back key ask for confirmation first.
 */
package com.fenmetia.onlinept.ui.league.release;

import android.content.Context;
import android.content.Intent;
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
import com.fenmetia.onlinept.ui.pay.PayActivity;
import com.fenmetia.onlinept.util.DateUtil;
import com.fenmetia.onlinept.widget.CommonSelectDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 确认发布界面
 */
public class LeagueConfirmShareActivity extends BaseActivity<LeagueHistoryPresenter> implements LeagueHistoryContract.View {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_location_detail)
    TextView mTvLocationDetail;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;


    private Context mContext;
    /**
     * Read once from the intent and only forwarded to PayActivity; each is null if the caller left
     * its extra out.
     */
    private String orderId;
    private String orderNo;
    private String amount;

    /**
     * 确认发布界面入口
     *
     * @param context
     */
    public static void start(Context context, String leagueId, String orderId, String orderNo,
                             String amount) {
        // These literal keys must match the ones read in initEventAndData; the league id is not
        // stored, only passed to the presenter.
        Intent starter = new Intent(context, LeagueConfirmShareActivity.class);
        starter.putExtra("intent_league_id", leagueId);
        starter.putExtra("intent_order_id", orderId);
        starter.putExtra("intent_order_no", orderNo);
        starter.putExtra("intent_amount", amount);
        context.startActivity(starter);
    }

    @Override
    protected LeagueHistoryPresenter createPresenter() {
        return new LeagueHistoryPresenter();
    }

    @Override
    protected void initEventAndData() {

        mContext = this;
        orderId = getIntent().getStringExtra("intent_order_id");
        orderNo = getIntent().getStringExtra("intent_order_no");
        amount = getIntent().getStringExtra("intent_amount");
        mPresenter.fetchLeagueHistoryDetail(getIntent().getStringExtra("intent_league_id"));
    }

    /**
     * Unused here, like the other empty callbacks; they exist to satisfy the contract's View
     * interface.
     */
    @Override
    public void onLeagueHistoryList(int page, LeagueHistoryListData data) {

    }

    @Override
    public void onLeagueHistoryDetail(LeagueHistoryDetailData data) {
        mTvTitle.setText(data.getLeagueName());
        mTvType.setText(data.getLeagueType());
        mTvLocation.setText(data.getLandmark());
        mTvLocationDetail.setText(data.getSiteAddressDetail());
        SimpleDateFormat feedSdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        // getLeagueStartDate is taken as epoch milliseconds, and only the day part is shown, in
        // the yyyy年MM月dd日 pattern.
        mTvTime.setText(feedSdf.format(new Date(data.getLeagueStartDate())));

        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets the bean's own time list, so a repeat callback swaps in a fresh adapter
        // instead of adding rows.
        mRecycler.setAdapter(new CommonAdapter<LeagueHistoryDetailData.LeagueTimesBean>(mContext, R.layout.item_league_history,
                data.getLeagueTimes()) {
            @Override
            protected void convert(ViewHolder holder, LeagueHistoryDetailData.LeagueTimesBean bean, int position) {

                // Each row reads the slot date as yyyy.MM.dd, a space, then the start and end
                // times joined by a hyphen; head count and fee show raw String.valueOf text with
                // no price formatting.
                holder
                        .setText(R.id.tv_time, DateUtil.date2String(new Date(bean.getLeagueDate()), "yyyy.MM.dd") +
                                " " + bean.getLeagueStartTime() + "-" + bean.getLeagueEndTime())
                        .setText(R.id.tv_people, String.valueOf(bean.getNumber()))
                        .setText(R.id.tv_fee, String.valueOf(bean.getAmount()));
            }
        });
    }

    @OnClick(R.id.tv_pay)
    void clickPay() {
        // Passes the three order values exactly as received from the intent, plus the fixed string
        // "1".
        PayActivity.start(mContext, orderId, orderNo, amount, "1");
    }

    @OnClick(R.id.rl_back)
    void clickBack() {
        // Only the left button (确定) is given a handler, and it finishes the activity; the right
        // button (再想想) has no handler set here.
        new CommonSelectDialog(mContext)
                .setTitle("离发布成功只有一步之遥， 确定要退出吗")
                .setLeftText("确定").setRightText("再想想")
                .setOnLeftClick(this::finish)
                .show();
    }

    @Override
    public void onBackPressed() {
        // Skips super.onBackPressed, so the back key never closes the screen directly; only the
        // dialog's left button finishes it.
        new CommonSelectDialog(mContext)
                .setTitle("离发布成功只有一步之遥， 确定要退出吗")
                .setLeftText("确定").setRightText("再想想")
                .setOnLeftClick(this::finish)
                .show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_league_confirm_share;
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
}
