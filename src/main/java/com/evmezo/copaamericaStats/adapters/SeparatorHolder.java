/*
 * Caches a separator row's image and title views; SelectorAdapter keeps it in the row tag.
 */
package com.evmezo.copaamericaStats.adapters;

import android.widget.ImageView;
import android.widget.TextView;

public class SeparatorHolder {
    public ImageView    image;
    public TextView     name;

    public SeparatorHolder() {
    }

}
