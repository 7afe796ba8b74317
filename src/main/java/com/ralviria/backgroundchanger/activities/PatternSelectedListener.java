/*
 * Fills the editor's text with the pattern picked in the pattern grid and re-renders it.
 */
package com.ralviria.backgroundchanger.activities;

import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.view.View;
import android.widget.AdapterView;

class PatternSelectedListener implements AdapterView.OnItemClickListener {

    final ShowPatternPanelClickListener toolbar;

     PatternSelectedListener(ShowPatternPanelClickListener showPatternPanelClickListener) {
        this.toolbar = showPatternPanelClickListener;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The picked drawable is decoded and set as a BitmapShader that repeats on both axes, so
        // the pattern tiles across the glyphs. It stays on the paint until a colour choice clears
        // it.
        toolbar.editor.textView.getPaint().setShader(new BitmapShader(BitmapFactory.decodeResource(toolbar.editor.getResources(), toolbar.editor.patternIds[position]), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        ImageEditing.applyTextStyle(toolbar.editor,  toolbar.editor.currentText, toolbar.editor.textMode, toolbar.editor.layoutWidth, toolbar.editor.layoutHeight);
    }
}
