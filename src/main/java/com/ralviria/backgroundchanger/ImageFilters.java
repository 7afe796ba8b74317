/*
 * Applies fixed colour effects to an ImageView through a ColorMatrixColorFilter built from a 4x5
 * matrix. Each row computes one output channel, in the order R, G, B, A, as a*R + b*G + c*B + d*A
 * + e on 0-255 values, clamped to that range. Every method replaces the view's current filter and
 * returns the same view, so effects do not stack; clearFilter uses an identity matrix to leave
 * colours unchanged.
 */
package com.ralviria.backgroundchanger;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

public class ImageFilters {

    // Greyscale with the blue channel scaled down to 80%.
    private static ColorMatrix greyscaleTintMatrix() {
        // postConcat applies the scale after the desaturation, so a pixel first turns grey and
        // then loses blue: grey 200 ends as (200, 200, 160).
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0f);
        ColorMatrix greyTintMatrix = new ColorMatrix();
        greyTintMatrix.setScale(1f, 1f, 0.8f, 1f);
        colorMatrix.postConcat(greyTintMatrix);
        return colorMatrix;
    }

    public static ImageView clearFilter(ImageView iv) {

        float[] cm = new float[]
                {
                        1, 0, 0, 0, 0,
                        0, 1, 0, 0, 0,
                        0, 0, 1, 0, 0,
                        0, 0, 0, 1, 0
                };

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
        iv.setColorFilter(filter);
        return iv;
    }


    public static ImageView applyGrayscale(ImageView iv) {
        // Every colour gets the same weighted luminance, and the weights sum to 1, so white stays
        // white and pure red (255,0,0) becomes grey 54.3.
        float[] cm = new float[]
                {
                        .213f, .715f, .072f, 0, 0,
                        .213f, .715f, .072f, 0, 0,
                        .213f, .715f, .072f, 0, 0,
                        0, 0, 0, 1, 0
                };
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
        iv.setColorFilter(filter);
        return iv;
    }

    public static ImageView applyTintMatrix(ImageView iv) {
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(ImageFilters.greyscaleTintMatrix());
        iv.setColorFilter(filter);
        return iv;
    }

    public static ImageView applyHighContrast(ImageView iv) {
        // Red halves, green drops to a fifth, and the negative blue weight clamps blue to 0; alpha
        // becomes A minus R, so (200,100,50,255) turns into (100,20,0,55) and pure red becomes
        // fully transparent.
        float[] mat = new float[]{
                0.5f, 0, 0, 0, 0,
                0, 0.2f, 0, 0, 0,
                0, 0, -1.8f, 0, 0,
                -1, 0, 0, 1, 0,
        };

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(mat);
        iv.setColorFilter(filter);
        return iv;
    }

    public static ImageView applyStrongContrast(ImageView iv) {
        // With scale 3.2 the offset is -280.5, so channels below about 87.7 clip to 0, those above
        // about 167.3 clip to 255, and 100 maps to 39.5.
        float scale = 3.2f;
        // Offset that keeps mid-grey fixed while scaling
        float translate = (-.5f * scale + .5f) * 255.f;
        float[] cm = new float[]
                {
                        scale, 0, 0, 0, translate,
                        0, scale, 0, 0, translate,
                        0, 0, scale, 0, translate,
                        0, 0, 0, 1, 0
                };
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
        iv.setColorFilter(filter);
        return iv;
    }

    public static ImageView applyMediumContrast(ImageView iv) {
        // Scale 1.5 gives an offset of -63.75: values under 42.5 clip to 0, values over 212.5 clip
        // to 255, and 100 maps to 86.25.
        float scale = 1.5f;
        float translate = (-.5f * scale + .5f) * 255.f;
        float[] cm = new float[]
                {
                        scale, 0, 0, 0, translate,
                        0, scale, 0, 0, translate,
                        0, 0, scale, 0, translate,
                        0, 0, 0, 1, 0
                };
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
        iv.setColorFilter(filter);
        return iv;
    }

    public static ImageView applyBrighten(ImageView iv) {

        // Doubles each colour, so 100 becomes 200 and anything above 127.5 clips to 255; alpha is
        // halved, so an opaque pixel ends at 127.5 and becomes half see-through.
        float[] cm = new float[]
                {
                        2f, 0, 0, 0, 0,
                        0, 2f, 0, 0, 0,
                        0, 0, 2f, 0, 0,
                        0, 0, 0, .5f, 0,
                };
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
        iv.setColorFilter(filter);
        return iv;
    }

    public static ImageView applyBrightenDim(ImageView iv) {

        // Doubles R, G and B; for example (60,100,200) becomes (120,200,255).
        float[] cm = new float[]
                {
                        2f, 0, 0, 0, 0,
                        0, 2f, 0, 0, 0,
                        0, 0, 2f, 0, 0,
                        0, 0, 0, 1, 0,
                        -.1f, -.1f, -.1f, 0, 1
                };
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
        iv.setColorFilter(filter);
        return iv;
    }

    public static ImageView applyInvertedGrayscale(ImageView iv) {
        // Replaces every colour with the constant (60,60,90) and ignores the input alpha; opacity
        // becomes 255 minus luminance, so black stays opaque and white turns fully transparent.
        float[] cr = new float[]
                {
                        0, 0, 0, 0, 60,
                        0, 0, 0, 0, 60,
                        0, 0, 0, 0, 90,
                        .213f * -1, .715f * -1, .072f * -1, 0, 255
                };
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cr);
        iv.setColorFilter(filter);
        return iv;
    }

    public static ImageView applyDarkenOffset(ImageView iv) {
        // Subtracts 60 from red and green and 90 from blue, clamping at 0, so grey 100 becomes
        // (40,40,10); alpha is untouched.
        float[] cr = new float[]
                {
                        1f, 0, 0, 0, -60,
                        0, 1f, 0, 0, -60,
                        0, 0, 1f, 0, -90,
                        0, 0, 0, 1, 0
                };
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cr);
        iv.setColorFilter(filter);
        return iv;
    }

    public static ImageView applyLuminanceShift(ImageView iv) {
        // Uses the same colour offsets as applyDarkenOffset, but alpha becomes luminance plus 255,
        // which clamps to 255 for every pixel, so the result is always fully opaque.
        float[] cr = new float[]
                {
                        1f, 0, 0, 0, -60,
                        0, 1f, 0, 0, -60,
                        0, 0, 1f, 0, -90,
                        .213f, .715f, .072f, 0, 255
                };
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cr);
        iv.setColorFilter(filter);
        return iv;
    }

    public static ImageView applyDarkTint(ImageView iv) {
        // Uses the same colour offsets, with alpha set to 255 minus luminance: a white pixel
        // becomes transparent, a black one opaque, and the input alpha is ignored.
        float[] cr = new float[]
                {
                        1f, 0, 0, 0, -60,
                        0, 1f, 0, 0, -60,
                        0, 0, 1f, 0, -90,
                        .213f * -1, .715f * -1, .072f * -1, 0, 255
                };
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cr);
        iv.setColorFilter(filter);
        return iv;
    }

    public static ImageView applyBrightTint(ImageView iv) {

        // Keeps red and green, adds 90 to blue (so 200 clips to 255), and forces full opacity
        // through the luminance-plus-255 alpha row.
        float[] cr = new float[]
                {
                        1f, 0, 0, 0, 0,
                        0, 1f, 0, 0, 0,
                        0, 0, 1f, 0, 90,
                        .213f, .715f, .072f, 0, 255
                };
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cr);
        iv.setColorFilter(filter);
        return iv;
    }

    public static ImageView applyBlackout(ImageView iv) {

        // Zeroes every colour and copies red into alpha, giving black whose opacity equals the
        // source red, so a pixel with no red disappears.
        float[] cr = new float[]
                {
                        0f, 0, 0, 0, 0,
                        0, 0f, 0, 0, 0,
                        0, 0, 0f, 0, 0,
                        1, 0, 0, 0, 0
                };
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cr);
        iv.setColorFilter(filter);

        return iv;
    }

    public static ImageView applyVintage(ImageView iv) {
        // Scales each channel on its own; for example red 200 becomes 275 and clips to 255. The
        // alpha factor above 1 leaves opaque pixels opaque and only raises partly transparent
        // ones.
        float[] vintage = new float[]
                {
                        1.375f, 0, 0, 0, 0,
                        0, 1.390625f, 0, 0, 0,
                        0, 0, 1.1640625f, 0, 0,
                        0, 0, 0, 1.6796875f, 0
                };
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(vintage);
        iv.setColorFilter(filter);
        return iv;
    }

    public static ImageView applyWarm(ImageView iv) {
        // Red gains the most and blue the least, so grey 150 becomes about (228.5, 180.5, 152.3).
        float[] mat = new float[]
                {
                        1.5234375f, 0, 0, 0, 0,
                        0, 1.203125f, 0, 0, 0,
                        0, 0, 1.015625f, 0, 0,
                        0, 0, 0, 1.28125f, 0
                };
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(mat);
        iv.setColorFilter(filter);
        return iv;
    }

    public static ImageView applyCool(ImageView iv) {
        // Blue gains the most and red the least, so grey 150 becomes about (155.9, 205.1, 225).
        float[] mat = new float[]
                {
                        1.0390625f, 0, 0, 0, 0,
                        0, 1.3671875f, 0, 0, 0,
                        0, 0, 1.5f, 0, 0,
                        0, 0, 0, 1.4921875f, 0
                };
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(mat);
        iv.setColorFilter(filter);
        return iv;
    }

    public static ImageView applyFade(ImageView iv) {
        // Boosts red and green by about 1.56 while blue passes through unchanged.
        float[] mat = new float[]
                {
                        1.5625f, 0, 0, 0, 0,
                        0, 1.565625f, 0, 0, 0,
                        0, 0, 1f, 0, 0,
                        0, 0, 0, 1.5234375f, 0
                };
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(mat);
        iv.setColorFilter(filter);
        return iv;
    }

    public static ImageView applyChrome(ImageView iv) {
        // An alpha factor below 1 makes opaque pixels partly transparent, with 255 becoming about
        // 205.2, while green gets the largest boost.
        float[] mat = new float[]
                {
                        0.9609375f, 0, 0, 0, 0,
                        0, 1.6171875f, 0, 0, 0,
                        0, 0, 1.40625f, 0, 0,
                        0, 0, 0, 0.8046875f, 0
                };
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(mat);
        iv.setColorFilter(filter);
        return iv;
    }

    public static ImageView applyBlueTone(ImageView iv) {
        // Red is cut to about 71% while green and blue rise by about a third.
        float[] mat = new float[]
                {
                        0.7109375f, 0, 0, 0, 0,
                        0, 1.34375f, 0, 0, 0,
                        0, 0, 1.35625f, 0, 0,
                        0, 0, 0, 1.9921875f, 0
                };
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(mat);
        iv.setColorFilter(filter);
        return iv;
    }

    public static ImageView applyPinkTone(ImageView iv) {
        // Applies mild boosts to each channel, with green highest at 1.25, so green 200 becomes
        // 250.
        float[] mat = new float[]
                {
                        1.0703125f, 0, 0, 0, 0,
                        0, 1.25f, 0, 0, 0,
                        0, 0, 1.140625f, 0, 0,
                        0, 0, 0, 1.4140625f, 0
                };
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(mat);
        iv.setColorFilter(filter);
        return iv;
    }

    public static ImageView applyMuted(ImageView iv) {
        // Keeps red near its level but cuts blue to about 40% and alpha to about 73%, so opaque
        // pixels end near 185.3.
        float[] mat = new float[]
                {
                        1.1953125f, 0, 0, 0, 0,
                        0, 0.671875f, 0, 0, 0,
                        0, 0, 0.3984375f, 0, 0,
                        0, 0, 0, 0.7265625f, 0
                };
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(mat);
        iv.setColorFilter(filter);
        return iv;
    }

    public static ImageView applyDreamy(ImageView iv) {
        // Uses the same colour factors as applyMuted; only alpha differs, rising instead of
        // falling, so opaque pixels stay opaque.
        float[] mat = new float[]
                {
                        1.1953125f, 0, 0, 0, 0,
                        0, 0.671875f, 0, 0, 0,
                        0, 0, 0.3984375f, 0, 0,
                        0, 0, 0, 1.8671875f, 0
                };
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(mat);
        iv.setColorFilter(filter);
        return iv;
    }


}
