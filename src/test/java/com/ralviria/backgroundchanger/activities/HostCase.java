/*
 * Before each test, starts a promo server serving the stubs/promo files and points ApiClient at
 * it. It also registers the media provider under the "media" authority and resets every static the
 * app keeps between tests. After each test it stops the server. The helpers wait for async work,
 * pop started intents, check toasts and answer permission requests.
 */
package com.ralviria.backgroundchanger.activities;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;

import com.ralviria.backgroundchanger.AppConfig;
import com.ralviria.backgroundchanger.api.ApiClient;
import com.ralviria.backgroundchanger.api.AppData;
import com.ralviria.backgroundchanger.host.AppStart;
import com.ralviria.backgroundchanger.host.MediaStoreStandIn;
import com.ralviria.backgroundchanger.host.PromoServer;
import com.ralviria.backgroundchanger.host.ShadowDecodingMediaStore;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The host as the app's start gives it: promo server on a free port, media store stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDecodingMediaStore.class)
public abstract class HostCase {

    protected PromoServer server;

    @Before
    public void startHost() throws Exception {
        // With port 0 the server picks its port and baseUrl follows whatever url() reports, so
        // tests never clash on a fixed port.
        server = PromoServer.start(0, new File("stubs/promo"));
        ApiClient.baseUrl = server.url();
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        // These statics outlive each test in the same JVM, so leftovers would leak into the next
        // case. The raw List array is why this loop is unchecked.
        for (List<String> list : new List[]{AppData.mainIcons, AppData.mainNames, AppData.mainLinks,
                AppData.backIcons, AppData.backNames, AppData.backLinks}) {
            list.clear();
        }
        // AppConfig keeps these URLs and the image paths statically too, so they are reset here.
        AppConfig.moreAppsUrl = "";
        AppConfig.privacyPolicyUrl = "";
        AppConfig.imagePaths.clear();
        AppData.deviceToken = null;
        // One app a test: the broadcast manager must not keep an earlier test's app
        java.lang.reflect.Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void stopHost() {
        server.stop();
    }

    /** Lets the app settle until done answers true (10 s of real time at most). */
    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before each pause, so one that is already true costs no wait.
        // On timeout the method returns quietly, and the caller's assertions report the failure.
        while (!done.call() && System.currentTimeMillis() < end) {
            AppStart.settle(250);
        }
    }

    static Intent nextStarted(Activity activity) {
        // Pops the oldest start Robolectric recorded, so consecutive calls walk through the starts
        // in order.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("an activity was started", intent);
        return intent;
    }

    static void assertToast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** Answers the activity's pending permission request as the user would, one result a permission. */
    static void answer(Activity activity, int... results) {
        Intent request = null;
        // Drains every started intent and keeps the last permission request, so other launches
        // queued before it do not confuse the answer.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(started.getAction())) request = started;
        }
        // Feeds the result back as the system would, naming the permissions last requested. An
        // empty results array reads as an interrupted request. If no request was started, request
        // stays null.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES",
                        shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static View child(View group, int index) {
        return ((ViewGroup) group).getChildAt(index);
    }
}
