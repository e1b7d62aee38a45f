package com.evmezo.copaamericaStats.adapters;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one score row, stored in the row's tag.
 */
public class MatchRowHolder {
    public TextView     date;
    public TextView     away;
    public TextView     score;
    public TextView     home;
    public ImageView    flag;

    public MatchRowHolder() {   }

}
