/*
 * Floats a heart up from the bottom centre of this RelativeLayout on each addHeart call. Each
 * heart is a new ImageView child with its own ValueAnimator that runs from 0 to 1 over DURATION.
 * The animator lifts the heart, sways it sideways, fades it and grows it, then removes it when it
 * ends. Hearts share only the Random, so several can be in flight at once.
 */
package com.fenmetia.onlinept.widget.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenmetia.onlinept.R;

import java.util.Random;

/**
 * 直播间点赞飘心：每次 addHeart() 从底部中间升起一颗随机颜色的心，左右摆动、渐隐后移除。
 */
public class FlutteringLayout extends RelativeLayout {

    /**
     * One tint is picked per heart with random.nextInt(COLORS.length), so adding entries widens
     * the choice with no other change.
     */
    private static final int[] COLORS = {0xFFFF4B5C, 0xFFFF9F1A, 0xFF3A7BF2, 0xFF2E9E5B, 0xFFB455E6};
    /**
     * Milliseconds per heart; the DecelerateInterpolator puts most of the movement early in this
     * time.
     */
    private static final long DURATION = 2500;

    private final Random random = new Random();

    public FlutteringLayout(Context context) {
        this(context, null);
    }

    public FlutteringLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeart() {
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(R.drawable.ic_video_like);
        heart.setColorFilter(COLORS[random.nextInt(COLORS.length)]);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(heart, params);

        // 上升高度为整个布局的高度，横向在 ±1/4 宽度内按正弦摆动
        final float rise = getHeight();
        // Signed amplitude in [-width/4, width/4): for example, width 800 and nextFloat 0.25 give
        // 200 * (0.5 - 1) = -100 px. Size is read at call time, so a layout not yet measured gives
        // no rise and no swing.
        final float swing = getWidth() / 4f * (random.nextFloat() * 2 - 1);
        // sin(phase + t*PI) covers half a period. With phase PI/2 the heart starts at +swing and
        // ends at -swing, and with phase 0 it starts centred.
        final double phase = random.nextDouble() * Math.PI;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                heart.setTranslationY(-rise * t);
                heart.setTranslationX((float) (swing * Math.sin(phase + t * Math.PI)));
                heart.setAlpha(1f - t);
                // Grows from 0.6 to full size during the first quarter of t and then holds: t =
                // 0.1 gives 0.6 + 0.4 * 0.4 = 0.76.
                float scale = 0.6f + 0.4f * Math.min(1f, t * 4);
                heart.setScaleX(scale);
                heart.setScaleY(scale);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Without this removal, every finished heart would stay as an invisible child.
                removeView(heart);
            }
        });
        animator.start();
    }
}
