/*
 * Drives the exit screen against HostCase's promo server. It reaches the screen the way a user
 * does, through home's back press, and waits for the served apps and their icons. Other cases
 * build the screen directly to check the cached lists, cell taps, the Yes and No buttons and the
 * double back press.
 */
package com.ralviria.backgroundchanger.activities;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralviria.backgroundchanger.R;
import com.ralviria.backgroundchanger.api.AppData;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BackActivityTest extends HostCase {

    /** Home, then back, as a user leaves the app while online. */
    static BackActivity openExitScreen() throws Exception {
        // setup runs create, start and resume, so the home screen is live before its back press
        // starts the exit screen.
        MainActivity home = MainActivity.class.cast(Robolectric.buildActivity(MainActivity.class).setup().get());
        home.onBackPressed();
        // Built from the intent home started, so the exit screen gets exactly what the app sends.
        final BackActivity exit = Robolectric.buildActivity(BackActivity.class, nextStarted(home)).setup().get();
        waitFor(() -> {
            // Ready only when the grid has one cell per fetched link, at least one cell, and every
            // icon has loaded. Icons arrive through Picasso later than the names.
            if (exit.gridView.getChildCount() != AppData.backLinks.size() || exit.gridView.getChildCount() == 0) return false;
            for (int i = 0; i < exit.gridView.getChildCount(); i++) {
                if (((ImageView) exit.gridView.getChildAt(i).findViewById(R.id.app_icon)).getDrawable() == null) return false;
            }
            return true;
        });
        return exit;
    }

    @Test
    public void theGridShowsTheServedAppsInOrder() throws Exception {
        BackActivity exit = openExitScreen();
        // The expected names and order come from the array MainActivityTest.served returns for the
        // exit list's path.
        JSONArray apps = MainActivityTest.served("photovideo_splash2/89/2");
        assertEquals(apps.length(), exit.gridView.getChildCount());
        for (int i = 0; i < apps.length(); i++) {
            assertEquals(apps.getJSONObject(i).getString("app_name"),
                    ((TextView) exit.gridView.getChildAt(i).findViewById(R.id.app_name)).getText().toString());
            assertNotNull(((ImageView) exit.gridView.getChildAt(i).findViewById(R.id.app_icon)).getDrawable());
        }
    }

    @Test
    public void filledListsAreShownWithoutANewRequest() throws Exception {
        // The lists are filled and the server is then stopped, so any new request would fail. A
        // single kept row proves the screen used the lists as they were.
        AppData.backNames.addAll(Arrays.asList("Kept"));
        AppData.backLinks.addAll(Arrays.asList("market://details?id=kept"));
        AppData.backIcons.addAll(Arrays.asList(server.url() + "nothing.png"));
        server.stop();
        BackActivity exit = Robolectric.buildActivity(BackActivity.class).setup().get();
        // 500 ms of main-looper time lets posted work run before the grid is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        GridView grid = (GridView) exit.findViewById(R.id.gvAppList);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("Kept", ((TextView) grid.getChildAt(0).findViewById(R.id.app_name)).getText().toString());
    }

    @Test
    public void tappingACellOpensItsLink() throws Exception {
        BackActivity exit = openExitScreen();
        // Clicks the third cell; position and id are both 2, since ids equal positions.
        exit.gridView.performItemClick(exit.gridView.getChildAt(2), 2, 2);
        Intent open = nextStarted(exit);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(MainActivityTest.served("photovideo_splash2/89/2").getJSONObject(2).getString("app_link"),
                open.getDataString());
    }

    @Test
    public void yesClosesAndNoGoesHome() throws Exception {
        BackActivity exit = openExitScreen();
        // Yes finishes the exit screen. A fresh screen then tests No, which starts home and also
        // finishes.
        click(exit, R.id.btnYes);
        assertTrue(exit.isFinishing());

        BackActivity again = Robolectric.buildActivity(BackActivity.class).setup().get();
        click(again, R.id.btnNo);
        assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void backNeedsTwoPressesWithinTwoSeconds() {
        BackActivity exit = Robolectric.buildActivity(BackActivity.class).setup().get();
        exit.onBackPressed();
        assertToast("Please click BACK again to exit");
        assertFalse(exit.isFinishing());
        // 2.1 s passes the two-second window, so the next press counts as a new first press and
        // only the third press finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        exit.onBackPressed();
        assertFalse(exit.isFinishing());
        exit.onBackPressed();
        assertTrue(exit.isFinishing());
    }
}
