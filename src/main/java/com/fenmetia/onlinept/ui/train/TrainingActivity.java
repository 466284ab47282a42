/*
 * Shows the camps on sale as a paged list and opens a camp's detail on tap. initEventAndData wires
 * the list and asks the presenter for page 1, and each reply lands in onGetTrainingList. That
 * method replaces or appends rows depending on pageNum. Scrolling to the end raises pageNum and
 * asks for the next page, so pageNum is the state shared by the load-more listener and the reply
 * handler. The adapter is built on the activity's list field, which the item click reads by
 * position.
 */
package com.fenmetia.onlinept.ui.train;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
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
import com.fenmetia.onlinept.contract.train.TrainingContract;
import com.fenmetia.onlinept.model.bean.train.TrainingHomeListData;
import com.fenmetia.onlinept.presenter.train.TrainingPresenter;
import com.fenmetia.onlinept.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 训练营: the camps on sale, page by page; a tap opens the camp's detail.
 */
public class TrainingActivity extends BaseActivity<TrainingPresenter> implements TrainingContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Backing list handed to TrainingAdapter; the item click looks rows up here by adapter
     * position.
     */
    private List<TrainingHomeListData.TrainHomeListBean> list = new ArrayList<>();
    private TrainingAdapter adapter;
    /**
     * pageNum starts at 1 and only grows. pageSize 20 is both the size requested and the threshold
     * for spotting the last page.
     */
    private int pageNum = 1, pageSize = 20;

    public static void start(Context context) {
        context.startActivity(new Intent(context, TrainingActivity.class));
    }

    @Override
    protected TrainingPresenter createPresenter() {
        return new TrainingPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_training;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.training_title);
        ivBack.setOnClickListener(view -> finish());
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new TrainingAdapter();
        rv.setAdapter(adapter);
        // The adapter shows this view while it holds no rows, e.g. when the first page comes back
        // empty.
        adapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.empty_data_view, null));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request so that onGetTrainingList sees a value above 1 and
                // appends instead of replacing.
                pageNum++;
                mPresenter.getTrainingList(pageNum, pageSize);
            }
        }, rv);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TrainingDetailActivity.start(mActivity, list.get(position).getTrainCampDetailId());
            }
        });
        mPresenter.getTrainingList(pageNum, pageSize);
    }

    /**
     * The reply carries no paging flags, so a page shorter than the page size is taken as the
     * last one.
     */
    @Override
    public void onGetTrainingList(TrainingHomeListData data) {
        // A null list is treated as an empty page, which also ends paging below.
        List<TrainingHomeListData.TrainHomeListBean> page = data.getList() == null ? new ArrayList<>() : data.getList();
        if (pageNum == 1) adapter.replaceData(page);
        else adapter.addData(page);
        // Example: with pageSize 20, a page of 13 rows turns load-more off. A full page of 20
        // completes this load, so the next scroll asks for page pageNum + 1.
        if (page.size() < pageSize) adapter.setEnableLoadMore(false);
        else adapter.loadMoreComplete();
    }

    class TrainingAdapter extends BaseQuickAdapter<TrainingHomeListData.TrainHomeListBean, BaseViewHolder> {

        public TrainingAdapter() {
            super(R.layout.item_training_home, list);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, TrainingHomeListData.TrainHomeListBean item) {
            // The period takes the place of "%" in the series string. Both dates are divided by
            // 1000 before DateUtil formats them as month and day. The price is the amount followed
            // by the unit string.
            helper.setText(R.id.tv_name, item.getTrainTitle())
                    .setText(R.id.tv_series, getString(R.string.training_series).replace("%", item.getPeriod() + ""))
                    .setText(R.id.tv_date, DateUtil.getTimeString(item.getCampStartDate() / 1000, "MM月dd日") + "-" + DateUtil.getTimeString(item.getCampEndDate() / 1000, "MM月dd日"))
                    .setText(R.id.tv_price, item.getAmount() + getString(R.string.price_unit));
            // The cover field is a path appended to a fixed image host.
            Glide.with(mContext)
                    .load("https://images.example/prod/" + item.getTrainCover())
                    .into((ImageView) helper.getView(R.id.iv));
        }
    }
}
