/* Small working replacement for PictureSelector 2.x's PictureMimeType, written from this app's callers. */
package com.luck.picture.lib.config;

import android.text.TextUtils;

/**
 * What to pick, and the kind of a picked file.
 */
public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }

    public static int ofVideo() {
        return PictureConfig.TYPE_VIDEO;
    }

    /**
     * {@link PictureConfig#TYPE_VIDEO} for a "video/..." mime type, otherwise {@link PictureConfig#TYPE_IMAGE}.
     */
    public static int getMimeType(String mimeType) {
        if (!TextUtils.isEmpty(mimeType) && mimeType.startsWith("video")) {
            return PictureConfig.TYPE_VIDEO;
        }
        return PictureConfig.TYPE_IMAGE;
    }
}
