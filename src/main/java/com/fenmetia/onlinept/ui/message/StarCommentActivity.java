/*
 * Shows a paged list of likes and comments and lets the user open each one or clear them all.
 * initEventAndData wires the back and menu clicks, builds the adapter, then asks the presenter for
 * page 1. The presenter answers through getSuccess, changeSuccess or onError, and these update the
 * shared dataList and the adapter's load-more state. The adapter is built over dataList, so the
 * activity and the adapter read and write the same rows. Scrolling to the end requests the next
 * page only while the last page received said more pages exist.
 */
package com.fenmetia.onlinept.ui.message;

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
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.message.StarCommentContract;
import com.fenmetia.onlinept.model.bean.message.StarCommentData;
import com.fenmetia.onlinept.presenter.message.StarCommentPresenter;
import com.fenmetia.onlinept.ui.moment.MomentDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class StarCommentActivity extends BaseActivity<StarCommentPresenter> implements StarCommentContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.rv_stat_comment)
    RecyclerView rvStatComment;
    private StarCommentAdapter adapter;
    /**
     * Page to request next, starting at 1; load-more raises it before a request and onError lowers
     * it again, never below 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Backing list given to the adapter's constructor, so adapter.addData appends here and the
     * click handler's dataList.get(position) reads the same rows the adapter shows.
     */
    private List<StarCommentData.ListBean> dataList = new ArrayList<>();
    /**
     * Last page received; the load-more listener reads its hasNextPage flag to decide whether to
     * ask for another page.
     */
    private StarCommentData starCommentData;

    public static void start(Context context) {
        Intent intent = new Intent(context, StarCommentActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_star_comment;
    }

    @Override
    protected StarCommentPresenter createPresenter() {
        return new StarCommentPresenter();
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.star_and_comment);
        tvMenu.setText(R.string.clear_all);
        // throttleFirst keeps only the first click in each 1000 ms window, so a quick double tap
        // calls finish once.
        RxView.clicks(ivBack).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null).as(bindAutoDispose()).subscribe(o -> finish());
        // The menu only asks the presenter to change the status; the list is emptied later, in
        // changeSuccess, once the presenter reports success.
        RxView.clicks(tvMenu).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .filter(o -> mPresenter != null).as(bindAutoDispose()).subscribe(o -> mPresenter.changeStarCommentStatus());
        // The adapter must exist before the first request, because getSuccess calls
        // adapter.addData and adapter.loadMoreComplete.
        initRecycleView();
        request();
    }

    private void request() {
        mPresenter.getStarCommentData(pageNum, pageSize);
    }

    @Override
    public void changeSuccess() {
        // Clearing the shared list empties the adapter as well; pageNum and starCommentData are
        // left unchanged.
        dataList.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getSuccess(StarCommentData data) {
        // Kept so onLoadMoreRequested can check whether this page said a further page exists.
        starCommentData=data;
        adapter.addData(data.getList());
        // loadMoreComplete lets the next scroll to the end fire load-more again, while loadMoreEnd
        // stops further load-more for this list.
        if (data.isHasNextPage()) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onError() {
        // Undoes the increment made by load-more so a retry asks for the same page, e.g. a failed
        // page 3 sets pageNum back to 2, and the next load-more raises it to 3 again.
        if (pageNum > 1) {
            pageNum--;
        }
        adapter.loadMoreFail();
    }

    private void initRecycleView() {
        adapter = new StarCommentAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvStatComment.setLayoutManager(linearLayoutManager);
        rvStatComment.setAdapter(adapter);
        rvStatComment.setNestedScrollingEnabled(false);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 1 opens the reply screen with the user id, moment id and comment-or-like
                // id; every other type opens the moment detail with the moment id and
                // comment-or-like id.
                if (dataList.get(position).getType() == 1) {
                    ReplyCommentActivity.start(StarCommentActivity.this, dataList.get(position).getUserId(), dataList.get(position).getDynamicStateId(), dataList.get(position).getCommentOrLikeId());
                } else {
                    MomentDetailActivity.start(StarCommentActivity.this, dataList.get(position).getDynamicStateId(), dataList.get(position).getCommentOrLikeId());
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNum is advanced only when the last page received reports a next page, so
                // nothing is requested past the end.
                if (starCommentData.isHasNextPage()) {
                    pageNum++;
                    request();
                }
            }
        }, rvStatComment);
        // Shown by the adapter whenever the list has no rows, for example before the first page
        // arrives or after changeSuccess clears everything.
        adapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.empty_data_view, null));
    }

    /**
     * Inner, non-static class, so it can pass the activity's dataList to its superclass and use
     * the activity as the Glide context.
     */
    public class StarCommentAdapter extends BaseQuickAdapter<StarCommentData.ListBean, BaseViewHolder> {

        public StarCommentAdapter() {
            super(R.layout.item_star_comment, dataList);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, StarCommentData.ListBean item) {
            // The avatar is loaded with a circle crop into the row's avatar view.
            Glide.with(StarCommentActivity.this).load(item.getAvatar()).apply(RequestOptions.circleCropTransform()).into((ImageView) helper.getView(R.id.iv_avatar));
            helper.setText(R.id.tv_name, item.getNickName());
            helper.setText(R.id.tv_time, item.getTime());
            helper.setText(R.id.tv_content, item.getContent());
            // Only the first image of the moment is loaded as a cover; with no images the view
            // is cleared so a recycled row does not keep another item's cover.
            if (item.getDynamicStateUrl() != null&&item.getDynamicStateUrl().size()>0) {
                Glide.with(StarCommentActivity.this).load(item.getDynamicStateUrl().get(0)).into((ImageView) helper.getView(R.id.iv_cover));
            } else {
                Glide.with(StarCommentActivity.this).clear((View) helper.getView(R.id.iv_cover));
                ((ImageView) helper.getView(R.id.iv_cover)).setImageDrawable(null);
            }

        }
    }
}
