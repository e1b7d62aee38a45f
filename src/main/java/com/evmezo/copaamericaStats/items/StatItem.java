/*
 * One entry in the stat picker: a spacer, a stat, or a heading that has text and the stat NO_STAT.
 */
package com.evmezo.copaamericaStats.items;

import com.evmezo.copaamericaStats.model.StatType;

public class StatItem {
    final StatList parent;
    public StatType stat;
    public boolean spacer;
    String text;

    /**
     * Spacers leave stat and text null.
     */
    public StatItem(StatList parent) {
        this.parent = parent;
        spacer = true;
    }

    public StatItem(StatList parent, StatType stat) {
        this.parent = parent;
        this.stat = stat;
        spacer = false;
    }

    public StatItem(StatList parent, String text) {
        this.parent = parent;
        stat = StatType.NO_STAT;
        this.text = text;
        spacer = false;
    }

    public StatType getStat() {
        return stat;
    }

    /**
     * Spacers have stat null, so the spacer check only matters if stat is later set to NO_STAT on
     * one.
     */
    public boolean isHeader() {
        return ((stat == StatType.NO_STAT) && !spacer);
    }

    public String getText() {
        return text;
    }
}
