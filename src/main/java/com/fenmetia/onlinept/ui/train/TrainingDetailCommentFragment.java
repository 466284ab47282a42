/*
 * Shows a training template's comment labels as chips, then a list of comments for the first
 * label. initEventAndData reads the template id from the arguments and asks the presenter for
 * labels. The presenter calls back onCommentLabel, which rebuilds the chips and requests page 1 of
 * comments for the first label. That result arrives in onCommentList, which builds the list
 * adapter. The template id is shared by both requests and by clickNext, so it must be read from
 * the arguments first.
 */
package com.fenmetia.onlinept.ui.train;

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

public class TrainingDetailCommentFragment extends BaseFragment<LeagueCommentPresenter> implements LeagueCommentContract.View {
    /**
     * Key under which newInstance stores the template id and initEventAndData reads it back.
     */
    private static final String BUNDLE_LEAGUE_TEMPLATE_ID = "BUNDLE_LEAGUE_TEMPLATE_ID";

    @BindView(R.id.flex)
    FlexboxLayout mFlexLabel;

    @BindView(R.id.recycler)
    RecyclerView mRecyclerComment;

    /**
     * Set only in initEventAndData, and only when arguments exist; otherwise it stays null for the
     * list request and for clickNext.
     */
    private String leagueTempId;

    /**
     * Taken from getActivity() in initEventAndData; every inflate, colour lookup, Glide load and
     * adapter here uses it.
     */
    private Context mContext;

    /**
     * The framework can recreate a fragment only through a public no-argument constructor, so the
     * id travels in the arguments bundle instead.
     */
    public TrainingDetailCommentFragment() {

    }

    /**
     * Puts the id in the arguments so it is still there when the fragment is recreated.
     */
    public static Fragment newInstance(String leagueTemplateId) {
        TrainingDetailCommentFragment fragment = new TrainingDetailCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_LEAGUE_TEMPLATE_ID, leagueTemplateId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_league_detail_comment;
    }

    @Override
    protected LeagueCommentPresenter createPresenter() {
        return new LeagueCommentPresenter();
    }

    @Override
    protected void initEventAndData() {
        mContext = getActivity();
        Bundle args = getArguments();
        if (args != null) {
            leagueTempId = args.getString(BUNDLE_LEAGUE_TEMPLATE_ID);

            // Without arguments no request is made, so neither callback runs.
            mPresenter.fetchLeagueCommentLabel(leagueTempId);
        }
    }

    @Override
    public void onCommentLabel(List<LeagueCommentLabelData> list) {
        // Clears earlier chips so a repeated callback replaces the chips rather than adding to
        // them.
        mFlexLabel.removeAllViews();
        View view;
        LinearLayout llContent;
        TextView tvLabel;

        // Example: labels [A count 3, B count 5] give chips "A（3）" with the red background and
        // white text, and "B（5）" with the common background and colour.
        for (int i = 0; i < list.size(); i++) {
            LeagueCommentLabelData data = list.get(i);
            view = View.inflate(mContext, R.layout.item_league_comment_label, null);

            llContent = view.findViewById(R.id.ll_content);
            tvLabel = view.findViewById(R.id.tv_label);

            tvLabel.setText(data.getLabelName() + "（" + data.getCount() + "）");
            mFlexLabel.addView(view);

            // Only the first chip is styled as selected, matching the list request below, which
            // always uses the first label.
            if (i == 0) {
                llContent.setBackgroundResource(R.drawable.shape_red_12dp_corner);
                tvLabel.setTextColor(ContextCompat.getColor(mContext, R.color.textWhite));
            } else {
                llContent.setBackgroundResource(R.drawable.shape_league_comment_common);
                tvLabel.setTextColor(ContextCompat.getColor(mContext, R.color.league_comment_common));
            }
        }

        // Asks for page 1 of the first label's comments, passing its name, its getNewCount value
        // and "2" (the same literal clickNext passes). An empty label list sends no request, so
        // the comment list keeps what it showed before.
        if (!list.isEmpty())
            mPresenter.fetchLeagueCommentList(1, leagueTempId, list.get(0).getLabelName(), list.get(0).getNewCount(), "2");
    }

    @Override
    public void onCommentList(int pageNum, LeagueCommentListData data) {

        // Each call sets a new layout manager and adapter, so a new page replaces the shown rows
        // rather than appending them; pageNum is not read.
        mRecyclerComment.setLayoutManager(new LinearLayoutManager(mContext));
        HeaderAndFooterWrapper mHeaderAbdFooterAdapter = new HeaderAndFooterWrapper<>(
                new CommonAdapter<LeagueCommentListData.ListData>(mContext, R.layout.item_league_comment, data.getList()) {
                    @Override
                    protected void convert(ViewHolder holder, LeagueCommentListData.ListData o, int position) {
                        // The avatar is cropped to a circle.
                        Glide.with(mContext)
                                .load(o.getUserAvarta())
                                .transform(new CircleCrop())
                                .into((ImageView) holder.getView(R.id.imgv));

                        ((ScaleRatingBar) holder.getView(R.id.star)).setRating(o.getAppraiseScore());

                        // createTime is passed to Date(long) as epoch milliseconds and shown as a
                        // four-digit year, month and day joined by dots.
                        holder.setText(R.id.tv_name, o.getUserName())
                                .setText(R.id.tv_date, new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(new Date(o.getCreateTime())))
                                .setText(R.id.tv_comment, o.getAppraiseContent());

                        RecyclerView images = holder.getView(R.id.images);
                        // Rows are recycled, so both branches set visibility. The image branch
                        // builds a fresh horizontal manager and adapter for each bind, so a row
                        // never shows an earlier comment's images.
                        if (o.getImgs().isEmpty()) {
                            images.setVisibility(View.GONE);
                        } else {
                            images.setVisibility(View.VISIBLE);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                            images.setLayoutManager(layoutManager);
                            images.setAdapter(new CommonAdapter<String>(mContext, R.layout.item_league_comment_img, o.getImgs()) {
                                @Override
                                protected void convert(ViewHolder holder, String url, int position) {
                                    Glide.with(mContext)
                                            .load(url)
                                            .transform(new CenterCrop())
                                            .into((ImageView) holder.getView(R.id.imgv_comment));

                                    // position is the tapped image's index within this comment's
                                    // image list, so the preview opens on that image among all of
                                    // the comment's images.
                                    holder.setOnClickListener(R.id.imgv_comment, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // 预览图片
                                            PicUtil.preview(mContext, position, o.getImgs());
                                        }
                                    });
                                }
                            });
                        }
                    }
                }
        );

        mRecyclerComment.setAdapter(mHeaderAbdFooterAdapter);
    }

    /**
     * Opens the full comment screen for the same template, with the same "2" used for the
     * first-page request.
     */
    @OnClick(R.id.ll_next)
    void clickNext() {
        LeagueCommentActivity.start(mContext, leagueTempId, "2");
    }
}
