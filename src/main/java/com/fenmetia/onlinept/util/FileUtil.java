/*
 * Removes files that callers have finished with.
 */
package com.fenmetia.onlinept.util;

import java.io.File;
import java.util.List;

/**
 * describe: 文件工具
 */
public class FileUtil {

    private FileUtil() {
    }

    /**
     * 删除列表中的文件（如压缩后的临时图片）
     */
    public static void deleteFileList(List<File> files) {
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Null entries, directories and files that no longer exist are skipped. A failed
            // delete is ignored and the loop goes on.
            if (file != null && file.isFile()) {
                file.delete();
            }
        }
    }
}
