/*
 * Lets the user create or edit a league template made of a name, a type, a description and a
 * carousel of pictures. A template passed in the intent fills the form, and its existing pictures
 * are marked as server images; without one, the title-bar delete is hidden and saving inserts a
 * new template. Pictures picked from the gallery are appended to bannerList, which drives both the
 * carousel and the save. Saving uploads any local pictures first, then uploadPictureSuccess joins
 * the server paths with the returned URLs before the presenter inserts or updates. Each successful
 * insert, update or delete posts a LeagueTemplateEvent and closes the screen.
 */
package com.fenmetia.onlinept.ui.league.template;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.league.LeagueTemplateContract;
import com.fenmetia.onlinept.event.LeagueTemplateEvent;
import com.fenmetia.onlinept.model.bean.dictionary.DictData;
import com.fenmetia.onlinept.model.bean.league.LeagueTemplateData;
import com.fenmetia.onlinept.model.bean.moment.UploadPictureData;
import com.fenmetia.onlinept.presenter.league.LeagueTemplatePresenter;
import com.fenmetia.onlinept.widget.CommonSelectDialog;
import com.fenmetia.onlinept.widget.GlideEngine;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 模板编辑
 */
public class LeagueTemplateEditActivity extends BaseActivity<LeagueTemplatePresenter> implements LeagueTemplateContract.View {

    /**
     * Extra key under which start puts the template and initEventAndData reads it back, so both
     * sides must use this same key.
     */
    public static final String INTENT_LEAGUE_TEMPLATE = "INTENT_LEAGUE_TEMPLATE";

    public static final String TAG = "LeagueTemplate";

    /**
     * Marker stored as the mime type of pictures already on the server; clickSave skips these when
     * uploading, and uploadPictureSuccess keeps only these from the list.
     */
    public static final String PIC_TYPE_NET = "net";

    @BindView(R.id.tv_default)
    TextView mTvDefault;

    @BindView(R.id.banner)
    Banner mBanner;

    @BindView(R.id.edit_name)
    EditText mEditName;

    @BindView(R.id.edit_desc)
    EditText mEditDesc;

    @BindView(R.id.tv_type)
    TextView mTvType;

    @BindView(R.id.rl_title_delete)
    RelativeLayout mRlTitleDelete;

    private Context mContext;
    /**
     * Carousel pictures in display order. Server pictures carry the "net" marker and keep their
     * short server path as the compress path; picked local pictures keep the file to upload as the
     * compress path. Saving is refused while the list is empty.
     */
    private List<LocalMedia> bannerList = new ArrayList<>();
    /**
     * Index of the last carousel page reported as selected, which is the picture clickDelete
     * removes; it stays 0 until a page change is reported.
     */
    private int position;
    /**
     * Template being edited, or null when creating; it decides between insert and update and
     * whether delete is offered.
     */
    private LeagueTemplateData.ListBean bean;
    /**
     * Type picker, built on the first onLeagueType call; clickType does nothing until then.
     */
    private OptionsPickerView<String> mPicker;

    /**
     * Passing a null bean opens the editor in create mode, because initEventAndData then reads no
     * template.
     */
    public static void start(Context context, LeagueTemplateData.ListBean bean) {
        Intent intent = new Intent(context, LeagueTemplateEditActivity.class);
        intent.putExtra(INTENT_LEAGUE_TEMPLATE, bean);
        context.startActivity(intent);
    }

    @Override
    protected LeagueTemplatePresenter createPresenter() {
        return new LeagueTemplatePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_league_edit;
    }

    /**
     * Fills the form from the intent's template, if there is one, then asks the presenter for the
     * type list, whose answer arrives in onLeagueType.
     */
    @Override
    protected void initEventAndData() {
        mContext = this;
        bean = getIntent().getParcelableExtra(INTENT_LEAGUE_TEMPLATE);
        if (bean != null) {
            mEditName.setText(bean.getTmlLeagueName());
            mTvType.setText(bean.getTmlLeagueType());
            mEditDesc.setText(bean.getTmlLeagueNote());
            List<String> imgs = bean.getImgs();
            bannerList.clear();
            // 服务端路径以 ":" 分隔，与完整地址匹配后保存为压缩路径
            String[] tmlImgs = bean.getTmlImgs().split(":");
            // Each full URL is kept once and paired with the first short path it contains. For
            // example, short paths "a.jpg:b.jpg" and full URLs "x/a.jpg" and "x/c.jpg" yield one
            // picture for a.jpg, and c.jpg is dropped. The kept pictures follow the order of imgs.
            for (String img : imgs) {
                for (String tmlImg : tmlImgs) {
                    if (img.contains(tmlImg)) {
                        LocalMedia media = new LocalMedia(img, 0, PictureConfig.TYPE_IMAGE, PIC_TYPE_NET);
                        media.setCompressPath(tmlImg);
                        bannerList.add(media);
                        break;
                    }
                }
            }
            initBanner();
        } else {
            // In create mode there is nothing to delete yet.
            mRlTitleDelete.setVisibility(View.GONE);
        }
        mPresenter.fetchLeagueType();
    }

