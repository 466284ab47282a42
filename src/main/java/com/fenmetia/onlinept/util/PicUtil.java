/*
 * Opens full-screen previews of network images through PictureSelector, and of a video through the
 * app's video preview screen. Image preview needs a real Activity, which is recovered by
 * unwrapping the given context.
 */
package com.fenmetia.onlinept.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.video.VideoPreviewActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: 网络图片/视频预览（PictureSelector）
 */
public class PicUtil {

    private PicUtil() {
    }

    /**
     * 从 position 开始预览一组网络图片
     */
    public static void preview(Context context, int position, List<String> urls) {
        // PictureSelector needs an Activity. A context with no activity underneath, or an empty or
        // null list, does nothing.
        Activity activity = getActivity(context);
        if (activity == null || urls == null || urls.isEmpty()) {
            return;
        }
        List<LocalMedia> medias = new ArrayList<>();
        // Every URL is wrapped as an image entry with a JPEG MIME type, whatever its real format.
        for (String url : urls) {
            medias.add(new LocalMedia(url, 0, PictureMimeType.ofImage(), "image/jpeg"));
        }
        PictureSelector.create(activity)
                .themeStyle(R.style.picture_default_style)
                .openExternalPreview(Math.max(0, Math.min(position, medias.size() - 1)), medias);
    }

    /**
     * 在应用的视频预览页全屏循环播放一个网络视频
     */
    public static void previewVideo(Context context, int position, String url) {
        // position is not used; only the URL is passed on.
        VideoPreviewActivity.start(context, url);
    }

    private static Activity getActivity(Context context) {
        // Walks the ContextWrapper chain until an Activity is found. Reaching a context that is
        // not a wrapper ends the search with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
