/*
 * Lets a user apply to become a coach: on start it asks the presenter for any earlier application,
 * then shows either an empty form or the earlier form and images, read-only, with the review
 * status. Images picked through PictureSelector land in selectList, which the grid adapter shows,
 * while their compressed files go into fileList, with pickedFiles keeping one slot per pick so a
 * delete by position can find its file. On submit the four text fields and the selection are
 * checked; with no new files the stored colon-joined image names are sent as they are, otherwise
 * the files are uploaded first and uploadPictureSuccess appends the returned names before sending.
 * The presenter answers through onCheckApplyStatus, uploadPictureSuccess and onApply.
 */
package com.fenmetia.onlinept.ui.person;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.person.CoachApplyContract;
import com.fenmetia.onlinept.model.bean.moment.UploadPictureData;
import com.fenmetia.onlinept.model.bean.person.CoachApplyNewData;
import com.fenmetia.onlinept.model.http.body.CoachApplyBody;
import com.fenmetia.onlinept.presenter.person.CoachApplyPresenter;
import com.fenmetia.onlinept.ui.moment.adapter.GridImageSelectorAdapter;
import com.fenmetia.onlinept.widget.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * mPresenter is inherited from BaseActivity and built by createPresenter; the View methods below
 * are the presenter's callbacks into this screen.
 */
