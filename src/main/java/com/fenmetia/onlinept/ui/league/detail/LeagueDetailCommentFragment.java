/*
 * Shows a league template's comment tags as chips and, below them, the comments for the first tag.
 * initEventAndData reads the template id from the arguments set by newInstance and asks the
 * presenter for tags. onCommentLabel rebuilds the chips and, when at least one tag exists,
 * requests the list for the first tag. onCommentList then fills the recycler, giving each comment
 * a nested horizontal image strip. The id is kept in leagueTempId so the list request and the
 * next-page click use the same value.
 */
package com.fenmetia.onlinept.ui.league.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.android.flexbox.FlexboxLayout;
import com.willy.ratingbar.ScaleRatingBar;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseFragment;
import com.fenmetia.onlinept.contract.league.LeagueCommentContract;
import com.fenmetia.onlinept.model.bean.league.LeagueCommentLabelData;
import com.fenmetia.onlinept.model.bean.league.LeagueCommentListData;
import com.fenmetia.onlinept.presenter.league.LeagueCommentPresenter;
import com.fenmetia.onlinept.ui.league.comment.LeagueCommentActivity;
import com.fenmetia.onlinept.util.PicUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LeagueDetailCommentFragment extends BaseFragment<LeagueCommentPresenter> implements LeagueCommentContract.View {

    /**
     * Argument key written by newInstance and read back in initEventAndData; the two must match or
     * the id comes back null.
     */
    private static final String BUNDLE_LEAGUE_TEMPLATE_ID = "BUNDLE_LEAGUE_TEMPLATE_ID";

    private Context mContext;
    /**
     * Stays null until initEventAndData finds arguments; onCommentLabel and clickNext both pass it
     * on.
     */
    private String leagueTempId;

    @BindView(R.id.flex)
    FlexboxLayout mFlexLabel;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerComment;

    /**
     * Puts the id into the fragment's arguments Bundle, which Android restores when it recreates
     * the fragment; a constructor parameter would not survive that.
     */
    public static Fragment newInstance(String leagueTempId) {
        Fragment fragment = new LeagueDetailCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_LEAGUE_TEMPLATE_ID, leagueTempId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected LeagueCommentPresenter createPresenter() {
        return new LeagueCommentPresenter();
    }

    @Override
    protected void initEventAndData() {

        mContext = getActivity();
        Bundle arguments = getArguments();
        // Without arguments no tag request is made, so the chips and the list stay empty.
        if (arguments != null) {
            leagueTempId = arguments.getString(BUNDLE_LEAGUE_TEMPLATE_ID);

            mPresenter.fetchLeagueCommentLabel(leagueTempId);
        }
    }

    @Override
    public void onCommentLabel(List<LeagueCommentLabelData> labelData) {
        // Clears old chips so a repeated callback replaces them instead of appending a second set.
        mFlexLabel.removeAllViews();
        for (int i = 0; i < labelData.size(); i++) {
            LeagueCommentLabelData data = labelData.get(i);
            View view = View.inflate(mContext, R.layout.item_league_comment_label, null);
            LinearLayout llContent = view.findViewById(R.id.ll_content);
            TextView tvLabel = view.findViewById(R.id.tv_label);
            // Full-width parentheses wrap the count, e.g. name Tennis and count 12 give
            // Tennis（12）.
            tvLabel.setText(String.format("%s（%s）", data.getLabelName(), data.getCount()));
            mFlexLabel.addView(view);
            // Only the first chip gets the red highlighted style, matching the tag whose comments
            // are requested below; the rest use the common style.
            if (i == 0) {
                llContent.setBackgroundResource(R.drawable.shape_red_12dp_corner);
                tvLabel.setTextColor(ContextCompat.getColor(mContext, R.color.textWhite));
            } else {
                llContent.setBackgroundResource(R.drawable.shape_league_comment_common);
                tvLabel.setTextColor(ContextCompat.getColor(mContext, R.color.league_comment_common));
            }
        }
        // An empty tag list skips the request, since get(0) would otherwise throw.
        if (!labelData.isEmpty()) {
            // Requests comments for the first tag, passing its name and getNewCount together with
            // the fixed values 1 and "1".
            mPresenter.fetchLeagueCommentList(1, leagueTempId, labelData.get(0).getLabelName(), labelData.get(0).getNewCount(), "1");
        }
    }

    @Override
    public void onCommentList(int count, LeagueCommentListData listData) {

        // Each call installs a fresh layout manager and adapter, so a new list replaces the one
        // shown rather than extending it.
        mRecyclerComment.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerComment.setAdapter(new HeaderAndFooterWrapper(new CommonAdapter<LeagueCommentListData.ListData>(mContext, R.layout.item_league_comment, listData.getList()) {
            @Override
            protected void convert(ViewHolder holder, final LeagueCommentListData.ListData o, int position) {
                Glide.with(mContext).load(o.getUserAvarta()).transform(new CircleCrop()).into((ImageView) holder.getView(R.id.imgv));
                ((ScaleRatingBar) holder.getView(R.id.star)).setRating(o.getAppraiseScore());
                // createTime is read as epoch milliseconds by new Date and shown as year.month.day
                // joined with dots.
                holder.setText(R.id.tv_name, o.getUserName())
                        .setText(R.id.tv_date, new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(new Date(o.getCreateTime())))
                        .setText(R.id.tv_comment, o.getAppraiseContent());

                RecyclerView recyclerView = holder.getView(R.id.images);
                // Visibility is set in both branches because view holders are recycled: a row that
                // hid the strip for a comment without images must show it again when rebound to
                // one with images.
                if (o.getImgs().isEmpty()) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    // A new horizontal layout manager and adapter are built on every bind, so the
                    // strip always reflects this comment's images.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                    layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(new CommonAdapter<String>(mContext, R.layout.item_league_comment_img, o.getImgs()) {
                        @Override
                        protected void convert(ViewHolder holder, final String s, final int position) {
                            Glide.with(mContext).load(s).transform(new CenterCrop()).into((ImageView) holder.getView(R.id.imgv_comment));
                            holder.setOnClickListener(R.id.imgv_comment, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Passes the tapped index and this comment's whole image list
                                    // so the preview opens at that image.
                                    PicUtil.preview(mContext, position, o.getImgs());
                                }
                            });
                        }
                    });
                }
            }
        }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_league_detail_comment;
    }

    /**
     * Opens the full comment screen for the same template id with the fixed value "1".
     */
    @OnClick(R.id.ll_next)
    void clickNext() {
        LeagueCommentActivity.start(mContext, leagueTempId, "1");
    }
}
