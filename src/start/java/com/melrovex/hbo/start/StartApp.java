/*
 * Drives a full launch of the app inside a Robolectric test with the main looper paused. It starts
 * a local BackendServer and stores its URL as the base URL preference before any activity exists.
 * It then builds the launcher and, up to five times, waits for the intent the current screen
 * starts and builds that activity with it. Once nothing new starts, it lets pending work run for
 * two seconds, lays out the last screen at a fixed size and draws it to a PNG. The server is
 * stopped in finally, so a failing step still releases it.
 */
package com.melrovex.hbo.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.melrovex.hbo.MelrovexApplication;
import com.melrovex.hbo.presentation.Login.SplashScreenActivity;
import com.melrovex.hbo.presentation.helpers.base.PreferenceManager;
import com.melrovex.hbo.stub.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app under Robolectric as its Android host. It starts the backend stand-in on this machine,
 * points the app's base URL setting at it, starts MelrovexApplication and the launcher activity
 * (SplashScreenActivity), follows it to the screen it opens, prints that screen and writes a screenshot PNG
 * (-Dscreenshot=path, default target/screen.png). Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start();
        try {
            MelrovexApplication app = MelrovexApplication.Companion.applicationContext();
            // Stored before the launcher is built, so requests made during start-up go to the
            // local server.
            PreferenceManager.getInstance(app).setBaseUrl(server.baseUrl());
            System.out.println("Backend stand-in: " + server.baseUrl());

            // setup() runs create, start, resume and visible, so the splash screen's own start-up
            // code runs here.
            Activity screen = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            System.out.println("Launcher screen: " + screen.getClass().getSimpleName());
            // follow the app: each started activity is run in turn until no new one starts
            for (int hops = 0; hops < 5; hops++) {
                // Each hop waits up to 15000 ms; null means the screen started nothing in that
                // time.
                Intent next = waitForNextActivity(screen, 15000);
                // An intent with no component names no class to build here, so it ends the walk
                // like a timeout.
                if (next == null || next.getComponent() == null) break;
                // The class named in the intent is loaded and built with that intent so its extras
                // reach the new screen; asSubclass throws if the class is not an Activity.
                Class<? extends Activity> type =
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next).setup().get();
                System.out.println("Opened screen: " + type.getSimpleName());
            }
            // Two seconds of looper work let late replies reach the final screen before it is
            // drawn.
            settle(2000);
            System.out.println("Screen reached: " + screen.getClass().getSimpleName());
            File png = new File(System.getProperty("screenshot", "target/screen.png"));
            writeScreenshot(screen, png);
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * Alternates running due main-looper tasks with moving the paused looper clock forward 100 ms,
     * so delayed posts such as a splash timer come due; for example a 3000 ms delay is reached
     * after about 30 passes. The 50 ms sleep gives the server and background threads real time to
     * answer.
     */
    private static Intent waitForNextActivity(Activity from, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent from the queue, so each started activity
            // is returned once.
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) return next;
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
        return null;
    }

    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Unlike waitForNextActivity, this runs only tasks already due and never moves the
            // looper clock.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void writeScreenshot(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = 1080, height = 1920;
        // The decor view is measured with EXACTLY specs and laid out at 1080 x 1920, giving the
        // bitmap a full screen of content to draw.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // getAbsoluteFile gives a bare name like "screen.png" a parent directory; the null check
        // covers a file at the file-system root.
        File dir = png.getAbsoluteFile().getParentFile();
        if (dir != null) dir.mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
