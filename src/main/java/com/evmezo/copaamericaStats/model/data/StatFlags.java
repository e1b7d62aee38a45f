/*
 * Classifies each game stat through lookup tables indexed by StatType ordinal, plus StatItemType
 * ordinal for visibility. The tables record whether a stat is shown per stat item, is a count,
 * counts goals conceded, is a percentage, is a penalty-or-knockout stat, or is a tournament stat.
 * The constructor fills every table once. The query methods only index into them, so a stat at or
 * past MAX_GAME_STATS throws ArrayIndexOutOfBoundsException. The range checks, and the tables
 * built from them, compare ordinals, so they depend on StatType's declaration order.
 */
package com.evmezo.copaamericaStats.model.data;

import com.evmezo.copaamericaStats.model.StatItemType;
import com.evmezo.copaamericaStats.model.StatLabels;
import com.evmezo.copaamericaStats.model.StatType;

/**
 * Per-stat flags: visibility for each stat item, and which stats are
 * averages, percentages, goals conceded, penalty/knockout or tournament stats.
 */
public class StatFlags implements StatLabels {

    int statCount;
    boolean[] penaltyOrKnockoutStats;
    boolean[] tournamentStats;
    /**
     * Indexed first by StatItemType ordinal, then by StatType ordinal.
     */
    boolean visibleByItem[][];
    boolean countStats[];
    boolean percentageStats[];
    boolean concededFlags[];

    public StatFlags() {
        // Every table is sized to the MAX_GAME_STATS ordinal, so each StatType declared before
        // that sentinel has a slot.
        percentageStats = new boolean[StatType.MAX_GAME_STATS.ordinal()];
        countStats = new boolean[StatType.MAX_GAME_STATS.ordinal()];
        concededFlags = new boolean[StatType.MAX_GAME_STATS.ordinal()];
        visibleByItem = new boolean[StatItemType.MAX_GAMESTAT_ITEMS.ordinal()][StatType.MAX_GAME_STATS.ordinal()];
        penaltyOrKnockoutStats = new boolean[StatType.MAX_GAME_STATS.ordinal()];
        tournamentStats = new boolean[StatType.MAX_GAME_STATS.ordinal()];
        statCount = StatType.MAX_GAME_STATS.ordinal();

        // Everything starts visible, and the loop below hides the exceptions.
        for(int i = 0; i < StatItemType.MAX_GAMESTAT_ITEMS.ordinal(); i++)
        {
            for(int j = 0; j < StatType.MAX_GAME_STATS.ordinal(); j++)
            {
                visibleByItem[i][j] = true;
            }
        }

        // Rates, goal totals and averages, and penalty goal stats are hidden for every stat item.
        for(int i = 0; i < StatItemType.MAX_GAMESTAT_ITEMS.ordinal(); i++)
        {
            visibleByItem[i][StatType.STAT_WINRATE.ordinal()]           = false;
            visibleByItem[i][StatType.STAT_SUCCESSRATE.ordinal()]       = false;
            visibleByItem[i][StatType.STAT_GF.ordinal()]                = false;
            visibleByItem[i][StatType.STAT_GA.ordinal()]                = false;
            visibleByItem[i][StatType.STAT_GD.ordinal()]                = false;
            visibleByItem[i][StatType.STAT_GF_AVG.ordinal()]            = false;
            visibleByItem[i][StatType.STAT_GA_AVG.ordinal()]            = false;
            visibleByItem[i][StatType.STAT_GD_AVG.ordinal()]            = false;
            visibleByItem[i][StatType.STAT_PEN_GF.ordinal()]            = false;
            visibleByItem[i][StatType.STAT_PEN_GA.ordinal()]            = false;
            visibleByItem[i][StatType.STAT_PEN_TAKEN.ordinal()]         = false;
            visibleByItem[i][StatType.STAT_PEN_RECEIVED.ordinal()]      = false;
            visibleByItem[i][StatType.STAT_PEN_SAVE_RATE.ordinal()]      = false;
            visibleByItem[i][StatType.STAT_PEN_CONVERSION_RATE.ordinal()]      = false;
            visibleByItem[i][StatType.STAT_PEN_WINRATE.ordinal()]       = false;

            // The three cup stats stay visible only for STATITEM_GAMESTATS_BY_COUNTRY and are
            // hidden for every other item.
            if (i != StatItemType.STATITEM_GAMESTATS_BY_COUNTRY.ordinal()) {
                visibleByItem[i][StatType.STAT_CUPS_PLAYED.ordinal()]    = false;
                visibleByItem[i][StatType.STAT_CUPS_WON.ordinal()]       = false;
                visibleByItem[i][StatType.STAT_RUNNERSUP.ordinal()]      = false;
            }
        }

        // Left true for every stat except the rates and per-game averages cleared below; isCountStat
        // returns this flag as stored.
        for(int i = 0; i < StatType.MAX_GAME_STATS.ordinal(); i++)
        {
            countStats[i] = true;
        }
        // GF, GA and GD stay count stats even though they are hidden above; only rates and
        // per-game averages are cleared.
        countStats[StatType.STAT_WINRATE.ordinal()]              = false;
        countStats[StatType.STAT_SUCCESSRATE.ordinal()]          = false;
        countStats[StatType.STAT_GA_AVG.ordinal()]               = false;
        countStats[StatType.STAT_GF_AVG.ordinal()]               = false;
        countStats[StatType.STAT_GD_AVG.ordinal()]               = false;
        countStats[StatType.STAT_PEN_WINRATE.ordinal()]          = false;
        countStats[StatType.STAT_PEN_SAVE_RATE.ordinal()]        = false;
        countStats[StatType.STAT_PEN_CONVERSION_RATE.ordinal()]  = false;

        for(int i = 0; i < StatType.MAX_GAME_STATS.ordinal(); i++)
        {
            concededFlags[i] = false;
        }
        // Only goals against, its average and penalty goals against count as conceded.
        concededFlags[StatType.STAT_GA.ordinal()]           = true;
        concededFlags[StatType.STAT_GA_AVG.ordinal()]       = true;
        concededFlags[StatType.STAT_PEN_GA.ordinal()]       = true;

        for(int i = 0; i < StatType.MAX_GAME_STATS.ordinal(); i++)
        {
            percentageStats[i] = false;
        }
        // The five rates are percentages and not counts. The goal averages are neither: for
        // example, STAT_GF_AVG has countStats false and percentageStats false.
        percentageStats[StatType.STAT_WINRATE.ordinal()]            = true;
        percentageStats[StatType.STAT_SUCCESSRATE.ordinal()]        = true;
        percentageStats[StatType.STAT_PEN_WINRATE.ordinal()]        = true;
        percentageStats[StatType.STAT_PEN_SAVE_RATE.ordinal()]      = true;
        percentageStats[StatType.STAT_PEN_CONVERSION_RATE.ordinal()] = true;

        // build list of penalty and knockout stats
        for (int i = 0; i < StatType.MAX_GAME_STATS.ordinal(); i++) {
            // Penalty and knockout stats share one array, so isPenaltyOrKnockout is true for
            // either kind.
            if (isPenaltyRange(StatType.values()[i])) {
                // The table caches isPenaltyRange and isKnockoutRange, which read only ordinals,
                // so calling them during construction is fine.
                penaltyOrKnockoutStats[i] = true;
            } else if (isKnockoutRange(StatType.values()[i])) {
                penaltyOrKnockoutStats[i] = true;
            } else {
                penaltyOrKnockoutStats[i] = false;
            }
        }

        // tournament stats run from the first penalty stat to the end
        for (int i = 0; i < StatType.MAX_GAME_STATS.ordinal(); i++) {
            tournamentStats[i] = false;
        }
        // Every stat declared at or after STAT_PEN_GAMES is a tournament stat, including the whole
        // penalty range and anything added later in the enum.
        int firstPenaltyStat = StatType.STAT_PEN_GAMES.ordinal();
        for (int i = firstPenaltyStat; i < StatType.MAX_GAME_STATS.ordinal(); i++) {
            tournamentStats[i] = true;
        }

    }

