package com.evmezo.copaamericaStats.items;

import com.evmezo.copaamericaStats.model.StatType;

/**
 * Each row is one of three kinds, fixed by its constructor: spacer, plain label or stat row.
 */
public class StatRow {
    String label;

    final StatRowList list;
    public boolean spacer;
    public StatType stat;

    public StatRow(StatRowList list) {
        this.list = list;
        spacer = true;
    }
    public StatRow(StatRowList list, StatType s) {
        this.list = list;
        stat = s;
        spacer = false;
    }
    public StatRow(StatRowList list, String s) {
        this.list = list;
        stat = StatType.NO_STAT;
        label = s;
        spacer = false;
    }

    public boolean isPlainLabel() {
        return (stat == StatType.NO_STAT) && !spacer;
    }
    /**
     * Null except for rows built with a String label.
     */
    public String getLabel() {
        return label;
    }
}
