/*
 * Loads the font picked in the font grid from the app assets. It stores the font as the editor's
 * typeface, sets it on the text view and re-renders the text.
 */
package com.ralviria.backgroundchanger.activities;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

class FontSelectedListener implements AdapterView.OnItemClickListener {

    final ShowFontPanelClickListener toolbar;

    FontSelectedListener(ShowFontPanelClickListener showFontPanelClickListener) {
        this.toolbar = showFontPanelClickListener;
    }
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes fontPaths, the same array ShowFontPanelClickListener gives to the
        // grid's FontAdapter.
        toolbar.editor.typeface = Typeface.createFromAsset(toolbar.editor.getAssets(), toolbar.editor.fontPaths[position]);
        toolbar.editor.textView.setTypeface(toolbar.editor.typeface);
        ImageEditing.applyTextStyle(toolbar.editor, toolbar.editor.currentText, toolbar.editor.textMode, toolbar.editor.layoutWidth, toolbar.editor.layoutHeight);
    }
}
