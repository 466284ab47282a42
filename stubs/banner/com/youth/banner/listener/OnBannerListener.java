/* Small working replacement for banner 1.4's OnBannerListener, written from this app's callers. */
package com.youth.banner.listener;

/**
 * Told which picture of a Banner was tapped (its index in the list given to setImages).
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
