package com.evmezo.copaamericaStats.adapters;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds a winner row's views for reuse: name is the year, photo the flag, goals the country and
 * badge the arrow.
 */
public class TeamHolder {
    public TextView  name;
    public ImageView photo;
    public TextView  goals;
    public ImageView badge;

    public TeamHolder() {
    }

}
