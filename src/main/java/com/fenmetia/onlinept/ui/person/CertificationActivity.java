/*
 * Collects two ID card images to go with a photo path passed in through the launch intent, uploads
 * the three files in one multipart request, then submits the returned URLs as a certification. The
 * path arrives through start and becomes photoFile in initEventAndData. choosePicture opens the
 * picture selector with request code 18 for the card back or 17 for the front, and
 * onActivityResult stores the compressed result in the matching field and previews it. submit only
 * proceeds once all three files exist, and uploadPictureSuccess relies on the URLs coming back in
 * the order the files were added.
 */
package com.fenmetia.onlinept.ui.person;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.person.CertificationContract;
import com.fenmetia.onlinept.model.bean.moment.UploadPictureData;
import com.fenmetia.onlinept.model.http.body.CertifyBody;
import com.fenmetia.onlinept.presenter.person.CertificationPresenter;
import com.fenmetia.onlinept.ui.main.MainActivity;
import com.fenmetia.onlinept.widget.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CertificationActivity extends BaseActivity<CertificationPresenter> implements CertificationContract.View {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_card_back)
    ImageView ivCardBack;
    @BindView(R.id.iv_card_front)
    ImageView ivCardFront;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Built from the path passed to start; stays null when the extra is missing or empty.
     */
    private File photoFile;

    /**
     * Compressed images chosen for the card back and front; each is null until the selector
     * returns exactly one image for that side, and is replaced on every new pick.
     */
    private File idBackFile;
    private File idFrontFile;


    /**
     * Stores the path under the same extra key that initEventAndData reads back.
     */
    public static void start(Context context, String filePath) {
        Intent starter = new Intent(context, CertificationActivity.class);
        starter.putExtra("intent_photo_path", filePath);
        context.startActivity(starter);
    }

    private static final String TAG = "CertificationActivity";

    @Override
    protected CertificationPresenter createPresenter() {
        return new CertificationPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certificate;
    }


    @Override
    protected void initEventAndData() {
        tvTitle.setText(getString(R.string.person_certification));

        String path = getIntent().getStringExtra("intent_photo_path");
        // Without a path there is nothing to certify, so the screen closes; the toast still shows
        // because finish does not stop the rest of this method from running.
        if (TextUtils.isEmpty(path)) {
            finish();
            showToast(getString(R.string.take_photo_again));
        } else {
            photoFile = new File(path);
        }
        ivBack.setOnClickListener(
                v -> finish()
        );

        // The request code decides which side the result fills: 18 for the back image, 17 for the
        // front, matched by the switch in onActivityResult.
        ivCardBack.setOnClickListener(
                view -> choosePicture(18)
        );

        ivCardFront.setOnClickListener(
                view -> choosePicture(17)
        );

        tvSubmit.setOnClickListener(
                view -> submit()
        );

    }


    /**
     * Opens the gallery for exactly one image with camera capture allowed and compression on, so
     * the result carries a compressed path; code comes back unchanged as requestCode in
     * onActivityResult.
     */
    private void choosePicture(int code) {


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
                .forResult(code);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves both file fields and previews as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case 18:
                    //选择照片后返回
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only a single selection is taken; getCompressPath is read because
                    // compression is enabled in choosePicture.
                    if (selectList.size() == 1) {
                        idBackFile = new File(selectList.get(0).getCompressPath());
                        Glide.with(this)
                                .load(idBackFile)
                                .into(ivCardBack);
                    }
                    break;

                case 17:
                    //选择照片后返回
                    List<LocalMedia> selectListF = PictureSelector.obtainMultipleResult(data);
                    if (selectListF.size() == 1) {
                        idFrontFile = new File(selectListF.get(0).getCompressPath());
                        Glide.with(this)
                                .load(idFrontFile)
                                .into(ivCardFront);
                    }

                    break;
            }
        }
    }


    /**
     * Does nothing, and shows no message, until all three files exist on disk. The list order
     * photo, back, front fixes the order of the URLs read in uploadPictureSuccess.
     */
    private void submit() {
        if (photoFile.exists() && idBackFile != null && idBackFile.exists()
                && idFrontFile != null && idFrontFile.exists()) {
            List<File> fileList = new ArrayList<>();
            fileList.add(photoFile);
            fileList.add(idBackFile);
            fileList.add(idFrontFile);
            uploadPicture(fileList);
        }
    }


    /**
     * Each file becomes a form part named files under its own file name, and all of them go out in
     * one call together with a second part holding the module string.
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
        RequestBody select = RequestBody.create(MediaType.parse("multipart/form-data"), "dynamic");

        mPresenter.uploadPicture(imgParts.toArray(new MultipartBody.Part[imgParts.size()]), select);
    }

    @Override
    public void uploadPictureSuccess(UploadPictureData uploadPictureData) {
        CertifyBody body = new CertifyBody();
        // Exactly three URLs are expected: index 0 becomes the user photo, 1 the card back and 2
        // the card face, matching the order built in submit. Any other count asks the user to
        // retake the photo and submits nothing.
        if (uploadPictureData.getPicUrl().size() == 3) {
            body.setUserPhoto(uploadPictureData.getPicUrl().get(0));
            body.setAuthBackUrl(uploadPictureData.getPicUrl().get(1));
            body.setAuthFaceUrl(uploadPictureData.getPicUrl().get(2));
            mPresenter.submit(body);
        } else {
            showToast(getString(R.string.take_photo_again));
        }

    }

    @Override
    public void onSubmit() {
        showToast(getString(R.string.success));

        MainActivity.start(this);
    }
}
