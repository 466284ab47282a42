/*
 * Bitmap helpers for share thumbnails and for saving an image to the system gallery.
 */
package com.fenmetia.onlinept.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

/**
 * describe: 图片工具（分享缩略图、保存到相册）
 */
public class ImageUtil {

    /**
     * 缩略图最长边（微信要求缩略图小于 32KB）
     */
    private static final int THUMB_SIZE = 120;

    private ImageUtil() {
    }

    /**
     * 等比缩小到最长边 THUMB_SIZE
     *
     * @param needRecycle 是否回收原图
     */
    public static Bitmap createBitmapThumbnail(Bitmap bitmap, boolean needRecycle) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The scale is capped at 1, so small images are never enlarged. A 1080x720 image gets
        // scale 120/1080 and becomes 120x80.
        float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(width, height));
        // Math.max(1, …) keeps each side at least one pixel, because createScaledBitmap rejects a
        // size of zero.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap,
                Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
        // createScaledBitmap can return the same object when the size is unchanged, so the source
        // is recycled only when a distinct thumbnail was made.
        if (needRecycle && thumb != bitmap) {
            bitmap.recycle();
        }
        return thumb;
    }

    /**
     * 保存到系统相册
     *
     * @return 是否保存成功
     */
    public static boolean saveToAlbum(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        // The timestamp suffix gives each saved poster its own title and description.
        String name = "poster_" + System.currentTimeMillis();
        // insertImage returns null when the insert fails, which becomes false here.
        return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, name, name) != null;
    }
}
