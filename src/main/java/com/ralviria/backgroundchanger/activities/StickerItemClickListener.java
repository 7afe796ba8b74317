package com.ralviria.backgroundchanger.activities;

import android.view.View;
import android.widget.AdapterView;

import com.ralviria.backgroundchanger.stickerview.StickerImageView;

import java.util.Random;

/**
 * Adds a sticker for the tapped grid position, gives it a random non-negative id and records that
 * id in stickerIds.
 */
class StickerItemClickListener implements AdapterView.OnItemClickListener {
    final ImageEditing editor ;

    StickerItemClickListener(ImageEditing editor ) {
        super();
        this.editor = editor;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
        editor.currentSticker = new StickerImageView(editor, editor.stickerCallback);
        // position indexes stickerResIds, whose elements must be Integer resource ids.
        editor.currentSticker.setImageResource(((Integer) editor.stickerResIds.get(position)).intValue());
        Random rand = new Random();
        editor.stickerId = rand.nextInt();
        // x - 2x equals -x, so -5 becomes 5. Integer.MIN_VALUE overflows and stays negative.
        if (editor.stickerId < 0) {
            editor.stickerId -= editor.stickerId * 2;
        }
        editor.currentSticker.setId(editor.stickerId);
        editor.stickerIds.add(editor.stickerId);
        editor.currentSticker.setOnClickListener(new StickerClickListener(this));
        editor.stickerLayout.addView(editor.currentSticker);
        editor.refreshStickers();
    }

}
