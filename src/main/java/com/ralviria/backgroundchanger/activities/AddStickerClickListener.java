/*
 * Turns the text shown in the editor into a sticker. The text view's drawing cache goes through an
 * off-screen ImageView into a bitmap, which is stored in AppConfig.currentBitmap and passed
 * through prepareBitmap. The bitmap is then shown in a new StickerImageView placed on the editor's
 * sticker layer. Each sticker gets a random non-negative view id, which is also added to
 * stickerIds, and then the editor is refreshed and the text dialog closed.
 */
package com.ralviria.backgroundchanger.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.ralviria.backgroundchanger.AppConfig;
import com.ralviria.backgroundchanger.stickerview.StickerImageView;

import java.util.Random;

class AddStickerClickListener implements View.OnClickListener {
    final ImageEditing editor;

    AddStickerClickListener(ImageEditing editing) {
        this.editor = editing;
    }

    public void onClick(View v) {
        // Empty text makes no sticker: a toast asks for text and the dialog stays open.
        if (editor.textView.getText().toString().equals(""))
            Toast.makeText(editor, "add text first to continue", Toast.LENGTH_SHORT).show();
        else {
            ImageView textImageView = new ImageView(editor.getApplicationContext());
            // The cache is built before getDrawingCache is read, so the bitmap holds the text
            // view's current rendering.
            editor.textView.buildDrawingCache();
            textImageView.setImageBitmap(editor.textView.getDrawingCache());
            textImageView.setVisibility(View.GONE);
            AppConfig.currentBitmap = ImageEditing.toBitmap(textImageView);
            AppConfig.currentBitmap = editor.prepareBitmap(AppConfig.currentBitmap);
            editor.currentSticker = new StickerImageView(editor.getApplicationContext(), editor.stickerListener);

            int height = AppConfig.currentBitmap.getHeight();
            int width = AppConfig.currentBitmap.getWidth();
            // Width and height come from the prepared bitmap through ImageEditing.toPixels, and
            // the height gets 10 extra units first.
            FrameLayout.LayoutParams stickerParams = new FrameLayout.LayoutParams(
                    ImageEditing.toPixels(width,
                            editor.getApplicationContext()),
                    ImageEditing.toPixels(height + 10,
                            editor.getApplicationContext()));
            editor.currentSticker.setImageBitmap(AppConfig.currentBitmap);

            Random random = new Random();
            editor.stickerId = random.nextInt();
            // keep the view id positive
            if (editor.stickerId < 0)
                editor.stickerId = -editor.stickerId;
            editor.currentSticker.setId(editor.stickerId);

            editor.stickerIds.add(editor.stickerId);
            editor.stickerLayer.addView(editor.currentSticker, stickerParams);

            // The refresh runs once the sticker is already in the layer; the dialog is dismissed
            // last.
            editor.refreshEditor();
            editor.textDialog.dismiss();
        }
    }
}
