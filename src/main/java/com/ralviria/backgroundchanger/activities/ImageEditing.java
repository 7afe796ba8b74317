/*
 * Editor activity that wires every panel, bar and dialog control to listener classes. Each
 * listener receives this activity and reaches its package-private fields directly, so those fields
 * are the shared state of the screen. onCreate builds everything once: picture, sticker and
 * adjustment panels, filter choices, the save action and a full-screen text dialog. The adjustment
 * helpers always redraw from EraseImage.resultBitmap, not from the image on screen. Save
 * composites stickerLayer into editedBitmap, writes a numbered JPEG and hands over through static
 * fields before starting SaveImage.
 */
package com.ralviria.backgroundchanger.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.GestureDetector;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ralviria.backgroundchanger.AppConfig;
import com.ralviria.backgroundchanger.ImageFilters;
import com.ralviria.backgroundchanger.PrefsHelper;
import com.ralviria.backgroundchanger.R;
import com.ralviria.backgroundchanger.adapters.PatternAdapter;
import com.ralviria.backgroundchanger.stickerview.StickerChangeListener;
import com.ralviria.backgroundchanger.stickerview.StickerImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

/**
 * Editor screen. It shows EraseImage.resultBitmap in targetView under the stickers, with a text
 * dialog that turns styled text into a sticker, colour adjustments, filters and save.
 */
public class ImageEditing extends BaseCompatActivity {

    /**
     * Ten preset colours. The array is static, so one copy is shared by every instance, and its
     * order fixes each colour's index.
     */
    static int[] colors = {Color.BLACK, Color.WHITE, Color.RED, Color.rgb(255, 140, 0), Color.YELLOW,
            Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.GRAY};
    /**
     * Static, so it outlives this activity. Only the save handler writes it, just before SaveImage
     * is started.
     */
    static Bitmap editedBitmap;
    /**
     * Set only after the JPEG is written, so a failed save leaves the previous path in place.
     */
    static String savedImagePath;

    // Text dialog
    Dialog textDialog;
    TextView textView;
    EditText textInput;
    View textInputLayout, confirmBar;
    String currentText = "";
    int textMode = Typeface.NORMAL;
    int layoutWidth, layoutHeight;
    /**
     * Null until a font is chosen; setTypeface with a null family falls back to the default
     * typeface in the requested style.
     */
    Typeface typeface;
    String[] fontPaths = {"fonts/DejaVuSans-ExtraLight.ttf", "fonts/DejaVuSansMono.ttf",
            "fonts/DejaVuSerif-Italic.ttf", "fonts/DejaVuSerifCondensed-Bold.ttf"};
    int[] patternIds = {R.drawable.pattern_1, R.drawable.pattern_2, R.drawable.pattern_3, R.drawable.pattern_4};
    int textSize = 40;
    ImageView addTextButton, colorButton, textSizeButton, patternButton, styleButton, blurButton;
    View colorPanel, fontPanel, textStylePanel, blurPanel;
    GridView colorGrid, fontGrid, patternPanel;

