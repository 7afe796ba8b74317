/*
 * Keeps a row's swatch view so recycled rows skip findViewById.
 */
package com.ralviria.backgroundchanger.adapters;

import android.widget.ImageView;

class ColorViewHolder {

    ImageView colorImage;

}
