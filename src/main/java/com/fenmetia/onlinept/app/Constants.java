package com.fenmetia.onlinept.app;

import android.os.Environment;

/**
 * describe: 常量
 */

public class Constants {

    /**
     * 训练营视频的下载目录, without a trailing slash: callers append "/" + the file name.
     */
    public static final String TRAINING_PATH_VIDEO = Environment.getExternalStorageDirectory().getPath() + "/onlinept/training/video";
}
