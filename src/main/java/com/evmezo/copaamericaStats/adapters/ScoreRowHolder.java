package com.evmezo.copaamericaStats.adapters;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Game details row views. The names and flags arrays have two slots, one per side.
 */
public class ScoreRowHolder {
    public TextView title;
    public TextView score;
    public TextView note;
    public TextView[] names = new TextView[2];
    public ImageView[] flags = new ImageView[2];

    public ScoreRowHolder() {    }

}
