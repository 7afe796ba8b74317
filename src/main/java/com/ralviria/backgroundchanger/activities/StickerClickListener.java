/*
 * Reveals the control items of whichever sticker the editor holds as currentSticker at the moment
 * of the click, reached through the item listener's editor.
 */
package com.ralviria.backgroundchanger.activities;

import android.view.View;

class StickerClickListener implements View.OnClickListener {
    final StickerItemClickListener itemListener;

    StickerClickListener(StickerItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onClick(View view) {
        itemListener.editor.currentSticker.setControlItemsHidden(false);
    }
}
