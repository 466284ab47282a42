/*
 * Shows a paged list of the user's training camps for one status value passed in the fragment
 * arguments. initEventAndData reads the status, sets up the RecyclerView and requests the first
 * page; each load-more event increments pageNum and requests again. onGetUserTrainingList clears
 * the list on a first page, appends the new items and turns load-more on or off from the
 * hasNextPage flag. The adapter is built over the same list object, so click positions index into
 * it directly. Tapping an item opens the camp content screen, and tapping its group button opens a
 * RongIM group chat.
 */
package com.fenmetia.onlinept.ui.train;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseFragment;
import com.fenmetia.onlinept.contract.train.TrainingListContract;
import com.fenmetia.onlinept.model.bean.train.TrainingListData;
import com.fenmetia.onlinept.presenter.train.TrainingListPresenter;
import com.fenmetia.onlinept.util.DateUtil;

import io.rong.imkit.RongIM;

import java.util.ArrayList;

public class TrainingListFragment extends BaseFragment<TrainingListPresenter> implements TrainingListContract.View {
    /**
     * Sent with every list request and also decides which group id the chat button opens.
     */
    private int status;
    /**
     * Starts at 1 and goes up by one on each load-more event.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private TrainingListData listData;
    private TrainingListAdapter adapter;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * The one backing list, shared with the adapter; it is changed in place and never replaced.
     */
    private ArrayList<TrainingListData.TrainingListBean> list = new ArrayList<>();
    private Context context;

    public static Fragment newInstance(int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_training_list", status);
        TrainingListFragment fragment = new TrainingListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected TrainingListPresenter createPresenter() {
        return new TrainingListPresenter();
    }

    @Override
    protected void initEventAndData() {
        context = getContext();
        // Reads the status under the key newInstance stores it with.
        status = getArguments().getInt("bundle_training_list");
        initRecyclerView();
        // Runs after initRecyclerView so the adapter exists when the response arrives.
        request();
    }

    private void request() {
        mPresenter.getUserTrainingList(status, pageNum, pageSize);
    }

    private void initRecyclerView() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TrainingListAdapter();
        rv.setAdapter(adapter);

        // Attached to rv; after page 1 has loaded, the first load-more event asks for page 2, the
        // next for page 3.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                request();
            }
        }, rv);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the shared list, which is the adapter's own data.
                TrainingContentActivity.start(context, list.get(position).getTrainCampDetailId());
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_group:
                        TrainingListData.TrainingListBean bean = list.get(position);
                        // Status 2 opens the camp's group id; any other status opens the user's
                        // group id, with an empty title.
                        RongIM.getInstance().startGroupChat(getActivity(), status == 2 ? bean.getGroupId() : bean.getUserGroupId(), "");
                        break;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_training_list;
    }

    @Override
    public void onGetUserTrainingList(TrainingListData data) {
        this.listData = data;
        // A first page turns load-more back on and clears the list before appending, so a fresh
        // load replaces the old items instead of adding to them.
        if (listData.isFirstPage()) {
            adapter.setEnableLoadMore(true);
            list.clear();
        }
        // Items are added straight into the shared list, then the adapter is notified.
        list.addAll(this.listData.getList());
        adapter.notifyDataSetChanged();
        // With more pages, loadMoreComplete lets the next scroll trigger another request; without,
        // load-more stays off until a first page comes again.
        if (data.isHasNextPage()) {
            adapter.loadMoreComplete();
        } else {
            adapter.setEnableLoadMore(false);
        }
    }


    class TrainingListAdapter extends BaseQuickAdapter<TrainingListData.TrainingListBean, BaseViewHolder> {

        public TrainingListAdapter() {
            // Hands the fragment's list to the adapter as its data, so both read the same items.
            super(R.layout.item_training_list, list);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, TrainingListData.TrainingListBean item) {
            helper.setText(R.id.tv_name, item.getTrainTitle())
                    .setText(R.id.tv_series, getString(R.string.training_series).replace("%", item.getPeriod() + ""))
                    .setText(R.id.tv_date, DateUtil.getTimeString(item.getCampStartDate() / 1000, "MM月dd日") + "-" + DateUtil.getTimeString(item.getCampEndDate() / 1000, "MM月dd日"))
            ;

            CenterCrop centerCrop = new CenterCrop();
            // The cover is center-cropped and then rounded on all corners with radius 9 and margin
            // 0; MultiTransformation applies them in the order given.
            jp.wasabeef.glide.transformations.RoundedCornersTransformation roundedCorners = new jp.wasabeef.glide.transformations
                    .RoundedCornersTransformation(9, 0, jp.wasabeef.glide.transformations
                    .RoundedCornersTransformation.CornerType.ALL);
            MultiTransformation cropThenRound = new MultiTransformation<>(centerCrop, roundedCorners);

            Glide.with(mContext)
                    .load("https://images.example/prod/" + item.getTrainCover())
                    .transform(cropThenRound)
                    .into((ImageView) helper.getView(R.id.iv));
            // Registers tv_group for child clicks so that onItemChildClick receives its taps.
            helper.addOnClickListener(R.id.tv_group);
        }
    }
}
