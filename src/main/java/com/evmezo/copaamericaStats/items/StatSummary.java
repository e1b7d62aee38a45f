/*
 * A labelled stat row with left, center and right values as text, an optional subtitle and an
 * optional click listener. It also has fields for a position index, a country, a stat, two numbers
 * and a note. The main constructor gives these extra fields sentinel values, and the copy
 * constructor copies them all.
 */
package com.evmezo.copaamericaStats.items;

import android.view.View;

import com.evmezo.copaamericaStats.model.Country;
import com.evmezo.copaamericaStats.model.Labels;
import com.evmezo.copaamericaStats.model.StatLabels;
import com.evmezo.copaamericaStats.model.StatType;

public class StatSummary implements Labels, StatLabels {
    public String label;
    public String leftValue;
    public String rightValue;
    public String centerValue;
    public String subtitle;
    public View.OnClickListener clickListener;
    public int index;
    public Country country;
    public StatType stat;
    public double value1;
    public double value2;
    public String note;

    public StatSummary(String label, String leftValue, String centerValue, String rightValue, String subtitle, View.OnClickListener clickListener) {
        this.label = label;
        this.leftValue = leftValue;
        this.centerValue = centerValue;
        this.rightValue = rightValue;
        this.subtitle = subtitle;
        this.clickListener = clickListener;

        // Unset extras get sentinels: index -1, Country.NONE, NO_STAT, and NaN for both numbers.
        // Double.isNaN tells an unset number apart from a real zero.
        this.index = -1;
        this.country = Country.NONE;
        this.stat = StatType.NO_STAT;
        this.value1 = Double.NaN;
        this.value2 = Double.NaN;
        this.note = null;
    }

    /**
     * Copies field by field. Strings and enums are immutable, so sharing them is harmless, but
     * clickListener stays the same listener object in both rows.
     */
    public StatSummary(StatSummary copyItem) {
        this.label = copyItem.label;
        this.leftValue = copyItem.leftValue;
        this.rightValue = copyItem.rightValue;
        this.centerValue = copyItem.centerValue;
        this.subtitle = copyItem.subtitle;
        this.clickListener = copyItem.clickListener;
        this.index = copyItem.index;
        this.country = copyItem.country;
        this.stat = copyItem.stat;
        this.value1 = copyItem.value1;
        this.value2 = copyItem.value2;
        this.note = copyItem.note;
    }

    /**
     * Rows built with a null listener report that they cannot be clicked.
     */
    public boolean isClickable() {
        return (clickListener != null);
    }
}
