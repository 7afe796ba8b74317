/*
 * Caches a grid cell's image view for reuse when cells are recycled.
 */
package com.ralviria.backgroundchanger.adapters;

import android.widget.ImageView;

class PatternViewHolder {

    ImageView patternImage;

}
