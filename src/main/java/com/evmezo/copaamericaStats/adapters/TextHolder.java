/*
 * Caches a row's single text view for reuse when the row is recycled.
 */
package com.evmezo.copaamericaStats.adapters;

import android.widget.TextView;

public class TextHolder {
    public TextView text;

    public TextHolder() {    }

}
