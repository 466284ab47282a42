/*
 * Shows a training progress card and shares a picture of it to WeChat, either as a chat image or
 * to Moments. start packs the chosen punch video and the check data into the intent.
 * initEventAndData reads them back, fills in the poster, avatar, user name, attended-video text
 * and today's date, registers the WeChat API, and asks the presenter for fresh check data. That
 * data arrives in onGetData, which sets the day and calorie figures and both progress bars. Each
 * share button renders the fl_share frame to a bitmap and passes it, together with the registered
 * api, to ShareUtil.
 */
package com.fenmetia.onlinept.ui.train;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.train.TrainingCheckContract;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.model.bean.train.TrainingCheckData;
import com.fenmetia.onlinept.model.bean.train.TrainingWarnData;
import com.fenmetia.onlinept.presenter.train.TrainingCheckPresenter;
import com.fenmetia.onlinept.util.DateUtil;
import com.fenmetia.onlinept.util.ShareUtil;

import java.util.List;

public class TrainingShareActivity extends BaseActivity<TrainingCheckPresenter> implements TrainingCheckContract.View{
    /**
     * The extra keys must match the ones read in initEventAndData, and both objects travel as
     * parcelables.
     */
    public static void start(Context context, TrainingCheckData.PunchVideoVO videos, TrainingCheckData checkData){
        Intent intent = new Intent(context,TrainingShareActivity.class);
        intent.putExtra("INTENT_VIDEOS",videos);
        intent.putExtra("intent_training_check_data", checkData);
        context.startActivity(intent);
    }
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_attend)
    TextView tvAttend;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_kcal)
    TextView tvKcal;
    @BindView(R.id.progress1)
    ProgressBar progress1;
    @BindView(R.id.progress2)
    ProgressBar progress2;
    @BindView(R.id.tv_wx_moment)
    TextView tvWxMoment;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_dayOfMonth)
    TextView tvDayOfMonth;
    @BindView(R.id.fl_share)
    FrameLayout flShare;
    private TrainingCheckData.PunchVideoVO videos;
    private TrainingCheckData checkData;
    private IWXAPI api;

    @Override
    protected TrainingCheckPresenter createPresenter() {
        return new TrainingCheckPresenter();
    }

    @Override
    protected int getLayoutId() {
        // Window features must be requested before any content is added to the window, so the
        // title bar and status bar are removed here, before the layout id is returned.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_training_share;
    }

    @Override
    protected void initEventAndData() {
        Intent intent = getIntent();
        videos = intent.getParcelableExtra("INTENT_VIDEOS");
        checkData = intent.getParcelableExtra("intent_training_check_data");
        String trainingPoster = SpManager.getInstance().getTrainingPoster();
        // The poster key stored in preferences is appended to a fixed media base path to build the
        // image address.
        Glide.with(mActivity).load("https://media.example/prod/"+trainingPoster)
                .into(ivBg);
        // CircleCrop makes Glide draw the avatar as a circle.
        Glide.with(mActivity).load(SpManager.getInstance().getUserInfo().getUserAvarta())
                .transform(new CircleCrop())
                .into(ivAvatar);
        tvUsername.setText(SpManager.getInstance().getUserInfo().getUserName());
        // The % in the string resource is replaced literally with the video name rather than
        // passed through String.format.
        tvAttend.setText(getString(R.string.training_share_attend)
                .replace("%",videos.getPunchVideo().getVideoName()));
        // The month number is followed by the localized month suffix. The day of the month is
        // turned into text by concatenating it with an empty string.
        tvMonth.setText(DateUtil.getMonth(System.currentTimeMillis())+getString(R.string.month));
        tvDayOfMonth.setText(DateUtil.getDayOfMonth(System.currentTimeMillis())+"");
        // Registration happens before any share tap, because both share handlers pass api on.
        registerWx();
        // This needs checkData from the intent. The reply comes back through onGetData.
        mPresenter.getCheckData(checkData.getTrainPlanId());
    }

    /**
     * Creates the WeChat API handle and registers the same app id with WeChat. The resulting api
     * is shared by both share buttons.
     */
    private void registerWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);

        // 将应用的APP_ID注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void onGetData(TrainingCheckData data) {
        //进度条
        tvDay.setText(data.getPunchDay()+"");
        // The bar shows an integer percentage of days punched. For example, 7 of 9 days gives
        // 700/9, which truncates to 77.
        progress1.setProgress(data.getPunchDay()*100/data.getPunchTotalDay());
        tvKcal.setText(data.getTotalFatBurn()+"");
        // total adds up the fat burn of every video in every calendar entry. progress2 then shows
        // the user's total fat burn as a share of it: 150 out of 400 gives 37.5, which the cast
        // cuts to 37.
        double total = 0;
        List<TrainingCheckData.PunchCalendarVO> calendars = data.getPunchCalendarVOS();
        for (TrainingCheckData.PunchCalendarVO bean : calendars){
            for (TrainingCheckData.PunchVideoVO video : bean.getPunchVideoVOS()){
                total+=video.getPunchVideo().getFatBurn();
            }
        }
        progress2.setProgress((int) (data.getTotalFatBurn()*100.0/total));

    }

    /**
     * The contract requires this callback, but this screen shows no warning data.
     */
    @Override
    public void onGetWarn(TrainingWarnData data) {

    }

    /**
     * Nothing is shown when a warning is saved.
     */
    @Override
    public void onSaveWarn() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
    //将View转换为Bitmap
    public Bitmap convertViewToBitmap(View view){
        // Measures the view with UNSPECIFIED specs so it takes its natural size, even if that
        // differs from its size on screen. It then lays the view out at the origin at that size
        // and returns its drawing cache as the bitmap.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }
    @OnClick(R.id.tv_wx_moment)
    public void onTvWxMomentClicked() {
        // true selects a Moments post. onTvWxClicked passes false to send the same image as a chat
        // message.
        Bitmap bmp = convertViewToBitmap(flShare);
        ShareUtil.sharePic2WeChat(bmp, true,api);
    }
    @OnClick(R.id.tv_wx)
    public void onTvWxClicked() {
        Bitmap bmp = convertViewToBitmap(flShare);
        ShareUtil.sharePic2WeChat(bmp,false,api);
    }
}
