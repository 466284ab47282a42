/*
 * Shows the result of a finished session and records it. Everything it shows and sends comes from
 * the three extras that start puts in, so start is the entry to use, and videos and checkData must
 * not be null. initEventAndData fills the views and then calls punch, which sends the check-in
 * straight away. The feeling form is separate. Once the feeling is accepted, the user goes on to
 * the share screen, just as the share button does.
 */
package com.fenmetia.onlinept.ui.train;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.train.TrainingCommentContract;
import com.fenmetia.onlinept.model.bean.train.TrainingCheckData;
import com.fenmetia.onlinept.model.http.body.TrainingCommentBody;
import com.fenmetia.onlinept.model.http.body.TrainingFeelingBody;
import com.fenmetia.onlinept.presenter.train.TrainingCommentPresenter;
import com.fenmetia.onlinept.util.DateUtil;

/**
 * 训练完成: reached when the last video of a session ends. The session is checked in at once
 * (isPunch 1, with the time trained); the user may then leave a feeling and share the result.
 */
public class TrainingCompleteActivity extends BaseActivity<TrainingCommentPresenter> implements TrainingCommentContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_kcal)
    TextView tvKcal;
    @BindView(R.id.et_feeling)
    EditText etFeeling;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_share)
    TextView tvShare;

    /**
     * The session's video, which supplies the name, the burn figure and the video id.
     */
    private TrainingCheckData.PunchVideoVO videoVos;
    private TrainingCheckData checkData;
    /**
     * Seconds trained, read from the intent; 0 if the extra is missing.
     */
    private int playTime;

    /**
     * @param playTime seconds trained, as counted by TrainingVideoActivity
     */
    public static void start(Context context, TrainingCheckData.PunchVideoVO videos, TrainingCheckData checkData, int playTime) {
        Intent intent = new Intent(context, TrainingCompleteActivity.class);
        // These keys must match the ones read back in initEventAndData.
        intent.putExtra("INTENT_VIDEOS", videos);
        intent.putExtra("intent_training_check_data", checkData);
        intent.putExtra("intent_play_time", playTime);
        context.startActivity(intent);
    }

    @Override
    protected TrainingCommentPresenter createPresenter() {
        return new TrainingCommentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_training_complete;
    }

    @Override
    protected void initEventAndData() {
        Intent intent = getIntent();
        videoVos = intent.getParcelableExtra("INTENT_VIDEOS");
        checkData = intent.getParcelableExtra("intent_training_check_data");
        playTime = intent.getIntExtra("intent_play_time", 0);
        tvTitle.setText(R.string.training_complete);
        tvName.setText(videoVos.getPunchVideo().getVideoName());
        // Minutes and seconds: 125 seconds gives 125 / 60 = 2 and 125 % 60 = 5. Each is passed
        // through DateUtil.time2Opt and the two are joined by a colon.
        tvDuration.setText(DateUtil.time2Opt(playTime / 60) + ":" + DateUtil.time2Opt(playTime % 60));
        tvKcal.setText(videoVos.getPunchVideo().getFatBurn() + "");
        ivBack.setOnClickListener(view -> finish());
        tvShare.setOnClickListener(view -> share());
        tvSubmit.setOnClickListener(view -> {
            String feeling = etFeeling.getText().toString().trim();
            // If the trimmed text is empty, the user is only prompted for input and nothing is
            // sent.
            if (TextUtils.isEmpty(feeling)) {
                showToast(getString(R.string.training_feeling_hint));
                return;
            }
            mPresenter.submitFeeling(checkData.getTrainCampDetailId(), new TrainingFeelingBody(feeling));
        });
        // Runs after the views are filled, so one check-in is sent each time initEventAndData
        // runs.
        punch();
    }

    /**
     * The same check-in record the video screen sends on quitting, but as a completed session.
     */
    private void punch() {
        TrainingCommentBody bean = new TrainingCommentBody();
        bean.setTrainCampDetailId(checkData.getTrainCampDetailId());
        bean.setTrainPlanId(checkData.getTrainPlanId());
        // The punch date is the moment this screen sends the check-in, not when training began.
        bean.setPunchDate(DateUtil.timeStampTransform(System.currentTimeMillis()));
        bean.setPunchVideoId(videoVos.getPunchVideo().getPunchVideoId());
        bean.setVideoName(videoVos.getPunchVideo().getVideoName());
        bean.setTrainDuration(playTime);
        bean.setIsPunch(1);
        mPresenter.submitQuitReason(bean);
    }

    private void share() {
        TrainingShareActivity.start(mActivity, videoVos, checkData);
        // This screen is finished here, so going back from the share screen skips it.
        finish();
    }

    @Override
    public void onSubmitFeeling() {
        showToast(getString(R.string.success));
        // After a saved feeling the user is sent on to the share screen, which also closes this
        // one.
        share();
    }

    /**
     * The check-in's answer; the message from the server is shown as it is.
     */
    @Override
    public void onQuit(String msg) {
        if (!TextUtils.isEmpty(msg)) showToast(msg);
    }

    @Override
    public void onQuitError() {
    }
}
