/* Small working replacement for banner 1.4's ImageLoader, written from this app's callers. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Shows one of a Banner's pictures: the Banner makes the ImageView and hands over the item
 * that was in the list given to setImages.
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
