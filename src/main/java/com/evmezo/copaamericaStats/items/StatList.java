/*
 * Builds the fixed, ordered list of stats a user can pick. It has four text headings, cup, game,
 * penalty shoot-out and stage, each followed by its stats, and a spacer at the end. An entry's
 * position is its index for get, so inserting or moving an entry shifts every later index and
 * breaks any stored position. The list holds 38 entries: 4 headings, 33 stats and 1 spacer.
 */
package com.evmezo.copaamericaStats.items;

import com.evmezo.copaamericaStats.model.StatLabels;
import com.evmezo.copaamericaStats.model.StatType;

import java.util.ArrayList;

public class StatList implements StatLabels {
    /**
     * Raw list. get casts each element back to StatItem, which holds because only StatItem objects
     * are added.
     */
    ArrayList items;

    public StatList() {
        this.items = new ArrayList();
        // Headings are StatItems with NO_STAT, so isHeader is true for them. The entries after a
        // heading belong to it until the next heading. The cup section has three stats.
        this.items.add(new StatItem(this, "Cup Stats"));
        this.items.add(new StatItem(this, StatType.STAT_CUPS_PLAYED));
        this.items.add(new StatItem(this, StatType.STAT_CUPS_WON));
        this.items.add(new StatItem(this, StatType.STAT_RUNNERSUP));
        // The game section has twelve stats, from games played to average goal difference.
        this.items.add(new StatItem(this, "Game Stats"));
        this.items.add(new StatItem(this, StatType.STAT_GAMES));
        this.items.add(new StatItem(this, StatType.STAT_WIN));
        this.items.add(new StatItem(this, StatType.STAT_DRAW));
        this.items.add(new StatItem(this, StatType.STAT_LOSS));
        this.items.add(new StatItem(this, StatType.STAT_WINRATE));
        this.items.add(new StatItem(this, StatType.STAT_SUCCESSRATE));
        this.items.add(new StatItem(this, StatType.STAT_GF));
        this.items.add(new StatItem(this, StatType.STAT_GA));
        this.items.add(new StatItem(this, StatType.STAT_GD));
        this.items.add(new StatItem(this, StatType.STAT_GF_AVG));
        this.items.add(new StatItem(this, StatType.STAT_GA_AVG));
        this.items.add(new StatItem(this, StatType.STAT_GD_AVG));
        // The penalty section has ten stats, from shoot-out games through save rate.
        this.items.add(new StatItem(this, "Penalty Shoot out game stats"));
        this.items.add(new StatItem(this, StatType.STAT_PEN_GAMES));
        this.items.add(new StatItem(this, StatType.STAT_PEN_WIN));
        this.items.add(new StatItem(this, StatType.STAT_PEN_LOSS));
        this.items.add(new StatItem(this, StatType.STAT_PEN_WINRATE));
        this.items.add(new StatItem(this, StatType.STAT_PEN_GF));
        this.items.add(new StatItem(this, StatType.STAT_PEN_GA));
        this.items.add(new StatItem(this, StatType.STAT_PEN_TAKEN));
        this.items.add(new StatItem(this, StatType.STAT_PEN_RECEIVED));
        this.items.add(new StatItem(this, StatType.STAT_PEN_CONVERSION_RATE));
        this.items.add(new StatItem(this, StatType.STAT_PEN_SAVE_RATE));
        // The stage section pairs played and won for quarters, semis, third place and finals,
        // eight entries in all.
        this.items.add(new StatItem(this, "by Stage"));
        this.items.add(new StatItem(this, StatType.STAT_QUARTERS_PLAYED));
        this.items.add(new StatItem(this, StatType.STAT_QUARTERS_WON));
        this.items.add(new StatItem(this, StatType.STAT_SEMIS_PLAYED));
        this.items.add(new StatItem(this, StatType.STAT_SEMIS_WON));
        this.items.add(new StatItem(this, StatType.STAT_3RDPLACE_PLAYED));
        this.items.add(new StatItem(this, StatType.STAT_3RDPLACE_WON));
        this.items.add(new StatItem(this, StatType.STAT_FINALS_PLAYED));
        this.items.add(new StatItem(this, StatType.STAT_FINALS_WON));
        // The spacer comes last, with stat and text null.
        this.items.add(new StatItem(this));
    }

    public int size() {
        return items.size();
    }

    /**
     * An index outside 0 to size()-1 throws IndexOutOfBoundsException from ArrayList.
     */
    public StatItem get(int index) {
        return (StatItem) items.get(index);
    }
}
