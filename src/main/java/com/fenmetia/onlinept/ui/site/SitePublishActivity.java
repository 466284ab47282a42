/*
 * Drives a form for publishing a site rental. The user picks a site, usage categories, a
 * classroom, a capacity, a date range and periods, then publishes or saves through the presenter.
 * The start overloads choose a mode through intent extras. With no extras the form is blank. A
 * release id makes initEventAndData request details, which arrive in onPublishDetail. Reset data
 * fills the form locally. Pickers for site, category and period report back through
 * onActivityResult under request codes 14, 13 and 15. These paths share siteId, categoryList and
 * periodList, which publish checks and packs into a SitePublishBody.
 */
package com.fenmetia.onlinept.ui.site;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.site.SitePublishContract;
import com.fenmetia.onlinept.model.bean.dictionary.DictData;
import com.fenmetia.onlinept.model.bean.site.PeriodData;
import com.fenmetia.onlinept.model.bean.site.PublishDetailData;
import com.fenmetia.onlinept.model.bean.site.ResetPublishData;
import com.fenmetia.onlinept.model.bean.site.SiteListData;
import com.fenmetia.onlinept.model.http.body.SitePublishBody;
import com.fenmetia.onlinept.presenter.site.SitePublishPresenter;
import com.fenmetia.onlinept.ui.site.adapter.CategoryAdapter;
import com.fenmetia.onlinept.ui.site.adapter.PeriodAdapter;
import com.fenmetia.onlinept.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SitePublishActivity extends BaseActivity<SitePublishContract.Presenter> implements SitePublishContract.View {

    private static final String TAG = "SitePublishActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.et_classroom)
    EditText etClassroom;
    @BindView(R.id.rv_category)
    RecyclerView rvCategory;
    @BindView(R.id.ll_category)
    LinearLayout llCategory;
    @BindView(R.id.et_capacity)
    EditText etCapacity;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.rv_period)
    RecyclerView rvPeriod;
    @BindView(R.id.ll_select_period)
    LinearLayout llSelectPeriod;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;

    /**
     * Holds what the category picker returned, which can include unchecked entries; publish joins
     * only the checked ones.
     */
    private ArrayList<DictData> categoryList = new ArrayList<>();
    /**
     * Sent as part ids on publish; the whole list is also handed to the period picker so it opens
     * with the current choice.
     */
    private ArrayList<PeriodData.ListBean> periodList = new ArrayList<>();

    private CategoryAdapter categoryAdapter;
    private PeriodAdapter periodAdapter;

    private DatePickerDialog startDpd;
    private DatePickerDialog endDpd;

    /**
     * siteReleaseId comes only from the intent and decides between publish and rePublish; siteId
     * is set by whichever source last supplied a site and must be non-empty before publish goes
     * on.
     */
    private String siteReleaseId,siteId;
    private ResetPublishData resetPublishData;

    /**
     * Opens an empty form; with no release id, publish creates a new release.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,SitePublishActivity.class));
    }

    /**
     * The id triggers a details request and later makes publish call rePublish for it.
     */
    public static void start(Context context,String siteReleaseId){
        Intent intent = new Intent(context,SitePublishActivity.class);
        intent.putExtra("intent_site_release_id",siteReleaseId);
        context.startActivity(intent);
    }

    /**
     * Fills the form from the parcel without a request; siteReleaseId stays null, so publishing
     * creates a new release.
     */
    public static void start(Context context,ResetPublishData resetPublishData){
        Intent intent = new Intent(context,SitePublishActivity.class);
        intent.putExtra("intent_site_publish_reset_data",resetPublishData);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_site_publish;
    }

    @Override
    protected SitePublishContract.Presenter createPresenter() {
        return new SitePublishPresenter();
    }

    @Override
    protected void initEventAndData() {
        siteReleaseId = getIntent().getStringExtra("intent_site_release_id");
        resetPublishData = getIntent().getParcelableExtra("intent_site_publish_reset_data");

        tvTitle.setText(R.string.rental_release);

        initEvent();

        // Both adapters must exist before either fill path runs, since onPublishDetail and
        // initResetPublishDataUI push data into them.
        initCategoryRecyclerView();
        initPeriodRecyclerView();

        // If both extras were present, the release id wins and the reset data is ignored.
        if(siteReleaseId != null){
            mPresenter.getPublishDetail(siteReleaseId);
        }else if(resetPublishData != null){
            initResetPublishDataUI();
        }
    }

    private void initEvent(){
        // Each click stream drops taps within one second of the last accepted tap and ignores taps
        // while mPresenter is null.
        RxView.clicks(ivBack)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> finish());
        // Tapping the outer container hides the soft keyboard.
        RxView.clicks(llGroup)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o-> hideKeyBoard());
        RxView.clicks(llAddress)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o-> SelectSiteActivity.start(this, 14));
        // The current categoryList goes to the picker so earlier choices show; the result comes
        // back under code 13.
        RxView.clicks(llCategory)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o-> SiteCategoryActivity.start(this,13,categoryList));
        RxView.clicks(llStartTime)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o-> showStartDateDialog());
        RxView.clicks(llEndTime)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o-> showEndDateDialog());
        RxView.clicks(llSelectPeriod)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o-> SelectPeriodActivity.start(this,15,periodList));
        // The argument becomes the release type: 0 for the publish button, 1 for the save button.
        RxView.clicks(tvPublish)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o-> publish(0));
        RxView.clicks(tvSave)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o-> publish(1));
    }

    private void initCategoryRecyclerView() {
        // Four categories per row; nested scrolling is off so the grid moves with the page instead
        // of scrolling by itself.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rvCategory.setLayoutManager(layoutManager);

        categoryAdapter = new CategoryAdapter(this, categoryList,false);
        rvCategory.setAdapter(categoryAdapter);
        rvCategory.setNestedScrollingEnabled(false);
    }

    private void initPeriodRecyclerView() {
        // 创建布局管理
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // 设置RecyclerView 布局
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvPeriod.setLayoutManager(layoutManager);

        periodAdapter = new PeriodAdapter(this, false,periodList);
        rvPeriod.setAdapter(periodAdapter);
    }

    /**
     * Called after publish or rePublish succeeds; the screen closes.
     */
    @Override
    public void publishSuccess() {
        showToast(getString(R.string.success));
        finish();
    }

    @Override
    public void onPublishDetail(PublishDetailData details) {
        // Fills the form from a fetched release and sets siteId, so publish passes its site check.
        tvName.setText(details.getReleaseDetail().getLandmark());
        tvAddress.setText(details.getReleaseDetail().getSiteAddressDetail());

        siteId = details.getSiteId();

        ArrayList<String> splitAddStrList = new ArrayList<>();
        ArrayList<DictData> newDictData = new ArrayList<>();
        // siteUse holds categories joined by ":", the format publish builds; "a:b" becomes two
        // entries, both marked checked so publish sends them again.
        Collections.addAll(splitAddStrList, details.getSiteUse().split(":"));
        for (String s : splitAddStrList) {
            DictData data = new DictData();
            data.setDirection(s);
            data.setCheck(true);
            newDictData.add(data);
        }
        categoryAdapter.updateData(newDictData);
        categoryList = newDictData;

        etClassroom.setText(details.getSchoolroom());
        // Capacity is an int, so it is joined to an empty string to become text.
        etCapacity.setText(""+details.getCapacity());
        // Stored dates are millisecond timestamps, shown as yyyy-MM-dd; publish later sends this
        // text as it is.
        tvStartTime.setText(DateUtil.date2String(new Date(details.getReleaseStartDate()),"yyyy-MM-dd"));
        tvEndTime.setText(DateUtil.date2String(new Date(details.getReleaseEndDate()),"yyyy-MM-dd"));

        List<PeriodData.ListBean> listBeans = new ArrayList<>();
        // Each fetched part becomes a checked ListBean that carries the release's user id, the
        // same shape the period picker returns.
        for(PublishDetailData.PartListBean data : details.getPartList()){
            listBeans.add(new PeriodData.ListBean(data.getPartId(),details.getUserId(),data.getPartStart(),
                    data.getPartEnd(),data.getUnitPrice(),data.getCreateTime(),true));
        }

        periodAdapter.updateData(listBeans);
        // The cast holds because listBeans was created as an ArrayList just above.
        periodList = (ArrayList<PeriodData.ListBean>) listBeans;
    }

    private void initResetPublishDataUI(){
        // Same fill as onPublishDetail, but site fields come from getSiteInfo and release fields
        // from getReleaseSite.
        tvName.setText(resetPublishData.getSiteInfo().getLandmark());
        tvAddress.setText(resetPublishData.getSiteInfo().getSiteAddressDetail());

        siteId = resetPublishData.getSiteInfo().getSiteId();

        ArrayList<String> splitAddStrList = new ArrayList<>();
        ArrayList<DictData> newDictData = new ArrayList<>();
        Collections.addAll(splitAddStrList, resetPublishData.getReleaseSite().getSiteUse().split(":"));
        for (String s : splitAddStrList) {
            DictData data = new DictData();
            data.setDirection(s);
            data.setCheck(true);
            newDictData.add(data);
        }
        categoryAdapter.updateData(newDictData);
        categoryList = newDictData;

        etClassroom.setText(resetPublishData.getReleaseSite().getSchoolroom());
        etCapacity.setText(""+resetPublishData.getReleaseSite().getCapacity());
        tvStartTime.setText(DateUtil.date2String(new Date(resetPublishData.getReleaseSite().getReleaseStartDate()),"yyyy-MM-dd"));
        tvEndTime.setText(DateUtil.date2String(new Date(resetPublishData.getReleaseSite().getReleaseEndDate()),"yyyy-MM-dd"));
    }

    private void showStartDateDialog() {
        // The picker opens on today's date each time, not on the date already shown.
        Calendar calendar = Calendar.getInstance();
        startDpd = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months start at zero, so one is added before formatting; the text
                // replaces the start date that publish sends.
                String startDate = year +"-"+DateUtil.time2Opt(month + 1) +"-"+DateUtil.time2Opt(dayOfMonth);
                tvStartTime.setText(startDate);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        startDpd.show();
    }

    private void showEndDateDialog() {
        Calendar calendar = Calendar.getInstance();
        endDpd = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Same month shift as the start picker, written to the end date field.
                String endDate = year +"-"+DateUtil.time2Opt(month + 1) +"-"+DateUtil.time2Opt(dayOfMonth);
                tvEndTime.setText(endDate);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        endDpd.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves every field as it was.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case 14:
                    // A picked site replaces the name, the address and siteId together.
                    SiteListData.ListBean bean = data.getParcelableExtra("intent_site_list_bean");
                    tvName.setText(bean.getLandmark());
                    tvAddress.setText(bean.getSiteAddressDetail());

                    siteId = bean.getSiteId();
                    break;
                case 13:
                    // The full returned list is kept so the picker reopens with the same state,
                    // while the adapter shows only checked entries; three returned with two
                    // checked shows two.
                    categoryList = data.getParcelableArrayListExtra("intent_category_list");
                    ArrayList<DictData> newDictData = new ArrayList<>();
                    for (int i = 0;i< categoryList.size();i++){
                        if(categoryList.get(i).isCheck())
                            newDictData.add(categoryList.get(i));
                    }
                    categoryAdapter.updateData(newDictData);
                    break;
                case 15:
                    // Periods are shown exactly as returned, with no filtering.
                    periodList = data.getParcelableArrayListExtra("intent_period_list");
                    periodAdapter.updateData(periodList);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Checks run in order, and each failure shows a toast and returns before the presenter is
     * called.
     */
    private void publish(int type){
        SitePublishBody body = new SitePublishBody();

        if(TextUtils.isEmpty(siteId)){
            showToast(getString(R.string.please_select_site));
            return;
        }

        // Non-empty lists do not prove that any category is checked, so that is tested again after
        // joining below.
        if(TextUtils.isEmpty(etClassroom.getText()) || TextUtils.isEmpty(etCapacity.getText())
                || TextUtils.isEmpty(tvStartTime.getText()) || TextUtils.isEmpty(tvEndTime.getText())
                || categoryList.size() == 0 || periodList.size() == 0){
            showToast(getString(R.string.improve_the_info));
            return;
        }

        body.setSiteId(siteId);
        // Text that is not a whole number or is outside int range stops with a toast.
        try {
            body.setCapacity(Integer.valueOf(etCapacity.getText().toString()));
        } catch (NumberFormatException e) {
            showToast(getString(R.string.improve_the_info));
            return;
        }
        body.setSchoolroom(etClassroom.getText().toString());
        body.setReleaseStartDate(tvStartTime.getText().toString());
        body.setReleaseEndDate(tvEndTime.getText().toString());
        body.setReleaseType(type);

        // checked categories joined with ":"
        String siteUse = "";
        // Checked "a" and "c" with unchecked "b" give "a:c"; the empty check keeps a ":" from
        // leading the string.
        for (int i = 0;i< categoryList.size();i++){
            if(categoryList.get(i).isCheck()){
               if(TextUtils.isEmpty(siteUse)){
                   siteUse = categoryList.get(i).getDirection();
               }else {
                   siteUse = siteUse + ":" + categoryList.get(i).getDirection();
               }
            }
        }

        // Reached when categoryList has entries but none of them is checked.
        if(TextUtils.isEmpty(siteUse)){
            showToast(getString(R.string.improve_the_info));
            return;
        }
        body.setSiteUse(siteUse);

        List<String> partIds = new ArrayList<>();
        // Every period in the list is sent; unlike categories, no checked flag is tested.
        for (int i = 0;i< periodList.size();i++){
            partIds.add(periodList.get(i).getPartId());
        }
        body.setPartIds(partIds);

        // A null or empty release id means a new release; otherwise the existing release is
        // updated.
        if(TextUtils.isEmpty(siteReleaseId)){
            mPresenter.publish(body);
        }else {
            mPresenter.rePublish(siteReleaseId,body);
        }
    }
}
