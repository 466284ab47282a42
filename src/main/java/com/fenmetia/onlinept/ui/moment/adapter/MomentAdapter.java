/*
 * Builds the cards of a moment grid: a cover image sized from dimensions carried in its URL, plus
 * text, author and like count. For the viewer's own moments in one mode, a view count is shown as
 * well. Taps open a video player or a detail screen, open the author's home page, or toggle a
 * like. A like goes to the server first; only on success does the code flip the flag, adjust the
 * count in the shared list and redraw that card. The two-argument constructor leaves openType at 0
 * and userId null.
 */
package com.fenmetia.onlinept.ui.moment.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.model.DataManager;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.model.bean.moment.MomentData;
import com.fenmetia.onlinept.model.http.BaseObserver;
import com.fenmetia.onlinept.model.http.body.StarBody;
import com.fenmetia.onlinept.ui.moment.HomePageActivity;
import com.fenmetia.onlinept.ui.moment.MomentDetailActivity;
import com.fenmetia.onlinept.ui.moment.VideoPlayerActivity;
import com.fenmetia.onlinept.util.AppUtil;
import com.fenmetia.onlinept.util.DisplayUtil;
import com.fenmetia.onlinept.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MomentAdapter extends BaseQuickAdapter<MomentData, BaseViewHolder> {
    private final static String TAG = "MomentAdapter";
    private Activity activity;
    /**
     * This is the list handed to the base adapter, so star edits the very items being displayed.
     */
    private List<MomentData> dataList;
    /**
     * With 0, every card tap opens the detail screen; any other value sends video moments to the
     * player, and 1 also shows the view count on the user's own moments.
     */
    private int openType;
    private String userId;
    public MomentAdapter(Activity context, List<MomentData> data) {
        super(R.layout.item_moment, data);
        activity = context;
        dataList=data;
    }
    public MomentAdapter(Activity context, List<MomentData> data,int openType,String userId) {
        super(R.layout.item_moment, data);
        activity = context;
        dataList = data;
        this.openType=openType;
        this.userId=userId;
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, MomentData bean) {
        ImageView imageView = helper.getView(R.id.iv_cover);
        int width, height;
        String url;
        try {
            // Videos take their size from the cover URL and show the play icon; other moments use
            // the moment URL itself.
            if (bean.getIsVideo() == 1) {     // 动态视频
                width = Integer.valueOf(AppUtil.getMomentUrlWidth(bean.getCoverUrl()));
                height = Integer.valueOf(AppUtil.getMomentUrlHeight(bean.getCoverUrl()));
                url = bean.getCoverUrl();
                helper.setGone(R.id.ic_play, true);
            } else {
                width = Integer.valueOf(AppUtil.getMomentUrlWidth(bean.getDynamicUrl()));
                height = Integer.valueOf(AppUtil.getMomentUrlHeight(bean.getDynamicUrl()));
                url = bean.getDynamicUrl();
                helper.setGone(R.id.ic_play, false);
            }
            ViewGroup.LayoutParams ivParams = imageView.getLayoutParams();
            // The image is half the screen width minus 15dp wide and keeps its aspect ratio. On a
            // 1080px screen where 15dp is 45px, an 800x1200 image gives (540 - 45) * 1200 / 800,
            // about 742px tall.
            double imgHeight = ((DisplayUtil.getScreenWidth(activity) / 2 - DisplayUtil.dp2px(activity, 15)) * height / width);
            // Height is capped at 45% of the screen height; on a 2340px screen the cap is 1053px.
            ivParams.height = (int) (imgHeight >= DisplayUtil.getScreenHeight(activity) * 0.45 ? DisplayUtil.getScreenHeight(activity) * 0.45 : imgHeight);
            imageView.setLayoutParams(ivParams);
            Glide.with(activity).load(url).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // setGone(id, true) shows the view and false hides it, so an empty text collapses its row.
        if (TextUtils.isEmpty(bean.getDynamicContent())){
            helper.setGone(R.id.tv_content, false);
        } else {
            helper.setGone(R.id.tv_content, true);
            helper.setText(R.id.tv_content,bean.getDynamicContent());
        }
        helper.setText(R.id.tv_name, bean.getUserName()).setText(R.id.tv_star, bean.getLikeNum());
        helper.getView(R.id.iv_star).setSelected(bean.isLike());
        Glide.with(activity).load(bean.getUserAvarta()).apply(RequestOptions.circleCropTransform()).into((ImageView) helper.getView(R.id.iv_avatar));
        helper.getView(R.id.ll_moment_card_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((bean.getIsVideo() == 1) && (openType != 0)) {
                    VideoPlayerActivity.start(activity,bean.getDynamicStateId(),openType,userId);
                } else {
                    MomentDetailActivity.start(activity,bean.getDynamicStateId());
                }
            }
        });
        helper.getView(R.id.ll_star).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the holder's current position, so the result is written to the item
                // sitting there when the tap happens.
                star(bean, helper.getAdapterPosition());
            }
        });
        helper.getView(R.id.iv_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomePageActivity.start(activity,bean.getUserId());
            }
        });
        // The view count appears only in mode 1, and only on moments whose author is the logged-in
        // user.
        if (openType==1&& TextUtils.equals(SpManager.getInstance().getUserInfo().getUserId(),bean.getUserId())){
            helper.setGone(R.id.ll_view_num, true);
            helper.setText(R.id.tv_view_num,""+bean.getPageView());
        } else {
            helper.setGone(R.id.ll_view_num, false);
        }
    }

    /**
     * Sends 0 to undo an existing like and 1 to add one; local state changes only after the server
     * accepts.
     */
    private void star(MomentData bean, int position) {
        DataManager.INSTANCE.postStar(new StarBody(bean.getDynamicStateId(), bean.isLike() ? 0 : 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // bean is normally this same list entry, so the check below sees the
                        // flipped flag: going from unliked to liked with a count of "5" stores
                        // "6", and the reverse stores "4".
                        dataList.get(position).setLike(!bean.isLike());
                        int count=Integer.valueOf(bean.getLikeNum());
                        if (bean.isLike()) {
                            dataList.get(position).setLikeNum(""+(++count));
                        } else {
                            dataList.get(position).setLikeNum(""+(--count));
                        }
                        notifyItemChanged(position);
                    }
                    @Override
                    public void onError(String msg) {
                        // On failure nothing is changed; only the server's message is shown.
                        ToastUtil.showToast(msg);
                    }
                });
    }
}
