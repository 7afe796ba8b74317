/*
 * When an adapter item is picked, builds a StickerImageView from the matching resource and makes
 * it editor.currentSticker. It gives the sticker a random id, negated when negative, records the
 * id in stickerIds and attaches a listener that shows its controls. It then adds the sticker to
 * stickerLayer and calls refreshStickers.
 */
package com.ralviria.backgroundchanger.activities;

import android.view.View;
import android.widget.AdapterView;

import com.ralviria.backgroundchanger.stickerview.StickerImageView;

import java.util.Random;

class StickerItemClickListener implements AdapterView.OnItemClickListener {
    final ImageEditing editor ;

    StickerItemClickListener(ImageEditing editor ) {
        this.editor = editor;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // currentSticker is replaced first, so later clicks handled by StickerClickListener act on
        // the sticker added most recently.
        editor.currentSticker = new StickerImageView(editor, editor.stickerListener);
        // position indexes stickerResIds.
        editor.currentSticker.setImageResource(editor.stickerResIds.get(position));
        Random rand = new Random();
        editor.stickerId = rand.nextInt();
        // A negative id is negated, so -5 becomes 5. Integer.MIN_VALUE overflows and stays negative.
        if (editor.stickerId < 0) {
            editor.stickerId = -editor.stickerId;
        }
        // The same id is used as the view id and as the entry recorded in stickerIds.
        editor.currentSticker.setId(editor.stickerId);
        editor.stickerIds.add(editor.stickerId);
        editor.currentSticker.setOnClickListener(new StickerClickListener(this));
        editor.stickerLayer.addView(editor.currentSticker);
        editor.refreshStickers();
    }

}
