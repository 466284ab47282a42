/*
 * Screen for publishing a league at one site: the user picks start and end dates, a coach, a
 * scheduling mode and one or more time rows, then submits. start packs the site bean and template
 * id, name and type into intent extras, and initData reads them back to fill the site header and
 * the photo banner. Pickers and the coach-choosing activity fill the fields and flags. Each row
 * view in ll is paired by position with an entry in releaseLeagueTimeParams. Each edit either
 * re-runs isSubmitButtonEnable, which gates the publish button, or disables the button directly.
 * publish builds the request body for the presenter, and onPublishSuccess either shows an error
 * dialog or moves on to the main and detail screens.
 */
package com.fenmetia.onlinept.ui.league.organization;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.jakewharton.rxbinding2.view.RxView;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.league.LeagueOrgShareReleaseContract;
import com.fenmetia.onlinept.model.bean.league.LeagueOrgPublishData;
import com.fenmetia.onlinept.model.bean.league.LeagueOrgSiteListData;
import com.fenmetia.onlinept.model.bean.organization.OrganizationCoache;
import com.fenmetia.onlinept.model.http.body.LeagueOrgPublishBody;
import com.fenmetia.onlinept.model.http.body.LeagueOrgPublishBody.ReleaseLeagueTimeParam;
import com.fenmetia.onlinept.model.http.body.LeagueOrgPublishBody.SiteInfoVO;
import com.fenmetia.onlinept.presenter.league.LeagueOrgShareReleasePresenter;
import com.fenmetia.onlinept.ui.league.release.LeagueReleaseDetailActivity;
import com.fenmetia.onlinept.ui.main.MainActivity;
import com.fenmetia.onlinept.util.DateUtil;
import com.fenmetia.onlinept.util.DisplayUtil;
import com.fenmetia.onlinept.util.PicUtil;
import com.fenmetia.onlinept.widget.DeleteQualificationDialog;
import com.fenmetia.onlinept.widget.FourLevelPickerView;
import com.fenmetia.onlinept.widget.LeagueOrgPublishErrorDialog;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Acts as the contract's View, so the presenter reports the publish outcome back through
 * onPublishSuccess.
 */
