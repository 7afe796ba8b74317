/*
 * Callback from StickerImageView, fired once for each ACTION_MOVE it handles.
 */
package com.ralviria.backgroundchanger.stickerview;

/**
 * Told each time the user moves or resizes a sticker.
 */
public interface StickerChangeListener {
    void onStickerChanged();
}
