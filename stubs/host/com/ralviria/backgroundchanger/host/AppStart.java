package com.ralviria.backgroundchanger.host;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.ralviria.backgroundchanger.activities.MainActivity;
import com.ralviria.backgroundchanger.api.ApiClient;
import com.ralviria.backgroundchanger.gcm_notification.RegistrationIntentService;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start on this machine, where Robolectric is the device: starts the promo server
 * replacement, gives the host the media store stand-in, launches the manifest's launcher activity,
 * lets it settle, writes what the screen shows to a PNG and prints that file's path.
 * Usage: AppStart PROMO_DATA_FOLDER PNG_FILE (the port is the promo.port setting).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDecodingMediaStore.class)
public class AppStart {

    public static void main(String[] args) {
        System.setProperty("promo.data", args[0]);
        System.setProperty("screen.png", args[1]);
        Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        PromoServer server = PromoServer.start(Integer.getInteger("promo.port", 8089),
                new File(System.getProperty("promo.data")));
        ApiClient.baseUrl = server.url();
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(3000);
        File png = new File(System.getProperty("screen.png"));
        screenshot(home, png);
        System.out.println(png.getAbsolutePath());
        server.stop();
    }

    /**
     * Runs the services the app started, as the device would, and lets the main thread's clock
     * move on by about millis while the workers (fetches, picture loads) get real time too.
     */
    public static void settle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 250) {
            Intent service;
            while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                if (RegistrationIntentService.class.getName().equals(service.getComponent().getClassName())) {
                    Robolectric.buildService(RegistrationIntentService.class, service).create().startCommand(0, 1);
                }
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }

    /** Writes what activity's window shows to png. */
    public static void screenshot(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
