/*
 * Shows the check-in screen of one training plan: the intent supplies the plan id, the presenter
 * supplies a reminder time once and the check data on every resume. onGetData fills the header,
 * limits the week calendar to the plan's dates, marks the days with a check-in and builds one page
 * per plan day of the shown week. The ViewPager2 and the calendar follow each other: a page change
 * scrolls the calendar, a tapped day selects its page, and a week change rebuilds every page. The
 * bell icon opens an hour-and-minute picker whose choice goes back to the presenter as the plan's
 * reminder.
 */
package com.fenmetia.onlinept.ui.train;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.train.TrainingCheckContract;
import com.fenmetia.onlinept.model.bean.train.TrainingCheckData;
import com.fenmetia.onlinept.model.bean.train.TrainingWarnData;
import com.fenmetia.onlinept.model.http.body.TrainingWarnBody;
import com.fenmetia.onlinept.presenter.train.TrainingCheckPresenter;
import com.fenmetia.onlinept.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class TrainingCheckActivity extends BaseActivity<TrainingCheckPresenter> implements TrainingCheckContract.View, CalendarView.OnCalendarSelectListener {

    /**
     * Set to this activity in initEventAndData and used as the Glide context in onGetData.
     */
    private Context context;
    /**
     * Reminder as "HH:mm", filled by onGetWarn or by the picker; while null the picker opens at
     * midnight.
     */
    private String warnTime;
    private String trainPlanId;
    private TimePickerView timePicker;


    /**
     * The plan id travels under the same extra key that initEventAndData reads back, so the two
     * strings must stay equal.
     */
    public static void start(Context context, String trainPlanId) {
        Intent intent = new Intent(context, TrainingCheckActivity.class);
        intent.putExtra("intent_training_plan_id", trainPlanId);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_check_days)
    TextView tvCheckDays;
    @BindView(R.id.tv_cal)
    TextView tvCal;
    @BindView(R.id.tv_body_part)
    TextView tvBodyPart;
    @BindView(R.id.vp)
    ViewPager2 vp;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.tv_date)
    TextView tvDate;

    private TrainingCheckData checkData;

    private ArrayList<Fragment> fragments;
    /**
     * Kept in step with fragments: index i of both lists is the same day, and initThisWeek
     * rebuilds both together.
     */
    private ArrayList<Calendar> usefulCalendars;
    private MyViewPager2Adapter adapter;

    @Override
    protected TrainingCheckPresenter createPresenter() {
        return new TrainingCheckPresenter();
    }


    @Override
    protected void initEventAndData() {
        context = this;
        tvTitle.setText(R.string.training_check);
        ivMenu.setImageResource(R.drawable.ic_bell);

        trainPlanId = getIntent().getStringExtra("intent_training_plan_id");

        // Only the reminder is fetched here; onResume fetches the check data, so it is loaded
        // again each time the screen returns to the front.
        mPresenter.getWarn(trainPlanId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getCheckData(trainPlanId);
    }

    /**
     * A fresh adapter is set on every call, so all pages of the previous week are replaced; a
     * selected page is mapped through usefulCalendars to a day and the calendar scrolls there
     * without animation.
     */
    private void initViewPager() {
        adapter = new MyViewPager2Adapter(this);
        vp.setAdapter(adapter);
        vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                Calendar calendar = usefulCalendars.get(position);
                calendarView.scrollToCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay(), false);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onFinishClicked() {
        finish();
    }

    @OnClick(R.id.iv_menu)
    public void onMenuClicked() {
        long currentTimeMillis = System.currentTimeMillis();
        java.util.Calendar defaultCal = java.util.Calendar.getInstance();
        // With no known reminder the picker starts at 00:00 of the current day.
        if (warnTime == null) {
            defaultCal.set(DateUtil.getYear(currentTimeMillis), DateUtil.getMonth(currentTimeMillis), DateUtil.getDayOfMonth(currentTimeMillis), 0, 0);
        } else {
            // warnTime must hold "hour:minute"; "07:30" splits into 7 and 30, which become the
            // picker's starting time.
            String[] split = warnTime.split(":");
            defaultCal.set(DateUtil.getYear(currentTimeMillis), DateUtil.getMonth(currentTimeMillis), DateUtil.getDayOfMonth(currentTimeMillis), Integer.parseInt(split[0]), Integer.parseInt(split[1]));
        }

        // On confirm the time is formatted back to "HH:mm" and kept in warnTime, so the next
        // opening starts there; it is then saved with the plan id and the flag "1". setType shows
        // only the hour and minute columns.
        timePicker = new TimePickerBuilder(mActivity, (date, v) -> {
            warnTime = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
            mPresenter.saveWarn(new TrainingWarnBody(warnTime, trainPlanId, "1"));

        }).setType(new boolean[]{false, false, false, true, true, false}).setCancelColor(ContextCompat.getColor(mActivity, R.color.league_template_cancel)).setSubmitColor(ContextCompat.getColor(mActivity, R.color.league_template_submit)).setCancelText("取消").setSubmitText("确定").setTitleText("训练提醒").setLabel("", "", "", ":", "", "").setSubCalSize(15).setContentTextSize(18).setDate(defaultCal).setDividerColor(ContextCompat.getColor(mActivity, R.color.league_template_line)).build();
        timePicker.show();
    }

    /**
     * Builds a calendar-library day that carries a mark color; initCalendar uses its toString as
     * the map key.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        return calendar;
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        // Only taps move the pager; differ returning 0 finds the same day among usefulCalendars,
        // and a day outside the plan has no page, so the pager stays put.
        if (isClick) {
            for (int i = 0; i < usefulCalendars.size(); i++) {
                if (usefulCalendars.get(i).differ(calendar) == 0) {
                    vp.setCurrentItem(i);
                }
            }
        }
    }

    @Override
    public void onGetData(TrainingCheckData data) {
        checkData = data;
        MultiTransformation multi = new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(9, 0, RoundedCornersTransformation.CornerType.ALL));
        // The image path from the data is appended to a fixed base; the transformation
        // center-crops first and then rounds all corners with radius 9.
        Glide.with(context).load("https://assets.example/prod/" + checkData.getPunchHomeImg()).transform(multi).into(ivBg);

        // Plan dates are in milliseconds and are divided by 1000 before formatting, so this call
        // receives seconds.
        tvDate.setText(DateUtil.getTimeString(checkData.getPlanStartDate() / 1000, "MM月dd日") + "-" + DateUtil.getTimeString(checkData.getPlanEndDate() / 1000, "MM月dd日"));
        // Shows days checked in over total days, such as "3/21".
        tvCheckDays.setText(checkData.getPunchDay() + "/" + checkData.getPunchTotalDay());
        tvCal.setText(checkData.getTotalFatBurn() + getString(R.string.kcal));
        tvBodyPart.setText(checkData.getPlanPart());
        // initCalendar sets the range and shows the plan's first week, so initThisWeek builds the
        // pages of that week.
        initCalendar();
        initThisWeek();
    }

    @Override
    public void onSaveWarn() {
        showToast(getString(R.string.training_warn_save));
    }

    @Override
    public void onGetWarn(TrainingWarnData data) {
        warnTime = data.getTrainWarnTime();
    }

    /**
     * Restricts the calendar to the plan's first through last day, jumps to the first day, marks
     * days with a check-in and registers the select and week listeners.
     */
    private void initCalendar() {
        //设置日期范围
        long startTime = checkData.getPlanStartDate();
        long endTime = checkData.getPlanEndDate();
        calendarView.setRange(DateUtil.getYear(startTime),
                DateUtil.getMonth(startTime),
                DateUtil.getDayOfMonth(startTime),
                DateUtil.getYear(endTime),
                DateUtil.getMonth(endTime),
                DateUtil.getDayOfMonth(endTime));

        //滚动到计划的第一天
        calendarView.scrollToCalendar(
                DateUtil.getYear(startTime),
                DateUtil.getMonth(startTime),
                DateUtil.getDayOfMonth(startTime), false
        );
        // Resets the pager to its first page, which is the first plan day of the shown week.
        vp.setCurrentItem(0);
        //标记已打卡的日期
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        for (TrainingCheckData.PunchCalendarVO punchCalendarVO : checkData.getPunchCalendarVOS()) {
            // Only records with isPunch equal to 1 get a mark; the others stay plain on the
            // calendar.
            if (punchCalendarVO.getIsPunch() == 1) {
                long punchDate = punchCalendarVO.getPunchCalendar().getPunchDate();
                // Key and value are built from the same day, because the library finds marks by
                // the calendar's string form.
                map.put(getSchemeCalendar(DateUtil.getYear(punchDate), DateUtil.getMonth(punchDate), DateUtil.getDayOfMonth(punchDate), 0xFF333333).toString(),
                        getSchemeCalendar(DateUtil.getYear(punchDate), DateUtil.getMonth(punchDate), DateUtil.getDayOfMonth(punchDate), 0xFF333333));
            }
        }
        calendarView.setSchemeDate(map);

        calendarView.setOnCalendarSelectListener(this);
        // Moving to another week rebuilds the pages, so the pager always covers the week on
        // screen.
        calendarView.setOnWeekChangeListener(new CalendarView.OnWeekChangeListener() {
            @Override
            public void onWeekChange(List<com.haibin.calendarview.Calendar> weekCalendars) {
                initThisWeek();
            }
        });
    }

    /**
     * Picks the days of the shown week that fall inside the plan and gives each one a page: a
     * filled page when a check-in record exists for that day, an empty page otherwise.
     */
    private void initThisWeek() {
        List<com.haibin.calendarview.Calendar> calendars = calendarView.getCurrentWeekCalendars();
        fragments = new ArrayList<>();
        usefulCalendars = new ArrayList<>();
        loop:
        for (com.haibin.calendarview.Calendar calendar : calendars) {
            // The upper bound is the last millisecond of the end day: end + 86,400,000 - 1. The
            // product 24 * 3600 * 1000 still fits in an int. With the end at a day's midnight,
            // every moment of that day is inside.
            if (calendar.getTimeInMillis() >= checkData.getPlanStartDate() && calendar.getTimeInMillis() <= checkData.getPlanEndDate() + 24 * 3600 * 1000 - 1) {
                usefulCalendars.add(calendar);
            } else {
                continue;
            }
            // A record matches on year, month and day; the first match makes the page and continue
            // loop skips the empty page below.
            for (TrainingCheckData.PunchCalendarVO data : checkData.getPunchCalendarVOS()) {
                long punchDate = data.getPunchCalendar().getPunchDate();
                if (calendar.getYear() == DateUtil.getYear(punchDate) && calendar.getMonth() == DateUtil.getMonth(punchDate) && calendar.getDay() == DateUtil.getDayOfMonth(punchDate)) {
                    fragments.add(TrainingCheckFragment.newInstance(false, data, checkData));
                    continue loop;
                }
            }
            // An in-plan day with no record gets an empty page, so fragments and usefulCalendars
            // keep the same length.
            fragments.add(TrainingCheckFragment.newInstance(true, null, null));
        }
        initViewPager();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_training_check;
    }

    /**
     * Reads the activity's current fragments list on each call; createFragment hands out the
     * already built instances instead of making new ones.
     */
    public class MyViewPager2Adapter extends FragmentStateAdapter {

        public MyViewPager2Adapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }
}
