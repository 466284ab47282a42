/* Small working replacement for RongCloud IM's file helper, written from this app's callers. */
package io.rong.imlib.filetransfer;

import java.io.File;

public class FtUtilities {

    public static boolean isFileExist(String path) {
        return path != null && new File(path).exists();
    }
}
