/*
 * Collects the details for publishing a league from a chosen template and sends them to the
 * presenter. The template id, name and type arrive as intent extras, and the coach and location
 * come back from two child screens by request code. Each input handler updates a field or a
 * per-row time parameter and then calls isSubmitButtonEnable, which recomputes whether publishing
 * is allowed from all that shared state. Publishing builds a LeagueOrgPublishBody from those
 * fields. The presenter's result either opens the new league's detail screen or shows an error
 * dialog.
 */
package com.fenmetia.onlinept.ui.league.organization;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jakewharton.rxbinding2.view.RxView;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.league.LeagueOrgSelfReleaseContract;
import com.fenmetia.onlinept.model.bean.league.LeagueOrgPublishData;
import com.fenmetia.onlinept.model.bean.organization.OrganizationCoache;
import com.fenmetia.onlinept.model.bean.site.PoiData;
import com.fenmetia.onlinept.model.http.body.LeagueOrgPublishBody;
import com.fenmetia.onlinept.presenter.league.LeagueOrgSelfReleasePresenter;
import com.fenmetia.onlinept.ui.league.release.LeagueReleaseDetailActivity;
import com.fenmetia.onlinept.ui.main.MainActivity;
import com.fenmetia.onlinept.ui.site.SelectLocationActivity;
import com.fenmetia.onlinept.util.DateUtil;
import com.fenmetia.onlinept.widget.DeleteQualificationDialog;
import com.fenmetia.onlinept.widget.FourLevelPickerView;
import com.fenmetia.onlinept.widget.LeagueOrgPublishErrorDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Screen that assembles a LeagueOrgPublishBody from pickers, child screens and dynamically added
 * time rows.
 */
