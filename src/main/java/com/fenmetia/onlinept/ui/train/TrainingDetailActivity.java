/*
 * Shows a camp on sale and lets the user buy it or enter it. initEventAndData wires the tabs and
 * the bottom button and asks for the detail. onGetTrainingDetial stores the reply in detailData,
 * fills the header and builds the two-page intro/comment pager. The bottom button reads
 * detailData: a bought camp opens its content screen. Otherwise checkOrder goes to the presenter,
 * and its reply, onCheckOrder, opens the order screen.
 */
package com.fenmetia.onlinept.ui.train;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.base.BaseViewPagerAdapter;
import com.fenmetia.onlinept.contract.train.TrainingDetailContract;
import com.fenmetia.onlinept.model.bean.train.TrainingCheckOrderData;
import com.fenmetia.onlinept.model.bean.train.TrainingDetailData;
import com.fenmetia.onlinept.presenter.train.TrainingDetailPresenter;
import com.fenmetia.onlinept.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 训练营详情: one camp on sale with its introduction and comments. The bottom button checks an
 * order and opens the order screen, or enters the camp once it is bought.
 */
public class TrainingDetailActivity extends BaseActivity<TrainingDetailPresenter> implements TrainingDetailContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_series)
    TextView tvSeries;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private String trainCampDetailId;
    /**
     * Null until the first detail reply; the bottom button reads its purchase flag.
     */
    private TrainingDetailData detailData;

    public static void start(Context context, String trainCampDetailId) {
        Intent intent = new Intent(context, TrainingDetailActivity.class);
        intent.putExtra("intent_training_camp_id", trainCampDetailId);
        context.startActivity(intent);
    }

    @Override
    protected TrainingDetailPresenter createPresenter() {
        return new TrainingDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_training_detail;
    }

    @Override
    protected void initEventAndData() {
        trainCampDetailId = getIntent().getStringExtra("intent_training_camp_id");
        tvTitle.setText(R.string.super_traning);
        ivBack.setOnClickListener(view -> finish());
        // Page indexes follow the order in which onGetTrainingDetial adds the fragments: 0 is the
        // introduction, 1 the comments.
        tvIntro.setOnClickListener(view -> vp.setCurrentItem(0));
        tvComment.setOnClickListener(view -> vp.setCurrentItem(1));
        tvSubmit.setOnClickListener(view -> {
            // Taps before the detail has arrived do nothing.
            if (detailData == null) return;
            // isBuy 1 means the camp is bought; any other value leads to the order check.
            if (detailData.getIsBuy() == 1) {
                TrainingContentActivity.start(mActivity, trainCampDetailId);
            } else {
                mPresenter.checkOrder(trainCampDetailId);
            }
        });
        mPresenter.getTrainingDetail(trainCampDetailId);
    }

    @Override
    public void onGetTrainingDetial(TrainingDetailData data) {
        detailData = data;
        tvName.setText(data.getTrainTitle());
        tvSeries.setText(getString(R.string.training_series).replace("%", data.getPeriod() + ""));
        // Both dates are divided by 1000 before DateUtil formats them as month and day.
        tvDate.setText(DateUtil.getTimeString(data.getCampStartDate() / 1000, "MM月dd日") + "-" + DateUtil.getTimeString(data.getCampEndDate() / 1000, "MM月dd日"));
        tvPrice.setText(data.getAmount() + getString(R.string.price_unit));
        // The button label uses the same isBuy test as the click handler, so the text matches the
        // action.
        tvSubmit.setText(data.getIsBuy() == 1 ? R.string.enter_camp : R.string.group_join);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(TrainingDetailIntroFragment.newInstance(data.getTrainNote(), true));
        // The comment page is keyed by the reply's tmlTrainId, not by trainCampDetailId.
        fragments.add(TrainingDetailCommentFragment.newInstance(data.getTmlTrainId()));
        // A new pager adapter is set on each reply, replacing both pages.
        vp.setAdapter(new BaseViewPagerAdapter(getSupportFragmentManager(), fragments));
    }

    @Override
    public void onGetTrainingFailed(String message) {
        // The failure message is shown as given.
        showToast(message);
    }

    @Override
    public void onCheckOrder(TrainingCheckOrderData data) {
        TrainingOrderActivity.start(mActivity, data);
    }
}