    /**
     * Whether the stat is visible for the given stat item.
     */
    public boolean isVisible(StatItemType index, StatType stat) {
        // The stat item comes first, matching the table's index order.
        return visibleByItem[index.ordinal()][stat.ordinal()];
    }

    public boolean isTournamentStat (StatType stat) {
        return tournamentStats[stat.ordinal()];
    }

    /**
     * True for penalty and knockout stats.
     */
    public boolean isPenaltyOrKnockout (StatType stat) {
        return penaltyOrKnockoutStats[stat.ordinal()];
    }

    public boolean isCountStat (StatType stat) {
        return countStats[stat.ordinal()];
    }

    public boolean isPercentage (StatType stat) {
        return percentageStats[stat.ordinal()];
    }

    public boolean isPenaltyRange(StatType stat) {
        // Inclusive ordinal range from STAT_PEN_GAMES to STAT_PEN_SAVE_RATE, so any stat declared
        // between them joins the penalty range automatically.
        return (stat.ordinal() >= StatType.STAT_PEN_GAMES.ordinal() && stat.ordinal() <= StatType.STAT_PEN_SAVE_RATE.ordinal());
    }

    public boolean isKnockoutRange(StatType stat) {
        // Inclusive ordinal range, which means STAT_FINALS_PLAYED must be declared before
        // STAT_QUARTERS_WON.
        return (stat.ordinal() >= StatType.STAT_FINALS_PLAYED.ordinal() && stat.ordinal() <= StatType.STAT_QUARTERS_WON.ordinal());
    }

    public boolean isKnockoutStat (StatType stat) {
        // Gives the same result as isKnockoutRange, computed directly from ordinals rather than
        // read from a table.
        return stat.ordinal() >= StatType.STAT_FINALS_PLAYED.ordinal() && stat.ordinal() <= StatType.STAT_QUARTERS_WON.ordinal();
    }
}
