package com.evmezo.copaamericaStats.items;

import com.evmezo.copaamericaStats.model.StatType;

/**
 * Each row is one of three kinds, fixed by its constructor: header, plain label or stat row.
 */
public class StatRow {
    String label;

    final StatList2 list;
    public boolean header;
    public StatType stat;

    public StatRow(StatList2 list) {
        this.list = list;
        header = true;
    }
    public StatRow(StatList2 list, StatType s) {
        this.list = list;
        stat = s;
        header = false;
    }
    public StatRow(StatList2 list, String s) {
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
