/*
 * Collects a league's place, detail text, date, start and end times, headcount and fee from a
 * form, then sends them to the presenter. start passes a template id, name and type as extras.
 * initEventAndData reads those extras and builds the date and time pickers. The location row opens
 * a place picker under request code 1001, and onActivityResult stores the returned PoiData and
 * shows the detail section. clickRelease checks each field in screen order, turns date and times
 * into epoch milliseconds and sends a LeagueReleaseSelfBody. The presenter reports success through
 * onLeagueSelfInsert, which opens the detail screen.
 */
package com.fenmetia.onlinept.ui.league.release;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.league.LeagueReleaseContract;
import com.fenmetia.onlinept.model.bean.league.LeagueOrderSiteData;
import com.fenmetia.onlinept.model.bean.league.LeagueReleaseSelfData;
import com.fenmetia.onlinept.model.bean.league.LeagueReleaseShareData;
import com.fenmetia.onlinept.model.bean.site.PoiData;
import com.fenmetia.onlinept.model.http.body.LeagueReleaseSelfBody;
import com.fenmetia.onlinept.presenter.league.LeagueReleasePresenter;
import com.fenmetia.onlinept.ui.site.SelectLocationActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Of the three contract callbacks, only onLeagueSelfInsert acts here; the share callbacks are left
 * empty.
 */
