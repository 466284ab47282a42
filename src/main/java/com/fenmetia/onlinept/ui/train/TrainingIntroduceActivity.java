/*
 * Shows the introduction of one training camp and lets the user share it to WeChat or Weibo. The
 * camp id comes from the launching intent, and initEventAndData passes it to the presenter.
 * onGetContent later stores the returned data, fills the header views and loads the camp notes
 * into a WebView. The WeChat API and the Weibo share handler are set up once at start, and the
 * share menu builds a link from the same id. Both share paths read the camp title from
 * trainingContentData, which only onGetContent sets.
 */
package com.fenmetia.onlinept.ui.train;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.train.TrainingContentContract;
import com.fenmetia.onlinept.model.bean.train.TrainingContentData;
import com.fenmetia.onlinept.presenter.train.TrainingContentPresenter;
import com.fenmetia.onlinept.util.DateUtil;
import com.fenmetia.onlinept.util.ImageUtil;
import com.fenmetia.onlinept.util.ShareUtil;
import com.fenmetia.onlinept.widget.ShareDialog;

public class TrainingIntroduceActivity extends BaseActivity<TrainingContentPresenter> implements TrainingContentContract.View, WbShareCallback {
    /**
     * Set only by onGetContent; go2share and go2shareWeibo read the camp title from it.
     */
    private TrainingContentData trainingContentData;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.wv)
    WebView wv;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_series)
    TextView tvSeries;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Created in regToWx and handed to ShareUtil on every WeChat share.
     */
    private IWXAPI api;
    /**
     * Read from the intent and used both for the content request and as the campId value in the
     * share link.
     */
    private String trainCampDetailId;

    /**
     * Stores the camp id under the same extra key that initEventAndData reads back.
     */
    public static void start(Context context, String trainCampId) {
        Intent intent = new Intent(context, TrainingIntroduceActivity.class);
        intent.putExtra("intent_training_camp_id", trainCampId);
        context.startActivity(intent);
    }

    @Override
    protected TrainingContentPresenter createPresenter() {
        return new TrainingContentPresenter();
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.super_traning);
        ivMenu.setImageResource(R.drawable.ic_group_share);

        trainCampDetailId = getIntent().getStringExtra("intent_training_camp_id");
        // Starts the asynchronous load; the result comes back through onGetContent, which fills
        // the views.
        mPresenter.getTrainingContent(trainCampDetailId);

        regToWx();
        initWeiBo();
    }

    private void regToWx() {
        // Creates the WeChat client with the app id, then registers that same id so later share
        // requests can be sent through it.
        api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_training_introduce;
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @OnClick(R.id.iv_menu)
    public void onIvMenuClicked() {
        String shareUrl = "http://app.campshare.example/share/#/camp?campId=" + trainCampDetailId;
        final ShareDialog dialog = new ShareDialog();
        // Each option shares and then dismisses the dialog; the friend and group options differ
        // only in the boolean passed to go2share.
        dialog.setOnShareClick(new ShareDialog.OnClick() {
            @Override
            public void onWechatShare() {
                go2share(shareUrl, false);
                dialog.dismiss();
            }

            @Override
            public void onGroupShare() {
                go2share(shareUrl, true);
                dialog.dismiss();
            }

            @Override
            public void onWeiboShare() {
                go2shareWeibo(shareUrl);
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * Loads the launcher icon as a bitmap through Glide, shrinks it with ImageUtil and passes
     * title, subtitle, link, thumbnail and the isShareFriend flag to ShareUtil; the share is sent
     * only once the bitmap is ready, after this method has returned.
     */
    private void go2share(final String url, final boolean isShareFriend) {
        final String title = trainingContentData.getTrainCamp().getTrainTitle();
        final String subTitle = getString(R.string.camp_share_sub_title);
        Glide.with(mActivity)
                .asBitmap()
                .load(R.mipmap.ic_launcher)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            Bitmap bitmap = ImageUtil.createBitmapThumbnail(resource, false);
                        ShareUtil.share2WeChat(title, subTitle, url, bitmap, isShareFriend,api);
                    }
                });
    }

    /**
     * Created and registered in initWeiBo; go2shareWeibo sends through it, and the result comes
     * back through the three WbShareCallback methods below.
     */
    WbShareHandler shareHandler;


    private void initWeiBo() {
        // Installs the Weibo SDK with the app key, redirect URL and the requested scope list
        // before the share handler is built.
        WbSdk.install(this, new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));
        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();
    }

    private void go2shareWeibo(String actionUrl) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        TextObject mediaObject = new TextObject();
        // The body text is the share subtitle, three spaces, then the link; the link is also set
        // separately as actionUrl.
        mediaObject.text = getString(R.string.camp_share_sub_title) + "   " + actionUrl;
        mediaObject.title = trainingContentData.getTrainCamp().getTrainTitle();
        mediaObject.actionUrl = actionUrl;
        weiboMessage.textObject = mediaObject;

        shareHandler.shareMessage(weiboMessage, false);
    }

    @Override
    public void onWbShareSuccess() {
        // Each Weibo callback only shows a toast and changes no state.
        showToast("微博分享成功");
    }

    @Override
    public void onWbShareCancel() {
        showToast("微博分享取消");
    }

    @Override
    public void onWbShareFail() {
        showToast("微博分享失败");
    }

    @Override
    public void onGetContent(TrainingContentData data) {
        // Stored before the views are filled because both share paths read the title from this
        // field.
        trainingContentData = data;
        tvName.setText(trainingContentData.getTrainCamp().getTrainTitle());
        Glide.with(mActivity)
                .load("https://images.example/prod/" + data.getTrainCamp().getTrainCover())
                .into(iv);
        // Replaces each "%" in the series string with the period; a period of 3 turns each "%"
        // into "3".
        tvSeries.setText(getString(R.string.training_series).replace("%", trainingContentData.getTrainCampDetail().getPeriod() + ""));
        // Start and end values are divided by 1000 before DateUtil formats them with the month-day
        // pattern, then joined with a hyphen.
        tvDate.setText(DateUtil.getTimeString(trainingContentData.getTrainCampDetail().getCampStartDate() / 1000, "MM月dd日") + "-" + DateUtil.getTimeString(trainingContentData.getTrainCampDetail().getCampEndDate() / 1000, "MM月dd日"));
        initWebView(trainingContentData.getTrainCamp().getTrainNote());
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(String content) {
        // JavaScript is switched on before the HTML is loaded so that it applies to this content.
        wv.getSettings().setJavaScriptEnabled(true);
        wv.loadDataWithBaseURL(null, getHtmlData(content), "text/html", "UTF-8", null);
    }

    private String getHtmlData(String text) {
        // Strips opening pre tags with any attributes, matching lazily up to the first ">", and
        // then closing tags, so the notes are no longer held preformatted and can wrap; the result
        // is wrapped in a page whose viewport and CSS cap images and body at the screen width and
        // break long words.
        text = text.replaceAll("<pre(.*?)>", "");
        text = text.replace("</pre>", "");
        String head = "<html><head>" + "<meta name=\"viewport\" content=\"width=device-width, " +
                "initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width:100% !important; width:auto; height:auto;}" +
                "body{max-width:100% !important; width:auto; height:auto;word-wrap:break-word;}</style>" + "</head>" + "<body>";
        String foot = "</body></html>";
        return head + text + foot;
    }
}