public class LeagueOrgSelfReleaseActivity extends BaseActivity<LeagueOrgSelfReleaseContract.Presenter> implements LeagueOrgSelfReleaseContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.tv_league_name)
    TextView tvLeagueName;
    @BindView(R.id.tv_league_type)
    TextView tvLeagueType;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_way)
    TextView tvWay;
    @BindView(R.id.iv_plus)
    ImageView ivPlus;
    @BindView(R.id.tv_choose_coach)
    TextView tvChooseCoach;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    /**
     * Template id read from the launching intent in initData and sent unchanged in the publish
     * body.
     */
    private String tmlLeagueId;
    private Context mContext;

    private static final String INTENT_LEAGUE_TEMPLATE_ID = "INTENT_LEAGUE_TEMPLATE_ID";
    private static final String INTENT_LEAGUE_TEMPLATE_NAME = "INTENT_LEAGUE_TEMPLATE_NAME";
    private static final String INTENT_LEAGUE_TEMPLATE_TYPE = "INTENT_LEAGUE_TEMPLATE_TYPE";

    /**
     * Set by the way picker: true when option 0 (by week) was chosen. It decides which row layout
     * addWayItem inflates, whether rows need a weekday, and the body's releaseDateType.
     */
    private boolean isWeek;

    @BindView(R.id.tv_choose_address)
    TextView tvChooseAddress;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;

    @BindView(R.id.tv_coach_phone)
    TextView tvCoachPhone;

    /**
     * Values from DateUtil.timeStampTransform for the picked dates, sent as-is in the body; the
     * screen divides them by 1000 only when formatting the label.
     */
    private long leagueStartDate;
    private long leagueEndDate;

    /**
     * Readiness flags read by isSubmitButtonEnable; each is set when its input is filled. The
     * location has no flag because a non-null poiData plays that role.
     */
    private boolean isStartDateNotEmpty;
    private boolean isEndDateNotEmpty;
    private boolean isCoachNotEmpty;
    private boolean isAddressDetailNotEmpty;

    private OrganizationCoache coachInfo;
    private PoiData poiData;

    /**
     * One entry per row inside ll, in the same order, so entry i describes child i. Every row
     * handler finds its entry through ll.indexOfChild, which keeps this true after rows above it
     * are deleted.
     */
    private ArrayList<LeagueOrgPublishBody.ReleaseLeagueTimeParam> releaseLeagueTimeParams = new ArrayList<>();

    /**
     * Main-thread handler used to defer the scroll-to-bottom runnable until pending view changes
     * have been laid out.
     */
    Handler handler = new Handler();

    /**
     * Launches this screen, packing the template id, name and type under the keys that initData
     * reads back.
     */
    public static void start(Context context, String tmlLeagueId, String tmlLeagueName, String tmlLeagueType) {
        Intent intent = new Intent(context, LeagueOrgSelfReleaseActivity.class);
        intent.putExtra(INTENT_LEAGUE_TEMPLATE_ID, tmlLeagueId);
        intent.putExtra(INTENT_LEAGUE_TEMPLATE_NAME, tmlLeagueName);
        intent.putExtra(INTENT_LEAGUE_TEMPLATE_TYPE, tmlLeagueType);
        context.startActivity(intent);
    }

    @Override
    protected LeagueOrgSelfReleaseContract.Presenter createPresenter() {
        return new LeagueOrgSelfReleasePresenter();
    }

    @Override
    protected void initEventAndData() {
        // The title is set before mContext and the click streams, so the header shows even before
        // the intent data is applied in initData.
        tvTitle.setText(R.string.league_org_title);
        mContext = this;

        // Every click stream below drops repeat taps within 1000 ms, ignores taps while mPresenter
        // is null, and is disposed with the screen's lifecycle through bindAutoDispose.
        RxView.clicks(ivBack).throttleFirst(1000, TimeUnit.MILLISECONDS).filter(aObject -> mPresenter != null).as(bindAutoDispose()).subscribe(aObject -> {
            finish();
        });

        RxView.clicks(tvStartDate).throttleFirst(1000, TimeUnit.MILLISECONDS).filter(aObject -> mPresenter != null).as(bindAutoDispose()).subscribe(aObject -> {
            popDateChooseDialog(true);
        });

        RxView.clicks(tvEndDate).throttleFirst(1000, TimeUnit.MILLISECONDS).filter(aObject -> mPresenter != null).as(bindAutoDispose()).subscribe(aObject -> {
            popDateChooseDialog(false);
        });

        RxView.clicks(tvWay).throttleFirst(1000, TimeUnit.MILLISECONDS).filter(aObject -> mPresenter != null).as(bindAutoDispose()).subscribe(aObject -> {
            popWayChooseDialog();
        });

        RxView.clicks(ivPlus).throttleFirst(1000, TimeUnit.MILLISECONDS).filter(aObject -> mPresenter != null).as(bindAutoDispose()).subscribe(aObject -> {
            addWayItem();
        });

        RxView.clicks(tvChooseCoach).throttleFirst(1000, TimeUnit.MILLISECONDS).filter(aObject -> mPresenter != null).as(bindAutoDispose()).subscribe(aObject -> {
            chooseCoach();
        });

        RxView.clicks(tvPublish).throttleFirst(1000, TimeUnit.MILLISECONDS).filter(aObject -> mPresenter != null).as(bindAutoDispose()).subscribe(aObject -> {
            publish();
        });

        RxView.clicks(tvChooseAddress).throttleFirst(1000, TimeUnit.MILLISECONDS).filter(aObject -> mPresenter != null).as(bindAutoDispose()).subscribe(aObject -> {
            // Request code 24 is matched in onActivityResult to read the chosen location.
            SelectLocationActivity.start(this, 24);
        });
        initData();
    }

    /**
     * Fills the header from the launch extras and starts tracking the address-detail field; any
     * missing extra simply yields a null text.
     */
    private void initData() {
        Intent intent = getIntent();
        tmlLeagueId = intent.getStringExtra(INTENT_LEAGUE_TEMPLATE_ID);

        String tmlLeagueName = intent.getStringExtra(INTENT_LEAGUE_TEMPLATE_NAME);
        String tmlLeagueType = intent.getStringExtra(INTENT_LEAGUE_TEMPLATE_TYPE);

        tvLeagueName.setText(tmlLeagueName);
        tvLeagueType.setText(tmlLeagueType);

        etAddressDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only emptiness is checked, so whitespace alone counts as filled.
                if (s.toString().isEmpty()) {
                    isAddressDetailNotEmpty = false;
                } else {
                    isAddressDetailNotEmpty = true;
                }
                isSubmitButtonEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Request code 23 is matched in onActivityResult to read the chosen coach.
     */
    private void chooseCoach() {
        startActivityForResult(new Intent(this, LeagueOrgShareCoachChooseActivity.class), 23);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, or results with no data, leave the earlier coach and location choices
        // untouched.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    case 23:
                        coachInfo = (OrganizationCoache) data.getSerializableExtra("intent_coach_info");
                        // The trailing ">" matches the other chooser labels on this screen.
                        tvChooseCoach.setText(coachInfo.getCoachName() + ">");
                        tvCoachPhone.setText(coachInfo.getPrefix() + " " + coachInfo.getTelephone());
                        isCoachNotEmpty = true;
                        isSubmitButtonEnable();
                        break;
                    case 24:
                        // Storing poiData is enough to satisfy the location check in
                        // isSubmitButtonEnable, so no separate flag is set.
                        poiData = data.getParcelableExtra("intent_poi_data");
                        tvChooseAddress.setText(poiData.getText() + ">");
                        isSubmitButtonEnable();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Opens a year-month-day picker whose selection goes to either the start or the end field,
     * based on isStartDate.
     */
    private void popDateChooseDialog(boolean isStartDate) {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        Calendar calendar = Calendar.getInstance();
        // Calendar months start at 0, so 11 is December: choices run from now through December 31
        // of next year.
        calendar.set(year + 1, 11, 31);

        TimePickerView pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (isStartDate) {
                    // The same branch sets the value, its label and its flag together, so the
                    // label never shows a date that the body would not send.
                    leagueStartDate = DateUtil.timeStampTransform(date.getTime());
                    tvStartDate.setText(DateUtil.getTimeString(leagueStartDate / 1000, "yyyy年MM月dd日") + ">");
                    isStartDateNotEmpty = true;
                } else {
                    leagueEndDate = DateUtil.timeStampTransform(date.getTime());
                    tvEndDate.setText(DateUtil.getTimeString(leagueEndDate / 1000, "yyyy年MM月dd日") + ">");
                    isEndDateNotEmpty = true;
                }
                isSubmitButtonEnable();
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(getResources().getString(R.string.cancel))
                .setSubmitText(getResources().getString(R.string.comfirm))
                .setCancelColor(getResources().getColor(R.color.textGrey))
                .setSubmitColor(getResources().getColor(R.color.textBlue))
                .setRangDate(Calendar.getInstance(), calendar)
                .setLabel("", "", "", "", "", "")
                .build();
        pickerView.show();
    }

    /**
     * Lets the user choose between scheduling by weekday (option 0) and by date (option 1).
     */
    private void popWayChooseDialog() {
        final ArrayList<Object> ways = new ArrayList<Object>() {{
            add(getResources().getString(R.string.league_org_by_week));
            add(getResources().getString(R.string.league_org_by_day));
        }};
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvWay.setText(ways.get(options1).toString() + ">");
                ivPlus.setVisibility(View.VISIBLE);
                // Posting the scroll defers it until this callback ends, so it runs after the rows
                // below are cleared and the plus button is shown.
                handler.post(runnable);
                if (options1 == 0) {
                    isWeek = true;
                } else {
                    isWeek = false;
                }
                // Existing rows were built for the other layout, so both the views and their
                // parameters are dropped together to keep the two lists aligned.
                ll.removeAllViews();
                releaseLeagueTimeParams.clear();
                isSubmitButtonEnable();
            }
        })
                .setCancelText(getResources().getString(R.string.cancel))
                .setSubmitText(getResources().getString(R.string.comfirm))
                .setCancelColor(getResources().getColor(R.color.textGrey))
                .setSubmitColor(getResources().getColor(R.color.textBlue))
                .build();
        pickerView.setPicker(ways);
        pickerView.show();
    }

    /**
     * Adds one schedule row; weekday rows also get a weekday picker, and all rows share the time,
     * head count, cost and delete handlers.
     */
    private void addWayItem() {
        View view;
        if (isWeek) {
            view = View.inflate(this, R.layout.item_org_league_by_week, null);
            TextView tvWeek = view.findViewById(R.id.tv_week);
            View itemView = view;
            tvWeek.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<Object> weekDays = new ArrayList<Object>() {{
                        add(getResources().getString(R.string.league_org_monday));
                        add(getResources().getString(R.string.league_org_tuesday));
                        add(getResources().getString(R.string.league_org_wednesday));
                        add(getResources().getString(R.string.league_org_thursday));
                        add(getResources().getString(R.string.league_org_friday));
                        add(getResources().getString(R.string.league_org_saturday));
                        add(getResources().getString(R.string.league_org_sunday));
                    }};
                    OptionsPickerView pickerView = new OptionsPickerBuilder(LeagueOrgSelfReleaseActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            tvWeek.setText(weekDays.get(options1).toString());
                            // Picker index 0 is Monday, so Monday is stored as weekId 1 and Sunday
                            // as 7. The row's current position is found at pick time, not when the
                            // row was created.
                            releaseLeagueTimeParams.get(ll.indexOfChild(itemView)).setWeekId(options1 + 1);
                            isSubmitButtonEnable();
                        }
                    }).setCancelText(getResources().getString(R.string.cancel))
                            .setSubmitText(getResources().getString(R.string.comfirm))
                            .setCancelColor(getResources().getColor(R.color.textGrey))
                            .setSubmitColor(getResources().getColor(R.color.textBlue))
                            .build();
                    pickerView.setPicker(weekDays);
                    pickerView.show();
                }
            });
        } else {
            view = View.inflate(this, R.layout.item_org_league_by_day, null);
        }

        TextView tvTime = view.findViewById(R.id.tv_time);
        EditText etPeople = view.findViewById(R.id.et_people);
        EditText etCost = view.findViewById(R.id.et_cost);
        ImageView ivDelete = view.findViewById(R.id.iv_delete);

        // Captured so every listener can look up this row's current index instead of keeping a
        // stale position.
        View itemView = view;

        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FourLevelPickerView pickerView = new FourLevelPickerView();
                pickerView.show(getSupportFragmentManager());
                pickerView.setOnButtonClickListener(new FourLevelPickerView.onButtonClickListener() {
                    @Override
                    public void onButtonClick(int startHour, int startMinute, int endHour, int endMinute) {
                        // Each part is zero-padded to two digits; start 9:05 and end 10:30 give
                        // "09:05" and "10:30" and the label "09:05~10:30".
                        String startTime = String.format("%02d", startHour) + ":" + String.format("%02d", startMinute);
                        String endTime = String.format("%02d", endHour) + ":" + String.format("%02d", endMinute);
                        tvTime.setText(startTime + "~" + endTime);
                        releaseLeagueTimeParams.get(ll.indexOfChild(itemView)).setStartTime(startTime);
                        releaseLeagueTimeParams.get(ll.indexOfChild(itemView)).setEndTime(endTime);
                        isSubmitButtonEnable();
                    }
                });
            }
        });

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteQualificationDialog dialog = new DeleteQualificationDialog(LeagueOrgSelfReleaseActivity.this, getResources().getString(R.string.league_delete_confirm));

                dialog.setOnDeleteClick(new DeleteQualificationDialog.OnClick() {
                    @Override
                    public void click() {
                        // The parameter is removed first, because after removeViewAt the row is no
                        // longer a child and indexOfChild would return -1.
                        releaseLeagueTimeParams.remove(ll.indexOfChild(itemView));
                        ll.removeViewAt(ll.indexOfChild(itemView));
                        isSubmitButtonEnable();
                    }
                });
                dialog.show();

            }
        });

        etPeople.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty or unreadable field greys the button and resets the number in the param
                // to 0.
                if (!s.toString().isEmpty()) {
                    int number;
                    try {
                        number = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                        number = 0;
                    }
                    // A value that fails to parse, such as "12a", is stored as 0, which
                    // isSubmitButtonEnable then rejects because number must be above 0.
                    releaseLeagueTimeParams.get(ll.indexOfChild(itemView)).setNumber(number);
                    isSubmitButtonEnable();
                } else {
                    releaseLeagueTimeParams.get(ll.indexOfChild(itemView)).setNumber(0);
                    setSubmitButtonUnable();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etCost.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty cost stores 0 and greys the button right away; otherwise the parsed
                // amount is stored and the full check decides.
                if (!s.toString().isEmpty()) {
                    double amount;
                    try {
                        // A value that fails to parse becomes 0, which fails the amount < 0.1
                        // check below, so "0.05" and "abc" both leave the button disabled.
                        amount = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        amount = 0;
                    }
                    releaseLeagueTimeParams.get(ll.indexOfChild(itemView)).setAmount(amount);
                    isSubmitButtonEnable();
                } else {
                    releaseLeagueTimeParams.get(ll.indexOfChild(itemView)).setAmount(0);
                    setSubmitButtonUnable();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The view and its parameter are appended together so that child i and entry i stay
        // matched. A new entry has no times yet, so the recheck disables the button.
        ll.addView(view);
        releaseLeagueTimeParams.add(new LeagueOrgPublishBody.ReleaseLeagueTimeParam());
        isSubmitButtonEnable();
    }

    /**
     * Enables publishing only when location, address detail, coach, both dates and at least one
     * row are set and every row is complete. Each row needs start and end times, a number above 0,
     * an amount of at least 0.1 and, in weekly mode, a weekId above 0. The first failing row
     * disables the button and returns early.
     */
    private void isSubmitButtonEnable() {
        if (poiData != null && isAddressDetailNotEmpty && isCoachNotEmpty && isStartDateNotEmpty && isEndDateNotEmpty && releaseLeagueTimeParams.size() != 0) {
            for (LeagueOrgPublishBody.ReleaseLeagueTimeParam param : releaseLeagueTimeParams) {
                if (isWeek) {
                    if (param.getWeekId() <= 0) {
                        setSubmitButtonUnable();
                        return;
                    }
                }
                if (param.getEndTime() == null || param.getStartTime() == null || param.getNumber() <= 0 || param.getAmount() < 0.1) {
                    setSubmitButtonUnable();
                    return;
                }
            }
            setSubmitButtonEnable();
        } else {
            setSubmitButtonUnable();
        }
    }

    private void setSubmitButtonUnable() {
        tvPublish.setBackgroundResource(R.drawable.shape_grey_small_corner);
        tvPublish.setEnabled(false);
    }

    private void setSubmitButtonEnable() {
        tvPublish.setBackgroundResource(R.drawable.shape_red_small_corner);
        tvPublish.setEnabled(true);
    }

    /**
     * Builds the request from screen state; it depends on the button being enabled only after
     * isSubmitButtonEnable has seen a non-null poiData and a chosen coach.
     */
    private void publish() {
        LeagueOrgPublishBody.SiteInfoVO siteInfoVO = new LeagueOrgPublishBody.SiteInfoVO();
        siteInfoVO.setCity(poiData.getCity());
        siteInfoVO.setArea(poiData.getDistrict());
        siteInfoVO.setLandmark(poiData.getText());
        siteInfoVO.setSiteAddressDetail(etAddressDetail.getText().toString());

        LeagueOrgPublishBody body = new LeagueOrgPublishBody();
        body.setTmlLeagueId(tmlLeagueId);
        body.setCoachId(coachInfo.getCoachId());
        // The site type is always 1 on this screen. The date type is 0 for weekly scheduling and 1
        // for daily.
        body.setSiteType(1);
        body.setReleaseDateType(isWeek ? 0 : 1);
        body.setLeagueStartDate(leagueStartDate);
        body.setLeagueEndDate(leagueEndDate);
        body.setSiteInfoVO(siteInfoVO);
        // The live list is handed over, so its rows appear in the body in on-screen order.
        body.setReleaseLeagueTimeParams(releaseLeagueTimeParams);

        mPresenter.leagueOrgPublish(body);
    }

    @Override
    public void onPublishSuccess(LeagueOrgPublishData data) {
        // A rejected release carries a type and a list of strings; type 1 is worded as a coach
        // problem and any other type as a site problem.
        if (!data.isReleaseSuccess()) {
            ArrayList<String> strings = (ArrayList<String>) data.getStrings();
            if (data.getType() == 1) {
                popErrorDialog(getResources().getString(R.string.league_org_error_coach), strings);
            } else {
                popErrorDialog(getResources().getString(R.string.league_org_error_site), strings);
            }
        } else {
            // The detail screen is started after the main screen, so it opens on top of it.
            MainActivity.start(this);
            LeagueReleaseDetailActivity.start(this, data.getLeagueId(), false);
        }
    }

    private void popErrorDialog(String name, ArrayList<String> strings) {
        // The "%" in the error template is replaced by the coach or site wording chosen in
        // onPublishSuccess.
        LeagueOrgPublishErrorDialog dialog = new LeagueOrgPublishErrorDialog(this, getResources().getString(R.string.league_org_error).replace("%", name));
        dialog.setOnDialogClick(new LeagueOrgPublishErrorDialog.OnClick() {
            @Override
            public void click() {
                // Tapping the dialog forwards the server's strings to the error screen for
                // display.
                LeagueOrgErrorActivity.start(LeagueOrgSelfReleaseActivity.this, strings);
            }
        });
        dialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_league_org_self_release;
    }


    /**
     * Scrolls to the end of the form; it is posted through handler rather than run inline so it
     * sees the final layout.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // 将滚动条滚动到最底部
            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        }
    };

}
