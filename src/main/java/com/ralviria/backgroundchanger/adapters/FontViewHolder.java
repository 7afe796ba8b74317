/*
 * Holds a row's label and the typeface last loaded for it.
 */
package com.ralviria.backgroundchanger.adapters;

import android.graphics.Typeface;
import android.widget.TextView;

class FontViewHolder {

    Typeface typeface;
    TextView fontLabel;

}
