/*
 * Reports soft-keyboard show and hide by measuring, on each global layout pass, how much of the
 * root view's height the window's visible frame has lost. Observers are kept per activity in a
 * weak map. The first request for an activity creates an observer and hooks it onto the content
 * view; later requests return that observer while it is still reachable. Only a change of the
 * shown state reaches the listener, and each setKeyboardVisibilityListener call replaces the
 * earlier listener.
 */
package com.fenmetia.onlinept.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * describe: 监听软键盘弹出/收起（按内容区可见高度的变化判断）。每个 Activity 一个观察者，
 * 后设置的监听替换先前的。
 */
public class KeyboardStateObserver {

    /**
     * The observer is held weakly too: it holds the activity's view, which would keep the key from
     * being cleared. The view's layout listener keeps it alive while the activity is.
     */
    private static final Map<Activity, WeakReference<KeyboardStateObserver>> OBSERVERS = new WeakHashMap<>();

    private final View contentView;
    private int lastVisibleHeight;
    private boolean keyboardShown;
    private OnKeyboardVisibilityListener listener;

    public static KeyboardStateObserver getKeyboardStateObserver(Activity activity) {
        WeakReference<KeyboardStateObserver> reference = OBSERVERS.get(activity);
        KeyboardStateObserver observer = reference == null ? null : reference.get();
        // The weak reference may already be cleared; in that case a new observer is made and
        // stored under the same activity.
        if (observer == null) {
            observer = new KeyboardStateObserver(activity);
            OBSERVERS.put(activity, new WeakReference<>(observer));
        }
        return observer;
    }

    private KeyboardStateObserver(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // Falls back to the content frame itself when the activity has not yet set a content view.
        contentView = content.getChildCount() > 0 ? content.getChildAt(0) : content;
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this::onLayout);
    }

    public void setKeyboardVisibilityListener(OnKeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    private void onLayout() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        int visibleHeight = rect.bottom - rect.top;
        // Ignores a repeated height and a zero height, which a window that is not yet laid out
        // gives.
        if (visibleHeight == lastVisibleHeight || visibleHeight <= 0) {
            return;
        }
        lastVisibleHeight = visibleHeight;
        int rootHeight = contentView.getRootView().getHeight();
        // 可见高度少于根视图的 3/4 视为键盘弹出
        boolean shown = rootHeight > 0 && rootHeight - visibleHeight > rootHeight / 4;
        // keyboardShown starts false, so a first pass without a keyboard calls nothing. With no
        // listener set, the state still changes.
        if (shown != keyboardShown) {
            keyboardShown = shown;
            if (listener != null) {
                if (shown) {
                    listener.onKeyboardShow();
                } else {
                    listener.onKeyboardHide();
                }
            }
        }
    }

    public interface OnKeyboardVisibilityListener {

        void onKeyboardShow();

        void onKeyboardHide();
    }
}
