/*
 * Shows one training set read from the PunchVideoVO passed in the Intent: a cover, the fat-burn
 * value, difficulty, body part and total length, plus two tabs holding the clip list and an intro
 * text. Tapping start checks whether every clip file is already stored locally. If one is missing,
 * it downloads all clips one after another and shows the percentage on the start button; otherwise
 * it opens TrainingVideoActivity. initEventAndData reads the extras before building the header and
 * tabs, since both dereference punchVideoVO.
 */
package com.fenmetia.onlinept.ui.train;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.util.TypedValue;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.app.Constants;
import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.base.BaseViewPagerAdapter;
import com.fenmetia.onlinept.model.bean.train.TrainingCheckData;
import com.fenmetia.onlinept.util.DisplayUtil;

import io.rong.imlib.filetransfer.FtUtilities;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class TrainingVideoListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_min)
    TextView tvMin;
    @BindView(R.id.tv_cal)
    TextView tvCal;
    @BindView(R.id.tv_hard)
    TextView tvHard;
    @BindView(R.id.tv_part)
    TextView tvPart;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_start)
    TextView tvStart;

    private Context mContext;
    private TrainingCheckData.PunchVideoVO punchVideoVO;
    private TrainingCheckData checkData;
    /**
     * Holds the download tasks of the current batch. progress reads its size to scale each task's
     * share, and only download assigns it.
     */
    private ArrayList<BaseDownloadTask> tasks;

    /**
     * Both extra keys must match the ones initEventAndData reads back as Parcelables.
     */
    public static void start(Context context, TrainingCheckData.PunchVideoVO bundleVO, TrainingCheckData checkData) {
        Intent starter = new Intent(context, TrainingVideoListActivity.class);
        starter.putExtra("BUNDLE_VO", bundleVO);
        starter.putExtra("intent_training_check_data", checkData);
        context.startActivity(starter);
    }

    @Override
    protected void initEventAndData() {
        mContext = this;
        punchVideoVO = getIntent().getParcelableExtra("BUNDLE_VO");
        checkData = getIntent().getParcelableExtra("intent_training_check_data");
        initView();
        initViewpager();
    }

    private void initViewpager() {
        // The number of titles sets the tab count and the offscreen limit, and their order must
        // match the fragment order below.
        ArrayList<String> types = new ArrayList<>();
        types.add(getString(R.string.training_video_indicator_title_1));
        types.add(getString(R.string.training_video_indicator_title_2));

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return types.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView pagerTitleView = new ColorTransitionPagerTitleView(context);
                pagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.group_list_n));
                pagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.group_list));
                pagerTitleView.setText(types.get(index));
                pagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // Tapping a title switches the pager, and the binding at the end makes the
                // indicator follow the pager.
                pagerTitleView.setOnClickListener(v -> vp.setCurrentItem(index));
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(DisplayUtil.dp2px(mContext, 26));
                indicator.setRoundRadius(DisplayUtil.dp2px(mContext, 2));
                indicator.setLineHeight(DisplayUtil.dp2px(mContext, 2));
                indicator.setColors(ContextCompat.getColor(mContext, R.color.group_list));
                // MODE_EXACTLY draws the line at the fixed 26dp width set above rather than at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(indicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);
        // Marks the first tab as selected before the pager is bound, so the indicator starts on
        // the list page.
        fragmentContainerHelper.handlePageSelected(0, false);
        indicator.onPageSelected(0);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(TrainingVideoListFragment.newInstance(punchVideoVO, checkData));
        fragments.add(TrainingDetailIntroFragment.newInstance(punchVideoVO.getPunchVideo().getVideoNote(), false));
        vp.setAdapter(new BaseViewPagerAdapter(getSupportFragmentManager(), fragments));
        vp.setCurrentItem(0);
        // With two titles this is 1, which keeps the page not on screen alive instead of
        // recreating it on each swipe.
        vp.setOffscreenPageLimit(types.size() - 1);
        ViewPagerHelper.bind(indicator, vp);
    }

    private void initView() {
        // Needs a PunchVideoVO extra with a non-null PunchVideo. The header views are filled from
        // it here only.
        TrainingCheckData.PunchVideo punchVideo = punchVideoVO.getPunchVideo();

        MultiTransformation<Bitmap> multi = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(DisplayUtil.dp2px(mActivity, 4), 0, RoundedCornersTransformation.CornerType.ALL));
        // The cover path from the data is appended to a fixed media host. The image is
        // centre-cropped and then given 4dp rounded corners on every side.
        Glide.with(mActivity).load("https://media.example/prod/" + punchVideo.getCoverImg()).transform(multi).into(ivBg);

        tvCal.setText(punchVideo.getFatBurn() + "");
        tvHard.setText(punchVideo.getDifficulty());
        tvPart.setText(punchVideo.getPlace());

        // total duration in seconds, shown rounded up to whole minutes
        int totalTime = 0;
        for (TrainingCheckData.PunchVideoDetailVO punchVideoDetailVO : punchVideoVO.getPunchVideoDetailVOS()) {
            totalTime += punchVideoDetailVO.getSecond();
        }
        // Example: clips of 60 and 65 seconds total 125. 125 % 60 is 5, so 125 / 60 + 1 shows 3,
        // while a total of 120 shows 2. An empty clip list shows 0.
        tvMin.setText((totalTime % 60 == 0) ? totalTime / 60 + "" : (totalTime / 60 + 1) + "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_training_video_list;
    }

    @Override
    protected AbstractPresenter createPresenter() {
        return null;
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @OnClick(R.id.tv_start)
    public void onTvStartClicked() {
        // The local name is the clip path from its last slash onward, slash included, appended to
        // the training video folder. A path without any slash gives lastIndexOf -1, and substring
        // then throws.
        for (TrainingCheckData.PunchVideoDetailVO punchVideoDetailVO : punchVideoVO.getPunchVideoDetailVOS()) {
            if (!FtUtilities.isFileExist(Constants.TRAINING_PATH_VIDEO + punchVideoDetailVO.getVideo().substring(punchVideoDetailVO.getVideo().lastIndexOf("/")))) {
                // The first missing file triggers a download of the whole list and returns without
                // opening playback. A later tap, once the files are present, passes this loop.
                download();
                return;
            }
        }
        // Reached only when every clip's file exists locally.
        TrainingVideoActivity.start(mActivity, punchVideoVO, 0, checkData);
    }

    private void download() {
        // One listener serves the whole queue, so progress uses each task's tag to place that clip
        // within the batch.
        FileDownloadListener queueTarget = new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // overall percentage: finished tasks plus the share of the current one
                int progress = (int) (((int) task.getTag() - 1) * 100 / tasks.size() + soFarBytes * 100.0 / (totalBytes * tasks.size()));
                Log.e("TAG", "progress: " + progress);
                // The percentage replaces the '*' placeholder in the string resource.
                tvStart.setText(getString(R.string.training_download).replace("*", progress + ""));
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void completed(BaseDownloadTask task) {
                tvStart.setText(R.string.training_download_completed);
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {

            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }
        };
        FileDownloadQueueSet queueSet = new FileDownloadQueueSet(queueTarget);
        tasks = new ArrayList<>();
        List<TrainingCheckData.PunchVideoDetailVO> punchVideoDetailVOS = punchVideoVO.getPunchVideoDetailVOS();
        // Tags start at 1 so that progress can subtract one to count the clips finished before the
        // current one. This relies on downloadSequentially running the tasks in list order.
        for (int i = 0; i < punchVideoDetailVOS.size(); i++) {
            String fileName = punchVideoDetailVOS.get(i).getVideo().substring(punchVideoDetailVOS.get(i).getVideo().lastIndexOf("/"));
            // Downloads from the fixed media host plus the clip path, to the same local file name
            // that onTvStartClicked checks for.
            tasks.add(FileDownloader.getImpl().create("https://media.example/prod/" + punchVideoDetailVOS.get(i).getVideo()).setTag(i + 1).setPath(Constants.TRAINING_PATH_VIDEO + fileName));
        }
        queueSet.downloadSequentially(tasks);
        // downloadSequentially only configures the queue; start launches it.
        queueSet.start();
    }
}
