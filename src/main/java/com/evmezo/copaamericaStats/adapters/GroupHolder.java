/*
 * Caches the views of one stat summary row for reuse by a list adapter; every reference starts
 * null until the adapter assigns it.
 */
package com.evmezo.copaamericaStats.adapters;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * View holder for the stat summary rows. The icons array has three slots.
 */
public class GroupHolder {

    public ImageView[]  icons = new ImageView[3];
    public TextView     title = null;
    public ImageView    flag = null;
    public TextView     rank;
    public TextView     played;
    public TextView     won;
    public TextView     drawn;
    public TextView     lost;
    public TextView     points;
    public ImageView    badge ;

    public GroupHolder() {
        // The loop bound must stay equal to the icons array length of three.
        for(int i = 0; i < 3; i++) {
            icons[i] = null;
        }
        rank = null;
        played = null;
        won = null;
        drawn = null;
        lost = null;
        points = null;
        badge = null;
    }

}
