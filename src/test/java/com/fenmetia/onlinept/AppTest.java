package com.fenmetia.onlinept;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.fenmetia.onlinept.model.LocationModel;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.model.bean.Login.LoginData;
import com.fenmetia.onlinept.model.bean.Login.UserInfo;
import com.fenmetia.onlinept.ui.main.MainActivity;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URISyntaxException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Base of the job tests: the app runs in Robolectric against the API server stand-in, started
 * once on a free port of this machine; each test loads its own data file into it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static ApiServer server;

    /**
     * Loads a data file from the test resources into the stand-in. Called before the app makes
     * its first request, because Api reads its base URL once.
     */
    protected static void useData(String resource) {
        File file;
        try {
            file = new File(AppTest.class.getResource("/" + resource).toURI());
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        if (server == null) {
            server = ApiServer.start(0, file);
            System.setProperty("onlinept.api", server.baseUrl());
        } else {
            server.load(file);
        }
    }

    /** Keeps a stand-in user's login (its record as UserInfo, its token) as the login screen does; the user has agreed the rules. */
    protected static void logIn(String userId) {
        com.google.gson.JsonObject user = server.records("users", "userId", userId).get(0);
        LoginData login = new LoginData();
        login.setToken(user.get("token").getAsString());
        login.setUserInfo(new Gson().fromJson(user, UserInfo.class));
        SpManager.getInstance().saveLoginData(login);
        SpManager.getInstance().setAgreePrivacyRule(true);
    }

    /**
     * ButterKnife's click debouncing is static and is re-enabled by a post to the main looper, which
     * a test that ends right after a click leaves undone; every test starts with clicks enabled.
     */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * AMap's location client answers only the first client of a process (a static flag of its own,
     * com.loc.d.E, set at class load); every test is a new start of the app, so it is set again.
     */
    @Before
    public void resetLocationClient() throws Exception {
        Field first = Class.forName("com.loc.d").getDeclaredField("E");
        first.setAccessible(true);
        first.setBoolean(null, true);
    }

    /** The user has let the app use the location, so that the main screen's request starts no screen of its own. */
    @Before
    public void allowLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Screens of finished tests stay subscribed to the static EventBus: each test gets a new bus. */
    @Before
    @After
    public void newEventBus() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    private final List<Activity> opened = new ArrayList<>();

    /** Keeps the screens this test opens, to close them at its end. */
    @Before
    public void trackScreens() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { opened.add(a); }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { opened.remove(a); }
        });
    }

    /**
     * Closes this test's screens while the picture loader is still up, so that none of them
     * loads a picture in a later test, then tears the loader down.
     */
    @After
    public void closeScreensAndGlide() {
        Instrumentation instrumentation = new Instrumentation();
        for (int i = opened.size() - 1; i >= 0; i--) {
            Activity activity = opened.get(i);
            // what the screen posted while it was up (e.g. a timer's tick) runs before it closes
            shadowOf(Looper.getMainLooper()).idle();
            try {
                instrumentation.callActivityOnPause(activity);
                instrumentation.callActivityOnStop(activity);
                instrumentation.callActivityOnDestroy(activity);
            } catch (RuntimeException e) {
                // a screen already paused or stopped by the test itself
            }
        }
        // what the screens posted on closing (e.g. leaving a chat room) runs before the next test
        shadowOf(Looper.getMainLooper()).idle();
        Glide.tearDown();
    }

    /** A location fix in 深圳市 (福田, 22.54 N 114.06 E). */
    protected static AMapLocation shenzhen() {
        AMapLocation fix = new AMapLocation("lbs");
        fix.setErrorCode(0);
        fix.setCity("深圳市");
        fix.setLatitude(22.54);
        fix.setLongitude(114.06);
        return fix;
    }

    /** The listener MainActivity gave its location client, which the AMap client would call. */
    protected static AMapLocationListener locationListener(MainActivity main) {
        try {
            Field model = MainActivity.class.getDeclaredField("locationModel");
            model.setAccessible(true);
            Field listener = LocationModel.class.getDeclaredField("mLocationListener");
            listener.setAccessible(true);
            return (AMapLocationListener) listener.get(model.get(main));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper, letting io-thread replies arrive, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Starts the activity an earlier screen asked for, as the system would, once it has asked
     * (a screen may ask only after a reply from the stand-in).
     */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A follow(Activity from, Class<A> expected) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /**
     * Turns the device as the screen shows: the system saves and closes the screen and opens it
     * again from the saved state, with the fragments it showed.
     */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A rotate(A screen) {
        Instrumentation instrumentation = new Instrumentation();
        Bundle state = new Bundle();
        instrumentation.callActivityOnPause(screen);
        instrumentation.callActivityOnStop(screen);
        instrumentation.callActivityOnSaveInstanceState(screen, state);
        instrumentation.callActivityOnDestroy(screen);
        return Robolectric.buildActivity((Class<A>) screen.getClass(), screen.getIntent()).setup(state).get();
    }

    /**
     * Clicks the view as a user would: it must be shown, laid out with a size on the test's screen
     * (a text at least a line high), and show a word or a picture (itself or a child); then the main looper runs what the click posted.
     */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        if (!view.isShown()) {
            throw new AssertionError("not shown: " + name(view));
        }
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("measures " + view.getWidth() + "x" + view.getHeight() + ": " + name(view));
        }
        if (view instanceof TextView && view.getHeight() < ((TextView) view).getLineHeight()) {
            throw new AssertionError("lower than a line of its words: " + name(view));
        }
        if (!showsSomething(view)) {
            throw new AssertionError("shows no word and no picture: " + name(view));
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean showsSomething(View view) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        if (view.getBackground() != null && !(view.getBackground() instanceof ColorDrawable
                && ((ColorDrawable) view.getBackground()).getAlpha() == 0)) {
            return true;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return true;
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsSomething(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String name(View view) {
        return view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceName(view.getId());
    }

    /** Every text that a visible TextView under the view shows, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Answers the picture picker that the activity opened last with a new picture file. */
    protected static void pickPicture(Activity activity, String name) {
        File picture = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Intent picker = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }
}
