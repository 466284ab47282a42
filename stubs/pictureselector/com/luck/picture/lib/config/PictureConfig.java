/* Small working replacement for PictureSelector 2.x's PictureConfig, written from this app's callers. */
package com.luck.picture.lib.config;

/**
 * Constants of the picker.
 */
public final class PictureConfig {

    // 单选 / 多选
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    // 媒体类型, as PictureMimeType.getMimeType answers
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
