/*
 * A form for applying to have a site entered, either as a first application or as a resubmission
 * prefilled from an earlier one. Launch extras choose the mode. The form holds location, address,
 * area and contact fields, one ownership certificate and up to six site photos, picked through
 * PictureSelector and a location screen whose results come back in onActivityResult. Submitting
 * validates the form and then runs as a chain: upload the certificate if it has no server URL,
 * then upload new photos, then post or reset the application. Each upload callback re-enters
 * submit for the next step.
 */
package com.fenmetia.onlinept.ui.site;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.app.App;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.site.ApplyEnterContract;
import com.fenmetia.onlinept.model.bean.moment.UploadPictureData;
import com.fenmetia.onlinept.model.bean.site.ApplicationDetailData;
import com.fenmetia.onlinept.model.bean.site.PoiData;
import com.fenmetia.onlinept.model.http.body.SiteApplyEnterBody;
import com.fenmetia.onlinept.presenter.site.ApplyEnterPresenter;
import com.fenmetia.onlinept.ui.moment.adapter.GridImageSelectorAdapter;
import com.fenmetia.onlinept.widget.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * desc   : 申请入驻页面（form）
 */
public class ApplyEnterActivity extends BaseActivity<ApplyEnterContract.Presenter> implements ApplyEnterContract.View {

