/*
 * Shows one bought camp: a header filled from the content reply, links to its introduction and
 * graduation certificate, and its list of training plans. initEventAndData reads the camp id from
 * the intent, wires every click and asks the presenter for the content. onGetContent then fills
 * the header, stores the share poster and replaces the plan list. The plans field is the adapter's
 * backing list, so both click listeners look plans up by adapter position. A plan row opens that
 * plan's daily check-in, and its questionnaire label opens the questionnaire for the same plan.
 */
package com.fenmetia.onlinept.ui.train;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.train.TrainingContentContract;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.model.bean.train.TrainingContentData;
import com.fenmetia.onlinept.presenter.train.TrainingContentPresenter;
import com.fenmetia.onlinept.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A bought camp's content: its header, the introduction, the training plans (a tap opens the
 * plan's daily check-in, an open questionnaire is offered on the plan) and, once the camp is
 * over, the graduation certificate.
 */
public class TrainingContentActivity extends BaseActivity<TrainingContentPresenter> implements TrainingContentContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_series)
    TextView tvSeries;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.tv_graduation)
    TextView tvGraduation;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Read once from the intent and passed unchanged to the presenter and to the introduction and
     * graduation screens.
     */
    private String trainCampDetailId;
    private List<TrainingContentData.TrainPlan> plans = new ArrayList<>();
    private PlanAdapter adapter;

    /**
     * The key must match the one read in initEventAndData.
     */
    public static void start(Context context, String trainCampDetailId) {
        Intent intent = new Intent(context, TrainingContentActivity.class);
        intent.putExtra("intent_training_camp_id", trainCampDetailId);
        context.startActivity(intent);
    }

    @Override
    protected TrainingContentPresenter createPresenter() {
        return new TrainingContentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_training_content;
    }

    @Override
    protected void initEventAndData() {
        trainCampDetailId = getIntent().getStringExtra("intent_training_camp_id");
        tvTitle.setText(R.string.training_title);
        ivBack.setOnClickListener(view -> finish());
        tvIntro.setOnClickListener(view -> TrainingIntroduceActivity.start(mActivity, trainCampDetailId));
        // Its visibility is decided in onGetContent; the listener is wired before that.
        tvGraduation.setOnClickListener(view -> TrainingGraduationActivity.start(mActivity, trainCampDetailId));
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new PlanAdapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TrainingCheckActivity.start(mActivity, plans.get(position).getTrainPlanId());
            }
        });
        // Child clicks arrive here for views registered through addOnClickListener in convert. The
        // id check makes only the questionnaire label open the questionnaire.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_questionnaire) {
                    TrainingQuestionnaireActivity.start(mActivity, plans.get(position).getTrainPlanId());
                }
            }
        });
        mPresenter.getTrainingContent(trainCampDetailId);
    }

    @Override
    public void onGetContent(TrainingContentData data) {
        // Expects the reply to carry both the camp and its detail; only the plan list has a null
        // guard.
        tvName.setText(data.getTrainCamp().getTrainTitle());
        // The camp's share poster is the background of the check-in share picture.
        SpManager.getInstance().saveTrainingPoster(data.getTrainCamp().getTrainShare());
        Glide.with(mActivity)
                .load("https://images.example/prod/" + data.getTrainCamp().getTrainCover())
                .into(iv);
        TrainingContentData.TrainCampDetail detail = data.getTrainCampDetail();
        // The period replaces the "%" placeholder in the series string, e.g. period 3 puts 3 where
        // "%" stood.
        tvSeries.setText(getString(R.string.training_series).replace("%", detail.getPeriod() + ""));
        // Start and end are divided by 1000 before DateUtil formats each as month and day.
        tvDate.setText(DateUtil.getTimeString(detail.getCampStartDate() / 1000, "MM月dd日") + "-" + DateUtil.getTimeString(detail.getCampEndDate() / 1000, "MM月dd日"));
        // The end date is compared with System.currentTimeMillis, so it is in milliseconds. The
        // certificate entry shows only once that moment has passed: an end a day ago shows it, an
        // end tomorrow hides it.
        tvGraduation.setVisibility(detail.getCampEndDate() < System.currentTimeMillis() ? View.VISIBLE : View.GONE);
        // A missing plan list clears the rows instead of leaving the previous ones.
        adapter.replaceData(data.getTrainPlans() == null ? new ArrayList<>() : data.getTrainPlans());
    }

    class PlanAdapter extends BaseQuickAdapter<TrainingContentData.TrainPlan, BaseViewHolder> {

        public PlanAdapter() {
            super(R.layout.item_training_plan, plans);
        }

        /**
         * The questionnaire entry shows while the plan has one that is not answered yet
         * (askRollStatus 0).
         */
        @Override
        protected void convert(@NonNull BaseViewHolder helper, TrainingContentData.TrainPlan item) {
            helper.setText(R.id.tv_name, item.getPlanName())
                    .setText(R.id.tv_part, item.getPlanPart())
                    .setText(R.id.tv_date, DateUtil.getTimeString(item.getPlanStartDate() / 1000, "MM月dd日") + "-" + DateUtil.getTimeString(item.getPlanEndDate() / 1000, "MM月dd日"))
                    .setGone(R.id.tv_questionnaire, !TextUtils.isEmpty(item.getAskRollId()) && item.getAskRollStatus() == 0);
            // Registers the label so its taps go to the activity's child-click listener rather
            // than the row click.
            helper.addOnClickListener(R.id.tv_questionnaire);
        }
    }
}
