/*
 * Caches a selector row's flag and name; SelectorAdapter keeps it in the row tag.
 */
package com.evmezo.copaamericaStats.adapters;

import android.widget.ImageView;
import android.widget.TextView;

public class RowHolder {
    public ImageView    flag;
    public TextView     name;

    public RowHolder() {    }

}
