/*
 * Shows a training plan's questionnaire, collects one answer per question and submits them, or
 * shows saved answers read-only once the questionnaire is done. initEventAndData asks the
 * presenter for the detail, and onGetDetail seeds an empty answer per question before building the
 * list. QuestionnaireAdapter draws each question by item type and writes every edit into
 * askRollValueMap. On submit, picture questions are uploaded first; each uploadPictureSuccess
 * stores the returned URLs, and submitAnswers runs only once no answer is empty. Picture selection
 * keeps three maps keyed by question id, and currentDetailId links the gallery result back to its
 * row.
 */
package com.fenmetia.onlinept.ui.train;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.train.TrainingQuestionnaireContract;
import com.fenmetia.onlinept.model.bean.moment.UploadPictureData;
import com.fenmetia.onlinept.model.bean.train.TrainingQuestionnaireData;
import com.fenmetia.onlinept.model.http.body.AskRollSubmitBody;
import com.fenmetia.onlinept.presenter.train.TrainingQuestionnairePresenter;
import com.fenmetia.onlinept.ui.moment.adapter.GridImageSelectorAdapter;
import com.fenmetia.onlinept.util.DisplayUtil;
import com.fenmetia.onlinept.util.PicUtil;
import com.fenmetia.onlinept.widget.GlideEngine;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements the contract's view callbacks (onGetDetail, uploadPictureSuccess, onSubmitSuccess),
 * which the presenter calls after its requests return.
 */
public class TrainingQuestionnaireActivity extends BaseActivity<TrainingQuestionnairePresenter> implements TrainingQuestionnaireContract.View {

    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Plan id read from the launch intent; it picks the questionnaire to load and is sent again in
     * the submit body.
     */
    private String trainPlanId;
    /**
     * Data list shared with QuestionnaireAdapter; rows added here after the adapter exists would
     * need a notify call to appear.
     */
    private List<TrainingQuestionnaireData.AskRollTemplateDetailsVO> askRollTemplateDetailsVOS = new ArrayList<>();
    /**
     * Answers already saved on the server, used only to fill the read-only rows through
     * searchForValue.
     */
    private List<TrainingQuestionnaireData.AskRollFormValue> askRollFormValues;
    /**
     * Questionnaire state from the server: 0 draws editable rows, any other value draws read-only
     * rows, and 1 also hides the submit button.
     */
    private int askRollStatus;
    /**
     * Per picture question, the media chosen in the gallery; it is passed back to the picker so
     * earlier picks show as selected.
     */
    private Map<String, List<LocalMedia>> selectMaps = new HashMap<>();
    /**
     * Per picture question, the compressed files to upload. A key exists only after that
     * question's row has been bound, and onViewClicked treats its keys as the set of picture
     * questions.
     */
    private Map<String, List<File>> fileMaps = new HashMap<>();
    /**
     * Per picture question, the grid adapter of its row, so the gallery result can refresh that
     * row's thumbnails.
     */
    private Map<String, GridImageSelectorAdapter> adapterMap = new HashMap<>();
    /**
     * Id of the picture question whose add button was tapped last; choosePicture and
     * onActivityResult both read it, so it must be set before the gallery opens.
     */
    private String currentDetailId;
    /**
     * Answer text per question id, seeded with "" for every non-advice row. Multiple-choice and
     * picture answers hold several parts joined by ':'.
     */
    private Map<String, String> askRollValueMap = new HashMap<>();

    /**
     * Launch helper; the extra key here must match the one read in initEventAndData.
     */
    public static void start(Context context, String trainPlanId) {
        Intent intent = new Intent(context, TrainingQuestionnaireActivity.class);
        intent.putExtra("intent_training_plan_id", trainPlanId);
        context.startActivity(intent);
    }

    @Override
    protected TrainingQuestionnairePresenter createPresenter() {
        return new TrainingQuestionnairePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_training_questionnaire;
    }

