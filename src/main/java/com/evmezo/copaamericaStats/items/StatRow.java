package com.evmezo.copaamericaStats.items;

import com.evmezo.copaamericaStats.model.StatType;

/**
 * Each row is one of three kinds, fixed by its constructor: header, plain label or stat row.
 */
public class StatRow {
    String label;

    final StatRowList list;
    public boolean header;
    public StatType stat;

    public StatRow(StatRowList list) {
        this.list = list;
        header = true;
    }
    public StatRow(StatRowList list, StatType s) {
        this.list = list;
        stat = s;
        header = false;
    }
    public StatRow(StatRowList list, String s) {
        this.list = list;
        stat = StatType.NO_STAT;
        label = s;
        header = false;
    }

    public boolean isPlainLabel() {
        return (stat == StatType.NO_STAT) && !header;
    }
    /**
     * Null except for rows built with a String label.
     */
    public String getLabel() {
        return label;
    }
}