public class LeagueReleaseSelfActivity extends BaseActivity<LeagueReleasePresenter> implements LeagueReleaseContract.View {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_time_start)
    TextView mTvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView mTvTimeEnd;
    @BindView(R.id.tv_release)
    TextView mTvRelease;
    @BindView(R.id.edit_detail)
    EditText mEditDetail;
    @BindView(R.id.edit_people)
    EditText mEditPeople;
    @BindView(R.id.edit_fee)
    EditText mEditFee;
    @BindView(R.id.ll_detail)
    LinearLayout mLlDetail;

    /**
     * These extra keys are shared by start and initEventAndData. A caller that skips start leaves
     * them unset, and getStringExtra then returns null.
     */
    private static final String INTENT_LEAGUE_TEMPLATE_ID = "INTENT_LEAGUE_TEMPLATE_ID";
    private static final String INTENT_LEAGUE_TEMPLATE_NAME = "INTENT_LEAGUE_TEMPLATE_NAME";
    private static final String INTENT_LEAGUE_TEMPLATE_TYPE = "INTENT_LEAGUE_TEMPLATE_TYPE";
    /**
     * The template id from the launching intent; clickRelease copies it into the request body.
     */
    private String tmlLeagueId;
    /**
     * Set to this activity in initEventAndData and used as the Context for the pickers and for
     * starting screens; clickLocation casts it back to Activity.
     */
    private Context mContext;
    private TimePickerView datePicker;
    private TimePickerView timePicker;
    /**
     * Tells the shared time picker's callback which text view to fill. clickTimeStart and
     * clickTimeEnd set it just before each show.
     */
    private boolean isStartTimeSelect = false;
    /**
     * Stays null until onActivityResult receives a place; clickRelease refuses to submit while it
     * is null.
     */
    private PoiData place;

    /**
     * Launches the form. initEventAndData reads the three values back and uses the name and type
     * only for display.
     */
    public static void start(Context context, String tmlLeagueId, String tmlLeagueName, String tmlLeagueClassify) {
        Intent intent = new Intent(context, LeagueReleaseSelfActivity.class);
        intent.putExtra(INTENT_LEAGUE_TEMPLATE_ID, tmlLeagueId);
        intent.putExtra(INTENT_LEAGUE_TEMPLATE_NAME, tmlLeagueName);
        intent.putExtra(INTENT_LEAGUE_TEMPLATE_TYPE, tmlLeagueClassify);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_league_release_self;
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

        initPicker();
    }

    private void initPicker() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // endDate is the current moment moved forward one year, so the date picker allows dates
        // from now until the same day next year.
        endDate.set(Calendar.YEAR, endDate.get(Calendar.YEAR) + 1);
        //选择日期
        datePicker = new TimePickerBuilder(mContext, (date, v) -> {
            // clickRelease splits this yyyy-MM-dd text on '-', so the format here and that parsing
            // must stay in step.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            String time = simpleDateFormat.format(date);
            mTvDate.setText(time);
        })
                .setCancelColor(ContextCompat.getColor(mContext, R.color.league_template_cancel))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.league_template_submit))
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubCalSize(15)
                .setContentTextSize(18)
                .setDividerColor(ContextCompat.getColor(mContext, R.color.league_template_line))
                .setRangDate(startDate, endDate)
                .build();
        //选择时间
        timePicker = new TimePickerBuilder(mContext, (date, v) -> {
            // clickRelease splits this HH:mm text on ':' into a 24-hour hour and a minute; for
            // example, 18:30 gives 18 and 30.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
            String time = simpleDateFormat.format(date);
            if (isStartTimeSelect) {
                mTvTimeStart.setText(time);
            } else {
                mTvTimeEnd.setText(time);
            }
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setCancelColor(ContextCompat.getColor(mContext, R.color.league_template_cancel))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.league_template_submit))
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubCalSize(15)
                .setContentTextSize(18)
                .setDividerColor(ContextCompat.getColor(mContext, R.color.league_template_line))
                .build();
    }

    @OnClick(R.id.rl_back)
    void clickBack() {
        finish();
    }

    @OnClick(R.id.ll_location)
    void clickLocation() {
        // Request code 1001 must match the check in onActivityResult, which is where the chosen
        // place arrives.
        SelectLocationActivity.start(((Activity) mContext),1001);
    }

    @OnClick(R.id.ll_date)
    void clickDate() {
        datePicker.show();
    }

    @OnClick(R.id.ll_time_start)
    void clickTimeStart() {
        // The flag must be set before show, so that the picker's callback writes into the start
        // field and not the end field.
        isStartTimeSelect = true;
        timePicker.show();
    }

    @OnClick(R.id.ll_time_end)
    void clickTimeEnd() {
        isStartTimeSelect = false;
        timePicker.show();
    }

    @OnClick(R.id.tv_release)
    void clickRelease() {
        // Checks run in screen order and return at the first failure, so each tap shows at most
        // one toast.
        if (place == null) {
            showToast(getString(R.string.error_league_place));
            return;
        }
        String detail = mEditDetail.getText().toString();
        if (TextUtils.isEmpty(detail)) {
            showToast(getString(R.string.error_league_detail));
            return;
        }
        String date = mTvDate.getText().toString();
        if (TextUtils.isEmpty(date)) {
            showToast(getString(R.string.error_league_date));
            return;
        }
        String timeStart = mTvTimeStart.getText().toString();
        if (TextUtils.isEmpty(timeStart)) {
            showToast(getString(R.string.error_league_time_start));
            return;
        }
        String timeEnd = mTvTimeEnd.getText().toString();
        if (TextUtils.isEmpty(timeEnd)) {
            showToast(getString(R.string.error_league_time_end));
            return;
        }
        String people = mEditPeople.getText().toString();
        if (TextUtils.isEmpty(people)) {
            showToast(getString(R.string.error_league_people));
            return;
        }
        // Text that is not a whole number, or is too large for an int, is refused as well.
        int number;
        try {
            number = Integer.parseInt(people);
        } catch (NumberFormatException e) {
            showToast(getString(R.string.error_league_people));
            return;
        }
        String fee = mEditFee.getText().toString();
        if (TextUtils.isEmpty(fee)) {
            showToast(getString(R.string.error_league_fee));
            return;
        }
        // Fees below 0.1 are rejected, and so is text that is not a number.
        double feeValue;
        try {
            feeValue = Double.valueOf(fee);
        } catch (NumberFormatException e) {
            showToast(getString(R.string.error_fee));
            return;
        }
        if (feeValue < 0.1) {
            showToast(getString(R.string.error_fee));
            return;
        }
        // Start and end share the date from mTvDate, so an end time not later than the start time
        // is refused below.
        String[] dateSplit = date.split("-");
        String[] timeHourStartSplit = timeStart.split(":");
        String[] timeHourEndSplit = timeEnd.split(":");
        // Calendar months are zero-based, hence the minus one on the middle part of the date. For
        // example, a start of 09:00 and an end of 10:30 on the same date give millis that differ
        // by 5,400,000.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Integer.parseInt(dateSplit[0]),Integer.parseInt(dateSplit[1]) -1, Integer.parseInt(dateSplit[2]),Integer.parseInt(timeHourStartSplit[0]),
                Integer.parseInt(timeHourStartSplit[1]),0);
        // Calendar.getInstance keeps the current milliseconds, and set with six fields leaves them
        // alone. Zeroing them makes equal clock times give equal millis, so 09:00 to 09:00 fails
        // the check below.
        calendar.set(Calendar.MILLISECOND,0);
        long timeStartInMillis = calendar.getTimeInMillis();
        // The same Calendar is reused for the end time: this set overwrites every field but
        // milliseconds, and the next line clears those.
        calendar.set(Integer.parseInt(dateSplit[0]),Integer.parseInt(dateSplit[1]) -1, Integer.parseInt(dateSplit[2]),Integer.parseInt(timeHourEndSplit[0]),
                Integer.parseInt(timeHourEndSplit[1]),0);
        calendar.set(Calendar.MILLISECOND,0);
        long timeEndInMillis = calendar.getTimeInMillis();
        if (timeEndInMillis <= timeStartInMillis) {
            showToast(getString(R.string.error_league_time_range));
            return;
        }

        // Both times are epoch milliseconds in the device's default time zone, which
        // Calendar.getInstance uses.
        LeagueReleaseSelfBody bean = new LeagueReleaseSelfBody();
        bean.setTmlLeagueId(tmlLeagueId);
        bean.setCity(place.getCity());
        bean.setArea(place.getDistrict());
        bean.setLandmark(place.getText());
        bean.setSiteAddressDetail(detail);
        bean.setLeagueStartDate(timeStartInMillis);
        bean.setLeagueEndDate(timeEndInMillis);
        bean.setNumber(number);
        // The fee is parsed again, this time as a float; the double above served only to check the
        // text.
        bean.setAmount(Float.parseFloat(fee));
        // The presenter reports success through onLeagueSelfInsert.
        mPresenter.insertLeagueSelf(bean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001&&data!=null){
            place = data.getParcelableExtra("intent_poi_data");
            // Once a place is set, the detail section is shown, the hint is hidden and the release
            // button gets its red background.
            mLlDetail.setVisibility(View.VISIBLE);
            mTvLocation.setText(place.getText());
            mTvTip.setVisibility(View.GONE);
            mTvRelease.setBackgroundResource(R.drawable.shape_red_small_corner);
        }
    }

    @Override
    public void onLeagueSelfInsert(LeagueReleaseSelfData data) {
        // Opens the release detail screen for the league id in the server's reply.
        LeagueReleaseDetailActivity.start(mContext,data.getLeagueId(),true);
    }

    @Override
    public void onLeagueShareConfirm(LeagueReleaseShareData data) {

    }

    @Override
    public void onLeagueShareOrder(LeagueOrderSiteData data) {

    }
}
