/*
 * Holds, for each stat, the leading countries and their score at both ends of the ranking.
 */
package com.evmezo.copaamericaStats.storage;

import com.evmezo.copaamericaStats.model.Labels;
import com.evmezo.copaamericaStats.model.StatLabels;
import com.evmezo.copaamericaStats.model.StatType;
import com.evmezo.copaamericaStats.model.data.IntDoublePair;

import java.io.Serializable;

public class StatRankings implements Labels, StatLabels, Serializable {

    /**
     * Indexed by stat ordinal. Each pair holds packed country ordinals and the top score, and
     * stays null when the stat yields no rows.
     */
    public IntDoublePair[] highestByStat;
    public IntDoublePair[] lowestByStat;

    public StatRankings() {
        highestByStat = new IntDoublePair[StatType.MAX_GAME_STATS.ordinal()];

        lowestByStat = new IntDoublePair[StatType.MAX_GAME_STATS.ordinal()];
    }
}