    private static final String TAG = "ApplyEnterActivity";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.et_contact_number)
    EditText etContactNumber;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.rv_media)
    RecyclerView rvMedia;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.rl_certificate)
    RelativeLayout rlCertificate;
    @BindView(R.id.iv_certificate)
    ImageView ivCertificate;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * True when opened to resubmit an earlier application; it selects resetApply over postApply
     * and skips the current-location prefill.
     */
    private boolean isResubmit;

    private GridImageSelectorAdapter adapter;

    /**
     * Must be non-empty for submit; on resubmit it holds the prefilled server certificate, and
     * after a pick the picker's result.
     */
    private List<LocalMedia> certificateSelectList = new ArrayList<>();
    /**
     * The grid's items and the picker's preselection; on resubmit it starts with the full server
     * URLs, and a pick replaces it with the picker result, which can mix those URLs with local
     * files.
     */
    private List<LocalMedia> photoSelectList = new ArrayList<>();
    /**
     * New local photos to upload, in grid order after the kept server photos, which are not in it.
     */
    private List<File> fileList = new ArrayList<>();
    /**
     * Server path of the certificate. Empty means the certificate still has to be uploaded, so
     * submit does that first; a new certificate pick empties it again.
     */
    private String certificateUrl = "";
    /**
     * Server-side photo paths. An empty list makes submit upload fileList when it has files. On resubmit it starts
     * with the original paths.
     */
    private List<String> realUrls = new ArrayList<>();
    /**
     * Relative server paths of the prefilled photos still kept after a photo pick; postApply puts
     * them ahead of the uploaded paths.
     */
    private List<String> resetUrls = new ArrayList<>();

    /**
     * Result of the location screen; its city, district and text are copied into the three fields
     * below, which postApply sends.
     */
    private PoiData poiData;
    private String city, district, poi;

    private ApplicationDetailData applicationDetailData;
    /**
     * Local compressed file of a newly picked certificate, uploaded when certificateUrl is empty.
     */
    private File certificatefile;

    /**
     * On resubmit, data is the earlier application that prefills the form and whose apply id is
     * sent with the reset.
     */
    public static void start(Context context, boolean isResubmit, ApplicationDetailData data) {
        Intent intent = new Intent(context, ApplyEnterActivity.class);
        intent.putExtra("intent_is_resubmit", isResubmit);
        intent.putExtra("intent_apply_data", data);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_enter;
    }

    @Override
    protected ApplyEnterContract.Presenter createPresenter() {
        return new ApplyEnterPresenter();
    }

    @Override
    protected void initEventAndData() {
        isResubmit = getIntent().getBooleanExtra("intent_is_resubmit", false);
        applicationDetailData = getIntent().getParcelableExtra("intent_apply_data");
        tvTitle.setText(R.string.apply_for_entry);
        // Runs before initRecyclerView so the grid is handed photoSelectList already filled with
        // the prefilled photos.
        initResubmitData();
        initEvent();
        initRecyclerView();
    }

    @Override
    public void applySuccess() {
        showToast(getString(R.string.submit_success));
        finish();
    }

    /**
     * The grid's add tile opens the photo picker.
     */
    private GridImageSelectorAdapter.onAddPicClickListener onAddPicClickListener = new GridImageSelectorAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            choosePicture();
        }
    };

    private void initResubmitData() {
        if (isResubmit && applicationDetailData != null) {
            tvLocation.setText(applicationDetailData.getLandmark());
            etAddress.setText(applicationDetailData.getSiteAddressDetail());
            etArea.setText(applicationDetailData.getSiteArea() + "");
            etContact.setText(applicationDetailData.getSiteContact());
            etContactNumber.setText(applicationDetailData.getSiteMobile());
            // Setting certificateUrl here means submit will not upload the certificate again
            // unless a new one is picked.
            certificateUrl = applicationDetailData.getSiteOwnershipUrl();
            Glide.with(this).load(applicationDetailData.getNewSiteOwnershipUrl()).into(ivCertificate);
            ivAdd.setVisibility(View.GONE);
            city = applicationDetailData.getCity();
            district = applicationDetailData.getArea();
            poi = applicationDetailData.getLandmark();
            // Each earlier photo is kept twice: its relative path in realUrls for the request
            // body, and its complete URL as a LocalMedia for display and picker preselection.
            for (int i = 0; i < applicationDetailData.getSiteRealUrls().size(); i++) {
                realUrls.add(applicationDetailData.getSiteRealUrls().get(i).getSiteRealUrl());
                LocalMedia localMedia = new LocalMedia(applicationDetailData.getSiteRealUrls().get(i).getCompleteSiteRealUrl(), 0, PictureConfig.TYPE_IMAGE, "");
                photoSelectList.add(localMedia);
            }
            LocalMedia certificateMedia = new LocalMedia(applicationDetailData.getNewSiteOwnershipUrl(), 0, PictureConfig.TYPE_IMAGE, "");
            certificateSelectList.add(certificateMedia);
        }
        // A first application starts from the user's current location held by App.
        if (!isResubmit) {
            AMapLocation aMapLocation = App.getInstance().getUserLocation();
            city = aMapLocation.getCity();
            district = aMapLocation.getDistrict();
            tvLocation.setText(aMapLocation.getPoiName());
            poi = aMapLocation.getPoiName();
        }
    }

    private void initEvent() {
        // Each click stream below lets through at most one click per second, and only while a
        // presenter exists. Each is disposed with the activity's lifecycle through
        // bindAutoDispose.
        RxView.clicks(ivBack)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> finish());
        RxView.clicks(llGroup)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> hideKeyBoard());
        // The location screen returns under request code 12, handled in onActivityResult.
        RxView.clicks(llLocation)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> SelectLocationActivity.start(this, 12));
        RxView.clicks(ivCertificate)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> chooseCertificate());
        RxView.clicks(tvSubmit)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> submit());
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        GridLayoutManager manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvMedia.setLayoutManager(manager);
        adapter = new GridImageSelectorAdapter(this, onAddPicClickListener);
        adapter.setList(photoSelectList);
        rvMedia.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageSelectorAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                // Opens a preview for the tapped item: videos play in an external player by path,
                // and images open in the picker's gallery preview at the tapped position.
                if (photoSelectList.size() > 0) {
                    LocalMedia media = photoSelectList.get(position);
                    String pictureType = media.getMimeType();
                    switch (PictureMimeType.getMimeType(pictureType)) {
                        case PictureConfig.TYPE_VIDEO:
                            PictureSelector.create(ApplyEnterActivity.this)
                                    .externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_IMAGE:
                            PictureSelector.create(ApplyEnterActivity.this)
                                    .themeStyle(R.style.picture_default_style)
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .openExternalPreview(position, photoSelectList);
                            break;
                    }
                }
            }

            @Override
            public void onDeleteClick(int position) {
                // The kept server photos come first in the grid (realUrls until the first pick,
                // resetUrls after it), then the new local files in fileList.
                List<String> keptUrls = resetUrls.isEmpty() && fileList.isEmpty() ? realUrls : resetUrls;
                // For example, with two kept server photos and one new file, deleting position 2
                // removes fileList index 0, while position 1 removes the second kept path.
                if (position < keptUrls.size()) {
                    keptUrls.remove(position);
                } else {
                    //从fileList中删除要删除的文件
                    fileList.remove(position - keptUrls.size());
                }
            }
        });
    }

    /**
     * 选择照片或者视频
     */
    private void choosePicture() {
        // The grid's cap is set to the same 6 that the picker allows.
        int maxSelectNum = 6;
        adapter.setSelectMax(maxSelectNum);
        // Passing photoSelectList as the preselection returns the kept photos together with the
        // new picks, so the result replaces the whole list; it comes back under
        // PictureConfig.CHOOSE_REQUEST.
        int minSelectNum = 1;
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style) // 主题样式
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(minSelectNum)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .selectionMedia(photoSelectList)// 传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Picks one certificate image; the result comes back under request code 11.
     */
    private void chooseCertificate() {
        int maxSelectNum = 1;
        int minSelectNum = 1;
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style) // 主题样式
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(minSelectNum)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(11);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or location screen leaves every field as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The picker's result replaces the list object, which is why the adapter is
                    // given it again below.
                    photoSelectList = PictureSelector.obtainMultipleResult(data);
                    fileList = new ArrayList<>();
                    resetUrls.clear();
                    for (LocalMedia media : photoSelectList) {
                        Log.i(TAG, "压缩---->" + media.getCompressPath());
                        Log.i(TAG, "原图---->" + media.getPath());
                        Log.i(TAG, "裁剪---->" + media.getCutPath());
                        Log.i(TAG, "width---->" + media.getWidth());
                        Log.i(TAG, "height---->" + media.getHeight());
                        Log.i(TAG, "getMimeType---->" + media.getMimeType());
                        Log.i(TAG, "getPictureType---->" + media.getMimeType());
                        // Paths starting with http are taken as the prefilled server photos; each
                        // is matched by its complete URL against the earlier application's photos
                        // to recover its relative path. Any other path is a new pick, added as its
                        // compressed file.
                        if (media.getPath().startsWith("http")) {
                            for (ApplicationDetailData.SiteRealUrlsBean siteRealUrlsBean : applicationDetailData.getSiteRealUrls()) {
                                if (siteRealUrlsBean.getCompleteSiteRealUrl().equals(media.getPath())) {
                                    // resetUrls is cleared above, so each pick lists a kept
                                    // path once.
                                    resetUrls.add(siteRealUrlsBean.getSiteRealUrl());
                                }
                            }
                        } else {
                            fileList.add(new File(media.getCompressPath()));
                        }
                    }
                    // Clearing realUrls makes submit upload fileList when it has files, while the
                    // kept photos live on in resetUrls. Example: keeping A of server photos A and
                    // B and adding X leaves resetUrls [a], fileList [X] and realUrls empty.
                    realUrls.clear();
                    adapter.setList(photoSelectList);
                    adapter.notifyDataSetChanged();
                    break;
                case 11:
                    certificateSelectList = PictureSelector.obtainMultipleResult(data);
                    // Only a single selection replaces the certificate; emptying certificateUrl
                    // makes the next submit upload this file first.
                    if (certificateSelectList.size() == 1) {
                        certificatefile = new File(certificateSelectList.get(0).getCompressPath());
                        ivAdd.setVisibility(View.GONE);
                        Glide.with(this).load(certificatefile).into(ivCertificate);
                        certificateUrl = "";
                    }
                    break;
                case 12:
                    // Reads the place chosen on the location screen and uses its text as both the
                    // shown location and the landmark sent.
                    poiData = data.getParcelableExtra("intent_poi_data");
                    city = poiData.getCity();
                    district = poiData.getDistrict();
                    tvLocation.setText(poiData.getText());
                    poi = poiData.getText();
                    Log.d(TAG, "onActivityResult: " + poiData.toString());
                    break;
            }
        }
    }

    /**
     * 上传图片
     */
    private void uploadPicture(List<File> fileList, boolean isCertificate) {
        Log.d(TAG, "uploadPicture");
        // Each file becomes one part under the form name "files" with its own file name, and a
        // "site" form field names the target folder.
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < fileList.size(); i++) {
            File file = fileList.get(i);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
            parts.add(part);
        }
        RequestBody folder = RequestBody.create(MediaType.parse("multipart/form-data"), "site");

        MultipartBody.Part[] finParts = parts.toArray(new MultipartBody.Part[parts.size()]);

        // isCertificate is passed through so uploadPictureSuccess knows whether the returned URLs
        // belong to the certificate or the photos.
        mPresenter.uploadPicture(finParts, folder, isCertificate);
    }

    @Override
    public void uploadPictureSuccess(UploadPictureData uploadPictureData, boolean isCertificate) {
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < uploadPictureData.getPicUrl().size(); i++) {
            urls.add(uploadPictureData.getPicUrl().get(i));
        }
        // An empty result stops the chain with a failure toast instead of calling submit again.
        if (urls.size() == 0) {
            showToast(getResources().getString(R.string.submit_fail));
            return;
        }
        // The certificate takes the first returned URL, and the photos take the whole list; that
        // makes realUrls non-empty, so the next submit moves on to postApply.
        if (isCertificate) {
            certificateUrl = urls.get(0);
        } else {
            realUrls = urls;
        }
        // Calling submit again re-runs validation and continues with the next step. Example: a new
        // certificate plus new photos gives a certificate upload, a photo upload, then postApply,
        // over three submit calls.
        submit();
    }

    private void submit() {
        // All six text and location values must be non-empty and both image lists must hold an
        // item; otherwise only the prompt toast is shown.
        if (!TextUtils.isEmpty(city)
                && !TextUtils.isEmpty(district)
                && !TextUtils.isEmpty(etAddress.getText().toString())
                && !TextUtils.isEmpty(etArea.getText().toString())
                && !TextUtils.isEmpty(etContact.getText().toString())
                && !TextUtils.isEmpty(etContactNumber.getText().toString())
                && certificateSelectList.size() != 0
                && photoSelectList.size() != 0
        ) {
            if (TextUtils.isEmpty(certificateUrl)) {
                List<File> cerList = new ArrayList<>();
                cerList.add(certificatefile);
                uploadPicture(cerList, true);
            } else {
                // Photos are uploaded only when there are new files and no server paths yet;
                // photos that are only kept, or already uploaded, go straight to postApply.
                if (realUrls.size() == 0 && fileList.size() > 0) {
                    uploadPicture(fileList, false);
                } else {
                    postApply();
                }
            }
        } else {
            showToast(getResources().getString(R.string.improve_the_info));
        }
    }

    private void postApply() {
        SiteApplyEnterBody siteApplyEnterBody = new SiteApplyEnterBody();
        siteApplyEnterBody.setSiteAddressDetail(etAddress.getText().toString());
        siteApplyEnterBody.setArea(etArea.getText().toString());
        siteApplyEnterBody.setCity(city);
        siteApplyEnterBody.setArea(district);
        siteApplyEnterBody.setSiteArea(etArea.getText().toString());
        siteApplyEnterBody.setSiteContact(etContact.getText().toString());
        siteApplyEnterBody.setSiteMobile(etContactNumber.getText().toString());
        siteApplyEnterBody.setLandmark(poi);
        siteApplyEnterBody.setSiteOwnershipUrl(certificateUrl);

        List<String> postUrls = new ArrayList<>(realUrls);
        // Kept server paths go first, matching their place ahead of the new photos in the grid.
        if (resetUrls.size() > 0) {
            postUrls.addAll(0, resetUrls);
        }

        String url = "";
        // Paths are joined with ':' between them: [a, x] gives "a:x", one path gives itself, and
        // none gives "".
        for (int i = 0; i < postUrls.size(); i++) {
            if (i == 0) {
                url = postUrls.get(i);
            } else {
                url = url + ":" + postUrls.get(i);
            }
        }
        siteApplyEnterBody.setSiteRealUrl(url);

        Log.d(TAG, "submit: " + siteApplyEnterBody.toString());

        // A resubmit updates the earlier application by its apply id; otherwise a new application
        // is posted.
        if (isResubmit && applicationDetailData != null) {
            mPresenter.resetApply(siteApplyEnterBody, applicationDetailData.getSiteApplyId());
        } else {
            mPresenter.postApply(siteApplyEnterBody);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
