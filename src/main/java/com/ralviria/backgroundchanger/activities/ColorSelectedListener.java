/*
 * Applies the colour picked in the palette grid to the editor's text and re-renders it.
 */
package com.ralviria.backgroundchanger.activities;

import android.view.View;
import android.widget.AdapterView;

class ColorSelectedListener implements AdapterView.OnItemClickListener {

    final ShowColorPaletteClickListener toolbar;

     ColorSelectedListener(ShowColorPaletteClickListener showColorPaletteClickListener) {
        this.toolbar = showColorPaletteClickListener;
    }
    /**
     * position indexes ImageEditing.colors, the same array the grid's ColorAdapter is built from.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The shader is cleared first, because a pattern shader left on the paint would be drawn
        // instead of the plain colour.
        toolbar.editor.textView.getPaint().setShader(null);
        toolbar.editor.textView.setTextColor(ImageEditing.colors[position]);
        ImageEditing.applyTextStyle(toolbar.editor, toolbar.editor.currentText, toolbar.editor.textMode, toolbar.editor.layoutWidth, toolbar.editor.layoutHeight);
    }
}