public class LeagueOrgShareReleaseActivity extends BaseActivity<LeagueOrgShareReleaseContract.Presenter>
        implements LeagueOrgShareReleaseContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_way)
    TextView tvWay;
    @BindView(R.id.iv_plus)
    ImageView ivPlus;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.tv_choose_coach)
    TextView tvChooseCoach;
    @BindView(R.id.tv_coach_phone)
    TextView tvCoachPhone;
    @BindView(R.id.tv_league_name)
    TextView tvLeagueName;
    @BindView(R.id.tv_league_type)
    TextView tvLeagueType;
    @BindView(R.id.tv_site_name)
    TextView tvSiteName;
    @BindView(R.id.tv_site_address)
    TextView tvSiteAddress;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    /**
     * One entry per row view inside ll, in the same order; listeners find their entry with
     * ll.indexOfChild, so every add or remove must change both together.
     */
    private ArrayList<ReleaseLeagueTimeParam> releaseLeagueTimeParams = new ArrayList<>();
    /**
     * Set by the way picker (option 0 gives true). It selects the row layout, whether weekId is
     * checked, and releaseDateType in the request.
     */
    private boolean isWeek;
    /**
     * Set from DateUtil.timeStampTransform on the picked date and sent unchanged in the request;
     * the label divides it by 1000 before formatting.
     */
    private long leagueStartDate;
    private long leagueEndDate;
    /**
     * These three flags turn true once a value is chosen and nothing here sets them back to false.
     */
    private boolean isStartDateNotEmpty;
    private boolean isEndDateNotEmpty;
    private boolean isCoachNotEmpty;
    /**
     * Filled from the coach picker's result together with isCoachNotEmpty; publish reads its coach
     * id.
     */
    private OrganizationCoache coachInfo;
    private LeagueOrgSiteListData.LeagueOrgSiteListBean siteListBean;
    private String tmlLeagueId;
    /**
     * Assigned in initEventAndData before initData runs, because the banner's image loader uses
     * it.
     */
    private Context mContext;
    /**
     * The runnable is posted after a way is chosen, so the scroll to the bottom runs after the
     * current selection callback returns rather than inside it.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        }
    };

    /**
     * The extra keys must match those read in initData; the site bean goes in as a Serializable,
     * and the template name and type are only displayed.
     */
    public static void start(Context context, LeagueOrgSiteListData.LeagueOrgSiteListBean leagueOrgSiteListBean,
                             String tmlLeagueId, String tmlLeagueName, String tmlLeagueTypeName) {
        Intent intent = new Intent(context, LeagueOrgShareReleaseActivity.class);
        intent.putExtra("intent_site_bean", leagueOrgSiteListBean);
        intent.putExtra("INTENT_LEAGUE_TEMPLATE_ID", tmlLeagueId);
        intent.putExtra("INTENT_LEAGUE_TEMPLATE_NAME", tmlLeagueName);
        intent.putExtra("INTENT_LEAGUE_TEMPLATE_TYPE", tmlLeagueTypeName);
        context.startActivity(intent);
    }

    @Override
    protected LeagueOrgShareReleaseContract.Presenter createPresenter() {
        return new LeagueOrgShareReleasePresenter();
    }

    /**
     * Wires every clickable control, then loads the intent data; the presenter already exists when
     * this runs, which the non-null filters rely on.
     */
    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.league_org_title);
        mContext = this;

        // Each click stream keeps only the first tap in any 1000 ms window, drops taps while
        // mPresenter is null, and is disposed with the screen's lifecycle through bindAutoDispose.
        RxView.clicks(ivBack).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(object -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(object -> finish());

        RxView.clicks(tvStartDate).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(object -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(object -> popDateChooseDialog(true));

        RxView.clicks(tvEndDate).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(object -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(object -> popDateChooseDialog(false));

        RxView.clicks(tvWay).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(object -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(object -> popWayChooseDialog());

        RxView.clicks(ivPlus).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(object -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(object -> addWayItem());

        RxView.clicks(tvChooseCoach).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(object -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(object -> chooseCoach());

        RxView.clicks(tvPublish).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(object -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(object -> publish());
        initData();
    }

    /**
     * The site bean extra is required here: its getters are called directly to fill the header and
     * banner.
     */
    private void initData() {
        final Intent intent = getIntent();
        siteListBean = (LeagueOrgSiteListData.LeagueOrgSiteListBean) intent.
                getSerializableExtra("intent_site_bean");
        tmlLeagueId = intent.getStringExtra("INTENT_LEAGUE_TEMPLATE_ID");
        String leagueName = intent.getStringExtra("INTENT_LEAGUE_TEMPLATE_NAME");
        String leagueType = intent.getStringExtra("INTENT_LEAGUE_TEMPLATE_TYPE");

        tvSiteName.setText(siteListBean.getLandmark());
        tvSiteAddress.setText(siteListBean.getSiteAddressDetail());
        tvLeagueName.setText(leagueName);
        tvLeagueType.setText(leagueType);
        //设置banner样式
        banner.setBannerStyle(1);
        //设置指示器位置
        banner.setIndicatorGravity(6);
        //设置图片加载器
        banner.setImageLoader(new ImageLoader() {
            // TextUtils.isEmpty also catches null, so a missing URL shows the placeholder
            // drawable; otherwise the image is center-cropped and given 5 dp rounded corners.
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                String url = (String) path;
                if (TextUtils.isEmpty(url)) {
                    Glide.with(mContext).load(R.drawable.shape_league_dark_default)
                            .into(imageView);
                } else {
                    Glide.with(mContext).load(url)
                            .transform(new CenterCrop(), new RoundedCornersTransformation(DisplayUtil.dp2px(mContext, 5), 0))
                            .into(imageView);
                }
            }
        });
        // The banner does not auto-play; tapping a page previews the whole URL list starting at
        // the tapped position.
        banner.setImages(siteListBean.getSiteRealUrls());
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(false);
        banner.setOnBannerListener(position -> PicUtil.preview(mContext, position, siteListBean.getSiteRealUrls()));
        banner.start();
    }

    private void chooseCoach() {
        // Request code 23 is the one onActivityResult matches to read the chosen coach.
        startActivityForResult(new Intent(this, LeagueOrgShareCoachChooseActivity.class), 23);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply is handled; for code 23 the reply must carry the
        // intent_coach_info extra. The phone line shows prefix, then a space, then the number.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 23:
                    coachInfo = (OrganizationCoache) data.getSerializableExtra("intent_coach_info");
                    tvChooseCoach.setText(coachInfo.getCoachName() + ">");
                    tvCoachPhone.setText(coachInfo.getPrefix() + " " + coachInfo.getTelephone());
                    isCoachNotEmpty = true;
                    isSubmitButtonEnable();
                    break;
            }
        }
    }

    /**
     * Offers year, month and day only, from the current moment up to 31 December of next year
     * (Calendar months are zero-based, so 11 is December). If it is opened in year Y, the last
     * selectable day is 31 December of Y+1.
     */
    private void popDateChooseDialog(boolean isStartTime) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year + 1, 11, 31);

        TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // One picker serves both fields; isStartTime decides which timestamp, label and
                // flag the chosen date fills.
                if (isStartTime) {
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
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(getResources().getString(R.string.cancel))
                .setSubmitText(getResources().getString(R.string.comfirm))
                .setCancelColor(getResources().getColor(R.color.textGrey))
                .setSubmitColor(getResources().getColor(R.color.textBlue))
                .setRangDate(Calendar.getInstance(), endDate)
                .setLabel("", "", "", "", "", "")
                .build();
        timePickerView.show();
    }

    /**
     * Index 0 is by-week and index 1 is by-day. Choosing either clears every row view and its
     * parameter, because the two modes use different row layouts and week ids only matter in week
     * mode.
     */
    private void popWayChooseDialog() {
        final ArrayList<String> ways = new ArrayList<String>() {{
            add(getResources().getString(R.string.league_org_by_week));
            add(getResources().getString(R.string.league_org_by_day));
        }};
        OptionsPickerView wayPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvWay.setText(ways.get(options1).toString() + ">");
                // The plus button, which adds rows, is made visible here, once a mode exists for
                // addWayItem to follow.
                ivPlus.setVisibility(View.VISIBLE);
                handler.post(runnable);
                if (options1 == 0) {
                    isWeek = true;
                } else {
                    isWeek = false;
                }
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
        wayPicker.setPicker(ways);
        wayPicker.show();
    }

    /**
     * Inflates one schedule row for the current mode and pairs it with a new, empty parameter
     * entry. The listeners look up the row's position with ll.indexOfChild(itemView) each time
     * they fire, so they stay correct after earlier rows are deleted. For example, with rows A, B
     * and C, deleting A moves B to index 0, the same index its entry now holds.
     */
    private void addWayItem() {
        final View itemView;
        if (isWeek) {
            itemView = View.inflate(this, R.layout.item_org_league_by_week, null);
            final TextView tvWeek = itemView.findViewById(R.id.tv_week);
            tvWeek.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ArrayList<String> list = new ArrayList<String>() {{
                        add(getResources().getString(R.string.league_org_monday));
                        add(getResources().getString(R.string.league_org_tuesday));
                        add(getResources().getString(R.string.league_org_wednesday));
                        add(getResources().getString(R.string.league_org_thursday));
                        add(getResources().getString(R.string.league_org_friday));
                        add(getResources().getString(R.string.league_org_saturday));
                        add(getResources().getString(R.string.league_org_sunday));
                    }};
                    OptionsPickerView weekPicker = new OptionsPickerBuilder(LeagueOrgShareReleaseActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            tvWeek.setText(list.get(options1).toString());
                            // Stores 1 for Monday up to 7 for Sunday; an untouched row keeps
                            // weekId 0, which the submit check rejects in week mode.
                            releaseLeagueTimeParams.get(ll.indexOfChild(itemView)).setWeekId(options1 + 1);
                            isSubmitButtonEnable();
                        }
                    })

                            .setCancelText(getResources().getString(R.string.cancel))
                            .setSubmitText(getResources().getString(R.string.comfirm))
                            .setCancelColor(getResources().getColor(R.color.textGrey))
                            .setSubmitColor(getResources().getColor(R.color.textBlue))
                            .build();
                    weekPicker.setPicker(list);
                    weekPicker.show();
                }
            });
        } else {
            itemView = View.inflate(this, R.layout.item_org_league_by_day, null);
        }
        // Both row layouts must provide tv_time, et_people, et_cost and iv_delete.
        final TextView tvTime = itemView.findViewById(R.id.tv_time);
        final EditText etPeople = itemView.findViewById(R.id.et_people);
        final EditText etCost = itemView.findViewById(R.id.et_cost);
        ImageView ivDelete = itemView.findViewById(R.id.iv_delete);

        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FourLevelPickerView fourLevelPickerView = new FourLevelPickerView();
                fourLevelPickerView.show(getSupportFragmentManager());
                fourLevelPickerView.setOnButtonClickListener(new FourLevelPickerView.onButtonClickListener() {
                    @Override
                    public void onButtonClick(int startHour, int startMinute, int endHour, int endMinute) {
                        // Zero-pads each part, so 9 h 5 min and 18 h 30 min become "09:05" and
                        // "18:30", shown as "09:05~18:30".
                        String start = String.format("%02d", startHour) + ":" + String.format("%02d", startMinute);
                        String end = String.format("%02d", endHour) + ":" + String.format("%02d", endMinute);
                        tvTime.setText(start + "~" + end);
                        releaseLeagueTimeParams.get(ll.indexOfChild(itemView)).setStartTime(start);
                        releaseLeagueTimeParams.get(ll.indexOfChild(itemView)).setEndTime(end);
                        isSubmitButtonEnable();
                    }
                });
            }
        });

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final DeleteQualificationDialog dialog = new DeleteQualificationDialog(
                        LeagueOrgShareReleaseActivity.this, getResources().getString(R.string.league_delete_confirm));
                dialog.setOnDeleteClick(new DeleteQualificationDialog.OnClick() {
                    @Override
                    public void click() {
                        // The parameter entry must be removed before the view: once the view is
                        // gone, indexOfChild returns -1 for it.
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
                if (!s.toString().isEmpty()) {
                    // Text that is not an integer, or beyond the int range, counts as no number.
                    int num;
                    try {
                        num = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                        num = 0;
                    }
                    // A negative number is accepted here but still fails the number <= 0 rule in
                    // isSubmitButtonEnable.
                    releaseLeagueTimeParams.get(ll.indexOfChild(itemView)).setNumber(num);
                    isSubmitButtonEnable();
                } else {
                    // Clearing the field resets the row's number to 0 and disables publishing, so
                    // any later call to isSubmitButtonEnable treats the row as unfinished.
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
                if (!s.toString().isEmpty()) {
                    // parseDouble throws on text such as a lone "." that does not form a number;
                    // such text counts as no amount.
                    double cost;
                    try {
                        cost = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        cost = 0d;
                    }
                    // A parsed amount below 0.1 keeps publishing disabled; for example, "0.05" is
                    // stored but rejected by the check.
                    releaseLeagueTimeParams.get(ll.indexOfChild(itemView)).setAmount(cost);
                    isSubmitButtonEnable();
                } else {
                    releaseLeagueTimeParams.get(ll.indexOfChild(itemView)).setAmount(0d);
                    setSubmitButtonUnable();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The view and its entry are both appended at the end, so the new row's index matches its
        // entry's.
        ll.addView(itemView);
        releaseLeagueTimeParams.add(new ReleaseLeagueTimeParam());
        // The new entry has no times, number or amount yet, so this call leaves publishing
        // disabled until the row is filled.
        isSubmitButtonEnable();
    }

    /**
     * Enables publishing only when a coach and both dates are chosen and at least one row exists.
     * Every row must also be complete: a week id above 0 in week mode, both times set, a number of
     * at least 1 and an amount of at least 0.1. For example, a row with number 3 and amount 0.09
     * stops at the amount test and disables the button.
     */
    private void isSubmitButtonEnable() {
        if (isCoachNotEmpty && isStartDateNotEmpty && isEndDateNotEmpty
                && releaseLeagueTimeParams.size() != 0) {
            for (ReleaseLeagueTimeParam param : releaseLeagueTimeParams) {
                if (isWeek && param.getWeekId() <= 0) {
                    setSubmitButtonUnable();
                    return;
                }
                if (param.getEndTime() == null || param.getStartTime() == null) {
                    setSubmitButtonUnable();
                    return;
                }
                if (param.getNumber() <= 0 || param.getAmount() < 0.1) {
                    setSubmitButtonUnable();
                    return;
                }
            }
            setSubmitButtonEnable();
            return;
        }
        setSubmitButtonUnable();
    }

    private void setSubmitButtonUnable() {
        // Swaps the background and the enabled state together, so the grey look always means taps
        // are ignored.
        tvPublish.setBackgroundResource(R.drawable.shape_grey_small_corner);
        tvPublish.setEnabled(false);
    }

    private void setSubmitButtonEnable() {
        // Red background together with enabled state marks the button as ready.
        tvPublish.setBackgroundResource(R.drawable.shape_red_small_corner);
        tvPublish.setEnabled(true);
    }

    /**
     * Puts the collected state into one request: the template id, the coach id, the site id inside
     * a SiteInfoVO, site type 2, the dates and the row list.
     */
    private void publish() {
        SiteInfoVO siteInfoVO = new SiteInfoVO();
        siteInfoVO.setSiteId(siteListBean.getSiteId());
        LeagueOrgPublishBody body = new LeagueOrgPublishBody();
        body.setTmlLeagueId(tmlLeagueId);
        body.setCoachId(coachInfo.getCoachId());
        body.setSiteType(2);
        // releaseDateType is 0 for by-week and 1 for by-day, the reverse of the picker's
        // true/false order.
        body.setReleaseDateType(isWeek ? 0 : 1);
        body.setLeagueStartDate(leagueStartDate);
        body.setLeagueEndDate(leagueEndDate);
        body.setSiteInfoVO(siteInfoVO);
        body.setReleaseLeagueTimeParams(releaseLeagueTimeParams);

        mPresenter.leagueOrgPublish(body);
    }

    @Override
    public void onPublishSuccess(LeagueOrgPublishData data) {
        if (!data.isReleaseSuccess()) {
            final ArrayList<String> errorInfo = (ArrayList<String>) data.getStrings();
            if (data.getType() == 1) {
                popErrorDialog(getResources().getString(R.string.league_org_error_coach), errorInfo);
            } else {
                popErrorDialog(getResources().getString(R.string.league_org_error_site), errorInfo);
            }
        } else {
            // On success this opens the main screen and then the new league's detail; this screen
            // itself is not finished here.
            MainActivity.start(this);
            LeagueReleaseDetailActivity.start(this, data.getLeagueId(), false);
        }
    }

    /**
     * The "%" in the league_org_error string is replaced by the coach or site wording. Tapping the
     * dialog opens LeagueOrgErrorActivity with the returned error list.
     */
    private void popErrorDialog(String error, final ArrayList<String> errorInfo) {
        LeagueOrgPublishErrorDialog errorDialog = new LeagueOrgPublishErrorDialog(
                this, getResources().getString(R.string.league_org_error).replace("%", error));
        errorDialog.setOnDialogClick(new LeagueOrgPublishErrorDialog.OnClick() {
            @Override
            public void click() {
                LeagueOrgErrorActivity.start(LeagueOrgShareReleaseActivity.this, errorInfo);
            }
        });
        errorDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_league_org_share_release;
    }
}
