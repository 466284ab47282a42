package com.fenmetia.onlinept.moment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.fenmetia.onlinept.util.KeyboardStateObserver;

import org.robolectric.util.ReflectionHelpers;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Robolectric opens no soft keyboard when a screen asks for one, so its KeyboardStateObserver never sees one. This
 * tells the screen's observer that the keyboard opened, as the observer does on a device, so that the screen shows
 * the send row the user types in.
 */
public final class Keyboard {

    private Keyboard() {
    }

    public static void show(Activity activity) {
        tell(activity, true);
    }

    /** The keyboard closes, as it does when the screen hides it after sending. */
    public static void hide(Activity activity) {
        tell(activity, false);
    }

    private static void tell(Activity activity, boolean shown) {
        Map<Activity, WeakReference<KeyboardStateObserver>> observers = ReflectionHelpers.getStaticField(KeyboardStateObserver.class, "OBSERVERS");
        KeyboardStateObserver observer = observers.get(activity).get();
        ReflectionHelpers.setField(observer, "keyboardShown", shown);
        KeyboardStateObserver.OnKeyboardVisibilityListener listener = ReflectionHelpers.getField(observer, "listener");
        if (shown) {
            listener.onKeyboardShow();
        } else {
            listener.onKeyboardHide();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
