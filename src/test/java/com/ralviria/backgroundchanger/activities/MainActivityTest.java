/*
 * Robolectric tests that drive MainActivity against a local promo server and stub JSON files. Most
 * tests open the home screen with openHome, or with openHomeSettled when they need the fetched app
 * list, banner and device token in place, and then compare what is shown or started with the stub
 * data. Several tests stop the server or call goOffline before opening a screen, so each test's
 * order of steps matters. The AppData and AppConfig statics persist between screens, and the tests
 * check them directly.
 */
package com.ralviria.backgroundchanger.activities;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralviria.backgroundchanger.AppConfig;
import com.ralviria.backgroundchanger.R;
import com.ralviria.backgroundchanger.api.ApiCallback;
import com.ralviria.backgroundchanger.api.ApiClient;
import com.ralviria.backgroundchanger.api.AppData;
import com.ralviria.backgroundchanger.host.AppStart;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends HostCase {

    /**
     * Reads a stub file under stubs/promo, relative to the working directory, as UTF-8 and returns
     * its "data" array. The tests use it as the expected list, so it fails if the file or the
     * array is missing.
     */
    static JSONArray served(String path) throws Exception {
        String body = new String(Files.readAllBytes(Paths.get("stubs/promo", path)), "UTF-8");
        return new JSONObject(body).getJSONArray("data");
    }

    static MainActivity openHome() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Polls until the first list row exists and holds exactly 3 app views, the banner has a
     * drawable, AppData.deviceToken is set and all three icons have loaded. Callers can then
     * assert on the screen without racing the fetches.
     */
    static MainActivity openHomeSettled() throws Exception {
        final MainActivity home = openHome();
        waitFor(() -> {
            if (home.appListView.getChildCount() == 0 || ((LinearLayout) child(home.appListView, 0)).getChildCount() != 3
                    || home.trendingBannerImage.getDrawable() == null || AppData.deviceToken == null) return false;
            for (int i = 0; i < 3; i++) {
                if (((ImageView) child(child(home.appListView, 0), i).findViewById(R.id.app_icon)).getDrawable() == null) return false;
            }
            return true;
        });
        return home;
    }

    @Test
    public void openingShowsButtonsSetsFirstRunPreferencesAndMakesTheFolder() {
        MainActivity home = openHome();
        // These three entry points must be visible on every launch, whether online or offline.
        for (int id : new int[]{R.id.ll_Gallery, R.id.ll_Camera, R.id.ll_My_Work}) {
            assertTrue(home.findViewById(id).isShown());
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(home);
        // The defaults are chosen so a missing key fails. FirstChecked must be stored as false
        // after the first run and fileCount as 0, not left absent.
        assertFalse(prefs.getBoolean("FirstChecked", true));
        assertEquals(0, prefs.getInt("fileCount", -1));
        assertTrue(new File(Environment.getExternalStorageDirectory(), AppConfig.appName).isDirectory());
    }

    @Test
    public void promotedAppsAndBannerShowWhatIsServedAndOpenTheirLinks() throws Exception {
        MainActivity home = openHomeSettled();
        // The same stub the list was built from, so the row must match it item by item.
        JSONArray apps = served("photovideo_splash2/89/1");
        View row = child(home.appListView, 0);
        assertEquals(apps.length(), ((LinearLayout) row).getChildCount());
        for (int i = 0; i < apps.length(); i++) {
            View app = child(row, i);
            assertEquals(apps.getJSONObject(i).getString("app_name"),
                    ((TextView) app.findViewById(R.id.app_name)).getText().toString());
            assertNotNull(((ImageView) app.findViewById(R.id.app_icon)).getDrawable());
        }
        // Clicking the app at index 1 must open that entry's own app_link through ACTION_VIEW, not
        // the first or the last one.
        child(row, 1).performClick();
        Intent open = nextStarted(home);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(apps.getJSONObject(1).getString("app_link"), open.getDataString());

        home.trendingBannerImage.performClick();
        assertEquals(served("photovideo_banner/89").getJSONObject(0).getString("app_link"),
                nextStarted(home).getDataString());
    }

    @Test
    public void anEmptyListOrNoServerAddsNothing() throws Exception {
        // Builds a one-file server tree whose list is empty, so the fetch succeeds but adds
        // nothing.
        File empty = Files.createTempDirectory("promo").toFile();
        new File(empty, "photovideo_splash2/89").mkdirs();
        Files.write(new File(empty, "photovideo_splash2/89/1").toPath(), "{\"data\":[]}".getBytes());
        server.stop();
        // Port 0 lets the server take a free port, so ApiClient.baseUrl must be pointed at its URL
        // before the screen opens.
        server = com.ralviria.backgroundchanger.host.PromoServer.start(0, empty);
        ApiClient.baseUrl = server.url();
        MainActivity home = openHome();
        AppStart.settle(2000);
        assertEquals(0, AppData.mainLinks.size());
        assertEquals(0, ((LinearLayout) child(home.appListView, 0)).getChildCount());

        // With no server at all the fetch fails, yet the screen must neither gain links nor
        // finish.
        server.stop();
        MainActivity offServer = openHome();
        AppStart.settle(2000);
        assertEquals(0, AppData.mainLinks.size());
        assertFalse(offServer.isFinishing());
    }

    @Test
    public void eachPromoPictureChangesAndOpensTheLinkOfThePictureShownUntilHomeIsGone() throws Exception {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = screen.get();
        // These arrays are parallel by index v: a view, its two pictures and the store ids
        // expected for picture 0 and picture 1.
        ImageView[] views = {home.randomImageView, home.slideshowImage3s, home.slideshowImage1s, home.slideshowImage2s};
        int[][] pictures = {home.randomImages, home.slideshowImages3s, home.slideshowImages1s, home.slideshowImages2s};
        String[][] links = {
                {"com.example.pipeffect1", "com.example.dslr"},
                {"com.fotoglobal.festivalmagicbrush", "com.fotoglobal.beautyplus"},
                {"com.ralviria.phototovideo", "photovideo.audiovideomixer"},
                {"com.ralviria.threedcollagemaker", "com.ralviria.photosketch"}};
        for (int v = 0; v < 4; v++) {
            boolean[] seen = new boolean[2];
            // Advances the clock 500 ms per step until both pictures have been seen, capped at 200
            // steps, which is 100 simulated seconds.
            for (int step = 0; step < 200 && !(seen[0] && seen[1]); step++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                int shown = shownPicture(home, views[v], pictures[v]);
                seen[shown] = true;
                views[v].performClick();
                // The trailing "&" makes the id match whole, so an id that is a prefix of another
                // cannot pass.
                assertTrue(nextStarted(home).getDataString().contains("id=" + links[v][shown] + "&"));
            }
            assertTrue("picture " + v + " shows both", seen[0] && seen[1]);
        }
        screen.pause().stop().destroy();
        // Every index is set to -1 after destroy. If any timer still ran during the 10 seconds,
        // that index would move and the sum would differ from -4.
        home.storeIndex = home.slideshowIndex3s = home.slideshowIndex1s = home.slideshowIndex2s = -1;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("no picture changes once home is gone", -4,
                home.storeIndex + home.slideshowIndex3s + home.slideshowIndex1s + home.slideshowIndex2s);
    }

    /**
     * Tells which of the first two pictures a view shows by comparing the pixel at (2, 2) of its
     * bitmap with each decoded resource. It returns 0 or 1 and throws if neither matches, so the
     * two pictures must differ at that pixel.
     */
    private static int shownPicture(Context context, ImageView view, int[] pictures) {
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        for (int i = 0; i < 2; i++) {
            Bitmap picture = BitmapFactory.decodeResource(context.getResources(), pictures[i]);
            if (picture.getPixel(2, 2) == shown.getPixel(2, 2)) {
                return i;
            }
        }
        throw new AssertionError("an unknown picture");
    }

    @Test
    public void menuOpensMoreRateShareAndPrivacyPolicy() throws Exception {
        // With the server stopped before home opens, More and Privacy Policy must show the
        // no-connection toast instead of starting anything.
        server.stop();
        MainActivity early = openHome();
        shadowOf(early).clickMenuItem(R.id.more);
        assertToast("No Internet Connection...");
        ShadowToast.reset();
        shadowOf(early).clickMenuItem(R.id.privacy_policy);
        assertToast("No Internet Connection...");

        startHost();
        MainActivity home = openHomeSettled();
        // The links for More and the policy come from the last served entry, index 2 of the three.
        JSONObject last = served("photovideo_splash2/89/1").getJSONObject(2);
        shadowOf(home).clickMenuItem(R.id.more);
        assertEquals(last.getString("account_link"), nextStarted(home).getDataString());
        home.moreText.performClick();
        assertEquals(last.getString("account_link"), nextStarted(home).getDataString());
        shadowOf(home).clickMenuItem(R.id.rate);
        assertEquals("market://details?id=com.ralviria.backgroundchanger", nextStarted(home).getDataString());

        // With read storage denied, Share must ask for permission with request code 6 before it
        // shares anything.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(home).clickMenuItem(R.id.share);
        assertEquals(6, shadowOf(home).getLastRequestedPermission().requestCode);
        // An answer with no results stands for an interrupted request, and nothing may start.
        answer(home);
        assertNull("an interrupted request does nothing", shadowOf(home).getNextStartedActivity());
        shadowOf(home).clickMenuItem(R.id.share);
        // -1 is PERMISSION_DENIED. The toast appears, and the share must not start until a later
        // answer.
        answer(home, -1);
        assertToast("Go to settings and enable permissions");
        assertNull("a denial is not asked again at once", shadowOf(home).getNextStartedActivity());
        shadowOf(home).clickMenuItem(R.id.share);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // 0 is PERMISSION_GRANTED, so the pending share now starts a chooser. The actual share
        // intent is inside it as EXTRA_INTENT.
        answer(home, 0);
        Intent share = nextStarted(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(AppConfig.storeUrl, share.getStringExtra(Intent.EXTRA_TEXT));
        Uri logo = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(BitmapFactory.decodeStream(home.getContentResolver().openInputStream(logo)));

        shadowOf(home).clickMenuItem(R.id.privacy_policy);
        Intent policy = nextStarted(home);
        PrivacyPolicyActivity page = Robolectric.buildActivity(PrivacyPolicyActivity.class, policy).setup().get();
        WebView web = (WebView) page.findViewById(R.id.wvPrivacyPolicy);
        // The stub policy URL holds a {base} placeholder, so the expected value is built with this
        // run's server URL.
        assertEquals(last.getString("privacy_policy").replace("{base}", server.url()), shadowOf(web).getLastLoadedUrl());
        PrivacyWebViewClient client = new PrivacyWebViewClient(page);
        // Web links load inside the page (false). Mailto links are handed to another activity
        // (true).
        assertFalse(client.shouldOverrideUrlLoading(web, "https://example.org/terms"));
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:help@example.org"));
        assertEquals("mailto:help@example.org", nextStarted(page).getDataString());
        // From here intents must resolve to an installed activity. The mailto then has no handler,
        // and the client must still return true and show the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:help@example.org"));
        assertToast("No app can open this link");
    }

    @Test
    public void backOnlineOpensTheExitScreenAndOfflineNeedsTwoPressesWithinTwoSeconds() {
        MainActivity online = openHome();
        // When online, Back starts BackActivity and finishes home at once.
        online.onBackPressed();
        assertEquals(BackActivity.class.getName(), nextStarted(online).getComponent().getClassName());
        assertTrue(online.isFinishing());

        goOffline();
        MainActivity home = openHome();
        home.onBackPressed();
        assertToast("Please click BACK again to exit");
        assertFalse(home.isFinishing());
        // 2100 ms is past the two-second window, so the next press counts as a first press again.
        // The one after 1000 ms falls within the window and exits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        home.onBackPressed();
        assertFalse("after two seconds the first press counts again", home.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /**
     * With no active network, screens opened afterwards take their offline path. The setting stays
     * for the rest of the test.
     */
    private static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void offlineAndOnlineShowTheirOwnParts() {
        MainActivity online = openHome();
        int[] onlineParts = {R.id.loutDynamicAppList, R.id.loutGoogleNative, R.id.loutAppBanner};
        int[] offlineParts = {R.id.view, R.id.banner_layout};
        for (int id : onlineParts) assertEquals(View.VISIBLE, online.findViewById(id).getVisibility());
        for (int id : offlineParts) assertEquals(View.GONE, online.findViewById(id).getVisibility());
        // The native ad view is added only once the main looper runs, and each of its text fields
        // must then be filled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, online.nativeAdContainer.getChildCount());
        for (int id : new int[]{R.id.native_ad_title, R.id.native_ad_body, R.id.native_ad_social_context,
                R.id.native_ad_call_to_action}) {
            assertNotEquals("", ((TextView) online.adUnitView.findViewById(id)).getText().toString());
        }

        goOffline();
        MainActivity offline = openHome();
        // Offline, the online-only parts must be GONE and the two offline parts VISIBLE, the
        // reverse of the checks above.
        for (int id : onlineParts) assertEquals(View.GONE, offline.findViewById(id).getVisibility());
        for (int id : offlineParts) assertEquals(View.VISIBLE, offline.findViewById(id).getVisibility());
    }

    @Test
    public void registrationStoresTheTokenAndTheBroadcastHandsItToTheApp() throws Exception {
        MainActivity home = openHomeSettled();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(home);
        // Registration must have marked the token as sent and stored it, and AppData.deviceToken
        // must hold that same stored value.
        assertTrue(prefs.getBoolean("sentTokenToServer", false));
        assertNotNull(prefs.getString("device_token", null));
        assertEquals(prefs.getString("device_token", null), AppData.deviceToken);
    }

    @Test
    public void okOnTheCameraPermissionDialogLeavesTheApp() {
        MainActivity home = openHome();
        // Since a rationale is due for the camera, two denials (-1, -1) must lead to the
        // explanation dialog instead of a silent return.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        PhotoCropEraseTest.deny(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(home, R.id.ll_Camera);
        answer(home, -1, -1);
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Its positive button finishes home once the looper runs.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void apiClientHandsAnswersAndFailuresToTheCallback() {
        final List<String> calls = new ArrayList<>();
        ApiCallback record = new ApiCallback() {
            public void onResponse(int code, String response) {
                calls.add("ok " + code);
            }

            public void onFailure(int code, String response) {
                calls.add("failed " + code);
            }
        };
        // Expected order: a served path gives 200, an unknown path gives 404, and a stopped server
        // gives code 0 through onFailure.
        ApiClient.fetch("", "photovideo_banner/89", false, record);
        ApiClient.fetch("", "no/such/path", false, record);
        server.stop();
        ApiClient.fetch("", "photovideo_banner/89", false, record);
        assertEquals("[ok 200, failed 404, failed 0]", calls.toString());
    }

    @Test
    public void theListCallbackKeepsServedOrderAndTheLastEntrysLinks() throws Exception {
        // The server is stopped so that only the hand-fed bodies below reach the callback.
        server.stop();
        MainActivity home = openHome();
        String body = "{\"data\":[{\"app_name\":\"A\",\"app_link\":\"la\",\"app_icon\":\"ia\",\"account_link\":\"x1\",\"privacy_policy\":\"p1\"},"
                + "{\"app_name\":\"B\",\"app_link\":\"lb\",\"app_icon\":\"ib\",\"account_link\":\"x2\",\"privacy_policy\":\"p2\"}]}";
        new SplashAppListCallback(new SplashFetchTask(home)).onResponse(200, body);
        // Names, links and icons keep the served order, while the More and policy URLs come from
        // the last entry, B's x2 and p2.
        assertEquals("[A, B][la, lb][ia, ib]", "" + AppData.mainNames + AppData.mainLinks + AppData.mainIcons);
        assertEquals("x2 p2", AppConfig.moreAppsUrl + " " + AppConfig.privacyPolicyUrl);
        // An entry without link, icon and policy fields must leave the earlier two names in place,
        // not add a third.
        new SplashAppListCallback(new SplashFetchTask(home)).onResponse(200, "{\"data\":[{\"app_name\":\"C\"}]}");
        assertEquals(2, AppData.mainNames.size());
    }
}
