/*
 * Shows one site by id and lets the user edit its contact name and number. initEventAndData reads
 * the id, wires the back, background and save taps, and asks SiteDetailPresenter for the site.
 * getSuccess fills the fields, loads the ownership certificate and builds the photo grid. save
 * sends the two edited texts back through putSiteInfo, and putSuccess shows a toast. Address, area
 * and photos are only displayed.
 */
package com.fenmetia.onlinept.ui.site;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.site.SiteDetailContract;
import com.fenmetia.onlinept.model.bean.site.SiteDetailData;
import com.fenmetia.onlinept.model.http.body.EditSiteBody;
import com.fenmetia.onlinept.presenter.site.SiteDetailPresenter;
import com.fenmetia.onlinept.ui.site.adapter.GridImageAdapter;

import java.util.concurrent.TimeUnit;

public class SiteManagerDetailActivity extends BaseActivity<SiteDetailPresenter> implements SiteDetailContract.View {

   @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_site_area)
    TextView tvSiteArea;
    @BindView(R.id.iv_certificate)
    ImageView ivCertificate;
    @BindView(R.id.rv_media)
    RecyclerView rvMedia;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.et_contact_number)
    EditText etContactNumber;
    @BindView(R.id.rl_certificate)
    RelativeLayout rlCertificate;
    @BindView(R.id.tv_save)
    TextView tvSave;

    private GridImageAdapter imageAdapter;
    /**
     * Set in getSuccess; initImageRecyclerView reads its photo list, so the grid can only be built
     * after a load.
     */
    private SiteDetailData siteDetailData;
    /**
     * The same id is used to load and to save, so edits go to the site that was shown.
     */
    private String siteId;

    public static void start(Context context, String siteId) {
        Intent intent = new Intent(context, SiteManagerDetailActivity.class);
        intent.putExtra("intent_site_id", siteId);
        context.startActivity(intent);
    }

    @Override
    protected SiteDetailPresenter createPresenter() {
        return new SiteDetailPresenter();
    }

    @Override
    protected void initEventAndData() {
        siteId = getIntent().getStringExtra("intent_site_id");

        tvTitle.setText(R.string.site_detail);
        RxView.clicks(ivBack)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .filter(avoid -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(avoid -> finish());

        // A tap on the llGroup container calls hideKeyBoard.
        RxView.clicks(llGroup)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .filter(avoid -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(avoid -> hideKeyBoard());

        // Save is throttled like back, so a double tap within one second sends only one request.
        RxView.clicks(tvSave)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .filter(avoid -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(avoid -> save());

        mPresenter.getSiteInfo(siteId);
    }


    @Override
    public void getSuccess(SiteDetailData data) {
        siteDetailData = data;
        // The editable fields start with the stored values, so saving without changes sends them
        // back as they were.
        etContact.setText(data.getSiteContact());
        etContactNumber.setText(data.getSiteMobile());
        tvAddress.setText(data.getSiteAddressDetail());
        tvSiteArea.setText(data.getSiteArea() + " ㎡");

        Glide.with(this)
                .load(data.getSiteOwnershipUrl())
                .into(ivCertificate);

        // Must follow the assignment above because it reads siteDetailData; a repeat load replaces
        // the adapter.
        initImageRecyclerView();
    }

    @Override
    public void putSuccess() {
        // Only shows a toast; the fields keep the edited text.
        showToast(getString(R.string.success));
    }

    private void initImageRecyclerView() {

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        rvMedia.setLayoutManager(layoutManager);
        // Unlike the application detail screen, the photo list is passed straight to the adapter
        // without mapping.
        imageAdapter = new GridImageAdapter(this, siteDetailData.getSiteRealUrls());
        rvMedia.setAdapter(imageAdapter);
        rvMedia.setNestedScrollingEnabled(false);
    }

    private void save() {
        // Sends the text as typed, empty strings included; no checks are made here.
        mPresenter.putSiteInfo(siteId, new EditSiteBody(etContact.getText().toString(), etContactNumber.getText().toString()));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_site_manager_details;
    }

}
