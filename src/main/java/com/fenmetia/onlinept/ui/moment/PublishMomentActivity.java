/*
 * Lets the user compose a moment from text, up to five pictures or one video, and a location, then
 * uploads the media and posts the moment. Picking goes through a bottom sheet and the gallery
 * picker; onActivityResult fills selectList, which the grid shows, and fileList, the files to
 * upload, and sets dynamicType. publish uploads through the presenter, the success callbacks
 * collect the returned URLs, and publishMoment posts the body. Once posting succeeds,
 * publishSuccess deletes the compressed video files, clears the draft and finishes. On leaving, a
 * draft can be saved in SpManager, and it is restored at the next start. Location comes from App
 * at start and is then replaced by LocationEvent posts.
 */
package com.fenmetia.onlinept.ui.moment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hw.videoprocessor.VideoProcessor;
import com.jakewharton.rxbinding2.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.app.App;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.moment.PublishMomentContract;
import com.fenmetia.onlinept.event.LocationEvent;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.model.bean.moment.MomentDraftData;
import com.fenmetia.onlinept.model.bean.moment.UploadPictureData;
import com.fenmetia.onlinept.model.bean.moment.UploadVideoData;
import com.fenmetia.onlinept.model.http.body.PublishMomentBody;
import com.fenmetia.onlinept.presenter.moment.PublishMomentPresenter;
import com.fenmetia.onlinept.ui.moment.adapter.GridImageSelectorAdapter;
import com.fenmetia.onlinept.util.DateUtil;
import com.fenmetia.onlinept.util.FileUtil;
import com.fenmetia.onlinept.widget.GlideEngine;
import com.fenmetia.onlinept.widget.PictureBottomSheetDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the view side of the contract; the presenter's uploadPictureSuccess,
 * uploadVideoSuccess and publishSuccess callbacks drive each step after an upload starts.
 */
public class PublishMomentActivity extends BaseActivity<PublishMomentPresenter> implements PublishMomentContract.View {
    private static final String TAG = "PublishMomentActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;

