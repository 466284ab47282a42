/*
 * Sends web pages or images to WeChat through the given IWXAPI. Each public method builds a
 * WXMediaMessage, attaches JPEG thumbnail bytes, and passes it to send(), which wraps it in a
 * request for either Moments or a chat.
 */
package com.fenmetia.onlinept.util;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;

/**
 * describe: 微信分享（网页、图片）
 */
public class ShareUtil {

    private ShareUtil() {
    }

    /**
     * 分享网页
     *
     * @param isShareFriend true 朋友圈，false 微信好友
     */
    public static void share2WeChat(String title, String description, String url, Bitmap thumb,
                                    boolean isShareFriend, IWXAPI api) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            // The thumbnail is compressed as given and is not shrunk here, so callers control its
            // byte size. Without a thumb none is attached.
            msg.thumbData = toJpeg(thumb);
        }
        send("webpage", msg, isShareFriend, api);
    }

    /**
     * 分享图片
     *
     * @param isShareFriend true 朋友圈，false 微信好友
     */
    public static void sharePic2WeChat(Bitmap bitmap, boolean isShareFriend, IWXAPI api) {
        // A null bitmap returns without sending anything.
        if (bitmap == null) {
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // A scaled copy serves as the thumbnail. The original is not recycled because the image
        // object still uses it.
        msg.thumbData = toJpeg(ImageUtil.createBitmapThumbnail(bitmap, false));
        send("img", msg, isShareFriend, api);
    }

    private static void send(String type, WXMediaMessage msg, boolean isShareFriend, IWXAPI api) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The type prefix plus the current milliseconds labels each request, for example
        // "img1700000000000".
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        // true selects Moments (Timeline) and false selects a chat session.
        req.scene = isShareFriend ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    private static byte[] toJpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG quality 85. The bytes are returned as they are, with no size check.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }
}
