/* Stand-in for the Weibo SDK's image share object (not rebuilt here). */
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {

    /**
     * The bitmap is dropped here; the Weibo SDK's ImageObject keeps it as compressed image data.
     */
    public void setImageObject(Bitmap bitmap) {
    }
}
