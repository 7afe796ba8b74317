/*
 * Relays each onStickerChanged event from a sticker view to the editor's refreshStickers method.
 */
package com.ralviria.backgroundchanger.activities;

import com.ralviria.backgroundchanger.stickerview.StickerChangeListener;

class EditingCallback implements StickerChangeListener {
    final ImageEditing editor;

    EditingCallback(ImageEditing editor) {
        this.editor = editor;
    }

    @Override
    public void onStickerChanged() {
        editor.refreshStickers();
    }
}
