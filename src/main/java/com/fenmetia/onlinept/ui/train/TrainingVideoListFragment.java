/*
 * Lists the clips of one training set in a vertical RecyclerView, one row per PunchVideoDetailVO,
 * with a title, a subtitle and a rounded cover image. The set and check data come from fragment
 * arguments written by newInstance. initEventAndData takes the clip list out of them before
 * initRecyclerView builds the adapter that shows that list.
 */
package com.fenmetia.onlinept.ui.train;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.BaseFragment;
import com.fenmetia.onlinept.model.bean.train.TrainingCheckData;
import com.fenmetia.onlinept.util.DisplayUtil;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class TrainingVideoListFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;

    private Context context;
    private TrainingCheckData.PunchVideoVO punchVideoVo;
    private TrainingCheckData checkData;
    /**
     * Replaced by the set's clip list before the adapter is made. The inner adapter reads this
     * field in its constructor, so it must be assigned first.
     */
    private ArrayList<TrainingCheckData.PunchVideoDetailVO> videoList = new ArrayList<>();

    /**
     * Uses the same keys as TrainingVideoListActivity's Intent extras.
     */
    public static TrainingVideoListFragment newInstance(TrainingCheckData.PunchVideoVO punchVideoVO, TrainingCheckData checkData) {
        Bundle args = new Bundle();
        TrainingVideoListFragment fragment = new TrainingVideoListFragment();
        args.putParcelable("BUNDLE_VO", punchVideoVO);
        args.putParcelable("intent_training_check_data", checkData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_training_video_list;
    }

    @Override
    protected AbstractPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData() {
        context = getActivity();
        Bundle args = getArguments();
        punchVideoVo = args.getParcelable("BUNDLE_VO");
        checkData = args.getParcelable("intent_training_check_data");
        // The cast requires the returned list to be an ArrayList at run time; otherwise a
        // ClassCastException is thrown here.
        videoList = (ArrayList<TrainingCheckData.PunchVideoDetailVO>) punchVideoVo.getPunchVideoDetailVOS();
        initRecyclerView();
    }

    private void initRecyclerView() {
        rv.setLayoutManager(new LinearLayoutManager(context));
        TrainingVideoListAdapter adapter = new TrainingVideoListAdapter();
        rv.setAdapter(adapter);
    }

    /**
     * An inner, non-static class, so it can read the fragment's videoList and context.
     */
    class TrainingVideoListAdapter extends BaseQuickAdapter<TrainingCheckData.PunchVideoDetailVO, BaseViewHolder> {

        public TrainingVideoListAdapter() {
            super(R.layout.item_training_video_list_fragment, videoList);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, TrainingCheckData.PunchVideoDetailVO item) {
            helper.setText(R.id.tv_name, item.getVideoTitle())
                    .setText(R.id.tv_times, item.getVideoSubtitle());
            Log.e(TAG, "convert: " + item.getVideo());
            MultiTransformation<Bitmap> multi = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(DisplayUtil.dp2px(context, 9), 0, RoundedCornersTransformation.CornerType.ALL));
            Glide.with(context).load("https://media.example/prod/" + item.getCoverImg()).transform(multi).into((ImageView) helper.getView(R.id.iv_cover));
        }
    }
}
