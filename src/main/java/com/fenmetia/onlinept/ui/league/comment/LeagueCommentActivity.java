/*
 * Shows the reviews of one league template, filtered by a row of label chips, with
 * swipe-to-refresh and paged loading. Opening the screen reads the template id and appraise type
 * from the intent and asks the presenter only for labels. When onCommentLabel receives them, it
 * builds the chips, preselects the first one and requests page 1 of the list. onCommentList then
 * fills the adapter or appends to it. Every list request reuses the shared fields leagueTempId,
 * appraiseType, label and newCount, so changing the chip changes what refresh and load-more fetch.
 */
package com.fenmetia.onlinept.ui.league.comment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.willy.ratingbar.ScaleRatingBar;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.league.LeagueCommentContract;
import com.fenmetia.onlinept.model.bean.league.LeagueCommentLabelData;
import com.fenmetia.onlinept.model.bean.league.LeagueCommentListData;
import com.fenmetia.onlinept.presenter.league.LeagueCommentPresenter;
import com.fenmetia.onlinept.util.PicUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LeagueCommentActivity extends BaseActivity<LeagueCommentPresenter> implements LeagueCommentContract.View {

    /**
     * Key for the template id extra; the appraise type travels under the literal key
     * "intent_appraise_type", which start and initEventAndData must spell the same way.
     */
    private static final String INTENT_LEAGUE_TEMPLATE_ID = "INTENT_LEAGUE_TEMPLATE_ID";

    private String leagueTempId;
    private String appraiseType;
    private Context mContext;
    @BindView(R.id.flex)
    FlexboxLayout mFlexLabel;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    private CommentAdapter mAdapter;
    /**
     * label and newCount hold the currently selected chip's filter and are passed unchanged to
     * every list request.
     */
    private String label;
    private int newCount;
    /**
     * Last page number delivered by the presenter; load-more asks for the page after it.
     */
    private int pageNum;

    /**
     * Packs both ids into the intent read back in initEventAndData.
     */
    public static void start(Context context, String leagueTempId, String appraiseType) {
        Intent intent = new Intent(context, LeagueCommentActivity.class);
        intent.putExtra(INTENT_LEAGUE_TEMPLATE_ID, leagueTempId);
        intent.putExtra("intent_appraise_type", appraiseType);
        context.startActivity(intent);
    }

    @Override
    protected LeagueCommentPresenter createPresenter() {
        return new LeagueCommentPresenter();
    }

    @Override
    protected void initEventAndData() {
        // Kept for inflation, colours, layout managers and Glide inside the adapters.
        mContext = this;
        // Registering the listener before the extras are read is harmless, because the lambda
        // reads leagueTempId and the filter fields only when a refresh fires.
        initRefresh();
        leagueTempId = getIntent().getStringExtra(INTENT_LEAGUE_TEMPLATE_ID);
        appraiseType = getIntent().getStringExtra("intent_appraise_type");
        // Only labels are requested here, so the comment list is first loaded from onCommentLabel,
        // after a filter exists.
        mPresenter.fetchLeagueCommentLabel(leagueTempId);
    }

    private void initRefresh() {
        mRefresh.setColorSchemeResources(R.color.colorPrimary);
        // A swipe always reloads page 1 with the current label filter.
        mRefresh.setOnRefreshListener(() -> mPresenter.fetchLeagueCommentList(1, leagueTempId, label, newCount, appraiseType));
    }

    @Override
    public void onCommentLabel(List<LeagueCommentLabelData> list) {
        // Clearing first keeps chip index j aligned with list index j, which the click handler
        // relies on; an empty list builds no chips and requests no comments.
        mFlexLabel.removeAllViews();
        if (list.isEmpty()) return;
        // The first label starts selected and supplies the initial filter.
        list.get(0).setSelect(true);
        label = list.get(0).getLabelName();
        newCount = list.get(0).getNewCount();
        for (LeagueCommentLabelData i : list) {
            View view = View.inflate(mContext, R.layout.item_league_comment_label, null);
            LinearLayout llContent = view.findViewById(R.id.ll_content);
            llContent.setOnClickListener(v -> {
                // Restyles every chip on each click by pairing list item j with child j of the
                // flex layout.
                for (int j = 0; j < list.size(); j++) {
                    LeagueCommentLabelData data = list.get(j);
                    // Selection compares names, so two labels with the same name would both
                    // highlight.
                    data.setSelect(data.getLabelName().equals(i.getLabelName()));
                    LinearLayout ll = mFlexLabel.getChildAt(j).findViewById(R.id.ll_content);
                    TextView tv = ll.findViewById(R.id.tv_label);
                    if (data.isSelect()) {
                        ll.setBackgroundResource(R.drawable.shape_red_12dp_corner);
                        tv.setTextColor(ContextCompat.getColor(mContext, R.color.textWhite));
                    } else {
                        ll.setBackgroundResource(R.drawable.shape_league_comment_common);
                        tv.setTextColor(ContextCompat.getColor(mContext, R.color.league_comment_common));
                    }
                }
                label = i.getLabelName();
                newCount = i.getNewCount();
                // A new filter always restarts at page 1.
                mPresenter.fetchLeagueCommentList(1, leagueTempId, label, newCount, appraiseType);
            });
            TextView tvLabel = view.findViewById(R.id.tv_label);
            // For a label with count 12, the text is the name followed by "（12）" in full-width
            // parentheses.
            tvLabel.setText(i.getLabelName() + "（" + i.getCount() + "）");
            if (i.isSelect()) {
                llContent.setBackgroundResource(R.drawable.shape_red_12dp_corner);
                tvLabel.setTextColor(ContextCompat.getColor(mContext, R.color.textWhite));
            } else {
                llContent.setBackgroundResource(R.drawable.shape_league_comment_common);
                tvLabel.setTextColor(ContextCompat.getColor(mContext, R.color.league_comment_common));
            }
            mFlexLabel.addView(view);
        }
        // Initial list load, using the first label chosen above.
        mPresenter.fetchLeagueCommentList(1, leagueTempId, label, newCount, appraiseType);
    }

    @Override
    public void onCommentList(int pageNum, LeagueCommentListData listData) {
        // Stored so the load-more listener can request pageNum + 1; after page 2 arrives, the next
        // request is for page 3.
        this.pageNum = pageNum;
        // The adapter and its listeners are created on the first response only; later responses
        // reuse them.
        if (mAdapter == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mAdapter = new CommentAdapter(listData.getList());
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
            });
            mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    }
            );
            // The lambda reads this.pageNum when load-more fires, not when it is registered.
            mAdapter.setOnLoadMoreListener(() -> mPresenter.fetchLeagueCommentList(this.pageNum + 1, leagueTempId, label, newCount, appraiseType), mRecyclerView);
            mRecyclerView.setAdapter(mAdapter);
        }
        // Page 1 replaces the data, stops the refresh spinner and re-enables load-more, which an
        // earlier filter with no further pages may have turned off.
        if (pageNum == 1) {
            mRefresh.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
            mAdapter.setNewData(listData.getList());
            mAdapter.notifyDataSetChanged();
        } else {
            // Later pages append and mark the current load-more as finished.
            mAdapter.addData(listData.getList());
            mAdapter.loadMoreComplete();
        }
        // Runs after the page-1 branch, so a first page that is also the last leaves load-more
        // disabled.
        if (!listData.isHasNextPage()) {
            mAdapter.setEnableLoadMore(false);
        }
    }

    @OnClick(R.id.rl_back)
    void clickBack() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_league_comment;
    }

    public class CommentAdapter extends BaseQuickAdapter<LeagueCommentListData.ListData, BaseViewHolder> {

        CommentAdapter(List<LeagueCommentListData.ListData> data) {
            super(R.layout.item_league_comment_v2, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, LeagueCommentListData.ListData bean) {
            // The avatar is cropped to a circle; the rating bar shows the appraise score.
            Glide.with(mContext).load(bean.getUserAvarta()).transform(new CircleCrop()).into((ImageView) helper.getView(R.id.imgv));
            ((ScaleRatingBar) helper.getView(R.id.star)).setRating(bean.getAppraiseScore());
            // createTime is read as epoch milliseconds and shown as four-digit year, month and day
            // separated by dots.
            helper.setText(R.id.tv_name, bean.getUserName())
                    .setText(R.id.tv_date, new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(new Date(bean.getCreateTime())))
                    .setText(R.id.tv_comment, bean.getAppraiseContent());

            RecyclerView recyclerView = helper.getView(R.id.images);
            // Row views are recycled, so visibility, layout manager and adapter are set on every
            // bind to avoid showing another review's images.
            if (bean.getImgs().isEmpty()) {
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(new CommonAdapter<String>(mContext, R.layout.item_league_comment_img, bean.getImgs()) {
                    @Override
                    protected void convert(ViewHolder holder, String s, int position) {
                        Glide.with(mContext).load(s).transform(new CenterCrop()).into((ImageView) holder.getView(R.id.imgv_comment));
                        holder.setOnClickListener(R.id.imgv_comment, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the preview at the tapped index within this review's full
                                // image list.
                                PicUtil.preview(mContext, position, bean.getImgs());
                            }
                        });
                    }
                });
            }
        }
    }

}