public class CoachApplyActivity extends BaseActivity<CoachApplyContract.Presenter> implements CoachApplyContract.View{

    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.tv_reapply)
    TextView tvReapply;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_org_name)
    EditText etOrgName;
    @BindView(R.id.et_league_desc)
    EditText etLeagueDesc;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rb_y)
    RadioButton rbY;
    @BindView(R.id.rb_n)
    RadioButton rbN;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.rv_media)
    RecyclerView rvMedia;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.ll_site_detail)
    LinearLayout llSiteDetail;

    /**
     * Grid adapter over selectList, built once in initRecyclerView and handed the new list object
     * each time the picker returns.
     */
    private GridImageSelectorAdapter adapter;

    /**
     * Current selection shown in the grid: reShow appends stored images here as path-only entries,
     * and a picker result replaces the whole list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Compressed files still to upload, the non-null entries of pickedFiles in the same order;
     * submit uploads these when there are any, otherwise sends only the stored names.
     */
    private List<File> fileList = new ArrayList<>();
    // One entry per picked item, null where the item has no compressed path.
    private List<File> pickedFiles = new ArrayList<>();

    /**
     * Last answer from onCheckApplyStatus, possibly null; its siteImg holds the stored image names
     * joined by ':' and is edited in place when a stored image is deleted.
     */
    private CoachApplyNewData reshowData;

    /**
     * Starts the screen with no extras, since all state comes from the status check in
     * initEventAndData.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,CoachApplyActivity.class));
    }

    @Override
    protected CoachApplyContract.Presenter createPresenter() {
        return new CoachApplyPresenter();
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.apply_coach);
        initRecyclerView();
        // The answer arrives in onCheckApplyStatus, which picks the visible buttons and may refill
        // the form.
        mPresenter.checkApplyStatus();
    }

    /**
     * Shows the site detail block only while rb_y is checked, first for the current state and then
     * on each change; any other id leaves the visibility as it was.
     */
    private void initRadioGroup(){
        if (radioGroup.getCheckedRadioButtonId() == R.id.rb_n){
            llSiteDetail.setVisibility(View.GONE);
        }else if (radioGroup.getCheckedRadioButtonId() == R.id.rb_y){
            llSiteDetail.setVisibility(View.VISIBLE);
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_n){
                    llSiteDetail.setVisibility(View.GONE);
                }else if (checkedId == R.id.rb_y){
                    llSiteDetail.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initRecyclerView(){
        // At most six images, three per grid row; choosePicture sets the same limit again before
        // opening the gallery.
        int maxSelectNum = 6;
        GridLayoutManager manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvMedia.setLayoutManager(manager);
        adapter = new GridImageSelectorAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        rvMedia.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageSelectorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Only image entries open the preview, which starts at the tapped position and
                // pages over the whole selection.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    int type = PictureMimeType.getMimeType(media.getMimeType());
                    if (type == PictureConfig.TYPE_IMAGE) {
                        // 预览图片
                        PictureSelector.create(CoachApplyActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, selectList);
                    }
                }
            }

            @Override
            public void onDeleteClick(int position) {
                // The picked items line up one-to-one with the whole selection, stored names first.
                removePicked(position);
                // Positions before the already uploaded images' count refer to siteImg entries, later ones to newly picked files
                if (reshowData != null && !TextUtils.isEmpty(reshowData.getSiteImg())){
                    String imgs = reshowData.getSiteImg();
                    // Each stored name gives one array entry, e.g. "a.jpg:b.jpg" gives two, so
                    // grid positions 0 and 1 are the stored images.
                    String[] temps = imgs.split(":");
                    // A position before the count of stored names also removes that stored name.
                    if (position < temps.length){
                        // Copied into an ArrayList because the list from Arrays.asList is
                        // fixed-size and remove on it would throw.
                        ArrayList<String> temp = new ArrayList<>(Arrays.asList(temps));
                        temp.remove(position);
                        // Rejoins the rest with ':' and no leading separator: removing index 1 of
                        // [a, b, c] gives "a" then ":c", so "a:c"; removing the only name leaves
                        // an empty string.
                        String imageUrls = "";
                        for (String url : temp){
                            url = TextUtils.isEmpty(imageUrls) ? url : ":" + url;
                            imageUrls += url;
                        }
                        reshowData.setSiteImg(imageUrls);
                    }
                }
            }
        });
    }

    /**
     * Drops the pick at index and, if it had a compressed file, the first equal File in fileList;
     * File equality compares paths.
     */
    private void removePicked(int index){
        // Until the first pick only the stored names are shown, and nothing has been picked.
        if (index >= pickedFiles.size())
            return;
        File file = pickedFiles.remove(index);
        if (file != null)
            fileList.remove(file);
    }

    /**
     * The adapter's add tile opens the picker.
     */
    private GridImageSelectorAdapter.onAddPicClickListener onAddPicClickListener = new GridImageSelectorAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            choosePicture();
        }
    };

    /**
     * Opens the gallery for up to 6 images with the current selection preselected; the result
     * comes back to onActivityResult under request code PictureConfig.CHOOSE_REQUEST.
     */
    private void choosePicture(){
        int maxSelectNum = 6;
        adapter.setSelectMax(maxSelectNum);
        PictureSelector.create(this)
                // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)// 主题样式设置 具体参考 values/styles
                .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .selectionData(selectList)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code PictureConfig.CHOOSE_REQUEST must match the one passed to forResult in choosePicture.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The picker returns the full new selection, preselected items included, so
                    // all three lists are rebuilt from it rather than appended to.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    fileList = new ArrayList<>();
                    pickedFiles = new ArrayList<>();
                    for (LocalMedia media : selectList){
                        String imgPath = media.getCompressPath();
                        // A pick without a compressed path still takes a null slot in pickedFiles
                        // so indexes keep matching selectList, but adds nothing to fileList.
                        File file = TextUtils.isEmpty(imgPath) ? null : new File(imgPath);
                        pickedFiles.add(file);
                        if (file != null)
                            fileList.add(file);
                    }
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coach_apply;
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @OnClick(R.id.tv_reapply)
    public void onReApplyClicked() {
        // Reopens the form for editing; reshowData and the shown stored images stay, so a later
        // submit still carries the stored names that were kept.
        setEditable();
        tvStatus.setVisibility(View.GONE);
        tvApply.setVisibility(View.VISIBLE);
        tvReapply.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_apply)
    public void onApplyClicked() {
        // Checks run in this order and stop at the first empty field with its own toast; the
        // selection then needs at least one image, stored or newly picked.
        if (TextUtils.isEmpty(etOrgName.getText().toString())){
            showToast(getString(R.string.apply_coach_error_org));
            return;
        }
        if (TextUtils.isEmpty(etLeagueDesc.getText().toString())){
            showToast(getString(R.string.apply_coach_error_desc));
            return;
        }
        if (TextUtils.isEmpty(etAddress.getText().toString())){
            showToast(getString(R.string.apply_coach_error_address));
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString())){
            showToast(getString(R.string.apply_coach_error_phone));
            return;
        }
        if (selectList.size() == 0){
            showToast(getString(R.string.apply_coach_error_pic));
            return;
        }

        // No new compressed files, so the stored names from reshowData are sent without an upload;
        // with no earlier application siteImg becomes null.
        if (fileList.size() == 0){
            CoachApplyBody coachApplyBody = buildBody();
            String imgs = reshowData != null ? reshowData.getSiteImg() : null;
            coachApplyBody.setSiteImg(imgs);
            mPresenter.applyCoachNew(coachApplyBody);
        }else {
            // New files go up first, and submission continues in uploadPictureSuccess.
            uploadPic(fileList);
        }
    }

    /**
     * Collects the four text fields; isSite is always 1 here, whatever the radio buttons show, and
     * the caller sets siteImg.
     */
    private CoachApplyBody buildBody(){
        CoachApplyBody body = new CoachApplyBody();
        body.setOrganizationName(etOrgName.getText().toString());
        body.setSettleCourseNote(etLeagueDesc.getText().toString());
        body.setAddress(etAddress.getText().toString());
        body.setContact(etPhone.getText().toString());
        body.setIsSite(1);
        return body;
    }

    private void uploadPic(List<File> fileList){
        List<MultipartBody.Part> partList = new ArrayList<>();
        for (int i = 0 ; i < fileList.size() ; i++) {
            File file = fileList.get(i);
            // Each file becomes one part under the form name "files" with its own file name.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
            partList.add(part);
        }
        // A text part "dynamic" goes along as the presenter's type argument.
        RequestBody type = RequestBody.create(MediaType.parse("multipart/form-data"), "dynamic");

        MultipartBody.Part[] parts = partList.toArray(new MultipartBody.Part[partList.size()]);

        mPresenter.uploadPic(parts,type);
    }

    @Override
    public void onApply() {
        // A successful submit closes the screen.
        showToast(getString(R.string.submit_success));
        finish();
    }

    @Override
    public void onCheckApplyStatus(CoachApplyNewData data) {
        // Stored first, since reShow, the delete handler and both submit paths read it.
        reshowData = data;
        // No earlier application (null data or empty applyLogId) gives a blank form with only the
        // apply button.
        if (data == null || TextUtils.isEmpty(data.getApplyLogId())){
            tvApply.setVisibility(View.VISIBLE);
            tvReapply.setVisibility(View.GONE);
            tvStatus.setVisibility(View.GONE);
        }else {
            tvStatus.setVisibility(View.VISIBLE);
            reShow();
            setUneditable();
            // Status 0 shows the pending text with no buttons; 3 shows its text plus the review
            // note and offers reapply; any other status closes the screen.
            switch (data.getReviewStatus()){
                case 0:
                    tvStatus.setText(R.string.apply_coach_status_0);
                    tvApply.setVisibility(View.GONE);
                    tvReapply.setVisibility(View.GONE);
                    break;
                case 3:
                    tvStatus.setText(getString(R.string.apply_coach_status_3) + "\n" + data.getReviewNote());
                    tvApply.setVisibility(View.GONE);
                    tvReapply.setVisibility(View.VISIBLE);
                    break;
                default:
                    finish();
                    break;
            }
        }
    }

    @Override
    public void uploadPictureSuccess(UploadPictureData data) {
        // Builds siteImg as the stored names, a ':', then the returned names joined by ':': stored
        // "a:b" and returned [c, d] give "a:b:c:d", and with no stored names it is just "c:d".
        String text = "";
        if (reshowData != null && !TextUtils.isEmpty(reshowData.getSiteImg())){
            text += reshowData.getSiteImg() + ":";
        }
        for (int i = 0 ; i < data.getPicUrl().size() ; i++){
            if (i == 0){
                text += data.getPicUrl().get(i);
            }else {
                text += ":" + data.getPicUrl().get(i);
            }
        }
        CoachApplyBody coachApplyBody = buildBody();
        coachApplyBody.setSiteImg(text);
        mPresenter.applyCoachNew(coachApplyBody);
    }

    /**
     * Fills the four fields from reshowData and appends to selectList one path-only entry per
     * stored name, prefixed with a fixed base URL; these entries come first, which is what the
     * delete handler's position check relies on.
     */
    private void reShow(){
        etOrgName.setText(reshowData.getOrganizationName());
        etLeagueDesc.setText(reshowData.getSettleCourseNote());
        etAddress.setText(reshowData.getAddress());
        etPhone.setText(reshowData.getContact());

        String imgs = reshowData.getSiteImg();
        String[] temps = imgs.split(":");
        for (int i=0;i<temps.length;i++){
            LocalMedia media = new LocalMedia();
            media.setPath("https://images.example/prod/" + temps[i]);
            selectList.add(media);
        }
    }

    /**
     * Undoes setUneditable on the four text fields and lets the adapter edit again; neither method
     * touches the radio buttons.
     */
    private void setEditable(){
        etOrgName.setFocusable(true);
        etOrgName.setCursorVisible(true);
        etOrgName.setFocusableInTouchMode(true);

        etLeagueDesc.setFocusable(true);
        etLeagueDesc.setCursorVisible(true);
        etLeagueDesc.setFocusableInTouchMode(true);

        etAddress.setFocusable(true);
        etAddress.setCursorVisible(true);
        etAddress.setFocusableInTouchMode(true);

        etPhone.setFocusable(true);
        etPhone.setCursorVisible(true);
        etPhone.setFocusableInTouchMode(true);

        adapter.setUnEditable(false);
    }

    /**
     * Turning off focus in both modes and hiding the cursor keeps each field's text visible but
     * stops typing into it.
     */
    private void setUneditable(){
        etOrgName.setFocusable(false);
        etOrgName.setCursorVisible(false);
        etOrgName.setFocusableInTouchMode(false);

        etLeagueDesc.setFocusable(false);
        etLeagueDesc.setCursorVisible(false);
        etLeagueDesc.setFocusableInTouchMode(false);

        etAddress.setFocusable(false);
        etAddress.setCursorVisible(false);
        etAddress.setFocusableInTouchMode(false);

        etPhone.setFocusable(false);
        etPhone.setCursorVisible(false);
        etPhone.setFocusableInTouchMode(false);

        adapter.setUnEditable(true);
    }
}
