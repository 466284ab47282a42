/*
 * Shows the graduation certificate for a training camp and lets the user share it. The avatar and
 * name come from the stored user info, and the certificate backdrop, name and note come from the
 * presenter through onGetGraduation. WeChat and Weibo are registered in initEventAndData before
 * the certificate is requested, so the share client and handler exist before the menu can be used.
 * Each share option renders the flShare frame to a bitmap. Weibo reports the result back through
 * the WbShareCallback methods.
 */
package com.fenmetia.onlinept.ui.train;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.contract.train.TrainingGraduationContract;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.model.bean.train.TrainingGraduationData;
import com.fenmetia.onlinept.presenter.train.TrainingGraduationPresenter;
import com.fenmetia.onlinept.util.ShareUtil;
import com.fenmetia.onlinept.widget.ShareDialog;

public class TrainingGraduationActivity extends BaseActivity<TrainingGraduationPresenter> implements WbShareCallback, TrainingGraduationContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_username)
    TextView tvUsername;

    @BindView(R.id.fl_share)
    FrameLayout flShare;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_advice)
    TextView tvAdvice;

    /**
     * Set by regToWx; both WeChat share options send through it.
     */
    private IWXAPI api;
    /**
     * Set by initWeiBo; go2shareWeibo sends through it.
     */
    WbShareHandler shareHandler;

    /**
     * The camp id goes under the extra key that initEventAndData reads back for the certificate
     * request.
     */
    public static void start(Context context, String trainingCampId) {
        Intent intent = new Intent(context, TrainingGraduationActivity.class);
        intent.putExtra("intent_training_camp_id", trainingCampId);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_training_graduation;
    }

    @Override
    protected TrainingGraduationPresenter createPresenter() {
        return new TrainingGraduationPresenter();
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(R.string.training_graduation_title);
        ivMenu.setImageResource(R.drawable.ic_group_share);

        // Avatar and user name come from the stored user info, not from the certificate data.
        Glide.with(mActivity)
                .load(SpManager.getInstance().getUserInfo().getUserAvarta())
                .transform(new CenterCrop())
                .into(ivAvatar);

        tvUsername.setText(SpManager.getInstance().getUserInfo().getUserName());

        regToWx();
        initWeiBo();

        mPresenter.getGraduation(getIntent().getStringExtra("intent_training_camp_id"));
    }

    private void regToWx() {
        // Creates the WeChat client and registers the app with it, so ShareUtil can send through
        // it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void initWeiBo() {
        // The Weibo SDK must be installed with the app's auth info (key, redirect address,
        // permission scopes) before the share handler is made and registered.
        WbSdk.install(this, new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));
        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @OnClick(R.id.iv_menu)
    public void onIvMenuClicked() {
        // Each tap makes a new dialog. Each option shares first and then dismisses the dialog.
        ShareDialog dialog = new ShareDialog();
        dialog.setOnShareClick(new ShareDialog.OnClick() {
            @Override
            public void onWechatShare() {
                // 微信个人
                ShareUtil.sharePic2WeChat(convertViewToBitmap(flShare), false, api);
                dialog.dismiss();
            }

            @Override
            public void onGroupShare() {
                // 朋友圈
                ShareUtil.sharePic2WeChat(convertViewToBitmap(flShare), true, api);
                dialog.dismiss();
            }

            @Override
            public void onWeiboShare() {
                // 微博
                go2shareWeibo();
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    private void go2shareWeibo() {
        WeiboMultiMessage msg = new WeiboMultiMessage();
        ImageObject image = new ImageObject();
        // The certificate frame is rendered at share time, so it carries the backdrop and texts as
        // then displayed.
        image.setImageObject(convertViewToBitmap(flShare));
        msg.imageObject = image;

        // The result comes back through the three WbShareCallback methods below, each of which
        // shows a toast.
        shareHandler.shareMessage(msg, false);
    }

    @Override
    public void onWbShareSuccess() {
        // 微博分享成功
        showToast("微博分享成功");
    }

    @Override
    public void onWbShareCancel() {
        // 微博分享取消
        showToast("微博分享取消");
    }

    @Override
    public void onWbShareFail() {
        // 微博分享失败
        showToast("微博分享失败");
    }

    public Bitmap convertViewToBitmap(View view) {
        // The drawing cache is enabled only for the capture. createBitmap copies it, so the
        // returned bitmap is still usable after the cache is disabled and released.
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    @Override
    public void onGetGraduation(TrainingGraduationData data) {
        // The backdrop value is a path appended to a fixed asset address prefix.
        Glide.with(mActivity)
                .load("https://assets.example/prod/" + data.getCertificateBackdrop())
                .into(ivBg);

        tvName.setText(data.getCertificateName());
        tvAdvice.setText(data.getCertificateNote());
    }
}
