/*
 * Walks through the editor reached by crop and erase. It checks the picture, the text dialog and
 * its panels, stickers, adjust bars, filters, panel toggles, saving and the save screen. Pictures
 * are checked by drawing views into bitmaps and sampling pixels. Static results on EraseImage and
 * ImageEditing carry each screen's output into the next.
 */
package com.ralviria.backgroundchanger.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.ralviria.backgroundchanger.AppConfig;
import com.ralviria.backgroundchanger.ImageFilters;
import com.ralviria.backgroundchanger.R;
import com.ralviria.backgroundchanger.stickerview.StickerImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ImageEditingTest extends HostCase {

    static void idle() {
        // Runs the main-looper tasks due within 500 ms, so posted layout and delayed work can
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Photo in, crop's Done, erase's Done: the editor as EraseImage opens it. */
    static ImageEditing openEditor() throws Exception {
        // eraseScreen leaves EraseImage ready. Its Done starts the editor, which is built from
        // that very intent.
        EraseImage erase = PhotoCropEraseTest.eraseScreen();
        click(erase, R.id.iv_Done);
        ImageEditing editor = Robolectric.buildActivity(ImageEditing.class, nextStarted(erase)).setup().get();
        idle();
        return editor;
    }

    static Bitmap draw(View view) {
        // Needs a laid-out view, because a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static Bitmap shown(ImageView view) {
        // Only for views holding a BitmapDrawable; any other drawable fails the cast.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** True when the button shows the picture resource (placeholders are solid colours). */
    static boolean showsPicture(ImageView button, int resource) {
        Bitmap picture = BitmapFactory.decodeResource(button.getResources(), resource);
        // A single pixel at (1, 1) is enough to tell a picture from a solid placeholder.
        return shown(button).getPixel(1, 1) == picture.getPixel(1, 1);
    }

    static boolean controlsShown(StickerImageView sticker) {
        Bitmap bitmap = draw(sticker);
        // Samples 2 px in from the bottom right, inside the handle, and compares it with the
        // handle colour StickerImageView paints.
        return bitmap.getPixel(bitmap.getWidth() - 2, bitmap.getHeight() - 2) == Color.rgb(0, 150, 255);
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, and metaState is 0. The coordinates are
        // view-local as dispatched.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    static Dialog openText(ImageEditing editor) {
        click(editor, R.id.btn_text);
        // The text tools live in this dialog. idle lets it finish opening before its views are
        // read.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        idle();
        return dialog;
    }

    static void applyText(ImageEditing editor, Dialog dialog, String text) {
        // Sets the editor's textInput field directly, then presses apply.
        editor.textInput.setText(text);
        dialog.findViewById(R.id.btn_apply).performClick();
    }

    @Test
    public void theEditorShowsTheErasedPicture() throws Exception {
        ImageEditing editor = openEditor();
        assertSame(EraseImage.resultBitmap, shown(editor.targetView));
        // An eighth of the way across and 20 px down, the erased picture is pure red. The filter
        // test expects the same red after filters are cleared.
        assertEquals(Color.RED, draw(editor.targetView).getPixel(editor.targetView.getWidth() / 8, 20));
    }

    @Test
    public void textIsTypedStyledAndAddedAsASticker() throws Exception {
        ImageEditing editor = openEditor();
        Dialog dialog = openText(editor);
        // With empty input, apply and add-sticker each raise a toast, and the dialog stays open.
        applyText(editor, dialog, "");
        assertEquals("add text first", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.btn_add_sticker).performClick();
        assertEquals("add text first to continue", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        applyText(editor, dialog, "Hello");
        // An empty apply after Hello keeps Hello shown rather than clearing it.
        applyText(editor, dialog, "");
        assertEquals("Hello", editor.textView.getText().toString());
        Bitmap text = draw(editor.textView);
        int dark = 0;
        // Counts the pixels on the middle row whose red channel is under 100. More than 5 means
        // glyphs were drawn, not just background.
        for (int x = 0; x < text.getWidth(); x++) if (Color.red(text.getPixel(x, text.getHeight() / 2)) < 100) dark++;
        assertTrue("the text is drawn", dark > 5);

        editor.colorButton.performClick();
        // performItemClick with a null view: only the position matters, and 2 selects colors[2].
        editor.colorGrid.performItemClick(null, 2, 0);
        assertEquals(ImageEditing.colors[2], editor.textView.getCurrentTextColor());
        editor.patternButton.performClick();
        // A pattern sets a shader on the text paint, and the shader wins over the colour until a
        // colour is chosen again.
        editor.patternPanel.performItemClick(null, 1, 0);
        assertNotNull("a pattern overrides the colour", editor.textView.getPaint().getShader());
        editor.colorButton.performClick();
        editor.colorGrid.performItemClick(null, 7, 0);
        assertNull("a colour clears the pattern", editor.textView.getPaint().getShader());
        editor.styleButton.performClick();
        editor.fontGrid.performItemClick(null, 1, 0);
        assertSame(editor.typeface, editor.textView.getTypeface());
        ((SeekBar) editor.textStylePanel).setProgress(60);
        assertEquals(60 * editor.getResources().getDisplayMetrics().scaledDensity, editor.textView.getTextSize(), 0.1f);
        RadioGroup blur = (RadioGroup) dialog.findViewById(R.id.rg_blur);
        // Every blur style sets a BlurMaskFilter; only none removes the filter.
        for (int id : new int[]{R.id.rb_inner, R.id.rb_normal, R.id.rb_outer, R.id.rb_solid}) {
            blur.check(id);
            assertTrue(editor.textView.getPaint().getMaskFilter() instanceof BlurMaskFilter);
        }
        blur.check(R.id.rb_none);
        assertNull(editor.textView.getPaint().getMaskFilter());

        dialog.findViewById(R.id.btn_add_sticker).performClick();
        assertFalse(dialog.isShowing());
        // The sticker id is positive and can be found inside the sticker layer, so it is a real
        // view id.
        StickerImageView sticker = (StickerImageView) editor.stickerLayer.findViewById(editor.stickerIds.get(0));
        assertNotNull(sticker);
        assertTrue(editor.stickerIds.get(0) > 0);

        // Cancel closes the dialog, and so does a back key press sent as down then up.
        openText(editor).findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        openText(editor);
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void eachToolbarButtonOpensItsPanelAloneMarksItselfAndClosesOnASecondTap() throws Exception {
        ImageEditing editor = openEditor();
        openText(editor);
        // Buttons, panels and hover pictures are listed in matching order.
        ImageView[] buttons = {editor.colorButton, editor.textSizeButton, editor.patternButton, editor.styleButton};
        View[] panels = {editor.colorPanel, editor.textStylePanel, editor.patternPanel, editor.fontPanel};
        int[] hover = {R.mipmap.btn_color_hover, R.mipmap.btn_text_size_hover, R.mipmap.btn_pattern_hover, R.mipmap.btn_style_hover};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            // Exactly one panel shows, the one at the button's index.
            for (int k = 0; k < panels.length; k++) {
                assertEquals(k == i, panels[k].getVisibility() == View.VISIBLE);
            }
            assertTrue(showsPicture(buttons[i], hover[i]));
            // Add text keeps its plain picture while another tool is marked.
            assertTrue(showsPicture(editor.addTextButton, R.mipmap.btn_add_text));
            buttons[i].performClick();
            assertEquals(View.GONE, panels[i].getVisibility());
        }
        editor.blurButton.performClick();
        assertEquals(View.VISIBLE, editor.blurPanel.getVisibility());
        editor.blurButton.performClick();
        assertEquals(View.GONE, editor.blurPanel.getVisibility());

        // Add text flips the input's visibility from whatever it starts as, and a second tap flips
        // it back.
        int input = editor.textInputLayout.getVisibility();
        editor.addTextButton.performClick();
        assertNotEquals(input, editor.textInputLayout.getVisibility());
        assertTrue(showsPicture(editor.addTextButton, R.mipmap.btn_add_text_hover));
        editor.addTextButton.performClick();
        assertEquals(input, editor.textInputLayout.getVisibility());

        editor.colorButton.performClick();
        // Each panel's own hide button closes it as well.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_hide_color).performClick();
        assertEquals(View.GONE, editor.colorPanel.getVisibility());
        editor.styleButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_hide_font).performClick();
        assertEquals(View.GONE, editor.fontPanel.getVisibility());
    }

    @Test
    public void stickersGetPositiveIdsMoveResizeShowTheirControlsAndReportChanges() throws Exception {
        ImageEditing editor = openEditor();
        click(editor, R.id.btn_sticker);
        GridView grid = (GridView) editor.findViewById(R.id.gv_stickers);
        // 20 clicks cycle through the first four stickers, and each click adds a new sticker.
        for (int i = 0; i < 20; i++) grid.performItemClick(null, i % 4, 0);
        // 20 distinct ids among 20 entries means no id repeats.
        assertEquals(20, new HashSet<>(editor.stickerIds).size());
        for (int id : editor.stickerIds) {
            assertTrue(id > 0);
            assertNotNull(editor.stickerLayer.findViewById(id));
        }
        idle();
        StickerImageView sticker = editor.currentSticker;
        assertTrue(controlsShown(sticker));
        // Done hides the current sticker's controls.
        click(editor, R.id.btn_done);
        assertFalse(controlsShown(sticker));

        // Down and up at the same point stay within touch slop, so the sticker performs a click.
        touch(sticker, MotionEvent.ACTION_DOWN, 10, 10);
        touch(sticker, MotionEvent.ACTION_UP, 10, 10);
        assertTrue("a tap shows the controls", controlsShown(sticker));
        click(editor, R.id.btn_done);
        touch(sticker, MotionEvent.ACTION_DOWN, 10, 10);
        // A move of 50 x 30 from (10, 10) shifts the translation by exactly that.
        touch(sticker, MotionEvent.ACTION_MOVE, 60, 40);
        touch(sticker, MotionEvent.ACTION_UP, 60, 40);
        assertEquals(50f, sticker.getTranslationX(), 0.01f);
        assertEquals(30f, sticker.getTranslationY(), 0.01f);
        // The move reported a change, and the editor answered by showing the controls again.
        assertTrue("the move reached refreshStickers", controlsShown(sticker));
        int width = sticker.getWidth();
        // 5 px inside the bottom right corner falls in the handle, so this touch resizes.
        touch(sticker, MotionEvent.ACTION_DOWN, width - 5, sticker.getHeight() - 5);
        // The finger moves +30 across, so the width grows by 30. idle lets the new layout params
        // take effect.
        touch(sticker, MotionEvent.ACTION_MOVE, width + 25, sticker.getHeight() + 15);
        idle();
        assertEquals(width + 30, sticker.getWidth());
    }

    @Test
    public void adjustBarsChangeThePictureExceptWhereTheirLabelShowsZero() throws Exception {
        ImageEditing editor = openEditor();
        click(editor, R.id.btn_adjust);
        ((SeekBar) editor.findViewById(R.id.sb_transparency)).setProgress(40);
        // Transparency 40 yields image alpha 100 in the editor's mapping.
        assertEquals(100, editor.targetView.getImageAlpha());
        int[] bars = {R.id.sb_alpha, R.id.sb_offset, R.id.sb_scale};
        TextView[] labels = {editor.alphaLabel, editor.offsetLabel, editor.scaleLabel};
        // Each bar's middle is half its maximum, where the picture is left unchanged.
        int[] maxima = {510, 380, 22};
        int[] middles = {255, 190, 11};
        for (int i = 0; i < 3; i++) {
            SeekBar bar = (SeekBar) editor.findViewById(bars[i]);
            assertEquals(maxima[i], bar.getMax());
            bar.setProgress(0);
            // Labels run from -50 to 50 across each bar and read 0 at the middle. At the middle
            // the very same bitmap is shown again.
            assertEquals("-50", labels[i].getText().toString());
            assertNotEquals(EraseImage.resultBitmap.getPixel(5, 5), shown(editor.targetView).getPixel(5, 5));
            bar.setProgress(maxima[i]);
            assertEquals("50", labels[i].getText().toString());
            bar.setProgress(middles[i]);
            assertEquals("0", labels[i].getText().toString());
            assertSame(EraseImage.resultBitmap, shown(editor.targetView));
        }
        SeekBar alpha = (SeekBar) editor.findViewById(R.id.sb_alpha);
        // The expected labels agree with progress * 100 / max - 50 in integer arithmetic: 127
        // gives 12700 / 510 = 24, so -26, and 258 gives 50, so 0.
        alpha.setProgress(127);
        assertEquals("-26", editor.alphaLabel.getText().toString());
        alpha.setProgress(258);
        assertEquals("0", editor.alphaLabel.getText().toString());
        assertSame("no change where the label shows 0", EraseImage.resultBitmap, shown(editor.targetView));
    }

    @Test
    public void eachFilterChoiceSetsItsMatrixAndNoneClearsIt() throws Exception {
        ImageEditing editor = openEditor();
        click(editor, R.id.btn_filter);
        assertEquals(View.VISIBLE, editor.optionsPanel.getVisibility());
        Set<String> expected = new HashSet<>();
        // Every public method of ImageFilters is invoked statically on a fresh ImageView. The set
        // of their matrices is what the radio group must offer.
        for (Method filter : ImageFilters.class.getDeclaredMethods()) {
            if (Modifier.isPublic(filter.getModifiers())) {
                expected.add(matrix((ImageView) filter.invoke(null, new ImageView(editor))));
            }
        }
        RadioGroup choices = (RadioGroup) editor.findViewById(R.id.rg_filters);
        Set<String> offered = new HashSet<>();
        for (int i = 0; i < choices.getChildCount(); i++) {
            // After each click, exactly one button is checked, and it is the clicked one.
            choices.getChildAt(i).performClick();
            offered.add(matrix(editor.targetView));
            int checked = 0;
            for (int j = 0; j < choices.getChildCount(); j++) {
                checked += ((RadioButton) choices.getChildAt(j)).isChecked() ? 1 : 0;
            }
            assertEquals(1, checked);
            assertEquals(choices.getChildAt(i).getId(), choices.getCheckedRadioButtonId());
        }
        // There must be one button per filter and the same set of matrices, in any order.
        assertEquals(expected.size(), choices.getChildCount());
        assertEquals(expected, offered);
        choices.getChildAt(1).performClick();
        int grey = draw(editor.targetView).getPixel(editor.targetView.getWidth() / 8, 20);
        // The second choice greys the picture, so red, green and blue are equal.
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));
        // The first choice matches clearFilter's matrix and brings the red back.
        choices.getChildAt(0).performClick();
        assertEquals(matrix(ImageFilters.clearFilter(new ImageView(editor))), matrix(editor.targetView));
        assertEquals(Color.RED, draw(editor.targetView).getPixel(editor.targetView.getWidth() / 8, 20));
    }

    static String matrix(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) view.getColorFilter()).getColorMatrix(matrix);
        return Arrays.toString(matrix.getArray());
    }

    @Test
    public void hideButtonsOptionsToggleAndActionButtons() throws Exception {
        ImageEditing editor = openEditor();
        // Each pair opens a panel and closes it with its own hide button; panels line up by index.
        int[][] openAndHide = {{R.id.btn_adjust, R.id.btn_hide_adjust}, {R.id.btn_sticker, R.id.btn_hide_stickers},
                {R.id.btn_filter, R.id.btn_hide_filters}};
        View[] panels = {editor.toolPanel, editor.optionPanel, editor.optionsPanel};
        for (int i = 0; i < 3; i++) {
            click(editor, openAndHide[i][0]);
            assertEquals(View.VISIBLE, panels[i].getVisibility());
            click(editor, openAndHide[i][1]);
            assertEquals(View.GONE, panels[i].getVisibility());
        }
        // A second tap on filter closes its panel.
        click(editor, R.id.btn_filter);
        click(editor, R.id.btn_filter);
        assertEquals(View.GONE, editor.optionsPanel.getVisibility());
        // Hide menu closes the menu panel, and menu reopens it.
        click(editor, R.id.btn_hide_menu);
        assertEquals(View.GONE, editor.menuPanel.getVisibility());
        click(editor, R.id.btn_menu);
        assertEquals(View.VISIBLE, editor.menuPanel.getVisibility());
    }

    /** Saves: returns the SaveImage intent. */
    static Intent save(ImageEditing editor) {
        click(editor, R.id.btn_save);
        // Asserts that an activity was started and returns that intent.
        return nextStarted(editor);
    }

    @Test
    public void saveWritesThePictureAsShownCountsUpAndOpensTheSaveScreen() throws Exception {
        ImageEditing editor = openEditor();
        click(editor, R.id.btn_sticker);
        ((GridView) editor.findViewById(R.id.gv_stickers)).performItemClick(null, 0, 0);
        idle();
        StickerImageView sticker = editor.currentSticker;
        assertTrue(controlsShown(sticker));
        // The counter before saving: the saved name must contain it, and the stored count must
        // rise by one.
        int count = PreferenceManager.getDefaultSharedPreferences(editor).getInt("fileCount", -1);
        Intent first = save(editor);
        assertEquals(SaveImage.class.getName(), first.getComponent().getClassName());
        // Saving hid the sticker's controls first, so they do not reach the file.
        assertFalse("saved without sticker controls", controlsShown(sticker));
        File saved = new File(ImageEditing.savedImagePath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), AppConfig.saveDirPath), saved.getParentFile());
        assertTrue(saved.getName().contains(String.valueOf(count)));
        assertEquals(count + 1, PreferenceManager.getDefaultSharedPreferences(editor).getInt("fileCount", -1));
        Bitmap decoded = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(ImageEditing.editedBitmap.getWidth(), decoded.getWidth());
        int x = (int) sticker.getX() + sticker.getWidth() / 2, y = (int) sticker.getY() + sticker.getHeight() / 2;
        // The edited bitmap at the sticker's centre equals the sticker's own centre pixel, which
        // shows stickers are drawn into it.
        assertEquals(draw(sticker).getPixel(sticker.getWidth() / 2, sticker.getHeight() / 2), ImageEditing.editedBitmap.getPixel(x, y));
        int near = decoded.getPixel(x, y), want = ImageEditing.editedBitmap.getPixel(x, y);
        // The decoded file may differ slightly from the bitmap, so red and blue need only be
        // within 20.
        assertTrue(Math.abs(Color.red(near) - Color.red(want)) < 20 && Math.abs(Color.blue(near) - Color.blue(want)) < 20);

        save(editor);
        // A second save takes a new name and keeps the first file.
        assertNotEquals(saved.getPath(), ImageEditing.savedImagePath);
        assertTrue(saved.exists() && new File(ImageEditing.savedImagePath).exists());

        PhotoCropEraseTest.grant(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Creation myWork = Robolectric.buildActivity(Creation.class).setup().get();
        ListView list = (ListView) myWork.findViewById(R.id.lstList);
        // My Work lists the newer save first.
        assertEquals(Arrays.asList(ImageEditing.savedImagePath, saved.getPath()),
                Arrays.asList(list.getAdapter().getItem(0), list.getAdapter().getItem(1)));
    }

    @Test
    public void theSaveScreenShowsTheEditedPictureAndSharesTheSavedFile() throws Exception {
        ImageEditing editor = openEditor();
        // Only create has run, so the ad field can be swapped before idle runs the work that shows
        // it.
        SaveImage screen = Robolectric.buildActivity(SaveImage.class, save(editor)).create().get();
        final boolean[] shown = {false};
        Field ad = SaveImage.class.getDeclaredField("interstitialAd");
        ad.setAccessible(true);
        // The replacement ad reports itself loaded and records the show call.
        ad.set(screen, new InterstitialAd(screen) {
            public boolean isLoaded() {
                return true;
            }

            public void show() {
                shown[0] = true;
            }
        });
        idle();
        assertTrue("the loaded interstitial reaches showInterstitialAd", shown[0]);
        assertSame(ImageEditing.editedBitmap, shown((ImageView) screen.findViewById(R.id.iv_Show_Image)));

        // checkActivities(true) makes a start fail when no activity resolves. Each app then reads
        // as not installed, and the screen shows a toast instead.
        shadowOf(screen.getApplication()).checkActivities(true);
        int[] apps = {R.id.iv_instagram, R.id.iv_whatsapp, R.id.iv_facebook};
        String[] names = {"Instagram", "WhatsApp", "Facebook"};
        for (int i = 0; i < 3; i++) {
            click(screen, apps[i]);
            assertEquals(names[i] + " doesn't installed", ShadowToast.getTextOfLatestToast());
        }
        // With checks off, starts are recorded, so the share intents can be inspected.
        shadowOf(screen.getApplication()).checkActivities(false);
        click(screen, R.id.iv_whatsapp);
        Intent share = nextStarted(screen);
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals(ImageEditing.savedImagePath, ((android.net.Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(AppConfig.storeUrl));
        click(screen, R.id.iv_Share_More);
        Intent chooser = nextStarted(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(ImageEditing.savedImagePath, ((android.net.Uri) inner.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());

        click(screen, R.id.iv_Home);
        Intent home = nextStarted(screen);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Both flags exactly: home starts a fresh task and clears the old one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertTrue(screen.isFinishing());

        // Fresh screens check that back and the back arrow each finish.
        Activity back = Robolectric.buildActivity(SaveImage.class).setup().get();
        back.onBackPressed();
        assertTrue(back.isFinishing());
        Activity arrow = Robolectric.buildActivity(SaveImage.class).setup().get();
        click(arrow, R.id.iv_Back_Save);
        assertTrue(arrow.isFinishing());
    }
}