    @BindView(R.id.rv_media)
    RecyclerView rvMedia;

    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.tv_location)
    TextView tvLocation;

    @BindView(R.id.et_content)
    EditText etContent;

    private GridImageSelectorAdapter adapter;
    /**
     * Picker results shown in the grid; it is replaced, not changed in place, on each result and
     * on draft restore, so the adapter must be handed the new reference.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Files to upload, kept in the same order as selectList so that one index names the same item
     * in both.
     */
    private List<File> fileList = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, PublishMomentActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected PublishMomentPresenter createPresenter() {
        return new PublishMomentPresenter();
    }

    @Override
    protected void initEventAndData() {
        // EventBus is registered here and unregistered in onDestroy; the draft is restored before
        // initRecyclerView so the adapter receives the restored selectList.
        EventBus.getDefault().register(this);
        initMomentDraft();
        initRecyclerView();
        initData();
        initEvent();
    }

    private void initData() {
        tvTitle.setText(R.string.publish_moment);

        // Back-icon clicks are throttled to one per second and lead to the same draft dialog as
        // the system back key.
        RxView.clicks(ivBack)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> showSaveDraftDialog());

        tvMenu.setText(R.string.publish);
        RxView.clicks(tvMenu)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null)
                .as(bindAutoDispose())
                .subscribe(o -> {
                    publish();
                });

        tvLocation.setText(App.getInstance().getUserLocation().getCity());
        // Stored as "longitude,latitude", for example longitude 116.4 and latitude 39.9 give
        // "116.4,39.9"; onLocationEvent later overwrites it.
        location = App.getInstance().getUserLocation().getLongitude() + "," + App.getInstance().getUserLocation().getLatitude();
        poiName = App.getInstance().getUserLocation().getPoiName();
    }

    private void initEvent() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "onTextChanged: count = " + count);
                Log.d(TAG, "onTextChanged: s = " + s);
                Log.d(TAG, "onTextChanged: s.length() = " + s.length());
                // The counter shows the current length over 2500, e.g. 12 characters gives
                // "(12/2500)"; nothing here stops typing past 2500.
                tvCount.setText("(" + s.length() + "/2500)");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initRecyclerView() {
        // Three columns, scrolling vertically.
        GridLayoutManager manager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        rvMedia.setLayoutManager(manager);
        adapter = new GridImageSelectorAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        //规定有多少个选择项
        adapter.setSelectMax(5);
        rvMedia.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageSelectorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // position indexes selectList, so the preview only runs when it holds items.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    // The preview is chosen by MIME type; any type other than video or image does
                    // nothing.
                    int pictureType = PictureMimeType.getMimeType(media.getMimeType());
                    switch (pictureType) {
                        case PictureConfig.TYPE_VIDEO:
                            // 预览视频
                            PictureSelector.create(PublishMomentActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_IMAGE:
                            // 预览图片
                            PictureSelector.create(PublishMomentActivity.this)
                                    .themeStyle(R.style.picture_default_style)
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .openExternalPreview(position, selectList);
                            break;
                    }
                }
            }

            @Override
            public void onDeleteClick(int position) {
                // Removes the upload file at the clicked index, which relies on fileList staying
                // in the same order as the grid's list.
                fileList.remove(position);
            }
        });
    }

    private GridImageSelectorAdapter.onAddPicClickListener onAddPicClickListener = new GridImageSelectorAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            showBottomSheet();
        }
    };

    /**
     * The sheet offers two actions, pictures or video, each opening the matching picker.
     */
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
                chooseVideo();
            }
        });
    }

    // 1 = picture moment, 2 = video moment
    private int dynamicType = 1;
    // Type requested by the open picker; applied to dynamicType only when a selection returns.
    private int pendingType = 1;

    /**
     * Opens the picker for picture mode with five slots; the mode applies once a selection returns.
     * The current selection is passed in so the picker shows it as already chosen.
     */
    private void choosePicture() {
        pendingType = 1;
        PictureSelector.create(PublishMomentActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(5)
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
                .selectionMedia(selectList)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Opens the picker for video mode with one slot and single selection; the mode applies once a
     * selection returns.
     */
    private void chooseVideo() {
        pendingType = 2;
        PictureSelector.create(PublishMomentActivity.this)
                .openGallery(PictureMimeType.ofVideo())
                .theme(R.style.picture_default_style)
                .selectionMode(PictureConfig.SINGLE)
                .imageEngine(GlideEngine.createGlideEngine())
                .previewVideo(true)
                .isCamera(true)
                .isZoomAnim(true)
                .setOutputCameraPath("/OnlinePt/image")
                .enableCrop(true)
                .compress(true)
                .synOrAsy(true)
                .isGif(false)
                .selectionMedia(selectList)
                .minimumCompressSize(100)
                .videoQuality(1)
                .isDragFrame(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed picker result switches the mode, so cancelling keeps the previous type,
        // list and files.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            dynamicType = pendingType;
            // The grid's slot count follows the mode: 5 for pictures, 1 for video.
            adapter.setSelectMax(dynamicType == 1 ? 5 : 1);
            selectList = PictureSelector.obtainMultipleResult(data);
            int size = 0;
            // Rebuilt from scratch so it matches the new selectList entry for entry.
            fileList = new ArrayList<>();
            for (LocalMedia media : selectList) {
                Log.i(TAG, "压缩---->" + media.getCompressPath());
                Log.i(TAG, "原图---->" + media.getPath());
                Log.i(TAG, "裁剪---->" + media.getCutPath());
                Log.i(TAG, "width---->" + media.getWidth());
                Log.i(TAG, "height---->" + media.getHeight());
                if (dynamicType == 1) {
                    Log.e(TAG, "onActivityResult:getAndroidQToPath " + media.getAndroidQToPath());
                    Log.e(TAG, "onActivityResult:getPath " + media.getPath());
                    Log.e(TAG, "onActivityResult:getRealPath " + media.getRealPath());
                    Log.e(TAG, "onActivityResult:getOriginalPath " + media.getOriginalPath());
                    Log.e(TAG, "onActivityResult:getCompressPath " + media.getCompressPath());
                    // Pictures are uploaded from the compressed copy the picker produced.
                    fileList.add(new File(media.getCompressPath()));
                } else {
                    Log.e(TAG, "onActivityResult:getAndroidQToPath " + media.getAndroidQToPath());
                    Log.e(TAG, "onActivityResult:getPath " + media.getPath());
                    Log.e(TAG, "onActivityResult:getRealPath " + media.getRealPath());
                    Log.e(TAG, "onActivityResult:getOriginalPath " + media.getOriginalPath());
                    // Above Android 9 the picker's Android Q path is used, otherwise the original
                    // path.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        fileList.add(new File(media.getAndroidQToPath()));
                    } else {
                        fileList.add(new File(media.getPath()));
                    }
                }
            }
            for (File file : fileList) {
                Log.d(TAG, "onActivityResult: file length = " + file.length() / 1024 / 1024);
                Log.d(TAG, "onActivityResult: file getAbsolutePath = " + file.getAbsolutePath());
                // Each file is truncated to whole megabytes before adding, so two 1.5 MB files sum
                // to 2 and two 0.9 MB files to 0; the total is only logged.
                size += file.length() / 1024 / 1024;
            }
            Log.d(TAG, "onActivityResult: **** all file length = " + size);
            // Passes the new list reference, since selectList was just reassigned.
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
        }
    }

    private String coverUrl;
    private List<File> compressList = new ArrayList<>();

    /**
     * Halves width and height and divides the source bitrate by rate on a worker thread, writing a
     * timestamp-named mp4 under the public OnlinePt/video folder. For a 1920x1080, 8,000,000 bps
     * source with rate 2 the output is 960x540 at 4,000,000 bps. Back on the UI thread the output
     * is recorded in compressList for deletion after publishing, then either compressed again with
     * rate 10 if still 10 MB or more, or uploaded. Any failure ends in postError.
     */
    private void compresseVideo(String filePath, int rate) {
        File dirMovies = Environment.getExternalStoragePublicDirectory("/OnlinePt/video");
        dirMovies.mkdirs();
        showLoadingMsg(getString(R.string.compressing_loading_msg));
        Date date = new Date(System.currentTimeMillis());
        //以时间格式命名文件
        String time = DateUtil.getDateString(date, "yyyyMMddHHmmss");
        File outFile = new File(dirMovies, time + ".mp4");
        String outFilePath = outFile.getAbsolutePath();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(filePath);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(filePath);
                    // Width, height and bitrate come back as strings and are parsed; a missing
                    // value throws and falls into the catch.
                    int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                    int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                    int bitrate = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
                    int outWidth = width / 2;
                    int outHeight = height / 2;
                    VideoProcessor.processor(getApplicationContext())
                            .input(filePath)
                            .output(outFilePath)
                            .outWidth(outWidth)
                            .outHeight(outHeight)
                            .bitrate(bitrate / rate)
                            .process();
                    Log.d(TAG, "run: file size = " + outFile.length() / 1024 / 1024);
                    Log.d(TAG, "run: rate = " + rate);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            compressList.add(outFile);
                            // Each repeat pass takes the previous output as input, so dimensions
                            // halve again on every pass.
                            if ((outFile.length() / 1024 / 1024) >= 10) {
                                compresseVideo(outFilePath, 10);
                            } else {
                                uploadVideo(outFile);
                            }
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                    postError();
                }
            }
        }).start();
    }

    /**
     * Safe to call from the worker thread because the toast and hiding the loading view are posted
     * to the UI thread.
     */
    private void postError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(getString(R.string.upload_fail_notice));
                hideLoading();
            }
        });
    }

    /**
     * Sends every file as a part named "files" with the text part "dynamic"; the server's reply
     * arrives in uploadPictureSuccess.
     */
    private void uploadPicture(List<File> fileList) {
        Log.d(TAG, "uploadPicture: ");
        List<MultipartBody.Part> partList = new ArrayList<>();
        for (int i = 0; i < fileList.size(); i++) {
            File file = fileList.get(i);
            //创建RequestBody，用于封装构建RequestBody
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
            partList.add(part);
        }
        // Same text value as in uploadVideo.
        RequestBody parameter = RequestBody.create(MediaType.parse("multipart/form-data"), "dynamic");
        MultipartBody.Part[] partArrays = new MultipartBody.Part[partList.size()];
        mPresenter.uploadPicture(partList.toArray(partArrays), parameter);
        showLoadingMsg(getString(R.string.uploading_msg));
    }

    /**
     * Sends a single part named "file" with the text part "dynamic"; the reply arrives in
     * uploadVideoSuccess.
     */
    private void uploadVideo(File file) {
        Log.d(TAG, "uploadVideo: ");
        //创建RequestBody，用于封装构建RequestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        RequestBody parameter = RequestBody.create(MediaType.parse("multipart/form-data"), "dynamic");
        //MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        mPresenter.uploadVideo(part, parameter);
        showLoadingMsg(getString(R.string.uploading_msg));
    }

    @Override
    public void uploadPictureSuccess(UploadPictureData data) {
        List<String> urlList = new ArrayList<>();
        // URLs are copied in the order the server returned them.
        for (int i = 0; i < data.getPicUrl().size(); i++) {
            urlList.add(data.getPicUrl().get(i));
        }
        publishMoment(urlList);
    }

    @Override
    public void uploadVideoSuccess(UploadVideoData data) {
        List<String> urlList = new ArrayList<>();
        urlList.add(data.getVideoUrl());
        // Stored before publishMoment, which attaches the cover only for video moments.
        coverUrl = data.getCoverUrl();
        publishMoment(urlList);
    }

    /**
     * Requires at least one file, which may have come from a restored draft. Picture mode uploads
     * all files at once; video mode uploads only when exactly one file is present and otherwise
     * asks for a new video.
     */
    private void publish() {
        Log.d(TAG, "publish: tvCount.getText() = " + tvCount.getText());
        Log.d(TAG, "publish: fileList = " + fileList.size());
        Log.d(TAG, "publish: selectList = " + selectList.size());
        if (fileList.size() == 0) {
            showToast(App.getInstance().getString(R.string.select_media));
            return;
        }
        if (dynamicType == 1) {
            uploadPicture(fileList);
        } else {
            if (fileList.size() == 1) {
                long fileSize = fileList.get(0).length();
                int size = (int) (fileSize / 1024 / 1024);
                int rate = size / 1;
                uploadVideo(fileList.get(0));
            } else {
                showToast(App.getInstance().getString(R.string.again_select_video));
            }
        }
    }

    @Override
    public void onBackPressed() {
        Log.d(TAG, "onBackPressed: ");
        showSaveDraftDialog();

    }

    private void showSaveDraftDialog() {
        // With no media and no text there is nothing to keep, so the draft is cleared and the
        // screen closes without asking.
        if (selectList.size() == 0 && TextUtils.isEmpty(etContent.getText().toString())) {
            SpManager.getInstance().clearMomentDraft();
            finish();
            return;
        }
        // Yes saves the draft and No clears it; both close the screen.
        AlertDialog alertDialog = new AlertDialog.Builder(this).setMessage(getString(R.string.save_this_edit))
                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        saveMomentDraft();
                        finish();
                    }
                }).setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SpManager.getInstance().clearMomentDraft();
                        finish();
                    }
                })
                .create();
        alertDialog.show();
    }

    /**
     * Saves both lists, the mode and the text; location is not part of the draft.
     */
    private void saveMomentDraft() {
        MomentDraftData momentDraftData = new MomentDraftData();
        momentDraftData.setFileList(fileList);
        momentDraftData.setSelectList(selectList);
        momentDraftData.setDynamicType(dynamicType);
        momentDraftData.setContent(etContent.getText().toString());
        SpManager.getInstance().saveMomentDraft(momentDraftData);
    }

    private void initMomentDraft() {
        MomentDraftData momentDraftData = SpManager.getInstance().getMomentDraft();
        // Fields are replaced only when a draft exists; otherwise the empty lists and picture mode
        // stay.
        if (momentDraftData != null) {
            etContent.setText(momentDraftData.getContent());
            selectList = momentDraftData.getSelectList();
            fileList = momentDraftData.getFileList();
            dynamicType = momentDraftData.getDynamicType();
        }
    }

    private String location = "";
    private String poiName = "";

    private void publishMoment(List<String> urlList) {
        // Status is always 1, the city is the label's current text, and location and address hold
        // the latest values from start-up or a LocationEvent.
        PublishMomentBody body = new PublishMomentBody();
        body.setUrls(urlList);
        body.setContent(etContent.getText().toString());
        body.setCity(tvLocation.getText().toString());
        body.setLocation(location);
        body.setStatus(1);
        body.setDynamicType(dynamicType);
        body.setAddress(poiName);
        if (dynamicType == 2) {
            body.setCoverUrl(coverUrl);
        }
        mPresenter.postMoment(body);
    }

    @Override
    public void publishSuccess() {
        // Deletes only the compressed videos recorded in compressList; the draft is cleared so the
        // next start opens empty.
        FileUtil.deleteFileList(compressList);
        SpManager.getInstance().clearMomentDraft();
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_moment;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the handler sets view text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(LocationEvent event) {
        tvLocation.setText(event.getLocation().getCity());
        location = event.getLocation().getLongitude() + "," + event.getLocation().getLatitude();
        poiName = event.getLocation().getPoiName();
    }
}
