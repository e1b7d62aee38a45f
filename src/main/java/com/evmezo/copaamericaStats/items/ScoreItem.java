/*
 * Holds a two-slot score pair with a value, a percentage and an optional click listener for one
 * list row. The constructor sets each field once, and all of them are public.
 */
package com.evmezo.copaamericaStats.items;

import android.view.View;

import com.evmezo.copaamericaStats.list.views.ItemMarker;
import com.evmezo.copaamericaStats.model.Labels;

public class ScoreItem implements Labels, ItemMarker, ListItem {
    public int[] scores = new int[2];
    public int value;
    public double percent;
    public View.OnClickListener clickListener;

    public ScoreItem(int g1, int g2, int num, double percent, View.OnClickListener clickListener) {
        this.scores[0] = g1;
        this.scores[1] = g2;
        this.value = num;
        this.percent = percent;
        this.clickListener = clickListener;
    }
}
