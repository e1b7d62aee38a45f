/*
 * Builds one fixed, ordered table of StatRow entries that a caller walks by index with
 * getItemCount and getItem. Four section headers ("Cup Stats", "Game Stats", "Penalty Shoot out
 * game stats", "by Stage") are plain-label rows, and each is followed by the stat rows of its
 * section. A single spacer row closes the table. Every row holds a reference back to this list,
 * and the table never changes after construction.
 */
package com.evmezo.copaamericaStats.items;

import com.evmezo.copaamericaStats.model.StatLabels;
import com.evmezo.copaamericaStats.model.StatType;

import java.util.ArrayList;

public class StatRowList implements StatLabels {
    /**
     * This is a raw list whose insertion order is the display order; only StatRow objects are
     * added, which is what lets getItem cast without a check.
     */
    ArrayList items = new ArrayList();
    public StatRowList() {
        // A header row built with a label gets NO_STAT, so isPlainLabel returns true for it.
        items.add(new StatRow(this, "Cup Stats"));
        items.add(new StatRow(this, StatType.STAT_CUPS_PLAYED));
        items.add(new StatRow(this, StatType.STAT_CUPS_WON));
        items.add(new StatRow(this, StatType.STAT_RUNNERSUP));
        items.add(new StatRow(this, "Game Stats"));
        items.add(new StatRow(this, StatType.STAT_GAMES));
        items.add(new StatRow(this, StatType.STAT_WIN));
        items.add(new StatRow(this, StatType.STAT_DRAW));
        items.add(new StatRow(this, StatType.STAT_LOSS));
        items.add(new StatRow(this, StatType.STAT_WINRATE));
        items.add(new StatRow(this, StatType.STAT_SUCCESSRATE));
        items.add(new StatRow(this, StatType.STAT_GF));
        items.add(new StatRow(this, StatType.STAT_GA));
        items.add(new StatRow(this, StatType.STAT_GD));
        items.add(new StatRow(this, StatType.STAT_GF_AVG));
        items.add(new StatRow(this, StatType.STAT_GA_AVG));
        items.add(new StatRow(this, StatType.STAT_GD_AVG));
        items.add(new StatRow(this, "Penalty Shoot out game stats"));
        items.add(new StatRow(this, StatType.STAT_PEN_GAMES));
        items.add(new StatRow(this, StatType.STAT_PEN_WIN));
        items.add(new StatRow(this, StatType.STAT_PEN_LOSS));
        items.add(new StatRow(this, StatType.STAT_PEN_WINRATE));
        items.add(new StatRow(this, StatType.STAT_PEN_GF));
        items.add(new StatRow(this, StatType.STAT_PEN_GA));
        items.add(new StatRow(this, StatType.STAT_PEN_TAKEN));
        items.add(new StatRow(this, StatType.STAT_PEN_RECEIVED));
        items.add(new StatRow(this, StatType.STAT_PEN_CONVERSION_RATE));
        items.add(new StatRow(this, StatType.STAT_PEN_SAVE_RATE));
        items.add(new StatRow(this, "by Stage"));
        items.add(new StatRow(this, StatType.STAT_QUARTERS_PLAYED));
        items.add(new StatRow(this, StatType.STAT_QUARTERS_WON));
        items.add(new StatRow(this, StatType.STAT_SEMIS_PLAYED));
        items.add(new StatRow(this, StatType.STAT_SEMIS_WON));
        items.add(new StatRow(this, StatType.STAT_3RDPLACE_PLAYED));
        items.add(new StatRow(this, StatType.STAT_3RDPLACE_WON));
        items.add(new StatRow(this, StatType.STAT_FINALS_PLAYED));
        items.add(new StatRow(this, StatType.STAT_FINALS_WON));
        // Trailing spacer. It carries no stat or label, so both fields stay null.
        items.add(new StatRow(this));
    }

    /**
     * Always 38: 4 headers, 33 stat rows and 1 spacer.
     */
    public int getItemCount() {
        return items.size();
    }

    /**
     * The index must lie in 0 to getItemCount()-1, or ArrayList.get throws
     * IndexOutOfBoundsException; for example, index 0 gives the "Cup Stats" header and index 37
     * gives the spacer.
     */
    public StatRow getItem(int index) {
        return (StatRow)(items.get(index));
    }
}
