/*
 * Shows a live's theme under a fixed title and, from the share button, opens a dialog offering a
 * WeChat chat, WeChat moments or Weibo. initEventAndData reads the theme from the intent, wires
 * the buttons and registers both SDKs. It stores the IWXAPI and WbShareHandler that the share
 * methods use later, so sharing works only after it has run. A WeChat share waits for Glide to
 * load the launcher icon and sends from that callback, while a Weibo share builds a text message
 * at once. The three WbShareCallback methods only turn a Weibo outcome into a toast.
 */
package com.fenmetia.onlinept.ui.live;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.BaseActivity;
import com.fenmetia.onlinept.util.ImageUtil;
import com.fenmetia.onlinept.util.ShareUtil;
import com.fenmetia.onlinept.widget.ShareDialog;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares an upcoming live to WeChat (chat or moments) or Weibo. Only the live's theme is passed
 * in, so the shared link is the app's live page without a live id.
 */
public class LiveShareActivity extends BaseActivity implements WbShareCallback {

    /**
     * The one link used everywhere: it is the WeChat web page URL, the Weibo action URL and the
     * tail of the Weibo text.
     */
    private static final String SHARE_URL = "http://share.example/app/#/live";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_share)
    TextView tvShare;

    private String liveTheme;
    private IWXAPI api;
    private WbShareHandler shareHandler;

    /**
     * The theme travels under the key "intent_live_theme", which initEventAndData reads back, so
     * both sides must use the same key.
     */
    public static void start(Context context, String liveTheme) {
        Intent intent = new Intent(context, LiveShareActivity.class);
        intent.putExtra("intent_live_theme", liveTheme);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_share;
    }

    @Override
    protected AbstractPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData() {
        liveTheme = getIntent().getStringExtra("intent_live_theme");
        tvTitle.setText(R.string.live_share);
        tvName.setText(liveTheme);
        ivBack.setOnClickListener(view -> finish());
        tvShare.setOnClickListener(view -> showShareDialog());
        // The same app id goes to createWXAPI and registerApp, and the resulting api is the one
        // go2share hands to ShareUtil.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // The Weibo SDK is installed with the app key, redirect URL and scope before the share
        // handler is created and registered on the next lines.
        WbSdk.install(this, new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));
        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();
    }

    private void showShareDialog() {
        // A new dialog is made on each tap, and each choice starts its share and then dismisses
        // the dialog.
        final ShareDialog dialog = new ShareDialog();
        dialog.setOnShareClick(new ShareDialog.OnClick() {
            @Override
            public void onWechatShare() {
                go2share(false);
                dialog.dismiss();
            }

            @Override
            public void onGroupShare() {
                go2share(true);
                dialog.dismiss();
            }

            @Override
            public void onWeiboShare() {
                go2shareWeibo();
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * isShareFriend: false for a WeChat chat, true for moments. The thumbnail is the app icon.
     */
    private void go2share(boolean isShareFriend) {
        String subTitle = getString(R.string.live_share_sub_title);
        // The icon loads asynchronously, so the WeChat share is sent from onResourceReady, and if
        // the load never completes nothing is shared. The subtitle is read once, before the load
        // starts.
        Glide.with(this).asBitmap().load(R.mipmap.ic_launcher).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                Bitmap bitmap = ImageUtil.createBitmapThumbnail(resource, false);
                ShareUtil.share2WeChat(liveTheme, subTitle, SHARE_URL, bitmap, isShareFriend, api);
            }
        });
    }

    private void go2shareWeibo() {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        TextObject mediaObject = new TextObject();
        mediaObject.text = getString(R.string.live_share_sub_title) + "   " + SHARE_URL;
        mediaObject.title = liveTheme;
        mediaObject.actionUrl = SHARE_URL;
        weiboMessage.textObject = mediaObject;
        shareHandler.shareMessage(weiboMessage, false);
    }

    /**
     * Each callback only shows a toast, and the screen stays open whatever the outcome.
     */
    @Override
    public void onWbShareSuccess() {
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
}
