/*
 * Lets a user apply as a coach in one of two modes: an invite code, or a coach type plus one
 * certificate image. The mode follows the text of the type field. A debounced text listener
 * searches matching types and shows them in a drop-down window; it switches to code mode only for
 * one exact type name and to certificate mode for any other text. In certificate mode, submit
 * first uploads the picked image and returns, and uploadPictureSuccess stores the URL and calls
 * submit again, which then sends the application through the presenter.
 */
package com.fenmetia.onlinept.ui.person;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.person.CoachApplicationContract;
import com.fenmetia.onlinept.model.bean.moment.UploadPictureData;
import com.fenmetia.onlinept.model.bean.person.ApplyCoachBody;
import com.fenmetia.onlinept.model.bean.person.CoachTypeData;
import com.fenmetia.onlinept.model.bean.person.SearchCoachTypeData;
import com.fenmetia.onlinept.presenter.person.CoachApplicationPresenter;
import com.fenmetia.onlinept.ui.main.MainActivity;
import com.fenmetia.onlinept.util.DisplayUtil;
import com.fenmetia.onlinept.widget.CoachSelectPopWindow;
import com.fenmetia.onlinept.widget.GlideEngine;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 教练认证
 */

public class CoachApplicationActivity extends BaseActivity<CoachApplicationPresenter> implements CoachApplicationContract.View {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_upload_notice)
    TextView tvUploadNotice;
    @BindView(R.id.iv_upload_voucher)
    ImageView ivCertificate;
    @BindView(R.id.et_spinner)
    EditText etSpinner;
    @BindView(R.id.iv_more)
    ImageView ivMore;

    @BindView(R.id.ll_group)
    LinearLayout llGroup;

    @BindView(R.id.iv_add)
    ImageView ivAdd;

    @BindView(R.id.rl_certificate)
    RelativeLayout rlCertificate;

    /**
     * Drop-down list of coach types shown under etSpinner, filled either from dataList or from
     * search results.
     */
    private CoachSelectPopWindow coachSelectPopWindow;

    /**
     * Full type list from getCoachType; replaced in onCoachType and loaded into the window when
     * the more icon opens it.
     */
    private List<CoachTypeData> dataList = new ArrayList<>();
    /**
     * Last accepted image selection; while it is empty, submit rejects certificate mode.
     */
    private List<LocalMedia> certificateSelectList = new ArrayList<>();
    private File certificatefile;
    /**
     * URL of the uploaded certificate; empty means the current certificatefile has not been
     * uploaded yet.
     */
    private String certificateUrl = "";
    /**
     * Set from the first loaded type or from a click in the window.
     */
    private CoachTypeData curCoachData = new CoachTypeData();

    public static void start(Context context) {
        Intent starter = new Intent(context, CoachApplicationActivity.class);
        context.startActivity(starter);
    }

    /**
     * 0 for invite-code mode, 1 for certificate mode; only changeToCode and changeToCertificate
     * set it, and submit reads it.
     */
    private int type = 0;
    private static final String TAG = "CoachApplicationActivit";

    @Override
    protected CoachApplicationPresenter createPresenter() {
        return new CoachApplicationPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coach_application;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.coach_application);

        coachSelectPopWindow = new CoachSelectPopWindow(this);

        ivBack.setOnClickListener(
                view -> finish()
        );
        // Starts in code mode, with the certificate area hidden until the type text says
        // otherwise.
        changeToCode();

        // The result arrives in onCoachType, which fills the type field and so also fires the text
        // listener below.
        mPresenter.getCoachType();

        llGroup.setOnClickListener(
                view -> hideKeyBoard()
        );


        // throttleFirst lets one click through per second, so a fast double tap does not open the
        // picker or submit twice; the filter drops clicks once the presenter is null.
        RxView.clicks(ivCertificate)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(unit -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(
                        unit -> chooseCertificate()
                );


        RxView.clicks(btnSubmit)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(unit -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(
                        unit -> submit()
                );


        // Toggles the window: it closes it if it is open, and otherwise reloads the full type list
        // before showing it.
        ivMore.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.d(TAG, "initEventAndData: isShow " + coachSelectPopWindow.isShowing());
                        if (coachSelectPopWindow.isShowing()) {
                            coachSelectPopWindow.dismiss();
                        } else {
                            coachSelectPopWindow.updateData(dataList);
                            showSpinnerWindow();
                        }
                    }
                }
        );


        // Picking an entry writes its name into the field and moves the cursor to the end; that
        // text change also reaches the listener below and can switch the mode.
        coachSelectPopWindow.setOnItemClickListener(
                new CoachSelectPopWindow.OnItemClickListener() {
                    @Override
                    public void onClick(CoachTypeData coachTypeData) {
                        curCoachData = coachTypeData;
                        etSpinner.setText(coachTypeData.getCoachType());
                        etSpinner.setSelection(coachTypeData.getCoachType().length());
                    }
                }
        );


        // debounce waits for typing to pause for 500 ms and emits on a background scheduler, so
        // observeOn brings the handling back to the main thread before any view is touched.
        RxTextView.textChanges(etSpinner)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(charSequence -> charSequence.toString())
                .as(bindAutoDispose())
                .subscribe(

                        s -> {
                            Log.d(TAG, "textChanges:文本改变了:" + s);
                            Log.d(TAG, "textChanges:isFocusable " + etSpinner.isFocusable());

                            // Non-empty text starts a search whose results arrive in
                            // onSearchCoachType; empty text clears the window's list.
                            if (!TextUtils.isEmpty(s)) {
                                mPresenter.searchCoachType(1, 10, s);
                            } else {
                                coachSelectPopWindow.updateData(new ArrayList<>());
                            }


                            // Only this exact type name selects invite-code mode; any other text,
                            // including a partial name or an empty field, selects certificate
                            // mode.
                            if (s.equals("明星达人")) {
                                changeToCode();
                            } else {
                                changeToCertificate();
                            }

                        }
                );


    }


    /**
     * Shows the window under etSpinner, offset 5 dp downward after conversion to pixels.
     */
    private void showSpinnerWindow() {
        coachSelectPopWindow.showAsDropDown(etSpinner, 0, DisplayUtil.dp2px(CoachApplicationActivity.this, 5));

    }


    /**
     * Request code 11 brings the single compressed image back to onActivityResult.
     */
    private void chooseCertificate() {


        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .minimumCompressSize(100)
                .forResult(11);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                // A new pick clears certificateUrl so the next submit uploads this file instead of
                // reusing the previous URL, and it hides the add icon over the preview.
                case 11:
                    //证书
                    certificateSelectList = PictureSelector.obtainMultipleResult(data);
                    if (certificateSelectList.size() == 1) {
                        certificatefile = new File(certificateSelectList.get(0).getCompressPath());
                        certificateUrl = "";
                        ivAdd.setVisibility(View.GONE);
                        Glide.with(this)
                                .load(certificatefile)
                                .into(ivCertificate);
                    }
                    break;


            }

        }
    }


    /**
     * Same multipart layout as the upload in CertificationActivity, with each file sent as a files
     * part, but the module string here is auth.
     */
    private void uploadPicture(List<File> fileList) {

        List<MultipartBody.Part> imgParts = new ArrayList<>();

        for (int i = 0; i < fileList.size(); i++) {
            File file = fileList.get(i);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part imgPart = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
            imgParts.add(imgPart);
        }
        //模块
        RequestBody select = RequestBody.create(MediaType.parse("multipart/form-data"), "auth");


        mPresenter.uploadPicture(imgParts.toArray(new MultipartBody.Part[imgParts.size()]), select);

    }


    /**
     * Validates according to the mode. Code mode needs a non-empty invite code. Certificate mode
     * needs a picked image and a type text; without an uploaded URL it starts the upload and
     * returns, and uploadPictureSuccess calls back into this method once the URL is known.
     */
    private void submit() {

        ApplyCoachBody body = new ApplyCoachBody();

        if (type == 0) {
            //明星达人
            if (TextUtils.isEmpty(etInviteCode.getText())) {
                showToast(getString(R.string.improve_the_info));
                return;
            }
            body.setCode(etInviteCode.getText().toString());

        } else {

            if (certificateSelectList.size() == 0 || TextUtils.isEmpty(etSpinner.getText())) {
                showToast(getString(R.string.improve_the_info));
                return;

            }
            // certificateUrl stays set after a successful upload. A later submit reuses it until
            // a different image is picked.
            if (TextUtils.isEmpty(certificateUrl)) {
                List<File> fileList = new ArrayList<>();
                fileList.add(certificatefile);
                uploadPicture(fileList);
                return;
            }


            body.setAuthCertificateUrl(certificateUrl);
            // The type sent is the field's text as it stands, not curCoachData.
            body.setType(etSpinner.getText().toString());


        }

        mPresenter.applyCoach(body);


    }


    @Override
    public void onCoachType(List<CoachTypeData> dataList) {
        this.dataList = dataList;
        if (this.dataList.size() > 0) {
            etSpinner.setText(this.dataList.get(0).getCoachType());
            etSpinner.setText(this.dataList.get(0).getCoachType());
            curCoachData = this.dataList.get(0);
        }


    }

    @Override
    public void onSearchCoachType(SearchCoachTypeData searchCoachTypeData) {
        coachSelectPopWindow.updateData(searchCoachTypeData.getList());
        showSpinnerWindow();

    }

    /**
     * Invite success opens the main screen with no extra argument, while onApplySuccess passes 4.
     */
    @Override
    public void onInviteSuccess() {
        showToast(getString(R.string.submit_success));
        MainActivity.start(mActivity);
    }

    @Override
    public void onApplySuccess() {
        showToast(getString(R.string.submit_success));
        MainActivity.start(mActivity, 4);
    }

    @Override
    public void uploadPictureSuccess(UploadPictureData uploadPictureData) {

        // An empty URL list ends the flow with a failure toast. Otherwise the first URL is kept
        // and submit runs again, now passing the URL check and calling applyCoach.
        if (uploadPictureData.getPicUrl().size() == 0) {
            showToast(getString(R.string.submit_fail));
            return;
        }
        certificateUrl = uploadPictureData.getPicUrl().get(0);
        submit();

    }

    /**
     * Code mode hides the certificate area and its notice and shows the invite code field;
     * changeToCertificate below does the reverse.
     */
    private void changeToCode() {
        type = 0;
        rlCertificate.setVisibility(View.GONE);
        tvUploadNotice.setVisibility(View.GONE);
        etInviteCode.setVisibility(View.VISIBLE);

    }


    private void changeToCertificate() {
        type = 1;
        rlCertificate.setVisibility(View.VISIBLE);
        tvUploadNotice.setVisibility(View.VISIBLE);
        etInviteCode.setVisibility(View.GONE);

    }


}
