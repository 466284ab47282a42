/*
 * Collects a course appraisal and submits it. The tags, 1 to 5 star score, text and up to five
 * photos come from the user. start() packs three ids into the intent; initEventAndData reads them,
 * sets up the photo grid and asks the presenter for dictionary 110, and onDict turns those entries
 * into tappable tag chips. submit joins the checked tags, checks tags, score and text in that
 * order, then either posts the body at once or uploads the photos first. In the second case
 * uploadPictureSuccess joins the returned URLs and posts the body. State shared across these steps
 * lives in fields: the score, the checked flags on the dictionary items, the selected media and
 * its files, and the joined tag string.
 */
package com.fenmetia.onlinept.ui.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.app.App;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.order.CourseAppraiseContract;
import com.fenmetia.onlinept.model.bean.dictionary.DictData;
import com.fenmetia.onlinept.model.bean.moment.UploadPictureData;
import com.fenmetia.onlinept.model.http.body.CourseAppraiseBody;
import com.fenmetia.onlinept.presenter.order.CourseAppraisePresenter;
import com.fenmetia.onlinept.ui.moment.adapter.GridImageSelectorAdapter;
import com.fenmetia.onlinept.widget.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CourseAppraiseActivity extends BaseActivity<CourseAppraisePresenter> implements CourseAppraiseContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_score_1)
    ImageView ivScore1;
    @BindView(R.id.iv_score_2)
    ImageView ivScore2;
    @BindView(R.id.iv_score_3)
    ImageView ivScore3;
    @BindView(R.id.iv_score_4)
    ImageView ivScore4;
    @BindView(R.id.iv_score_5)
    ImageView ivScore5;
    @BindView(R.id.flex)
    FlexboxLayout flex;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rv_media)
    RecyclerView rvMedia;

    /**
     * 0 means no star chosen and blocks submit; onClick sets it to 1 through 5.
     */
    private int score = 0;
    /**
     * Replaced by the list given to onDict; each item's check flag is the only record of whether
     * its tag is selected.
     */
    private List<DictData> dictDataList = new ArrayList<>();
    /**
     * Passed to the grid adapter and to the picker as the preselection; onActivityResult replaces
     * it with a new list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageSelectorAdapter adapter;
    /**
     * One compressed file per selected media, in the same order; an empty list means the appraisal
     * is posted without images.
     */
    private List<File> fileList = new ArrayList<>();

    private String tmlLeagueId;
    private String orderId;
    private String appraiseType;
    /**
     * Built in submit and read again in uploadPictureSuccess, so the upload path posts whatever
     * submit last joined.
     */
    private String lables;

    /**
     * @param context 上下文
     */
    public static void start(Context context, String tmlLeagueId, String orderId, String appraiseType) {
        Intent intent = new Intent(context, CourseAppraiseActivity.class);
        intent.putExtra("intent_tml_league_id", tmlLeagueId);
        intent.putExtra("intent_order_id", orderId);
        intent.putExtra("intent_appraise_type", appraiseType);
        context.startActivity(intent);
    }

    @Override
    protected CourseAppraisePresenter createPresenter() {
        return new CourseAppraisePresenter();
    }

    @Override
    protected void initEventAndData() {

        tmlLeagueId = getIntent().getStringExtra("intent_tml_league_id");
        orderId = getIntent().getStringExtra("intent_order_id");
        appraiseType = getIntent().getStringExtra("intent_appraise_type");

        tvTitle.setText(getString(R.string.appraise));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initRecyclerView();

        // Asks for the dictionary with code 110; onDict is the view callback that receives the
        // entries used as tags.
        mPresenter.getDict(110);
    }

    /**
     * Called after a post; a toast confirms it and the screen closes.
     */
    @Override
    public void onSuccess() {
        showToast(getString(R.string.success));
        finish();
    }

    @Override
    public void onDict(List<DictData> dictDataList) {

        // The full list is kept, including entries skipped below, because submit scans this same
        // list for checked items.
        this.dictDataList = dictDataList;

        for (DictData item : dictDataList) {

            // Entries with business code 0 get no chip, so the user cannot check them.
            if (item.getBusinessCode() == 0){
                continue;
            }
            
            // Each chip is inflated with no parent and attached to the flexbox at the end of the
            // loop body.
            View view = View.inflate(this, R.layout.item_appraise, null);

            LinearLayout layout = view.findViewById(R.id.ll_content);
            TextView tvLabel = view.findViewById(R.id.tv_label);

            tvLabel.setText(item.getDirection());

            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The item's flag is flipped first and the chip style then follows it: filled
                    // red with white text when checked, red outline with red text when not.
                    item.setCheck(!item.isCheck());

                    if (item.isCheck()) {
                        tvLabel.setBackgroundResource(R.drawable.shape_red_big_corner);
                        tvLabel.setTextColor(getResources().getColor(R.color.textWhite));
                    } else {
                        tvLabel.setBackgroundResource(R.drawable.shape_red_frame_big_corner);
                        tvLabel.setTextColor(getResources().getColor(R.color.textRed));
                    }
                }
            });

            flex.addView(view);

        }


    }

    @OnClick({R.id.iv_score_1, R.id.iv_score_2, R.id.iv_score_3, R.id.iv_score_4, R.id.iv_score_5})
    public void onClick(View view) {
        // Each star selects itself and every lower star and clears the higher ones. For example,
        // tapping star 3 fills stars 1 to 3, empties 4 and 5 and sets score to 3. Tapping the same
        // star again changes nothing.
        switch (view.getId()) {
            case R.id.iv_score_1:
                ivScore1.setImageResource(R.drawable.ic_score_selected);
                ivScore2.setImageResource(R.drawable.ic_score_normal);
                ivScore3.setImageResource(R.drawable.ic_score_normal);
                ivScore4.setImageResource(R.drawable.ic_score_normal);
                ivScore5.setImageResource(R.drawable.ic_score_normal);
                score = 1;
                break;
            case R.id.iv_score_2:
                ivScore1.setImageResource(R.drawable.ic_score_selected);
                ivScore2.setImageResource(R.drawable.ic_score_selected);
                ivScore3.setImageResource(R.drawable.ic_score_normal);
                ivScore4.setImageResource(R.drawable.ic_score_normal);
                ivScore5.setImageResource(R.drawable.ic_score_normal);
                score = 2;
                break;
            case R.id.iv_score_3:
                ivScore1.setImageResource(R.drawable.ic_score_selected);
                ivScore2.setImageResource(R.drawable.ic_score_selected);
                ivScore3.setImageResource(R.drawable.ic_score_selected);
                ivScore4.setImageResource(R.drawable.ic_score_normal);
                ivScore5.setImageResource(R.drawable.ic_score_normal);
                score = 3;
                break;
            case R.id.iv_score_4:
                ivScore1.setImageResource(R.drawable.ic_score_selected);
                ivScore2.setImageResource(R.drawable.ic_score_selected);
                ivScore3.setImageResource(R.drawable.ic_score_selected);
                ivScore4.setImageResource(R.drawable.ic_score_selected);
                ivScore5.setImageResource(R.drawable.ic_score_normal);
                score = 4;
                break;
            case R.id.iv_score_5:
                ivScore1.setImageResource(R.drawable.ic_score_selected);
                ivScore2.setImageResource(R.drawable.ic_score_selected);
                ivScore3.setImageResource(R.drawable.ic_score_selected);
                ivScore4.setImageResource(R.drawable.ic_score_selected);
                ivScore5.setImageResource(R.drawable.ic_score_selected);
                score = 5;
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.tv_submit)
    public void submit(View view) {

        // Reset on every tap so a second submit does not append to the previous result. Checked
        // entries are joined with ":" in list order, e.g. checked directions A and C give "A:C".
        lables = "";
        for (int i = 0; i < dictDataList.size(); i++) {
            DictData data = dictDataList.get(i);
            if (data.isCheck()) {
                if (TextUtils.isEmpty(lables)) {
                    lables = data.getDirection();
                } else {
                    lables += ":" + data.getDirection();
                }
            }
        }

        // Checks run in order: tags, then score, then text. The first one that fails shows its
        // toast and stops the submit.
        if (TextUtils.isEmpty(lables)) {
            showToast(App.getInstance().getString(R.string.please_select_label));
            return;
        }

        if (score == 0) {
            showToast(App.getInstance().getString(R.string.please_score));
            return;
        }

        if (TextUtils.isEmpty(etContent.getText())) {
            showToast(App.getInstance().getString(R.string.please_input_appraise));
            return;
        }

        // Without photos the body is posted at once and no image field is set.
        if (fileList.size() == 0){
            CourseAppraiseBody body = new CourseAppraiseBody();
            body.setTmlLeagueId(tmlLeagueId);
            body.setOrderId(orderId);
            body.setAppraiseContent(etContent.getText().toString());
            body.setAppraiseLabel(lables);
            body.setAppraiseScore(score+"");
            body.setAppraiseType(appraiseType);

            mPresenter.postCourseAppraise(body);
        }else {

            // With photos the body is not built here; uploadPictureSuccess builds and posts it
            // from the current fields.
            uploadPicture(fileList);

        }

    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {

        // Three columns, scrolling vertically.
        GridLayoutManager manager = new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false);
        rvMedia.setLayoutManager(manager);
        adapter = new GridImageSelectorAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        // The cap of 5 matches maxSelectNum in choosePicture.
        adapter.setSelectMax(5);
        rvMedia.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageSelectorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {

                // Opens a preview only when something is selected, using the tapped position as
                // the index into selectList.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    // Only image media (type 1) open the full-screen preview; other types do
                    // nothing on tap.
                    int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                    //预览图片 (1: 图片)
                    if (mimeType == 1) {

                        PictureSelector.create(CourseAppraiseActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, selectList);
                    }
                }
            }

            @Override
            public void onDeleteClick(int position) {
                // fileList was built in selectList order in onActivityResult, so removing the same
                // index drops the file for the deleted thumbnail.
                fileList.remove(position);
            }
        });
    }

    /**
     * 选择照片
     */
    private void choosePicture() {

        // The picker receives selectList as its preselection and compresses its output.
        // onActivityResult relies on that, because it reads each result's compressed path.
        adapter.setSelectMax(5);

        // Request code PictureConfig.CHOOSE_REQUEST must match the check in onActivityResult.
        PictureSelector.create(this)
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
                .enableCrop(false)//是否裁剪
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .selectionMedia(selectList)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the picture picker is handled; other results leave the
        // selection unchanged.
        if (resultCode == RESULT_OK
                && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // The picker returns a new list object, so it is handed to the adapter again below;
            // otherwise the adapter would keep showing the old list.
            selectList = PictureSelector.obtainMultipleResult(data);

            // Rebuilt from scratch rather than appended, because the picker result holds the whole
            // selection, preselected items included.
            fileList = new ArrayList<>();
            for (LocalMedia media : selectList) {
                fileList.add(new File(media.getCompressPath()));
            }

            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 上传图片
     *
     * @param files
     */
    private void uploadPicture(List<File> files) {

        // Each file becomes one multipart part under the form name "files", carrying its own file
        // name.
        List<MultipartBody.Part> partList = new ArrayList<>();

        for (int i = 0; i < files.size(); i++) {

            File file = files.get(i);

            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("files", file.getName(), requestFile);

            partList.add(body);
        }

        // A fixed text part "dynamic" is sent with the files.
        RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), "dynamic");

        // The list is copied into an array of the same size for the presenter call.
        MultipartBody.Part[] parts = new MultipartBody.Part[partList.size()];
        parts = partList.toArray(parts);

        mPresenter.uploadPicture(parts, description);
    }

    @Override
    public void uploadPictureSuccess(UploadPictureData data) {

        // The returned URLs are joined with ":", e.g. ["u1", "u2"] gives "u1:u2". An empty URL
        // list leaves the string empty, which is reported as a failed submit.
        String imgs = "";

        for (int i=0;i<data.getPicUrl().size();i++){
            if (i == 0){
                imgs = data.getPicUrl().get(i);
            }else {
                imgs = imgs + ":" + data.getPicUrl().get(i);
            }
        }

        if (TextUtils.isEmpty(imgs)){
            showToast(getString(R.string.submit_fail));
            return;
        }
        
        // Same fields as the no-photo path in submit, plus the joined image URLs; the tags come
        // from the lables field set by that submit.
        CourseAppraiseBody body = new CourseAppraiseBody();
        body.setTmlLeagueId(tmlLeagueId);
        body.setOrderId(orderId);
        body.setAppraiseContent(etContent.getText().toString());
        body.setAppraiseImgs(imgs);
        body.setAppraiseLabel(lables);
        body.setAppraiseScore(score+"");
        body.setAppraiseType(appraiseType);

        mPresenter.postCourseAppraise(body);
    }

    /**
     * 布局id
     *
     * @return int
     */
    @Override
    protected int getLayoutId() {
        // The layout must contain every id bound in the fields above and the submit button.
        return R.layout.activity_course_appraise;
    }

    /**
     * Field initializers run when the activity is constructed, so this listener exists before
     * initRecyclerView passes it to the adapter; tapping the add cell opens the picker.
     */
    private GridImageSelectorAdapter.onAddPicClickListener onAddPicClickListener = new GridImageSelectorAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            choosePicture();
        }
    };
}
