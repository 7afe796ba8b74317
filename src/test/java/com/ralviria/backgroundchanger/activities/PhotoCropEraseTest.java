/*
 * Walks the app's picture flow from start to finish under Robolectric. It covers the home screen's
 * gallery and camera buttons with their permission prompts, the crop screen where a traced outline
 * keeps the inside or the outside, and the erase screen with its brush, zoom, reset and Done. Each
 * test starts from a generated PNG whose left quarter is red and the rest blue, and feeds it back
 * as the picked or captured result. It then builds each next screen from the intent the previous
 * one started, so a result must always arrive before the next screen is built. The tests read the
 * screens' static fields (MainActivity.bitmap, CropView.points, EraseImage.resultBitmap) to see
 * the picture and the outline at each stage. Touches go straight to a view's dispatchTouchEvent,
 * and the main looper is idled only after the crop screen is built.
 */
package com.ralviria.backgroundchanger.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.ralviria.backgroundchanger.MyTouch.MoveTouchListener;
import com.ralviria.backgroundchanger.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PhotoCropEraseTest extends HostCase {

    /** A picture file: the left part red, the right part blue. */
    static File picture(File file, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        // Only the first width / 4 columns turn red: for 640 wide that is columns 0 to 159, a
        // quarter, which is why the checks below sample red at 10% and blue at 90% of the width.
        for (int x = 0; x < width / 4; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }
        // Creates missing parent folders, as for Pic.jpg under external storage in the camera
        // test; the boolean result is ignored because folders that already exist also give false.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the exact Color.RED and Color.BLUE values survive the round trip
            // and can be compared with assertEquals; the quality of 100 is ignored for PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Changes the permission state that the app's later permission checks see.
     */
    static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    static void deny(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(permissions);
    }

    /** Gallery, a picked picture of the given size, and the crop screen it opens. */
    static CropImageActivity pickAndCrop(int width, int height) throws Exception {
        // Granted up front so the gallery click starts the picker at once instead of asking, which
        // the first test shows happens with request code 5 when storage is denied.
        grant(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home, R.id.ll_Gallery);
        Intent pick = nextStarted(home);
        // The width is part of the file name, so pictures of different sizes made in one run never
        // overwrite each other.
        File file = picture(new File(home.getCacheDir(), "picked" + width + ".png"), width, height);
        // Hands the file back to home as the gallery's answer to the pick intent; the intent home
        // then starts is the one the next line builds the crop screen from.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, nextStarted(home)).setup().get();
        // Runs the work posted to the main looper within 100 ms of its clock, so callers see the
        // crop screen after those posted steps.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return crop;
    }

    static boolean touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now and the meta state is 0; the result is whether the
        // view or a child handled the event.
        return view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Traces a square from (x, y) with side size, ending back at the start. */
    static void traceSquare(View view, int x, int y, int size) {
        // With x = y = 20 and size 80, the moves go from (40,20) to (100,20), down to (100,100),
        // back to (20,100) and up to (20,20). That is sixteen moves after the DOWN, the last
        // exactly on the start, with no ACTION_UP, so the outline must close by the near-start
        // rule tested further down.
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 4; i++) touch(view, MotionEvent.ACTION_MOVE, x + size * i / 4, y);
        for (int i = 1; i <= 4; i++) touch(view, MotionEvent.ACTION_MOVE, x + size, y + size * i / 4);
        for (int i = 1; i <= 4; i++) touch(view, MotionEvent.ACTION_MOVE, x + size - size * i / 4, y + size);
        for (int i = 1; i <= 4; i++) touch(view, MotionEvent.ACTION_MOVE, x, y + size - size * i / 4);
    }

    @Test
    public void galleryAsksForStorageThenPicksAndOpensTheCropScreen() throws Exception {
        // Denied first, so the gallery click asks for storage instead of opening the picker.
        deny(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home, R.id.ll_Gallery);
        assertEquals(5, shadowOf(home).getLastRequestedPermission().requestCode);
        answer(home);
        assertNull("an interrupted request does nothing", shadowOf(home).getNextStartedActivity());
        click(home, R.id.ll_Gallery);
        // -1 and 0 are the values of PackageManager.PERMISSION_DENIED and PERMISSION_GRANTED.
        answer(home, -1);
        assertToast("Go to settings and enable permissions");
        assertNull("a denial is not asked again at once", shadowOf(home).getNextStartedActivity());
        click(home, R.id.ll_Gallery);
        // Granting on the shadow as well keeps any permission check made after the answer in line
        // with the granted result.
        grant(Manifest.permission.READ_EXTERNAL_STORAGE);
        answer(home, 0);
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(2, pick.requestCode);
        // Drops the pick intent from the started list, so the assert below sees only what the pick
        // result itself starts.
        shadowOf(home).clearNextStartedActivities();
        // gone.png is never written, so reading the returned uri fails and the home screen must
        // show the toast and start nothing.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(home.getCacheDir(), "gone.png"))));
        assertToast("Could not read the picture");
        assertNull("an unreadable pick opens no crop screen", shadowOf(home).getNextStartedActivity());

        CropImageActivity crop = pickAndCrop(640, 320);
        // The 640 by 320 source is expected as a 1000 by 1000 bitmap; its red quarter then spans
        // about x 0 to 249, so x 100 is red and x 900 blue.
        assertEquals(1000, MainActivity.bitmap.getWidth());
        assertEquals(1000, MainActivity.bitmap.getHeight());
        assertEquals(Color.RED, MainActivity.bitmap.getPixel(100, 500));
        assertEquals(Color.BLUE, MainActivity.bitmap.getPixel(900, 500));
        assertTrue(crop.cropFrame.getChildCount() == 1 && crop.cropFrame.getChildAt(0).isShown());
    }

    @Test
    public void cameraAsksOnlyForWhatIsMissingAndItsPictureOpensTheCropScreen() throws Exception {
        // Write storage is granted and camera denied, so the request, code 4, must list only
        // CAMERA.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        deny(Manifest.permission.CAMERA);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home, R.id.ll_Camera);
        assertEquals(4, shadowOf(home).getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(home).getLastRequestedPermission().requestedPermissions);

        answer(home, -1);
        assertToast("Go to settings and enable permissions");
        click(home, R.id.ll_Camera);
        answer(home, 0);
        Intent capture = nextStarted(home);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The picture is expected at Pic.jpg in the external storage root, which the test fills
        // itself further down.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Pic.jpg").getPath(), output.getPath());

        Bitmap before = MainActivity.bitmap;
        shadowOf(home).receiveResult(capture, Activity.RESULT_CANCELED, null);
        // assertSame rather than equals: a cancelled capture must leave the very same bitmap
        // object in place.
        assertSame(before, MainActivity.bitmap);
        assertNull(shadowOf(home).getNextStartedActivity());
        shadowOf(home).receiveResult(capture, Activity.RESULT_OK, null);
        assertToast("Could not read the picture");
        assertSame("the camera wrote no file", before, MainActivity.bitmap);
        assertNull(shadowOf(home).getNextStartedActivity());

        // Writes a 300 by 500 PNG under the .jpg name, which works because BitmapFactory goes by
        // the bytes, not the extension. Its red columns 0 to 74 are again a quarter, so the same
        // samples at x 100 and x 900 apply.
        picture(new File(output.getPath()), 300, 500);
        shadowOf(home).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(CropImageActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        assertEquals(Color.RED, MainActivity.bitmap.getPixel(100, 500));
        assertEquals(Color.BLUE, MainActivity.bitmap.getPixel(900, 500));
    }

    @Test
    public void tracingAClosedOutlineCropsTheInsideOrTheOutside() throws Exception {
        // The whole flow runs twice with a fresh crop screen each time, once keeping the inside of
        // the outline and once the outside.
        for (boolean inside : new boolean[]{true, false}) {
            CropImageActivity crop = pickAndCrop(400, 400);
            click(crop, R.id.ll_Crop);
            View button = crop.findViewById(R.id.ll_Crop);
            // The crop button turns orangee while tracing is on; the next test expects
            // colorPrimary once tracing is off.
            assertEquals(crop.getResources().getColor(R.color.orangee), ((ColorDrawable) button.getBackground()).getColor());
            CropView cropView = (CropView) crop.cropFrame.getChildAt(0);
            // The square spans (20,20) to (100,100) in the crop view, so (60,60) below falls
            // inside it and (150,150) outside.
            traceSquare(cropView, 20, 20, 80);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // crop keeps the inside and non_crop the outside; either choice must finish the crop
            // screen and start the erase screen.
            dialog.findViewById(inside ? R.id.crop : R.id.non_crop).performClick();
            assertTrue(crop.isFinishing());
            EraseImage erase = Robolectric.buildActivity(EraseImage.class, nextStarted(crop)).setup().get();
            int alphaInside = Color.alpha(erase.sourceBitmap.getPixel(60, 60));
            int alphaOutside = Color.alpha(erase.sourceBitmap.getPixel(150, 150));
            // Kept pixels stay opaque (255) and dropped ones are fully transparent (0).
            assertEquals(inside ? 255 : 0, alphaInside);
            assertEquals(inside ? 0 : 255, alphaOutside);
        }
    }

    @Test
    public void backWhileTracingReturnsToThePreviewAndBackThereCloses() throws Exception {
        CropImageActivity crop = pickAndCrop(400, 400);
        click(crop, R.id.ll_Crop);
        // A DOWN starts an outline, so back has points to clear. Back must then return to the
        // plain ImageView preview, empty the static CropView.points and restore colorPrimary
        // rather than finish.
        touch(crop.cropFrame.getChildAt(0), MotionEvent.ACTION_DOWN, 50, 50);
        crop.onBackPressed();
        assertFalse(crop.isFinishing());
        assertTrue(crop.cropFrame.getChildCount() == 1 && crop.cropFrame.getChildAt(0) instanceof ImageView);
        assertEquals(0, CropView.points.size());
        assertEquals(crop.getResources().getColor(R.color.colorPrimary),
                ((ColorDrawable) crop.findViewById(R.id.ll_Crop).getBackground()).getColor());
        // Two more clicks toggle tracing on and off, and back from the preview then finishes the
        // screen.
        click(crop, R.id.ll_Crop);
        assertTrue(crop.cropFrame.getChildAt(0) instanceof CropView);
        click(crop, R.id.ll_Crop);
        crop.onBackPressed();
        assertTrue(crop.isFinishing());
    }

    @Test
    public void cropTogglesDoneKeepsTheWholePictureAndHomeStartsAfresh() throws Exception {
        CropImageActivity crop = pickAndCrop(400, 400);
        // Tracing on and straight off again leaves the picture uncropped, so Done passes the whole
        // frame.
        click(crop, R.id.ll_Crop);
        click(crop, R.id.ll_Crop);
        assertEquals(crop.getResources().getColor(R.color.colorPrimary),
                ((ColorDrawable) crop.findViewById(R.id.ll_Crop).getBackground()).getColor());
        click(crop, R.id.iv_Done);
        Intent erase = nextStarted(crop);
        EraseImage screen = Robolectric.buildActivity(EraseImage.class, erase).setup().get();
        // The erase screen's picture is expected at the crop frame's exact size, opaque at (5,5).
        assertEquals(crop.cropFrame.getWidth(), screen.sourceBitmap.getWidth());
        assertEquals(crop.cropFrame.getHeight(), screen.sourceBitmap.getHeight());
        assertEquals(255, Color.alpha(screen.sourceBitmap.getPixel(5, 5)));

        click(crop, R.id.iv_Back);
        Intent home = nextStarted(crop);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The flags are compared with equals, so any flag beyond NEW_TASK and CLEAR_TASK fails the
        // test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertTrue(crop.isFinishing());
    }

    @Test
    public void anOutlineClosesNearItsStartAfterTenPointsOrOnLiftingAfterTwelve() throws Exception {
        CropImageActivity crop = pickAndCrop(400, 400);
        click(crop, R.id.ll_Crop);
        CropView view = (CropView) crop.cropFrame.getChildAt(0);
        // The DOWN at (50,50) and eight moves to (130,50) make nine points; the move to (52,52)
        // that follows is 2 pixels off on each axis yet does not close.
        touch(view, MotionEvent.ACTION_DOWN, 50, 50);
        for (int i = 1; i <= 8; i++) touch(view, MotionEvent.ACTION_MOVE, 50 + i * 10, 50);
        touch(view, MotionEvent.ACTION_MOVE, 52, 52);
        assertTrue("nine points do not close", view.drawEnabled);
        // (53,50) is 3 pixels off on x alone and counts as not near.
        touch(view, MotionEvent.ACTION_MOVE, 53, 50);
        assertTrue("three pixels away is not near", view.drawEnabled);
        // (52,48) is as far from the start as (52,52), so the larger point count, not the
        // distance, is what lets it close and show the dialog.
        touch(view, MotionEvent.ACTION_MOVE, 52, 48);
        assertTrue(!view.drawEnabled && ShadowDialog.getLatestDialog().isShowing());

        // Toggling off and on gives a fresh CropView, read anew below.
        click(crop, R.id.ll_Crop);
        click(crop, R.id.ll_Crop);
        CropView lifted = (CropView) crop.cropFrame.getChildAt(0);
        // Eleven moves with no DOWN run from (50,100) to (150,100); the lift at (170,100) after
        // them leaves drawing on.
        for (int i = 0; i < 11; i++) touch(lifted, MotionEvent.ACTION_MOVE, 50 + i * 10, 100);
        touch(lifted, MotionEvent.ACTION_UP, 170, 100);
        assertTrue(lifted.drawEnabled);
        // One more move and a lift close the outline, and the last stored point must be the
        // startPoint object itself, compared with ==.
        touch(lifted, MotionEvent.ACTION_MOVE, 180, 100);
        touch(lifted, MotionEvent.ACTION_UP, 190, 100);
        assertTrue(!lifted.drawEnabled && CropView.points.get(CropView.points.size() - 1) == lifted.startPoint);
    }

    /**
     * Takes the picture to the erase screen uncropped, pressing Done straight from the crop
     * preview.
     */
    static EraseImage eraseScreen() throws Exception {
        CropImageActivity crop = pickAndCrop(400, 400);
        click(crop, R.id.iv_Done);
        return Robolectric.buildActivity(EraseImage.class, nextStarted(crop)).setup().get();
    }

    @Test
    public void eraseStrokesClearPixelsWiderWithSizeAndResetBringsThemBack() throws Exception {
        EraseImage erase = eraseScreen();
        click(erase, R.id.ll_Erase);
        assertEquals(View.VISIBLE, erase.findViewById(R.id.ll_Seekbar_Eraser_Size).getVisibility());
        android.widget.SeekBar size = (android.widget.SeekBar) erase.findViewById(R.id.seek_Erase_Size);
        assertEquals(50, size.getProgress());
        // A stroke along y = 100 at size 50 must clear pixels 20 below the line but not 40 below,
        // so the cleared half-width lies between 20 and 40.
        touch(erase.eraseView, MotionEvent.ACTION_DOWN, 20, 100);
        touch(erase.eraseView, MotionEvent.ACTION_MOVE, 200, 100);
        touch(erase.eraseView, MotionEvent.ACTION_UP, 200, 100);
        assertEquals(0, Color.alpha(erase.eraseView.layer.getPixel(100, 100)));
        assertEquals(0, Color.alpha(erase.eraseView.layer.getPixel(100, 120)));
        assertEquals(255, Color.alpha(erase.eraseView.layer.getPixel(100, 140)));
        // At size 100 the next stroke clears 40 below its line, so the band widens with the size;
        // a DOWN and an UP with no move between them are enough.
        size.setProgress(100);
        touch(erase.eraseView, MotionEvent.ACTION_DOWN, 20, 200);
        touch(erase.eraseView, MotionEvent.ACTION_UP, 200, 200);
        assertEquals(0, Color.alpha(erase.eraseView.layer.getPixel(100, 240)));

        click(erase, R.id.ll_Erase);
        assertEquals(View.INVISIBLE, erase.findViewById(R.id.ll_Seekbar_Eraser_Size).getVisibility());
        // With erase off, a stroke at y = 60 leaves (100,40), 20 above it, opaque, though at size
        // 100 with erase on that pixel would have been cleared.
        touch(erase.eraseView, MotionEvent.ACTION_DOWN, 20, 60);
        touch(erase.eraseView, MotionEvent.ACTION_UP, 200, 60);
        assertEquals(255, Color.alpha(erase.eraseView.layer.getPixel(100, 40)));

        // Reset brings back even (100,100), which the first stroke cleared.
        click(erase, R.id.ll_Reset);
        assertEquals(255, Color.alpha(erase.eraseView.layer.getPixel(100, 100)));
    }

    @Test
    public void zoomMovesThePictureBackOpensANewCropScreenAndDoneOpensTheEditor() throws Exception {
        EraseImage erase = eraseScreen();
        click(erase, R.id.ll_Zoom);
        // In zoom mode a drag from (100,100) to (130,110) moves the view by (30,10) and clears
        // nothing.
        touch(erase.eraseView, MotionEvent.ACTION_DOWN, 100, 100);
        touch(erase.eraseView, MotionEvent.ACTION_MOVE, 130, 110);
        assertEquals(30f, erase.eraseView.getTranslationX(), 0.01f);
        assertEquals(10f, erase.eraseView.getTranslationY(), 0.01f);
        assertEquals(255, Color.alpha(erase.eraseView.layer.getPixel(100, 100)));

        // MoveTouchListener is checked on a plain view: a second finger lands 100 pixels from the
        // first, then moves to 200 apart, and the view's scale must become 200 / 100 = 2.
        MoveTouchListener zoom = new MoveTouchListener();
        View target = new View(erase);
        long now = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        zoom.onTouch(target, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // The pointer index, 1, sits in the action's upper bits via ACTION_POINTER_INDEX_SHIFT,
        // marking the second pointer as the one that went down.
        zoom.onTouch(target, twoFingers(now, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), ids, 100));
        zoom.onTouch(target, twoFingers(now, MotionEvent.ACTION_MOVE, ids, 200));
        assertEquals(2f, target.getScaleX(), 0.01f);

        // Back from the erase screen starts a new crop screen and finishes this one.
        click(erase, R.id.iv_Back);
        Intent crop = nextStarted(erase);
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        assertTrue(erase.isFinishing());

        // Starts a fresh flow, because the first erase screen has finished.
        EraseImage done = eraseScreen();
        click(done, R.id.iv_Done);
        assertEquals(ImageEditing.class.getName(), nextStarted(done).getComponent().getClassName());
        // The result is expected as wide as the erase frame and red at x 5 on both the top rows
        // and the source's last row, the picture's red left edge.
        assertEquals(done.findViewById(R.id.main_Frm_Erase).getWidth(), EraseImage.resultBitmap.getWidth());
        assertEquals(Color.RED, EraseImage.resultBitmap.getPixel(5, 5));
        assertEquals(Color.RED, EraseImage.resultBitmap.getPixel(5, done.sourceBitmap.getHeight() - 1));
    }

    private static MotionEvent twoFingers(long now, int action, MotionEvent.PointerProperties[] ids, float apart) {
        // Both pointers sit on y = 100 with the second apart pixels to the right, so the finger
        // distance is exactly apart. The trailing arguments set meta and button state 0, x and y
        // precision 1, and device, edge flags, source and flags 0.
        MotionEvent.PointerCoords a = new MotionEvent.PointerCoords();
        MotionEvent.PointerCoords b = new MotionEvent.PointerCoords();
        a.x = 100;
        a.y = 100;
        b.x = 100 + apart;
        b.y = 100;
        return MotionEvent.obtain(now, now, action, 2, ids, new MotionEvent.PointerCoords[]{a, b}, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
