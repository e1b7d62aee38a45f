package com.evmezo.copaamericaStats.adapters;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds a team row's name, photo, goals and badge views for reuse.
 */
public class TeamHolder {
    public TextView  name;
    public ImageView photo;
    public TextView  goals;
    public ImageView badge;

    public TeamHolder() {
    }

}
