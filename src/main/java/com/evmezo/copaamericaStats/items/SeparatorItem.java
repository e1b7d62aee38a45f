/*
 * Styling for a titled separator row: size, text and background colours, gravity, and a free tag.
 * getTextSize turns the size into a float.
 */
package com.evmezo.copaamericaStats.items;

import android.graphics.Color;
import android.view.Gravity;

import com.evmezo.copaamericaStats.list.views.ItemMarker;
import com.evmezo.copaamericaStats.list.views.Size;
import com.evmezo.copaamericaStats.model.Labels;

public class SeparatorItem implements Labels, ItemMarker, ListItem {
    public String title;
    public Size size;
    public int textColor;
    public int color;
    public int gravity;
    /**
     * Starts null in both constructors. It can be set afterwards to attach any object.
     */
    public Object tag;

    /**
     * Defaults are MEDIUM size, white text on light gray and gravity RIGHT.
     */
    public SeparatorItem(String title) {
        this.title = title;
        this.size = Size.MEDIUM;
        this.textColor = Color.WHITE;
        this.color = Color.LTGRAY;
        this.gravity = Gravity.RIGHT;
        this.tag = null;
    }

    /**
     * textColor and color take Android colour ints and gravity takes a Gravity constant, the same
     * kinds the one-argument defaults use.
     */
    public SeparatorItem(String title, Size size, int textColor, int color, int gravity) {
        this.title = title;
        this.size = size;
        this.textColor = textColor;
        this.color = color;
        this.gravity = gravity;
        this.tag = null;
    }

    /**
     * SMALL gives 15, MEDIUM 18 and LARGE 24. Any other size, null included, gives 0.
     */
    public float getTextSize() {
        return (size == Size.SMALL ? 15.0f : (size == Size.MEDIUM ? 18.0f : (size == Size.LARGE ? 24.0f : 0.0f)));
    }
}
