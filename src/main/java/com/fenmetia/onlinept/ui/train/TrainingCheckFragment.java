/*
 * Shows one plan day as a page: arguments decide between an empty placeholder and the day's video
 * list. A filled page shows how many days remain until the day and, until then, refuses to open a
 * video. The inner adapter shows each video's total minutes, burn and difficulty, marks checked-in
 * videos and checks whether every clip file is on disk.
 */
package com.fenmetia.onlinept.ui.train;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.app.Constants;
import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.BaseFragment;
import com.fenmetia.onlinept.model.bean.train.TrainingCheckData;

import io.rong.imlib.filetransfer.FtUtilities;

import java.util.List;

public class TrainingCheckFragment extends BaseFragment {

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Arguments survive recreation of the fragment; empty pages pass null for both records, and
     * the keys must match those read in initEventAndData.
     */
    public static TrainingCheckFragment newInstance(boolean isEmpty, TrainingCheckData.PunchCalendarVO punchCalendarVO, TrainingCheckData checkData) {
        Bundle bundle = new Bundle();
        TrainingCheckFragment fragment = new TrainingCheckFragment();
        bundle.putParcelable("BUNDLE_VO", punchCalendarVO);
        bundle.putBoolean("BUNDLE_EMPTY", isEmpty);
        bundle.putParcelable("intent_training_check_data", checkData);
        fragment.setArguments(bundle);
        return fragment;
    }

    private boolean isEmpty;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_empty)
    NestedScrollView llEmpty;

    @BindView(R.id.tv_days_wait)
    TextView tvDaysWait;
    @BindView(R.id.ll_days_left)
    LinearLayout llDaysLeft;
    /**
     * Milliseconds from page setup until the day's date; a positive value means the day is still
     * ahead. It is computed once and not refreshed.
     */
    private long timeLeft;

    private Context context;
    private List<TrainingCheckData.PunchVideoVO> dataList;
    private TrainingCheckData checkData;
    private TrainingCheckData.PunchCalendarVO punchCalendarVO;


    @Override
    protected AbstractPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_training_check;
    }


    @Override
    protected void initEventAndData() {
        Bundle args = getArguments();
        isEmpty = args.getBoolean("BUNDLE_EMPTY");
        punchCalendarVO = args.getParcelable("BUNDLE_VO");
        checkData = args.getParcelable("intent_training_check_data");
        // Empty pages return before punchCalendarVO is read, because it is null for them.
        if (isEmpty) {
            llContent.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            return;
        }
        llContent.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);

        tvTitle.setText(R.string.training_title);
        context = getActivity();
        dataList = punchCalendarVO.getPunchVideoVOS();

        timeLeft = punchCalendarVO.getPunchCalendar().getPunchDate() - System.currentTimeMillis();
        if (timeLeft <= 0) {
            llDaysLeft.setVisibility(View.GONE);
        } else {
            llDaysLeft.setVisibility(View.VISIBLE);
            // Remaining days round up: (timeLeft - 1) / 86,400,000 + 1, so 1 ms gives 1, exactly
            // 86,400,000 gives 1, and 86,400,001 gives 2. The count replaces "%" in the string.
            tvDaysWait.setText(getString(R.string.training_days_to_wait).replace("%", "" + ((int) ((timeLeft - 1) / 24 / 3600 / 1000) + 1)));

        }
        rv.setLayoutManager(new LinearLayoutManager(context));
        TrainingCheckAdapter adapter = new TrainingCheckAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the timeLeft fixed at setup, so a page built before the day arrives keeps
                // refusing until it is built again.
                if (timeLeft > 0) {
                    showToast("训练未开始");
                    return;
                }
                TrainingVideoListActivity.start(context, dataList.get(position), checkData);
            }
        });
        rv.setAdapter(adapter);

    }

    /**
     * Shares the fragment's dataList, so it must be created after dataList is set.
     */
    class TrainingCheckAdapter extends BaseQuickAdapter<TrainingCheckData.PunchVideoVO, BaseViewHolder> {
        public TrainingCheckAdapter() {
            super(R.layout.item_training_check_fragment, dataList);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, TrainingCheckData.PunchVideoVO data) {
            TrainingCheckData.PunchVideo punchVideo = data.getPunchVideo();
            int countSecond = 0;
            boolean exist = true;
            // Adds up clip seconds and checks each clip in the training video folder by the name
            // after its last "/", keeping the slash in the joined path.
            for (TrainingCheckData.PunchVideoDetailVO o : data.getPunchVideoDetailVOS()) {
                countSecond += o.getSecond();
                boolean fileExist = FtUtilities.isFileExist(Constants.TRAINING_PATH_VIDEO + o.getVideo().substring(o.getVideo().lastIndexOf("/")));
                Log.e(TAG, "convert: " + fileExist + "  " + Constants.TRAINING_PATH_VIDEO + o.getVideo().substring(o.getVideo().lastIndexOf("/")));
                if (!fileExist) {
                    exist = false;
                }

            }
            // Minutes round up: 120 s gives 2 and 125 s gives 3. The status, mark and download
            // views switch on the check-in flag and on whether every clip file exists; the line is
            // red for checked-in videos and switches on whether the row is the last.
            baseViewHolder.setText(R.id.tv_time, (countSecond % 60 == 0 ? countSecond / 60 : countSecond / 60 + 1) + getString(R.string.training_min))
                    .setText(R.id.tv_name, punchVideo.getVideoName())
                    .setText(R.id.tv_cal, punchVideo.getFatBurn() + getString(R.string.kcal) + " . " + punchVideo.getDifficulty())
                    .setText(R.id.tv_step, (baseViewHolder.getAdapterPosition() + 1) + "")
                    .setGone(R.id.tv_status, data.getIsPunch() == 1).setGone(R.id.iv_mark, data.getIsPunch() == 1).setGone(R.id.tv_download, exist)
                    .setBackgroundColor(R.id.tv_line, ContextCompat.getColor(mContext, data.getIsPunch() == 1 ? R.color.textRed : R.color.divider))
                    .setGone(R.id.tv_line, baseViewHolder.getAdapterPosition() >= dataList.size() - 1 ? false : true).addOnClickListener();


        }
    }
}
