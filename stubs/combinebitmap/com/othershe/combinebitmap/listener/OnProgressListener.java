/* Small working replacement for CombineBitmap's OnProgressListener, written from this app's callers. */
package com.othershe.combinebitmap.listener;

import android.graphics.Bitmap;

/**
 * Called on the main thread when combining starts and with the combined bitmap when it is done.
 */
public interface OnProgressListener {

    void onStart();

    void onComplete(Bitmap bitmap);
}
