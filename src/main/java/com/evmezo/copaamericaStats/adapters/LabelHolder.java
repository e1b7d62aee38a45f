/*
 * Caches a row's single label view for reuse when the row is recycled.
 */
package com.evmezo.copaamericaStats.adapters;

import android.widget.TextView;

public class LabelHolder {
    public TextView label;

    public LabelHolder() {    }

}
