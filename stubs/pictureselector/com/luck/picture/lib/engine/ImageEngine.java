/* Small working replacement for PictureSelector 2.x's ImageEngine, written from this app's callers (the app's widget.GlideEngine implements it). */
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads pictures for the picker's preview.
 */
public interface ImageEngine {

    /**
     * Shows the picture at url (http, content:// or a file path) in the view.
     */
    void loadImage(Context context, String url, ImageView imageView);
}
