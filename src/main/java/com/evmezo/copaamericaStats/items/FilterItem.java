package com.evmezo.copaamericaStats.items;

import android.view.View;

/**
 * One entry of a menu list: the index of what it opens, its text, and the listener of its arrow.
 */
public class FilterItem {
    public int index;
    public String text;
    public View.OnClickListener clickListener;

    public FilterItem(int index, String text, String subtitle, View.OnClickListener clickListener) {
        this.index = index;
        this.text = text;
        this.clickListener = clickListener;
    }

    /**
     * Clickable exactly when a listener was given.
     */
    public boolean isClickable() {
        return (clickListener != null);
    }
}
