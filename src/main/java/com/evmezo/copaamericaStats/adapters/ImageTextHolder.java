/*
 * Caches a row's image and text views so each is found once per row.
 */
package com.evmezo.copaamericaStats.adapters;

import android.widget.ImageView;
import android.widget.TextView;

public class ImageTextHolder {
    public ImageView    image;
    public TextView     text;

    public ImageTextHolder() {    }

}
