/*
 * Maps the checked radio button to a mask filter on the editor's text view. The none button
 * removes the filter; the other four pass the matching BlurMaskFilter style to
 * ImageEditing.applyBlur.
 */
package com.ralviria.backgroundchanger.activities;

import android.graphics.BlurMaskFilter;
import android.view.View;
import android.widget.RadioGroup;

import com.ralviria.backgroundchanger.R;

class BlurTypeChangedListener implements RadioGroup.OnCheckedChangeListener {

    final ImageEditing editor;

    BlurTypeChangedListener(ImageEditing editing) {
        this.editor = editing;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The ids are tested one by one, so an id matching none of them changes nothing. For none,
        // the view goes onto a software layer and the paint's mask filter is cleared.
        if(checkedId==R.id.rb_none){
            editor.textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            editor.textView.getPaint().setMaskFilter(null);
        }
        if(checkedId==R.id.rb_inner){
            ImageEditing.applyBlur(editor, editor.textView,BlurMaskFilter.Blur.INNER);
        }
        if(checkedId==R.id.rb_normal){

            ImageEditing.applyBlur(editor, editor.textView,BlurMaskFilter.Blur.NORMAL);
        }
        if(checkedId==R.id.rb_outer){
            ImageEditing.applyBlur(editor,editor.textView,BlurMaskFilter.Blur.OUTER);
        }
        if(checkedId==R.id.rb_solid){
            ImageEditing.applyBlur(editor,editor.textView,BlurMaskFilter.Blur.SOLID);
        }
    }
}