    // Editor screen
    View toolPanel, optionPanel, menuPanel, optionsPanel;
    TextView alphaLabel, offsetLabel, scaleLabel;
    ImageView targetView;
    StickerImageView currentSticker;
    int stickerId;
    /**
     * Ids of the StickerImageViews added to stickerLayer. refreshEditor and refreshStickers look
     * each one up there and cast it, so an id whose view is missing or is not a sticker breaks
     * both.
     */
    ArrayList<Integer> stickerIds = new ArrayList<>();
    /**
     * Mutable list of sticker drawables. onCreate passes the grid a new int[] built from it, so
     * later changes to the list do not reach the grid.
     */
    ArrayList<Integer> stickerResIds = new ArrayList<>(Arrays.asList(R.drawable.sticker_1,
            R.drawable.sticker_2, R.drawable.sticker_3, R.drawable.sticker_4));
    FrameLayout stickerLayer;
    StickerChangeListener stickerListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_editing);
        // Whole-screen size in pixels from the display metrics, taken once here.
        layoutWidth = getResources().getDisplayMetrics().widthPixels;
        layoutHeight = getResources().getDisplayMetrics().heightPixels;

        targetView = findViewById(R.id.iv_target);
        // EraseImage.resultBitmap must already be set; the three adjustment bars read it again as
        // their source.
        targetView.setImageBitmap(EraseImage.resultBitmap);
        // Double taps are eaten; a single tap falls through to the click
        targetView.setOnTouchListener(new GestureTouchListener(this, new GestureDetector(this, new DoubleTapListener(this))));
        targetView.setOnClickListener(new RunEditorActionClickListener(this));
        stickerLayer = findViewById(R.id.fl_stickers);
        stickerListener = new EditingCallback(this);

        // optionPanel is the sticker panel and optionsPanel the filter panel; the two names differ
        // by one letter.
        menuPanel = findViewById(R.id.ll_menu);
        toolPanel = findViewById(R.id.ll_adjust);
        optionPanel = findViewById(R.id.ll_stickers);
        optionsPanel = findViewById(R.id.ll_filters);
        findViewById(R.id.btn_menu).setOnClickListener(new ShowPanelAfterActionClickListener(this));
        findViewById(R.id.btn_done).setOnClickListener(new ConfirmEditorActionClickListener(this));
        // textDialog is only built further down, but the lambda reads the field at click time,
        // after onCreate has finished.
        findViewById(R.id.btn_text).setOnClickListener(v -> textDialog.show());
        // These two open their panels directly, without the animations the hide listeners start.
        findViewById(R.id.btn_sticker).setOnClickListener(v -> optionPanel.setVisibility(View.VISIBLE));
        findViewById(R.id.btn_adjust).setOnClickListener(v -> toolPanel.setVisibility(View.VISIBLE));
        findViewById(R.id.btn_filter).setOnClickListener(new ImageEditingToggleListener(this));
        findViewById(R.id.btn_hide_menu).setOnClickListener(new HideMenuPanelListener(this));
        findViewById(R.id.btn_hide_adjust).setOnClickListener(new HideAdjustPanelListener(this));
        findViewById(R.id.btn_hide_stickers).setOnClickListener(new HideStickerPanelListener(this));
        findViewById(R.id.btn_hide_filters).setOnClickListener(new HideFilterPanelClickListener(this));

        GridView stickerGrid = findViewById(R.id.gv_stickers);
        stickerGrid.setAdapter(new PatternAdapter(this, stickerResIds.stream().mapToInt(i -> i).toArray()));
        stickerGrid.setOnItemClickListener(new StickerItemClickListener(this));

        ((SeekBar) findViewById(R.id.sb_transparency)).setOnSeekBarChangeListener(new AlphaSeekBarListener(this));
        ((SeekBar) findViewById(R.id.sb_alpha)).setOnSeekBarChangeListener(new AlphaLabelSeekBarListener(this));
        ((SeekBar) findViewById(R.id.sb_offset)).setOnSeekBarChangeListener(new OffsetSeekBarListener(this));
        ((SeekBar) findViewById(R.id.sb_scale)).setOnSeekBarChangeListener(new ScaleSeekBarListener(this));
        alphaLabel = findViewById(R.id.tv_alpha);
        offsetLabel = findViewById(R.id.tv_offset);
        scaleLabel = findViewById(R.id.tv_scale);

        // One choice per ImageFilters method; "none" clears the filter
        String[] filterNames = {"none", "grayscale", "tint", "high contrast", "strong contrast",
                "medium contrast", "brighten", "brighten dim", "inverted gray", "darken", "luminance",
                "dark tint", "bright tint", "blackout", "vintage", "warm", "cool", "fade", "chrome",
                "blue tone", "pink tone", "muted", "dreamy"};
        // Must match filterNames one to one and in order, because the loop pairs them by index;
        // for example, index 1 pairs grayscale with applyGrayscale. An extra name throws
        // IndexOutOfBoundsException, and a swapped entry puts the wrong filter under a label.
        List<UnaryOperator<ImageView>> filters = Arrays.asList(ImageFilters::clearFilter,
                ImageFilters::applyGrayscale, ImageFilters::applyTintMatrix, ImageFilters::applyHighContrast,
                ImageFilters::applyStrongContrast, ImageFilters::applyMediumContrast, ImageFilters::applyBrighten,
                ImageFilters::applyBrightenDim, ImageFilters::applyInvertedGrayscale, ImageFilters::applyDarkenOffset,
                ImageFilters::applyLuminanceShift, ImageFilters::applyDarkTint, ImageFilters::applyBrightTint,
                ImageFilters::applyBlackout, ImageFilters::applyVintage, ImageFilters::applyWarm, ImageFilters::applyCool,
                ImageFilters::applyFade, ImageFilters::applyChrome, ImageFilters::applyBlueTone,
                ImageFilters::applyPinkTone, ImageFilters::applyMuted, ImageFilters::applyDreamy);
        RadioGroup filterGroup = findViewById(R.id.rg_filters);
        for (int i = 0; i < filterNames.length; i++) {
            RadioButton choice = new RadioButton(this);
            choice.setText(filterNames[i]);
            // Copied to a per-iteration local so each lambda keeps its own filter; the operator's
            // return value is ignored.
            UnaryOperator<ImageView> filter = filters.get(i);
            choice.setOnClickListener(v -> filter.apply(targetView));
            filterGroup.addView(choice);
        }
        // check only marks none as selected and fires no click listener, so clearFilter is not run
        // here. The first button has an id because RadioGroup gives one to children added without
        // it.
        filterGroup.check(filterGroup.getChildAt(0).getId());

        findViewById(R.id.btn_save).setOnClickListener(v -> {
            // The picture as it shows, without sticker controls
            refreshEditor();
            // Sized from stickerLayer as laid out now; a layer with zero width or height makes
            // createBitmap throw before anything is written.
            editedBitmap = Bitmap.createBitmap(stickerLayer.getWidth(), stickerLayer.getHeight(), Bitmap.Config.ARGB_8888);
            stickerLayer.draw(new Canvas(editedBitmap));
            AppConfig.createFolder(AppConfig.saveDirPath);
            // The counter starts at 0 and names the file: with fileCount 3 this writes image_3.jpg
            // and stores 4. It advances only after a successful write, so a failed save reuses the
            // number. An existing file with that name is overwritten.
            int count = PrefsHelper.getIntPref(this, "fileCount", 0);
            File file = new File(new File(Environment.getExternalStorageDirectory(), AppConfig.saveDirPath),
                    "image_" + count + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // JPEG holds no alpha channel, so transparency in the layer is not kept; 100 is
                // the highest quality.
                editedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (IOException e) {
                // FileOutputStream throws FileNotFoundException, an IOException, when the folder
                // is missing or cannot be written.
                Toast.makeText(this, "could not save the picture", Toast.LENGTH_SHORT).show();
                return;
            }
            PrefsHelper.putIntPref(this, "fileCount", count + 1);
            savedImagePath = file.getAbsolutePath();
            startActivity(new Intent(this, SaveImage.class));
        });

        // A full-screen light theme without a title bar, so the text editor covers the activity.
        textDialog = new Dialog(this, android.R.style.Theme_Light_NoTitleBar);
        textDialog.setContentView(R.layout.dialog_add_text);
        textDialog.setOnKeyListener(new DismissDialogOnBackKeyListener(this));
        textView = textDialog.findViewById(R.id.tv_text);
        textInput = textDialog.findViewById(R.id.et_text);
        textInputLayout = textDialog.findViewById(R.id.ll_text_input);
        confirmBar = textDialog.findViewById(R.id.ll_text_tools);
        colorPanel = textDialog.findViewById(R.id.ll_color);
        fontPanel = textDialog.findViewById(R.id.ll_font);
        patternPanel = textDialog.findViewById(R.id.gv_pattern);
        // textStylePanel is the size SeekBar itself, which is why it is cast to SeekBar below.
        textStylePanel = textDialog.findViewById(R.id.sb_text_size);
        blurPanel = textDialog.findViewById(R.id.sv_blur);
        colorGrid = textDialog.findViewById(R.id.gv_color);
        fontGrid = textDialog.findViewById(R.id.gv_font);
        addTextButton = textDialog.findViewById(R.id.iv_add_text);
        colorButton = textDialog.findViewById(R.id.iv_color);
        textSizeButton = textDialog.findViewById(R.id.iv_text_size);
        patternButton = textDialog.findViewById(R.id.iv_pattern);
        styleButton = textDialog.findViewById(R.id.iv_style);
        blurButton = textDialog.findViewById(R.id.iv_blur);
        addTextButton.setOnClickListener(new ResetToolbarClickListener(this));
        colorButton.setOnClickListener(new ShowColorPaletteClickListener(this));
        textSizeButton.setOnClickListener(new ToggleTextStylePanelClickListener(this));
        patternButton.setOnClickListener(new ShowPatternPanelClickListener(this));
        styleButton.setOnClickListener(new ShowFontPanelClickListener(this));
        blurButton.setOnClickListener(new ToggleBlurPanelClickListener(this));
        textDialog.findViewById(R.id.btn_hide_color).setOnClickListener(new HideColorPanelClickListener(this));
        textDialog.findViewById(R.id.btn_hide_font).setOnClickListener(new HideFontPanelClickListener(this));
        ((SeekBar) textStylePanel).setOnSeekBarChangeListener(new TextSizeSeekBarListener(this));
        ((RadioGroup) textDialog.findViewById(R.id.rg_blur)).setOnCheckedChangeListener(new BlurTypeChangedListener(this));
        textDialog.findViewById(R.id.btn_apply).setOnClickListener(new ApplyTextClickListener(this));
        textDialog.findViewById(R.id.btn_hide_input).setOnClickListener(new HideTextInputClickListener(this));
        textDialog.findViewById(R.id.btn_cancel).setOnClickListener(new DismissDialogClickListener(this));
        textDialog.findViewById(R.id.btn_add_sticker).setOnClickListener(new AddStickerClickListener(this));
    }

    /**
     * The text's drawing cache is reused by its view, so the sticker gets its own copy.
     */
    Bitmap prepareBitmap(Bitmap bitmap) {
        // false makes the copy immutable, and ARGB_8888 keeps per-pixel alpha around the text.
        return bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    /**
     * Hides every sticker's controls.
     */
    void refreshEditor() {
        // Every id in stickerIds must resolve in stickerLayer; a missing view makes the cast call
        // throw NullPointerException.
        for (int id : stickerIds)
            ((StickerImageView) stickerLayer.findViewById(id)).setControlItemsHidden(true);
    }

    /**
     * Only the current sticker keeps its controls.
     */
    void refreshStickers() {
        for (int id : stickerIds) {
            StickerImageView sticker = stickerLayer.findViewById(id);
            // Compared by reference; with currentSticker null, every sticker's controls are
            // hidden.
            sticker.setControlItemsHidden(sticker != currentSticker);
        }
    }

    void toggleFilterPanel() {
        // Any state but VISIBLE, INVISIBLE included, counts as hidden and turns VISIBLE.
        optionsPanel.setVisibility(optionsPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Scale bar (0..22): the level its label shows scales the colours of the erased picture, from
     * black at -50 to double at 50. Level 0 keeps the picture.
     */
    void setTargetScale(ImageView view, int value) {
        // Worked values: 11 gives (int)(0.5 * 100) - 50 = 0 and the source is shown, and 22 gives
        // 50, factor 2. 0 gives -50, factor 0, and 16 gives 72 - 50 = 22, factor 1.44.
        int level = (int) (value / 22f * 100) - 50;
        Bitmap src = EraseImage.resultBitmap;
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix m = new ColorMatrix();
        // Alpha keeps factor 1; channel results above 255 are clamped.
        m.setScale(1 + level / 50f, 1 + level / 50f, 1 + level / 50f, 1);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(m));
        // Always drawn from the erased source, so this bar does not stack with the alpha and
        // offset bars; whichever moved last decides the image.
        new Canvas(out).drawBitmap(src, 0, 0, paint);
        // At level 0 the new bitmap is left unused and the source itself is shown.
        view.setImageBitmap(level == 0 ? src : out);
    }

    /**
     * Alpha bar (0..510): the level its label shows scales the alpha of the erased picture, from
     * clear at -50 to double at 50. Level 0 keeps the picture.
     */
    static void setTargetAlpha(ImageEditing editor, ImageView view, int value) {
        // Worked values: 255 gives 0 and the source is shown, and 510 gives 50, alpha times 2
        // clamped at 255. 0 gives -50 and alpha 0, and 250 truncates to 49 - 50 = -1, slightly
        // more transparent.
        int level = (int) (value / 510f * 100) - 50;
        Bitmap src = EraseImage.resultBitmap;
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix m = new ColorMatrix();
        // Only the alpha row is scaled; red, green and blue pass through.
        m.setScale(1, 1, 1, 1 + level / 50f);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(m));
        new Canvas(out).drawBitmap(src, 0, 0, paint);
        view.setImageBitmap(level == 0 ? src : out);
    }

    /**
     * Offset bar (0..380, passed with 100 added): the level its label shows is added to the colours
     * of the erased picture, 5 per step. Level 0 keeps the picture.
     */
    static void setTargetOffset(ImageEditing editor, ImageView view, int value) {
        // Worked values: 290 gives (int)(190 / 380 * 100) - 50 = 0, and 480 gives 50, +250 per
        // channel. 100 gives -50, -250 per channel, and results clamp to 0..255.
        int level = (int) ((value - 100) / 380f * 100) - 50;
        Bitmap src = EraseImage.resultBitmap;
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        // The fifth column is the per-channel offset; the alpha row is identity with no offset, so
        // transparency is kept.
        ColorMatrix m = new ColorMatrix(new float[]{
                1, 0, 0, 0, level * 5,
                0, 1, 0, 0, level * 5,
                0, 0, 1, 0, level * 5,
                0, 0, 0, 1, 0});
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(m));
        new Canvas(out).drawBitmap(src, 0, 0, paint);
        view.setImageBitmap(level == 0 ? src : out);
    }

    static void applyBlur(ImageEditing editor, TextView view, BlurMaskFilter.Blur style) {
        // Mask filters draw only in software
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The radius is 5 dp in pixels, for example 10 at density 2; style picks normal, solid,
        // outer or inner blur.
        view.getPaint().setMaskFilter(new BlurMaskFilter(toPixels(5, editor), style));
        view.invalidate();
    }

    /**
     * Shows text in textView with the chosen typeface and lays it out at once within width x height,
     * so its drawing cache has the new size.
     */
    static void applyTextStyle(ImageEditing editor, String text, int mode, int width, int height) {
        TextView view = editor.textView;
        // mode is a Typeface style such as Typeface.BOLD, applied on top of editor.typeface.
        view.setTypeface(editor.typeface, mode);
        view.setText(text);
        // AT_MOST lets the text take less than width x height but never more, so it may wrap to
        // fit.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        // Keeps the current left and top and sets the size to the measured one, without waiting
        // for a layout pass.
        view.layout(view.getLeft(), view.getTop(), view.getLeft() + view.getMeasuredWidth(),
                view.getTop() + view.getMeasuredHeight());
    }

    static void closeInput(View view) {
        // Posted, so HideKeyboardRunnable runs on the view's thread after the current event
        // returns.
        view.post(new HideKeyboardRunnable(view));
    }

    static Bitmap toBitmap(ImageView view) {
        // The drawable must be a BitmapDrawable; another type throws ClassCastException and no
        // drawable throws NullPointerException.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * dp to pixels.
     */
    static int toPixels(int dp, Context context) {
        // Rounded to nearest: 5 dp at density 2.625 is 13.125, giving 13.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
