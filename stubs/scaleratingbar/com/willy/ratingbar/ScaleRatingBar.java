/* Small working replacement for ScaleRatingBar (com.willy.ratingbar), written from this app's callers: the platform RatingBar with five stars in half steps. */
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * 评分星星：rating get/set and the change listener come from {@link RatingBar}.
 */
public class ScaleRatingBar extends RatingBar {

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        // Fixed at five stars in half steps; the library reads these from its srb_ attributes
        // instead.
        setNumStars(5);
        setStepSize(0.5f);
    }
}
