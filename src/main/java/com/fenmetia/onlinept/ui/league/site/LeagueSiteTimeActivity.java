/*
 * Lets the user choose one date and any number of its time slots for a released site and sends the
 * choice to the server. initEventAndData sets up a horizontal date list and a vertical slot list
 * and asks the presenter for the site's detail; onLeagueSiteDetail fills the dates and picks the
 * first one. selectDate, the slot tap handler and confirm share datePosition and selectTimes,
 * which both adapters read when drawing rows.
 */
package com.fenmetia.onlinept.ui.league.site;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.league.LeagueSiteContract;
import com.fenmetia.onlinept.event.LeagueSiteEvent;
import com.fenmetia.onlinept.model.bean.dictionary.DictData;
import com.fenmetia.onlinept.model.bean.league.LeagueSiteConfirmData;
import com.fenmetia.onlinept.model.bean.league.LeagueSiteDetailData;
import com.fenmetia.onlinept.model.bean.league.LeagueSiteListData;
import com.fenmetia.onlinept.model.http.body.LeagueSiteConfirmBody;
import com.fenmetia.onlinept.presenter.league.LeagueSitePresenter;
import com.fenmetia.onlinept.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Picks a date and one or more time slots of a released site. The confirmed choice goes out as
 * LeagueSiteEvent, which closes the site list and fills the league release form.
 */
public class LeagueSiteTimeActivity extends BaseActivity<LeagueSitePresenter> implements LeagueSiteContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rv_date)
    RecyclerView rvDate;
    @BindView(R.id.rv_time)
    RecyclerView rvTime;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Id from the launching intent, sent both to fetch the detail and in the confirm body.
     */
    private String siteReleaseId;

    /**
     * Index into dates of the chosen date; it is 0 until selectDate sets it.
     */
    private int datePosition;

    /**
     * Chosen slots of the current date; a new date clears them.
     */
    private final List<String> selectTimes = new ArrayList<>();

    /**
     * Both lists use the same adapter class, which tells them apart by comparing itself with
     * dateAdapter.
     */
    private TextAdapter dateAdapter, timeAdapter;

    /**
     * Empty until the detail arrives; replaced by the server's list only when that list is not
     * null.
     */
    private List<LeagueSiteDetailData.DateVOSBean> dates = new ArrayList<>();

    public static void start(Context context, String siteReleaseId) {
        Intent intent = new Intent(context, LeagueSiteTimeActivity.class);
        intent.putExtra("intent_site_release_id", siteReleaseId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_league_site_time;
    }

    @Override
    protected LeagueSitePresenter createPresenter() {
        return new LeagueSitePresenter();
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.select_site_time);
        ivBack.setOnClickListener(view -> finish());
        siteReleaseId = getIntent().getStringExtra("intent_site_release_id");
        dateAdapter = new TextAdapter();
        rvDate.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvDate.setAdapter(dateAdapter);
        dateAdapter.setOnItemClickListener((adapter, view, position) -> selectDate(position));
        timeAdapter = new TextAdapter();
        rvTime.setLayoutManager(new LinearLayoutManager(this));
        rvTime.setAdapter(timeAdapter);
        // A tap toggles the slot: remove() returns true when it was chosen, otherwise it is added,
        // so tapping "09:00" twice leaves it unchosen.
        timeAdapter.setOnItemClickListener((adapter, view, position) -> {
            String time = timeAdapter.getData().get(position);
            if (!selectTimes.remove(time)) {
                selectTimes.add(time);
            }
            // All rows are redrawn so their colors follow selectTimes.
            timeAdapter.notifyDataSetChanged();
        });
        tvConfirm.setOnClickListener(view -> confirm());
        mPresenter.fetchLeagueSiteDetail(siteReleaseId);
    }

    private void selectDate(int position) {
        datePosition = position;
        // Slots belong to one date, so earlier picks are dropped before the new date's slots are
        // shown.
        selectTimes.clear();
        dateAdapter.notifyDataSetChanged();
        List<String> times = dates.get(position).getTimes();
        // The adapter gets its own copy of the slot list, and a null list becomes an empty one.
        timeAdapter.setNewData(times == null ? new ArrayList<>() : new ArrayList<>(times));
    }

    private void confirm() {
        if (selectTimes.isEmpty()) {
            showToast(getString(R.string.error_league_share_confirm));
            return;
        }
        // Slots are sent in the site's own order, not in the order they were tapped.
        List<String> times = new ArrayList<>();
        // Example: with slots 09:00, 10:00, 11:00 and taps on 11:00 then 09:00, the body gets
        // 09:00, 11:00.
        for (String time : timeAdapter.getData()) {
            if (selectTimes.contains(time)) {
                times.add(time);
            }
        }
        LeagueSiteConfirmBody body = new LeagueSiteConfirmBody();
        body.setSiteReleaseId(siteReleaseId);
        // A non-empty selection can only come from a shown date, so dates is filled when this
        // runs.
        body.setReleaseSiteDate(dates.get(datePosition).getSiteDate());
        body.setTimes(times);
        // The result arrives in onLeagueSiteConfirm.
        mPresenter.confirmLeagueSite(body);
    }

    @Override
    public void onLeagueSiteDetail(LeagueSiteDetailData data) {
        tvLocation.setText(data.getLandmark());
        tvAddress.setText(data.getSiteAddressDetail());
        if (data.getDateVOS() != null) {
            dates = data.getDateVOS();
        }
        List<String> dateTexts = new ArrayList<>();
        for (LeagueSiteDetailData.DateVOSBean date : dates) {
            // siteDate is taken as epoch milliseconds and shown as month and day.
            dateTexts.add(DateUtil.date2String(new Date(date.getSiteDate()), "MM月dd日"));
        }
        dateAdapter.setNewData(dateTexts);
        if (!dates.isEmpty()) {
            // The first date is chosen at once so its slots show without a tap.
            selectDate(0);
        }
    }

    @Override
    public void onLeagueSiteConfirm(LeagueSiteConfirmData data) {
        EventBus.getDefault().post(new LeagueSiteEvent(data));
        // The screen closes right after posting the event.
        finish();
    }

    @Override
    public void onLeagueType(List<DictData> data) {

    }

    @Override
    public void onLeagueSiteList(int pageNum, LeagueSiteListData data) {

    }

    /**
     * One text per row; the chosen date and the chosen slots are shown in red.
     */
    public class TextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * Starts with an empty list; setNewData fills it later.
         */
        TextAdapter() {
            super(R.layout.item_text_row, new ArrayList<>());
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {
            // A date row is red when the first row with its text sits at datePosition; a slot row
            // is red when selectTimes holds its text.
            boolean selected = this == dateAdapter ? getData().indexOf(item) == datePosition : selectTimes.contains(item);
            helper.setText(R.id.tv_text, item)
                    .setTextColor(R.id.tv_text, ContextCompat.getColor(mContext, selected ? R.color.commonRed : R.color.textBlack));
        }
    }
}