    /**
     * Sets the title and starts loading the questionnaire; the list is built later in onGetDetail,
     * not here.
     */
    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.training_questionnaire);
        trainPlanId = getIntent().getStringExtra("intent_training_plan_id");
        mPresenter.getQuestionnaireDetail(trainPlanId);
    }

    @OnClick(R.id.iv_back)
    public void onFinisClicked() {
        finish();
    }

    /**
     * Fields are checked first and pictures are uploaded afterwards; the questionnaire itself is
     * submitted from uploadPictureSuccess, or directly when there is no picture question.
     */
    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // Text and choice answers must be non-empty; picture questions are skipped here because
        // their values stay empty until their upload returns.
        for (String detailId : askRollValueMap.keySet()) {
            if (!fileMaps.keySet().contains(detailId)) {
                if (askRollValueMap.get(detailId) == null || askRollValueMap.get(detailId).isEmpty()) {
                    showToast(getString(R.string.training_questionnaire_tips));
                    return;
                }
            }
        }

        // Each picture question needs at least one file, e.g. a bound picture row with nothing
        // chosen keeps an empty list and stops the submit here.
        for (String detailId : fileMaps.keySet()) {
            if (fileMaps.get(detailId) == null || fileMaps.get(detailId).size() == 0) {
                showToast(getString(R.string.training_questionnaire_tips2));
                return;
            }
        }

        // With no picture question there is nothing to wait for, so the answers are submitted at
        // once.
        if (fileMaps.isEmpty()) {
            submitAnswers();
            return;
        }

        // One upload request per picture question; each success reports its own detailId back, so
        // answers never mix between questions.
        for (String detailId : fileMaps.keySet()) {
            List<MultipartBody.Part> partList = new ArrayList<>();
            for (int i = 0; i < fileMaps.get(detailId).size(); i++) {
                File file = fileMaps.get(detailId).get(i);
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), requestFile);
                partList.add(body);
            }
            // The extra "dynamic" part goes with every upload as the request's type field.
            RequestBody type = RequestBody.create(MediaType.parse("multipart/form-data"), "dynamic");
            MultipartBody.Part[] parts = partList.toArray(new MultipartBody.Part[partList.size()]);

            mPresenter.uploadPicture(detailId, parts, type);
        }
    }

    /**
     * Linear search of the saved answers for one question; returns "" when no saved answer
     * matches, so the read-only rows get an empty value rather than null.
     */
    private String searchForValue(String detailId) {
        for (TrainingQuestionnaireData.AskRollFormValue askRollFormValue : askRollFormValues) {
            if (TextUtils.equals(detailId, askRollFormValue.getDetailId())) {
                return askRollFormValue.getVal();
            }
        }
        return "";
    }

    /**
     * Fills the row list, seeds an empty answer per question and resets every option to unticked,
     * then builds the list. Runs once per load, so a second call would append the rows again.
     */
    @Override
    public void onGetDetail(TrainingQuestionnaireData trainingQuestionnaireData) {
        // Read before initRecyclerView because convert checks it to decide between editable and
        // read-only rows.
        askRollStatus = trainingQuestionnaireData.getReviewAskRoll().getAskRollStatus();
        askRollFormValues = trainingQuestionnaireData.getAskRollFormValues();
        askRollTemplateDetailsVOS.addAll(trainingQuestionnaireData.getAskRollTemplateDetailsVOS());

        // When set, the reviewer's advice is wrapped as a one-value row and put at position 0 so
        // it shows above all questions.
        if (trainingQuestionnaireData.getReviewAskRoll().getReviewStatus() == 1) { // 是否审核
            List<String> values = new ArrayList<>();
            values.add(trainingQuestionnaireData.getReviewAskRoll().getAdvice());
            Map<String, Boolean> checkMap = new HashMap<>();
            checkMap.put(values.get(0), false);
            askRollTemplateDetailsVOS.add(0, new TrainingQuestionnaireData.AskRollTemplateDetailsVO
                    ("0", 0, "", values, checkMap, ""));
        }

        for (TrainingQuestionnaireData.AskRollTemplateDetailsVO askRollTemplateDetailsVO : askRollTemplateDetailsVOS) {
            // Every question id, except the advice row, starts with an empty answer. Submission
            // waits until none of these is empty.
            if (askRollTemplateDetailsVO.getItemType() != 0) {
                askRollValueMap.put(askRollTemplateDetailsVO.getId(), "");
            }

            // Options are tracked by their text in checkMap; the map is created when missing so
            // convert can always read a flag for every option.
            if (askRollTemplateDetailsVO.getCheckMap() == null) {
                askRollTemplateDetailsVO.setCheckMap(new HashMap<>());
            }
            // Every option starts false, so a duplicated option text shares one flag.
            for (String value : askRollTemplateDetailsVO.getValue()) {
                askRollTemplateDetailsVO.getCheckMap().put(value, false);
            }

        }

        // A questionnaire with status 1 cannot be submitted again, so the button is hidden.
        if (askRollStatus == 1) {
            tvSubmit.setVisibility(View.GONE);
        }

        initRecyclerView();
    }

    /**
     * Called once per picture question uploaded in onViewClicked. The returned URLs become that
     * question's answer, and the whole questionnaire is submitted only when this call fills the
     * last empty answer.
     */
    @Override
    public void uploadPictureSuccess(UploadPictureData uploadPictureData, String detailId) {

        String pictureDetailValue = "";
        // Joins the URLs with ':', e.g. ["a.jpg", "b.jpg"] gives "a.jpg:b.jpg", the same form the
        // read-only row splits again.
        for (int i = 0; i < uploadPictureData.getPicUrl().size(); i++) {
            if (i == 0) {
                pictureDetailValue = uploadPictureData.getPicUrl().get(i);
            } else {
                pictureDetailValue += (":" + uploadPictureData.getPicUrl().get(i));
            }
        }
        // An empty URL list leaves the answer empty and shows a failure message, so the
        // questionnaire is not submitted.
        if (TextUtils.isEmpty(pictureDetailValue)) {
            showToast(getString(R.string.submit_fail));
            return;
        }
        askRollValueMap.put(detailId, pictureDetailValue);


        // With two picture questions A and B, A's return still finds B's "" and stops here; B's
        // return then finds all filled and submits.
        for (String valueDetailId : askRollValueMap.keySet()) {
            if (askRollValueMap.get(valueDetailId) == null || askRollValueMap.get(valueDetailId).isEmpty()) {
                return; // 有答案没填阻止下一步
            }
        }
        submitAnswers();

    }

    /**
     * Builds one form value per map entry; the order follows HashMap iteration, not the order of
     * the questions.
     */
    private void submitAnswers() {
        List<AskRollSubmitBody.AskRollFormValue> askRollFormValueList = new ArrayList<>();
        for (String key : askRollValueMap.keySet()) {
            askRollFormValueList.add(new AskRollSubmitBody.AskRollFormValue(key, askRollValueMap.get(key)));
        }
        mPresenter.submitQuestionnaire(new AskRollSubmitBody(trainPlanId, askRollFormValueList));
    }

    /**
     * Shows the success message and closes the screen.
     */
    @Override
    public void onSubmitSuccess() {
        showToast(getString(R.string.training_questionnaire_submit_success));
        finish();
    }

    /**
     * Called only after the data is in askRollTemplateDetailsVOS, since the adapter wraps that
     * list in its constructor.
     */
    private void initRecyclerView() {
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        QuestionnaireAdapter adapter = new QuestionnaireAdapter();
        rv.setAdapter(adapter);
    }

    /**
     * Opens the gallery for the question in currentDetailId and passes that question's earlier
     * picks, so the picker starts from the current selection.
     */
    private void choosePicture() {
        // The row's grid is capped at 3 slots, while the picker below allows up to 5 picks.
        adapterMap.get(currentDetailId).setSelectMax(3);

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
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .selectionMedia(selectMaps.get(currentDetailId))
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Handles the gallery result for the question in currentDetailId, replacing its earlier
     * selection rather than adding to it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The whole pick replaces the stored selection, and its files are rebuilt from
                    // the compressed paths, which exist because the picker was opened with
                    // compress(true).
                    selectMaps.put(currentDetailId, PictureSelector.obtainMultipleResult(data));
                    List<File> files = new ArrayList<>();
                    for (LocalMedia media : selectMaps.get(currentDetailId)) {
                        files.add(new File(media.getCompressPath()));
                    }
                    fileMaps.put(currentDetailId, files);

                    for (LocalMedia media : selectMaps.get(currentDetailId)) {
                        Log.e("TAG/api", "onActivityResult: " + media.getPath());
                    }

                    // Refreshes only that question's grid so the new thumbnails show without
                    // rebinding the outer list.
                    GridImageSelectorAdapter adapter = adapterMap.get(currentDetailId);
                    adapter.setList(selectMaps.get(currentDetailId));
                    adapter.notifyDataSetChanged();
                    break;
            }
        }


    }

    /**
     * Multi-type adapter over the shared row list: each row's item type picks one of the six
     * layouts below, and convert draws it as editable or read-only based on askRollStatus.
     */
    class QuestionnaireAdapter extends BaseMultiItemQuickAdapter<TrainingQuestionnaireData.AskRollTemplateDetailsVO, BaseViewHolder> {
        public QuestionnaireAdapter() {
            super(askRollTemplateDetailsVOS);

            addItemType(0, R.layout.item_questionnaire_advice);
            addItemType(1, R.layout.item_questionnaire_edittext_line_single);
            addItemType(2, R.layout.item_questionnaire_edittext_line_multi);
            addItemType(3, R.layout.item_questionnaire_select_multi);
            addItemType(4, R.layout.item_questionnaire_select_single);
            addItemType(5, R.layout.item_questionnaire_pic_upload);
        }

        /**
         * Binds one row. Editable rows write every change into askRollValueMap and into the item
         * itself (log or checkMap), so a rebind can restore what was entered. Read-only rows take
         * their value from searchForValue.
         */
        @Override
        protected void convert(@NonNull BaseViewHolder helper, TrainingQuestionnaireData.AskRollTemplateDetailsVO item) {
            if (item.getItemType() != 0) {
                helper.setText(R.id.tv_question, item.getName());
            }
            // Holders are not recycled, so one row's holder is never reused for another row; the
            // choice rows add views and listeners while binding.
            helper.setIsRecyclable(false);

            String detailId = item.getId();
            if (askRollStatus == 0) {
                switch (item.getItemType()) {
                    case 0: // review advice
                        TextView tvAdvice = helper.getView(R.id.tv_advice);
                        tvAdvice.setText(item.getValue().get(0));
                        break;
                    case 1: // single-line text
                        EditText etSingleLine = helper.getView(R.id.et_single_line);
                        // Restores earlier text from the item. textChanges emits the current text
                        // when subscribed, so that text is also written back to the map after the
                        // delay.
                        etSingleLine.setText(item.getLog());

                        // An edit reaches askRollValueMap only 600 ms after the last keystroke,
                        // trimmed of outer spaces; spaces alone count as an empty answer.
                        RxTextView.textChanges(etSingleLine)
                                .debounce(600, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .map(CharSequence::toString)
                                .as(bindAutoDispose())
                                .subscribe(s -> {
                                    item.setLog(s.toString().trim());
                                    askRollValueMap.put(detailId, s.toString().trim());
                                });
                        break;
                    case 2: // multi-line text
                        EditText etMultiLine = helper.getView(R.id.et_multi_line);
                        etMultiLine.setText(item.getLog());

                        // Same flow as the single-line case: debounced, trimmed, and stored both
                        // in the item and the answer map.
                        RxTextView.textChanges(etMultiLine)
                                .debounce(600, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .map(CharSequence::toString)
                                .as(bindAutoDispose())
                                .subscribe(s -> {
                                    item.setLog(s.toString().trim());
                                    askRollValueMap.put(detailId, s.toString().trim());
                                });

                        break;
                    case 3: // multiple choice
                        // One checkbox is inflated per option and its ticked state is restored
                        // from checkMap.
                        LinearLayout llMulti = helper.getView(R.id.ll_multi);
                        for (int i = 0; i < item.getValue().size(); i++) {
                            CheckBox checkBox = (CheckBox) LayoutInflater.from(mActivity).inflate(R.layout.check_box_multi_select, null, false);
                            checkBox.setText(item.getValue().get(i));
                            checkBox.setChecked(item.getCheckMap().get(item.getValue().get(i)));


                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    DisplayUtil.dp2px(mActivity, 43)
                            );
                            params.setMargins(
                                    DisplayUtil.dp2px(mActivity, 15),
                                    0,
                                    DisplayUtil.dp2px(mActivity, 15),
                                    DisplayUtil.dp2px(mActivity, 4)
                            );
                            llMulti.addView(checkBox, params);
                            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    // selected options are kept joined by ':'
                                    String oldValue = askRollValueMap.get(detailId);
                                    String newValue = "";
                                    if (isChecked) {
                                        if (oldValue != null && !oldValue.isEmpty()) {
                                            newValue = oldValue + ":" + checkBox.getText().toString();
                                        } else {
                                            newValue = oldValue + checkBox.getText().toString();
                                        }
                                        item.getCheckMap().put(checkBox.getText().toString(), true);
                                    } else {
                                        // Unticking removes the option between ':' separators when
                                        // the answer holds several options, and the plain option
                                        // text when it holds only one.
                                        if (oldValue.contains(":")) {
                                            // Wrapping in ':' lets the first and last options
                                            // match too, e.g. "A:B" unticking B gives ":A:B:" then
                                            // ":A:", trimmed to "A".
                                            newValue = (":" + oldValue + ":").replace(":" + checkBox.getText().toString() + ":", ":");
                                            newValue = newValue.replace("::", ":");
                                            if (newValue.startsWith(":")) {
                                                newValue = newValue.substring(1);
                                            }
                                            if (newValue.endsWith(":")) {
                                                newValue = newValue.substring(0, newValue.length() - 1);
                                            }
                                        } else {
                                            newValue = oldValue.replace((checkBox.getText().toString()), "");
                                        }

                                        // The flag is cleared after the string is updated, so a
                                        // rebind shows the box unticked.
                                        item.getCheckMap().put(checkBox.getText().toString(), false);

                                    }
                                    askRollValueMap.put(detailId, newValue);
                                }
                            });
                        }
                        break;
                    case 4: // single choice
                        // One radio button per option is added to the group, with its checked
                        // state restored from checkMap.
                        RadioGroup radioGroup = helper.getView(R.id.radio_single);

                        for (int i = 0; i < item.getValue().size(); i++) {
                            RadioButton radioButton = (RadioButton) LayoutInflater.from(mActivity).inflate(R.layout.radio_button_single_select, null, false);
                            radioButton.setText(item.getValue().get(i));

                            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    DisplayUtil.dp2px(mActivity, 43)
                            );
                            params.setMargins(
                                    DisplayUtil.dp2px(mActivity, 15),
                                    0,
                                    DisplayUtil.dp2px(mActivity, 15),
                                    DisplayUtil.dp2px(mActivity, 4)
                            );
                            radioButton.setPadding(DisplayUtil.dp2px(mActivity, 15), 0, 0, 0);
                            radioGroup.addView(radioButton, params);

                            radioButton.setChecked(item.getCheckMap().get(item.getValue().get(i)));

                            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    // Only the newly checked button writes; the answer is
                                    // overwritten with its text and every other option's flag is
                                    // set false, so checkMap marks one option at most.
                                    if (isChecked) {
                                        askRollValueMap.put(detailId, radioButton.getText().toString());
                                        item.getCheckMap().put(radioButton.getText().toString(), true);

                                        for (String key : item.getCheckMap().keySet()) {
                                            if (TextUtils.equals(radioButton.getText().toString(), key)) {
                                                item.getCheckMap().put(key, true);
                                            } else {
                                                item.getCheckMap().put(key, false);
                                            }
                                        }
                                    }
                                }
                            });
                        }
                        break;
                    case 5: // picture upload
                        // Picture rows use a 3-column grid whose adapter shows the chosen images
                        // plus an add slot that opens the gallery.
                        RecyclerView rvPicUpload = helper.getView(R.id.rv_media);
                        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3,
                                GridLayoutManager.VERTICAL, false);

                        rvPicUpload.setLayoutManager(layoutManager);
                        // Creating both empty lists on first bind is what makes this question
                        // count as a picture question in onViewClicked, while a rebind keeps the
                        // earlier picks.
                        if (!selectMaps.containsKey(detailId)) {
                            selectMaps.put(detailId, new ArrayList<>());
                            fileMaps.put(detailId, new ArrayList<>());
                        }

                        // The add callback records which question is picking before the gallery
                        // opens, since onActivityResult has no other way to know the row.
                        GridImageSelectorAdapter adapter = new GridImageSelectorAdapter(mActivity, () -> {
                            currentDetailId = detailId;
                            choosePicture();
                        });

                        adapter.setList(selectMaps.get(detailId));
                        adapter.setSelectMax(3);
                        rvPicUpload.setAdapter(adapter);
                        adapter.setOnItemClickListener(new GridImageSelectorAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position, View v) {
                                // Only image media is previewed; a tap on any other type does
                                // nothing.
                                if (selectMaps.get(detailId).size() > 0) {
                                    LocalMedia media = selectMaps.get(detailId).get(position);
                                    int type = PictureMimeType.getMimeType(media.getMimeType());

                                    switch (type) {
                                        case PictureConfig.TYPE_IMAGE:
                                            // 预览图片
                                            PictureSelector.create(TrainingQuestionnaireActivity.this)
                                                    .themeStyle(R.style.picture_default_style)
                                                    .imageEngine(GlideEngine.createGlideEngine())
                                                    .openExternalPreview(position, selectMaps.get(detailId));
                                            break;
                                    }
                                }
                            }

                            @Override
                            public void onDeleteClick(int position) {
                                fileMaps.get(detailId).remove(position);
                            }
                        });
                        // Stored so choosePicture and onActivityResult can reach this row's grid
                        // later.
                        adapterMap.put(detailId, adapter);
                        break;
                    default:
                        break;
                }
            } else {
                // The saved answer for this question, or "" when none was saved.
                String value = searchForValue(item.getId());
                switch (item.getItemType()) {
                    case 0: // review advice
                        TextView tvTitle = helper.getView(R.id.tv_advice);
                        tvTitle.setText(item.getValue().get(0));
                        break;
                    case 1: // single-line text
                        EditText etSingleLine = helper.getView(R.id.et_single_line);
                        // The text is shown but cannot take focus or show a cursor, so it cannot
                        // be edited.
                        etSingleLine.setFocusable(false);
                        etSingleLine.setCursorVisible(false);
                        etSingleLine.setFocusableInTouchMode(false);
                        etSingleLine.setText(value);
                        break;
                    case 2: // multi-line text
                        EditText etMultiLine = helper.getView(R.id.et_multi_line);
                        etMultiLine.setFocusable(false);
                        etMultiLine.setCursorVisible(false);
                        etMultiLine.setFocusableInTouchMode(false);
                        etMultiLine.setText(value);
                        break;
                    case 3: // multiple choice
                        LinearLayout llMulti = helper.getView(R.id.ll_multi);
                        // Saved multiple-choice answers are ':'-joined, e.g. "A:C" ticks the boxes
                        // whose text is exactly A or C.
                        String[] values = value.split(":");
                        for (int i = 0; i < item.getValue().size(); i++) {
                            CheckBox checkBox = (CheckBox) LayoutInflater.from(mActivity).inflate(R.layout.check_box_multi_select, null, false);
                            checkBox.setText(item.getValue().get(i));
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    DisplayUtil.dp2px(mActivity, 43)
                            );
                            params.setMargins(
                                    DisplayUtil.dp2px(mActivity, 15),
                                    0,
                                    DisplayUtil.dp2px(mActivity, 15),
                                    DisplayUtil.dp2px(mActivity, 4)
                            );
                            for (int i1 = 0; i1 < values.length; i1++) {
                                if (TextUtils.equals(item.getValue().get(i), values[i1])) {
                                    checkBox.setChecked(true);
                                }
                            }
                            // Boxes are made non-clickable and non-focusable so the saved choices
                            // cannot be changed.
                            checkBox.setFocusable(false);
                            checkBox.setClickable(false);
                            checkBox.setFocusableInTouchMode(false);
                            llMulti.addView(checkBox, params);
                        }
                        break;
                    case 4: // single choice
                        RadioGroup radioGroup = helper.getView(R.id.radio_single);

                        for (int i = 0; i < item.getValue().size(); i++) {
                            RadioButton radioButton = (RadioButton) LayoutInflater.from(mActivity).inflate(R.layout.radio_button_single_select, null, false);
                            radioButton.setText(item.getValue().get(i));

                            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    DisplayUtil.dp2px(mActivity, 43)
                            );
                            params.setMargins(
                                    DisplayUtil.dp2px(mActivity, 15),
                                    0,
                                    DisplayUtil.dp2px(mActivity, 15),
                                    DisplayUtil.dp2px(mActivity, 4)
                            );
                            radioButton.setPadding(DisplayUtil.dp2px(mActivity, 15), 0, 0, 0);
                            // Checks the one option whose text equals the saved answer exactly;
                            // buttons are then locked against clicks.
                            if (TextUtils.equals(value, item.getValue().get(i))) {
                                radioButton.setChecked(true);
                            }
                            radioButton.setClickable(false);
                            radioButton.setFocusable(false);
                            radioButton.setFocusableInTouchMode(false);
                            radioGroup.addView(radioButton, params);
                        }
                        break;

                    case 5: // picture upload
                        RecyclerView rvPicUpload = helper.getView(R.id.rv_media);

                        // Saved picture answers are ':'-joined relative paths; each is prefixed
                        // with the media host to form a full image URL.
                        String[] pics = value.split(":");
                        List<String> imgs = new ArrayList<>();
                        for (int i = 0; i < pics.length; i++) {
                            imgs.add("https://media.example/prod/" + pics[i]);
                        }

                        // Saved pictures are shown in a horizontal strip; tapping one opens a
                        // preview of the full list at that position.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        rvPicUpload.setLayoutManager(layoutManager);
                        rvPicUpload.setAdapter(new CommonAdapter<String>(mContext, R.layout.item_league_comment_img, imgs) {
                            @Override
                            protected void convert(ViewHolder holder, String s, final int position) {
                                Glide.with(mContext).load(s).transform(new CenterCrop()).into((ImageView) holder.getView(R.id.imgv_comment));
                                holder.setOnClickListener(R.id.imgv_comment, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        PicUtil.preview(mContext, position, imgs);

                                    }
                                });
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