    /**
     * Rebuilds the carousel from bannerList and is called after every add or remove; an empty list
     * swaps the carousel for the placeholder text.
     */
    private void initBanner() {
        if (bannerList.isEmpty()) {
            mTvDefault.setVisibility(View.VISIBLE);
            mBanner.setVisibility(View.GONE);
        } else {
            mTvDefault.setVisibility(View.GONE);
            mBanner.setVisibility(View.VISIBLE);
            mBanner.setBannerStyle(1);
            mBanner.setIndicatorGravity(6);
            mBanner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    // Items are the LocalMedia objects from bannerList, so the cast holds; server
                    // and local pictures both load from getPath, as a URL or as a file path.
                    LocalMedia media = (LocalMedia) path;
                    String picPath = media.getPath();
                    if (TextUtils.isEmpty(picPath)) {
                        Glide.with(mContext).asBitmap().load(R.drawable.shape_league_dark_default).into(imageView);
                    } else {
                        Glide.with(mContext).asBitmap().load(picPath).into(imageView);
                    }
                }
            });
            mBanner.setImages(bannerList);
            mBanner.setBannerAnimation(Transformer.Default);
            mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The qualified name is needed because the parameter shadows the field.
                    LeagueTemplateEditActivity.this.position = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Tapping a page opens a full-screen preview of every picture, starting at the tapped
            // one.
            mBanner.setOnBannerListener(position -> {
                PictureSelector.create((Activity) mContext)
                        .themeStyle(R.style.picture_default_style)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, bannerList);
            });
            // With autoplay off, position changes only when the user swipes, so clickDelete
            // removes the picture on screen.
            mBanner.isAutoPlay(false);
            mBanner.start();
        }
    }

    @OnClick(R.id.rl_back)
    void clickBack() {
        finish();
    }

    /**
     * Only offered in edit mode; the delete request is sent only after the user confirms with the
     * left button.
     */
    @OnClick(R.id.rl_title_delete)
    void clickTitleDelete() {
        if (bean != null) {
            new CommonSelectDialog(mContext)
                    .setTitle("确定要删除吗？")
                    .setLeftText("确定")
                    .setRightText("再想想")
                    .setOnLeftClick(() -> mPresenter.deleteLeagueTemplate(bean.getTmlLeagueId()))
                    .show();
        }
    }

    @OnClick(R.id.ll_type)
    void clickType() {
        if (mPicker != null) {
            mPicker.show();
        }
    }

    /**
     * Checks pictures, then name, then type, then description, and stops at the first one that
     * fails with its message. If any picture is local, it uploads them and the save finishes in
     * uploadPictureSuccess. If every picture is already on the server, their short paths are
     * joined and saved directly.
     */
    @OnClick(R.id.tv_save)
    void clickSave() {
        if (bannerList.isEmpty()) {
            showToast(getString(R.string.error_league_template_pic));
            return;
        }
        String name = mEditName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast(getString(R.string.error_league_template_name));
            return;
        }
        String type = mTvType.getText().toString();
        if (TextUtils.isEmpty(type)) {
            showToast(getString(R.string.error_league_template_type));
            return;
        }
        String desc = mEditDesc.getText().toString();
        if (TextUtils.isEmpty(desc)) {
            showToast(getString(R.string.error_league_template_desc));
            return;
        }
        List<MultipartBody.Part> list = new ArrayList<>();
        // Only pictures without the "net" marker are uploaded, each sent from its compressed file
        // under the form field "files".
        for (LocalMedia localMedia : bannerList) {
            if (!localMedia.getMimeType().equals(PIC_TYPE_NET)) {
                File file = new File(localMedia.getCompressPath());
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                list.add(MultipartBody.Part.createFormData("files", file.getName(), requestBody));
            }
        }
        if (!list.isEmpty()) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "dynamic");
            MultipartBody.Part[] parts = list.toArray(new MultipartBody.Part[list.size()]);
            mPresenter.uploadPicture(parts, requestBody);
        } else {
            // For example, short paths "a.jpg" and "b.jpg" join to "a.jpg:b.jpg", the same colon
            // format that initEventAndData splits.
            String picPath = null;
            for (LocalMedia localMedia : bannerList) {
                if (TextUtils.isEmpty(picPath)) {
                    picPath = localMedia.getCompressPath();
                } else {
                    picPath += ":" + localMedia.getCompressPath();
                }
            }
            if (bean == null) {
                mPresenter.insertLeagueTemplate(name, type, picPath, desc);
            } else {
                mPresenter.updateLeagueTemplate(bean.getTmlLeagueId(), name, type, picPath, desc);
            }
        }
    }

    /**
     * Builds the final path string from the server pictures first, in list order, followed by the
     * returned URLs in response order. A local picture placed before a server picture in the
     * carousel therefore ends up after it. Name, type and description are read again from the form
     * here rather than passed along from clickSave.
     */
    @Override
    public void uploadPictureSuccess(UploadPictureData data) {
        String picPath = null;
        for (LocalMedia localMedia : bannerList) {
            if (localMedia.getMimeType().equals(PIC_TYPE_NET)) {
                if (TextUtils.isEmpty(picPath)) {
                    picPath = localMedia.getCompressPath();
                } else {
                    picPath += ":" + localMedia.getCompressPath();
                }
            }
        }
        for (String url : data.getPicUrl()) {
            if (TextUtils.isEmpty(picPath)) {
                picPath = url;
            } else {
                picPath += ":" + url;
            }
        }
        String name = mEditName.getText().toString();
        String type = mTvType.getText().toString();
        String desc = mEditDesc.getText().toString();
        if (bean == null) {
            mPresenter.insertLeagueTemplate(name, type, picPath, desc);
        } else {
            mPresenter.updateLeagueTemplate(bean.getTmlLeagueId(), name, type, picPath, desc);
        }
    }

    @Override
    public void onDictData(DictData data) {

    }

    @Override
    public void onLeagueTemplateList(int code, LeagueTemplateData data) {

    }

    @Override
    public void onLeagueType(List<DictData> list) {
        // The picker shows the getDirection text of each type.
        List<String> dataList = new ArrayList<>();
        for (DictData dictData : list) {
            dataList.add(dictData.getDirection());
        }
        // The picker is built only once, so later calls leave the first list in place, though the
        // default type below is still applied.
        if (mPicker == null) {
            mPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                String info = "";
                // Guards against an empty list, in which case choosing clears the type text.
                if (dataList.size() > 0) {
                    info = dataList.get(options1);
                }
                mTvType.setText(info);
            }).setCancelColor(ContextCompat.getColor(mContext, R.color.league_template_cancel))
                    .setSubmitColor(ContextCompat.getColor(mContext, R.color.league_template_submit))
                    .setCancelText("取消")
                    .setSubmitText("确定")
                    .setSubCalSize(15)
                    .setContentTextSize(18)
                    .setDividerColor(ContextCompat.getColor(mContext, R.color.league_template_line))
                    .setSelectOptions(0)
                    .build();
            mPicker.setPicker(dataList);
        }
        // In create mode the first type is preselected; in edit mode the template's own type
        // stays.
        if (!list.isEmpty()) {
            if (bean == null) {
                mTvType.setText(list.get(0).getDirection());
            }
        }
    }

    /**
     * Insert, update and delete all end the same way: they post a LeagueTemplateEvent for EventBus
     * subscribers and then close the screen.
     */
    @Override
    public void onLeagueTemplateInsert() {
        EventBus.getDefault().post(new LeagueTemplateEvent());
        finish();
    }

    @Override
    public void onLeagueTemplateUpdate() {
        EventBus.getDefault().post(new LeagueTemplateEvent());
        finish();
    }

    @Override
    public void onLeagueTemplateDelete() {
        EventBus.getDefault().post(new LeagueTemplateEvent());
        finish();
    }

    /**
     * Removes the picture on the current page. The range check skips a stale index, for example
     * position 2 once only two pictures remain.
     */
    @OnClick(R.id.rl_delete)
    void clickDelete() {
        if (position >= 0 && position < bannerList.size()) {
            bannerList.remove(position);
            initBanner();
        }
    }

    @OnClick(R.id.rl_insert)
    void clickInsert() {
        // The request code must match the one checked in onActivityResult. Between one and
        // five images can be picked per round. Each round appends to the list, so the total is not
        // capped.
        PictureSelector.create((Activity) mContext)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(5)
                .minSelectNum(1)
                .imageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .selectionMedia(null)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Only a successful CHOOSE_REQUEST changes anything: the picked media are appended after the
     * existing ones and the carousel is rebuilt. A cancel or any other request code leaves the
     * list as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        for (LocalMedia media : selectList) {
                            // Logging only; nothing else uses these values.
                            Log.i(TAG, "压缩---->" + media.getCompressPath());
                            Log.i(TAG, "原图---->" + media.getPath());
                            Log.i(TAG, "裁剪---->" + media.getCutPath());
                            Log.i(TAG, "width---->" + media.getWidth());
                            Log.i(TAG, "height---->" + media.getHeight());
                        }
                        bannerList.addAll(selectList);
                        initBanner();
                        break;
                }
                break;
            case RESULT_CANCELED:
                break;
        }
    }
}
