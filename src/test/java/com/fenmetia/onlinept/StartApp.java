package com.fenmetia.onlinept;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.fenmetia.onlinept.ui.login.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import apiserver.ApiServer;

/**
 * The start command (see README): starts the API server stand-in with the data file given by
 * -Ddata (default stubs/api-server/data.json), launches the manifest's launcher activity, follows
 * the screens the app opens until it settles (-Dlaunches=2 launches it once more after that, as a
 * returning user), printing each screen's class and texts on the way, and writes a picture of
 * the last one to target/screen.png. Not a test: its name keeps it out of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        // The server is started here rather than through useData, because -Ddata is a file path,
        // not a test resource.
        server = ApiServer.start(0, new File(System.getProperty("data", "stubs/api-server/data.json")));
        System.setProperty("onlinept.api", server.baseUrl());
        Activity screen = null;
        // Each pass starts SplashActivity anew and keeps only the screen it settles on. A launches
        // value of 0 or less leaves screen null, and the picture step then throws.
        for (int launch = Integer.getInteger("launches", 1); launch > 0; launch--) {
            screen = settle(Robolectric.buildActivity(SplashActivity.class).setup().get());
        }
        View root = screen.getWindow().getDecorView();
        // Exact 1080x1920 specs give the picture a fixed size, whatever display Robolectric
        // reports.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the last screen: " + png.getAbsolutePath());
        server.stop();
    }

    /** Follows the screens the app opens from this one until it opens no more. */
    private static Activity settle(Activity screen) throws Exception {
        while (true) {
            // Two seconds of looper time let delayed starts fire, half a second of real time lets
            // network replies arrive, and the last idle runs what they posted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Screen: " + screen.getClass().getName());
            System.out.println("Texts: " + texts(screen.getWindow().getDecorView()));
            Intent next = shadowOf(screen).getNextStartedActivity();
            // No start after this wait counts as settled, so a screen that opens another one later
            // than this is not followed.
            if (next == null) {
                break;
            }
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
        }
        return screen;
    }
}
