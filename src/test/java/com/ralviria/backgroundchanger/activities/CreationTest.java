/*
 * Fills the app's external folder with real pictures, a tiny file and a non-picture, then checks
 * what the My Work screen lists. It also checks how the screen asks for storage access, with
 * READ_EXTERNAL_STORAGE granted or denied through PhotoCropEraseTest's helpers. collectImages is
 * also called directly to pin down its filter and order.
 */
package com.ralviria.backgroundchanger.activities;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.ralviria.backgroundchanger.AppConfig;
import com.ralviria.backgroundchanger.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.io.FileOutputStream;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CreationTest extends HostCase {

    static File folder() {
        // The folder is named by AppConfig.appName; mkdirs leaves an existing folder as it is.
        File folder = new File(Environment.getExternalStorageDirectory(), AppConfig.appName);
        folder.mkdirs();
        return folder;
    }

    /** A picture of noise, so that it takes more than 1 KB. */
    static void noise(String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        // Seed 1 makes every run write the same bytes. Noise hardly compresses: 64 x 64 pixels at
        // 4 bytes each is 16384 raw bytes, far over the 1 KB cut.
        Random random = new Random(1);
        // The OR with 0xFF000000 sets alpha to full, so every pixel is opaque.
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) bitmap.setPixel(x, y, random.nextInt() | 0xFF000000);
        try (FileOutputStream out = new FileOutputStream(new File(folder(), name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The app's folder with two pictures and two files that are not listed. */
    static void fillFolder() throws Exception {
        noise("a.png");
        // b.jpg holds PNG data too; the tests only need it to be decodable and over 1 KB.
        noise("b.jpg");
        // tiny.png is under the size cut. notes.txt is over it but is not a picture. Neither may
        // be listed.
        Files.write(new File(folder(), "tiny.png").toPath(), new byte[100]);
        Files.write(new File(folder(), "notes.txt").toPath(), new byte[2000]);
    }

    static ListView list(Creation creation) {
        return (ListView) creation.findViewById(R.id.lstList);
    }

    @Test
    public void listsEachPictureOnceNewestNameFirstAndAgainOnReturn() throws Exception {
        fillFolder();
        PhotoCropEraseTest.grant(Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<Creation> screen = Robolectric.buildActivity(Creation.class).setup();
        // A pause and resume repeats the scan on return. Two rows afterwards show the list is
        // rebuilt, not appended to.
        screen.pause().resume();
        ListView list = list(screen.get());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getCount());
        // b.jpg before a.png is the expected newest-name-first order.
        assertTrue(((String) list.getAdapter().getItem(0)).endsWith("/b.jpg"));
        assertTrue(((String) list.getAdapter().getItem(1)).endsWith("/a.png"));
        // Binding with no convertView decodes the file fresh, so a drawable proves the path is
        // readable.
        ImageView row = (ImageView) list.getAdapter().getView(0, null, list).findViewById(R.id.creation_image);
        assertNotNull(row.getDrawable());
    }

    @Test
    public void noPictureShowsTheEmptyState() {
        PhotoCropEraseTest.grant(Manifest.permission.READ_EXTERNAL_STORAGE);
        Creation creation = Robolectric.buildActivity(Creation.class).setup().get();
        assertEquals(View.VISIBLE, creation.findViewById(R.id.novideoimg).getVisibility());
        // With an empty folder, the list is hidden and the empty-state image is shown instead.
        assertEquals(View.GONE, list(creation).getVisibility());
    }

    @Test
    public void missingStorageIsAskedForOnEachVisitUntilGrantedThenListed() throws Exception {
        fillFolder();
        PhotoCropEraseTest.deny(Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<Creation> screen = Robolectric.buildActivity(Creation.class).setup();
        Creation creation = screen.get();
        // 5 is the request code the screen uses for this permission.
        assertEquals(5, shadowOf(creation).getLastRequestedPermission().requestCode);
        // An answer with no results reads as an interrupted request, so nothing is started.
        answer(creation);
        assertNull("an interrupted request does nothing", shadowOf(creation).getNextStartedActivity());
        screen.pause().resume();
        // -1 is PERMISSION_DENIED; the 0 below is PERMISSION_GRANTED.
        answer(creation, -1);
        assertToast("Go to settings and enable permissions");
        assertNull("a denial is not asked again at once", shadowOf(creation).getNextStartedActivity());
        // Each resume asks again while access is denied. After the grant and another resume, the
        // two pictures are listed.
        screen.pause().resume();
        PhotoCropEraseTest.grant(Manifest.permission.READ_EXTERNAL_STORAGE);
        answer(creation, 0);
        screen.pause().resume();
        assertEquals(2, list(creation).getAdapter().getCount());
    }

    @Test
    public void backArrowAndBackClose() {
        Creation creation = Robolectric.buildActivity(Creation.class).setup().get();
        click(creation, R.id.back);
        assertTrue(creation.isFinishing());
        Creation again = Robolectric.buildActivity(Creation.class).setup().get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void collectImagesKeepsPicturesOverOneKilobyteInReverseListingOrder() throws Exception {
        fillFolder();
        AppConfig.imagePaths.clear();
        // Scans into the static AppConfig.imagePaths. The list is cleared first because it
        // persists between calls.
        AppConfig.collectImages(folder());
        File[] listed = folder().listFiles();
        StringBuilder expected = new StringBuilder();
        // Walks listFiles backwards, because listing order depends on the file system and
        // collectImages is expected to reverse it.
        for (int i = listed.length - 1; i >= 0; i--) {
            String name = listed[i].getName();
            if (name.equals("a.png") || name.equals("b.jpg")) expected.append(listed[i]).append(",");
        }
        // The trailing comma makes both sides end alike, so the join compares directly with the
        // built string.
        assertEquals(expected.toString(), String.join(",", (Iterable<String>) AppConfig.imagePaths) + ",");
        // A folder that does not exist adds nothing and throws nothing, so the two paths remain.
        AppConfig.collectImages(new File(folder(), "missing"));
        assertEquals(2, AppConfig.imagePaths.size());
    }
}
