/* Small working replacement for MagicIndicator's FragmentContainerHelper, written from this app's callers. */
package net.lucode.hackware.magicindicator;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.Arrays;
import java.util.List;

/**
 * Drives MagicIndicators by hand (when no ViewPager is bound): selects a tab and moves the
 * indicator there, animated or at once. It starts on tab 0.
 */
public class FragmentContainerHelper {
    private final List<MagicIndicator> mMagicIndicators;
    private ValueAnimator mScrollAnimator;
    private int mLastSelectedIndex;
    private int mDuration = 150;
    private Interpolator mInterpolator = new AccelerateDecelerateInterpolator();

    public FragmentContainerHelper(MagicIndicator... magicIndicators) {
        mMagicIndicators = Arrays.asList(magicIndicators);
    }

    public void handlePageSelected(int selectedIndex) {
        handlePageSelected(selectedIndex, true);
    }

    public void handlePageSelected(int selectedIndex, boolean smooth) {
        if (mLastSelectedIndex == selectedIndex) {
            return;
        }
        int lastIndex = mLastSelectedIndex;
        mLastSelectedIndex = selectedIndex;
        // A new selection cancels any running slide and starts the next slide from the previous
        // target, and no scroll-state change is ever sent. MagicIndicator instead continues from
        // the running slide's current value and reports settling, then idle when the slide ends.
        if (mScrollAnimator != null) {
            mScrollAnimator.cancel();
            mScrollAnimator = null;
        }
        for (MagicIndicator magicIndicator : mMagicIndicators) {
            magicIndicator.onPageSelected(selectedIndex);
        }
        if (smooth) {
            mScrollAnimator = ValueAnimator.ofFloat(lastIndex, selectedIndex);
            mScrollAnimator.setDuration(mDuration);
            mScrollAnimator.setInterpolator(mInterpolator);
            mScrollAnimator.addUpdateListener(animation -> {
                float positionOffsetSum = (float) animation.getAnimatedValue();
                int position = (int) Math.floor(positionOffsetSum);
                dispatchPageScrolled(position, positionOffsetSum - position);
            });
            mScrollAnimator.start();
        } else {
            dispatchPageScrolled(selectedIndex, 0f);
        }
    }

    private void dispatchPageScrolled(int position, float positionOffset) {
        for (MagicIndicator magicIndicator : mMagicIndicators) {
            magicIndicator.onPageScrolled(position, positionOffset, 0);
        }
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator == null ? new AccelerateDecelerateInterpolator() : interpolator;
    }
}
