/*
 * Loads the user's profile into a form, first from the stored user and then from the presenter's
 * fresh copy, both through onUserInfo. Sex is chosen in a list dialog, and the avatar is picked
 * from the gallery or camera, shown locally and uploaded as a multipart part. sex and avatarUrl
 * are the state these paths share. Save validates the name and sends whatever they hold at that
 * moment, so the previously loaded avatarUrl goes out if no upload has answered yet. A successful
 * save toasts and closes the screen.
 */
package com.fenmetia.onlinept.ui.person;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.person.PersonSettingContract;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.model.bean.Login.UserInfo;
import com.fenmetia.onlinept.model.bean.moment.UploadPictureData;
import com.fenmetia.onlinept.model.http.body.PersonSettingBody;
import com.fenmetia.onlinept.presenter.person.PersonSettingPresenter;
import com.fenmetia.onlinept.widget.CommonItemSelectDialog;
import com.fenmetia.onlinept.widget.GlideEngine;
import com.fenmetia.onlinept.widget.PictureBottomSheetDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Edits the profile: avatar, name, sex, height and weight. A picked avatar is uploaded at once;
 * save sends the form with the uploaded URL. The saved user replaces the stored one, which the
 * personal page shows on its next resume.
 */
public class PersonSettingActivity extends BaseActivity<PersonSettingPresenter> implements PersonSettingContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.ll_avatar)
    LinearLayout llAvatar;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.et_height)
    EditText etHeight;
    @BindView(R.id.et_weight)
    EditText etWeight;

    /**
     * 1 男, 2 女.
     */
    private int sex;

    /**
     * Avatar URL known to the server: set from user info, then replaced by the first URL of a
     * successful upload. It is sent with save as is, possibly null.
     */
    private String avatarUrl;

    public static void start(Context context) {
        Intent intent = new Intent(context, PersonSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_setting;
    }

    @Override
    protected PersonSettingPresenter createPresenter() {
        return new PersonSettingPresenter();
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.person_setting);
        tvMenu.setText(R.string.save);
        ivBack.setOnClickListener(view -> finish());
        tvMenu.setOnClickListener(view -> save());
        llAvatar.setOnClickListener(view -> showBottomSheet());
        // The order of this list fixes the sex codes. Dialog index 0 becomes 1 and index 1 becomes
        // 2, matching the values onUserInfo reads.
        List<String> sexes = Arrays.asList(getString(R.string.male), getString(R.string.female));
        tvSex.setOnClickListener(view -> new CommonItemSelectDialog()
                .setNotice(getString(R.string.select_sex))
                .setList(sexes)
                .setOnItemClick(i -> {
                    sex = i + 1;
                    tvSex.setText(sexes.get(i));
                }).show(getSupportFragmentManager()));
        // The stored user shows at once; the fresh one replaces it when it arrives.
        UserInfo userInfo = SpManager.getInstance().getUserInfo();
        if (userInfo != null) {
            onUserInfo(userInfo);
        }
        // Requested after the stored copy is shown, so the reply overwrites any edits typed into
        // the form before it arrives.
        mPresenter.getUserInfo();
    }

    private void showBottomSheet() {
        PictureBottomSheetDialog dialog = new PictureBottomSheetDialog();
        dialog.show(getSupportFragmentManager(), "BottomSheetDialog");
        dialog.setOnItemClickListener(new PictureBottomSheetDialog.OnItemClickListener() {
            @Override
            public void onPicure() {
                choosePicture();
            }

            @Override
            public void onVideo() {
                // An avatar is a picture only.
            }
        });
    }

    private void choosePicture() {
        // Opens a single-select, images-only picker with a camera entry and compression turned on.
        // The result comes back through onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only a result of exactly one picture is handled. Anything else leaves both the shown
            // avatar and avatarUrl unchanged.
            if (selectList.size() == 1) {
                LocalMedia media = selectList.get(0);
                // Prefers the compressed file when the selector produced one, otherwise the
                // original path.
                File file = new File(TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath());
                // The local file is shown circle-cropped right away, so the image can differ from
                // avatarUrl until uploadPictureSuccess runs.
                Glide.with(this).load(file).apply(RequestOptions.circleCropTransform()).into(ivAvatar);
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // The file goes in a part named files under its own file name. The second body
                // carries the text avatar beside it.
                MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
                RequestBody select = RequestBody.create(MediaType.parse("multipart/form-data"), "avatar");
                mPresenter.uploadPicture(new MultipartBody.Part[]{part}, select);
            }
        }
    }

    private void save() {
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast(getString(R.string.input_user_name));
            return;
        }
        mPresenter.savePersonInfo(new PersonSettingBody(name, sex, toDouble(etWeight), toDouble(etHeight), avatarUrl));
    }

    /**
     * An empty or unreadable field is sent as null, which leaves the saved value unchanged.
     */
    private Double toDouble(EditText editText) {
        try {
            // Example: " 72.5 " is trimmed and gives 72.5, while "" or "abc" throws
            // NumberFormatException and yields null.
            return Double.valueOf(editText.getText().toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public void onUserInfo(UserInfo data) {
        // Overwrites both the shared fields and the whole form. On start it runs once with the
        // stored user and again with the presenter's reply.
        avatarUrl = data.getUserAvarta();
        sex = data.getUserSex();
        Glide.with(this).load(avatarUrl).apply(RequestOptions.circleCropTransform()).into(ivAvatar);
        etName.setText(data.getUserName());
        tvSex.setText(sex == 1 ? getString(R.string.male) : sex == 2 ? getString(R.string.female) : "");
        etHeight.setText(data.getUserHeight());
        etWeight.setText(data.getUserWeight());
    }

    @Override
    public void success() {
        // Called for the save request only. Upload replies arrive in uploadPictureSuccess, which
        // never closes the screen.
        showToast(getString(R.string.save_success));
        finish();
    }

    @Override
    public void uploadPictureSuccess(UploadPictureData data) {
        // A null or empty URL list counts as a failed upload. The old avatarUrl stays, although
        // the new picture is already displayed.
        if (data.getPicUrl() == null || data.getPicUrl().isEmpty()) {
            showToast(getString(R.string.upload_fail_notice));
            return;
        }
        // Only the first URL is used, since one file was uploaded.
        avatarUrl = data.getPicUrl().get(0);
    }
}
