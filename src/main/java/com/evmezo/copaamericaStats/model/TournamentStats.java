/*
 * Stores a tournament's groups, rounds and matches in fixed-size arrays and answers statistics
 * queries over them. The add methods fill the arrays, and then indexMatches and indexGroups build
 * the year lookups that the queries depend on. collectResults and addRoundRows turn the data into
 * display rows: each round's computed table followed by its games, then the remaining games of the
 * year. computeStats filters games and sums statValueOf into per-key rows, and computeStatRows
 * turns one or two such passes into ratios. determineWinner settles ties that run over consecutive
 * games and leaves skipCount for the computeStats loop. The filteredMatches, resultsByKey and
 * skipCount fields are shared, so each call overwrites the state left by the one before it.
 */
package com.evmezo.copaamericaStats.model;

import android.util.Log;

import com.evmezo.copaamericaStats.Activities.MainActivity;
import com.evmezo.copaamericaStats.helpers.StatsHelper;
import com.evmezo.copaamericaStats.items.GameDetails;
import com.evmezo.copaamericaStats.items.GroupEntry;
import com.evmezo.copaamericaStats.model.data.StatFlags;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class TournamentStats implements StatsProvider, StatLabels {

    protected StatsHelper listener;
    Settings settings;
    protected int countryLimit = Country.MAX_COUNTRIES.ordinal();
    /**
     * Controls the Log.v tracing in collectResults and addRoundRows. computeStatRows sets it to
     * true, and after that the tracing stays on for every later call.
     */
    protected boolean verbose;

    /**
     * Fixed capacities: adding beyond 21 groups, 117 rounds or 1100 matches throws
     * ArrayIndexOutOfBoundsException.
     */
    protected Group[] groups  = new Group[21];
    /**
     * Number of filled slots in groups. addGroup writes at this index and then increments it, so
     * entries 0 to groupCount-1 are valid.
     */
    protected int groupCount;
    public TeamSet[] rounds   = new TeamSet[117];
    /**
     * Number of filled slots in rounds. Every loop over rounds uses it as the bound.
     */
    protected int roundCount;
    /**
     * Number of stored games. Every query loop over matches uses it as the bound, and the add
     * methods write at this index.
     */
    public int gameCount;

    /**
     * A Match's slot must equal its index here, because addRoundRows and statValueOf look games up
     * by slot. Games of one year must sit together for indexMatches, and the games of one tie must
     * sit next to each other for determineWinner.
     */
    public Match[] matches     = new Match[1100];
    /**
     * Maps each year to its index in groups and is built by indexGroups. collectResults unboxes
     * the lookup, so every year it is asked for must have a group.
     */
    protected HashMap groupIndexByYear = new HashMap();
    /**
     * Maps each year to the index of its first game in matches and is written by indexMatches.
     */
    protected HashMap firstMatchByYear = new HashMap();
    /**
     * Maps each year to the index of its last game. getFinalRanks reads it to find the closing
     * game of a group-final year.
     */
    protected HashMap lastMatchByYear = new HashMap();

    // number of following games already covered by the last determineWinner call
    protected int skipCount;
    /**
     * Sized like matches so that every game can pass the filter. Each ungrouped computeStats call
     * refills it from index zero and returns a trimmed copy.
     */
    protected Match[] filteredMatches = new Match[matches.length];
    /**
     * Maps a grouping key (a country, year or stage as text) to the row whose rank accumulates the
     * stat. Each non-cup computeStats call clears it first.
     */
    protected HashMap resultsByKey = new HashMap();
    protected int filteredCount;
    public int[] tournamentYears = new int[] {
            1916,
            1917,
            1919,
            1920,
            1921,
            1922,
            1923,
            1924,
            1925,
            1926,
            1927,
            1929,
            1935,
            1937,
            1939,
            1941,
            1942,
            1945,
            1946,
            1947,
            1949,
            1953,
            1955,
            1956,
            1957,
            1959,
            1960,
            1963,
            1967,
            1975,
            1979,
            1983,
            1987,
            1989,
            1991,
            1993,
            1995,
            1997,
            1999,
            2001,
            2004,
            2007,
            2011,
            2015,
            2016
    };
    public int[] recentYears = new int[] {
            1991,
            1995,
            1999,
            2003,
            2007,
            2011
    };

    public int[] midYears = new int[] {
            1960,
            1964,
            1968,
            1972,
            1976,
            1980,
            1984,
            1988,
            1992,
            1996,
            2000,
            2004,
            2008,
            2012,
            2016
    };
    public int[] worldCupYears = new int[] {
            1930,
            1934,
            1938,
            1950,
            1954,
            1958,
            1962,
            1966,
            1970,
            1974,
            1978,
            1982,
            1986,
            1990,
            1994,
            1998,
            2002,
            2006,
            2010,
            2014,
            2018
    };

    /**
     * Pairs by index with groups. getFinalRanks reads entry i for groups[i], collectResults walks
     * it in order when no year is given, and indexMatches stores the last year's end under its
     * final entry.
     */
    public int[] yearList = new int[21];
    /**
     * Stays -1 until indexMatches runs.
     */
    public int maxGoals = -1;

    /**
     * Decides whether a StatType is a count stat, which is summed, or a ratio stat. computeStats,
     * computeStatRows, findRank and compareNations all branch on it.
     */
    protected StatFlags statFilter;
    /**
     * Filled by buildScoreCounts. Maps score text such as 2:1 to the number of games that ended
     * with it.
     */
    public HashMap<String, Integer> scoreCounts;
    /**
     * Uses the same keys as scoreCounts and gives each count as a percent of the games counted.
     */
    public HashMap<String, Double> scorePercents;

    protected void onInit()
    {

    }

    /**
     * Builds display rows year by year. For each round of the year that involves nation (every
     * round when nation is NONE), it adds a header, the team rows and the round's games, then the
     * year's knockout games. A year of -1 means every entry of yearList.
     */
    private ArrayList collectResults(int year, Country nation) // nation optional
    {
        ArrayList allResults = new ArrayList();

        // With a fixed year the loop runs once and breaks at the end. With -1 it goes through
        // yearList in order.
        for (int i = 0; i < yearList.length; i++)
        {
            int currentYear;
            if (year != -1) {
                currentYear = year;
            }
            else {
                currentYear = yearList[i];
            }

            if (verbose)
                Log.v("--FCAS--", "Year " + String.valueOf(currentYear));
            // Unboxing this lookup needs indexGroups to have run and a group to exist for
            // currentYear.
            int idx = (int)groupIndexByYear.get(currentYear);
            Group g = groups[idx];

            // Round tables come first, and each one brings its own games through addRoundRows.
            for (int j = 0; j < roundCount; j++)
            {
                if (rounds[j].year == currentYear)
                {
                    if (nation == Country.NONE || rounds[j].contains(nation)) {
                        addRoundRows(allResults, rounds[j], g, nation);
                    }
                }
            }

            for (int m = 0; m < gameCount; m++)
            {
                Match mt = matches[m];
                if (mt.year == currentYear)
                {
                    // Group-stage games are left out here because addRoundRows has already listed
                    // them under their round.
                    if (mt.gameType != GameType.GROUP_1STRND && mt.gameType != GameType.GROUP_FINAL) {
                        if (nation == Country.NONE || mt.teams[0] == nation || mt.teams[1] == nation) {
                            if (verbose)
                                Log.v("--FCAS--", String.valueOf(mt.gameType) + " :  " + mt.teams[0] + " v " + mt.teams[1]);

                            // Puts the chosen nation first on the row. swap is called on a copy,
                            // so the stored match keeps its order. When nation is NONE, no team
                            // equals it, so nothing is swapped.
                            if (mt.teams[1] == nation) {
                                mt = new Match(mt);
                                mt.swap();
                            }
                            GameDetails res = new GameDetails(mt);
                            allResults.add(res);

                        }
                    }
                }
            }

            if (year != -1) {
                break;
            }
        }

        return allResults;
    }

    /**
     * Appends to allResults and returns the same list: a header GroupEntry, one row per team with
     * played, won, drawn, lost, goals for, goals against, difference and points, then the round's
     * games. The table counts all of the round's games, but only games with nation (all of them
     * when nation is NONE) are listed after it.
     */
    private ArrayList addRoundRows(ArrayList allResults, TeamSet round, Group g, Country nation)
    {

        HashMap teamsIdx = new HashMap();
        for (int i = 0; i < round.teamCount; i++)
        {
            teamsIdx.put(round.teams[i], i);
        }

        // Each array has four slots, so a round with more than four teams overruns them.
        int[] tGP = new int[4];
        int[] tWD = new int[4];
        int[] tDR = new int[4];
        int[] tLS = new int[4];
        int[] tGF = new int[4];
        int[] tGA = new int[4];
        int[] tGD = new int[4];
        int[] tPT = new int[4];

        for (int i = 0; i < 4; i++)
        {
            tGP[i] = 0;
            tWD[i] = 0;
            tDR[i] = 0;
            tLS[i] = 0;
            tGF[i] = 0;
            tGA[i] = 0;
            tGD[i] = 0;
            tPT[i] = 0;
        }

        int winPts = g.winPoints;
        int drawPts = g.drawPoints;
        ArrayList matchKeysForRound = new ArrayList();

        // Every game whose groupId equals round.code counts. Both of its teams must be in the
        // round, or unboxing the teamsIdx lookup fails on null.
        for (int m = 0; m < gameCount; m++)
        {
            Match mt = matches[m];
            if (mt.groupId == round.code)
            {
                matchKeysForRound.add(mt.slot);
                int idx0 = (int)teamsIdx.get(mt.teams[0]);
                int idx1 = (int)teamsIdx.get(mt.teams[1]);

                tGP[idx0]++;
                tGP[idx1]++;
                // winnerIndex decides a level score. For example, 1-1 with winnerIndex 0 counts as
                // a win for teams[0] and a loss for teams[1]. A level game with any other
                // winnerIndex counts as a draw.
                if (mt.goals[0] > mt.goals[1] ||  mt.winnerIndex == 0 )
                {
                    tWD[idx0]++;
                    tLS[idx1]++;
                }
                else if (mt.goals[0] < mt.goals[1] || mt.winnerIndex == 1)
                {
                    tLS[idx0]++;
                    tWD[idx1]++;
                }
                else
                {
                    tDR[idx0]++;
                    tDR[idx1]++;
                }

                // For example, a 2-1 game adds 2 to goals for and 1 to goals against for teams[0],
                // the reverse for teams[1], and +1 and -1 to their goal differences.
                tGF[idx0] += mt.goals[0];
                tGA[idx1] += mt.goals[0];

                tGF[idx1] += mt.goals[1];
                tGA[idx0] += mt.goals[1];
                tGD[idx0] += mt.goals[0] - mt.goals[1];
                tGD[idx1] += mt.goals[1] - mt.goals[0];
            }
        }
        if (verbose)
            Log.v("--FCAS--", round.name);
        // alter the Group Name to identify the final round
        if (round.name.equals(""))
            round.name = "Finals";

        // The rename above is written into the stored TeamSet, so later calls also see Finals.
        // Team rows follow the header in the round's own team order; they are not sorted by
        // points.
        GroupEntry groupRow = new GroupEntry(round.name, round.year);
        allResults.add(groupRow);

        for (int i = 0; i < round.teamCount; i++)
        {
            int idx = (int)teamsIdx.get(round.teams[i]);
            // Points follow the group's rules. For example, 2 wins and 1 draw at 3 and 1 points
            // give 7.
            tPT[idx] = tWD[idx]*winPts + tDR[idx]*drawPts;

            groupRow = new GroupEntry(round.teams[i],
                    tGP[idx],
                    tWD[idx],
                    tDR[idx],
                    tLS[idx],
                    tGF[idx],
                    tGA[idx],
                    tGD[idx],
                    tPT[idx]
            );
            allResults.add(groupRow);
        }

        // now add the game details rows
        for (int i = 0; i < matchKeysForRound.size(); i++)
        {
            // The stored slot is used as an index into matches, so it must equal the game's
            // position there.
            int key = (int)matchKeysForRound.get(i);
            Match mt = matches[key];
            if (nation == Country.NONE || mt.teams[0] == nation || mt.teams[1] == nation)
            {
                // The same swap on a copy as in collectResults, which puts nation first without
                // changing the stored game.
                if (mt.teams[1] == nation) {
                    mt = new Match(mt);
                    mt.swap();
                }
                GameDetails res = new GameDetails(mt);
                allResults.add(res);
            }
        }

        return allResults;
    }


    private Match[] computeStatRows(StatType st, Country nation, int year, GameType phase, GroupBy aggregation, SortOrder sort, ArrayList matchIDs)
    {
        // Each ratio stat maps to a numerator count stat and an optional second count stat. Any
        // other StatType leaves both at NO_STAT, and the method then returns null.
        StatType[] si = new StatType[] { StatType.NO_STAT, StatType.NO_STAT };

        if (st == StatType.STAT_WINRATE) {
            si[0] = StatType.STAT_WIN;
        }
        else if (st == StatType.STAT_SUCCESSRATE) {
            si[0] = StatType.STAT_WIN;
            si[1] = StatType.STAT_DRAW;
        }
        else if (st == StatType.STAT_GF_AVG) {
            si[0] = StatType.STAT_GF;
        }
        else if (st == StatType.STAT_GA_AVG) {
            si[0] = StatType.STAT_GA;
        }
        else if (st == StatType.STAT_GD_AVG) {
            si[0] = StatType.STAT_GD;
        }
        else if (st == StatType.STAT_PEN_WINRATE) {
            si[0] = StatType.STAT_PEN_WIN;
            si[1] = StatType.STAT_PEN_GAMES;
        }
        else if (st == StatType.STAT_PEN_CONVERSION_RATE) {
            si[0] = StatType.STAT_PEN_GF;
            si[1] = StatType.STAT_PEN_TAKEN;
        }
        else if (st == StatType.STAT_PEN_SAVE_RATE) {
            si[0] = StatType.STAT_PEN_GA;
            si[1] = StatType.STAT_PEN_RECEIVED;
        }

        Match[] results = null;
        if (si[0] != StatType.NO_STAT)
        {
            // Both passes use the same filters and no sort. The pairing of summary[i] with
            // filter[i] below relies on both arrays describing the same keys in the same order.
            Match[] summary = computeStats(nation, year, phase, si[0], aggregation, SortOrder.NONE, matchIDs, false);
            Match[] filter = null;
            if (si[1] != StatType.NO_STAT) {
                filter = computeStats(nation, year, phase, si[1], aggregation, SortOrder.NONE, matchIDs, false);
            }

            if (summary == null) {
                results = null;
            }
            else
            {
                if (filter == null) {
                    for (int i = 0; i < summary.length; i++)
                    {
                        // A single-stat ratio is the total over the games counted. For example, 6
                        // wins in 10 games gives 0.6, and zero games gives NaN.
                        summary[i].ratio = ((double) (summary[i].rank)) /  ((double)(summary[i].gamesCounted));
                    }
                }
                else
                {
                    for (int i = 0; i < summary.length; i++) {
                        if ( st == StatType.STAT_SUCCESSRATE ) {
                            // A draw is worth half a win. For example, 6 wins and 2 draws in 10
                            // games gives (12 + 2) / 20 = 0.7.
                            summary[i].ratio = ((double) (summary[i].rank*2 + filter[i].rank)) /  ((double)(summary[i].gamesCounted*2));
                        }
                        else if (st == StatType.STAT_PEN_SAVE_RATE) {
                            // The share of penalties faced that were not scored. For example, 10
                            // faced with 7 conceded gives 0.3.
                            summary[i].ratio = ((double) (filter[i].rank - summary[i].rank)) /  ((double)(filter[i].rank));
                        }
                        else
                        {
                            // Penalty win rate is shootout wins over shootouts played. Conversion
                            // rate is penalty goals over kicks taken, so 8 of 10 gives 0.8.
                            summary[i].ratio = ((double) (summary[i].rank)) / ((double)(filter[i].rank));
                        }
                    }
                }

                int maxStats = summary.length;
                // for ratio stats, move NaN entries to the end and leave them out of the sorting
                if (!statFilter.isCountStat(st)) {
                    // A 0/0 ratio gives NaN. Valid rows keep their relative order at the front,
                    // maxStats becomes their number, and the NaN rows follow.
                    ArrayList validStats = new ArrayList();

                    for (int i = 0; i < maxStats; i++) {
                        if (!Double.isNaN(summary[i].ratio))
                            validStats.add(new Match(summary[i]));
                    }
                    maxStats = validStats.size();
                    for (int i = 0; i < summary.length; i++) {
                        if (Double.isNaN(summary[i].ratio))
                            validStats.add(new Match(summary[i]));
                    }
                    for (int i = 0; i < summary.length; i++) {
                        summary[i] = new Match((Match)validStats.get(i));
                    }
                }

                // The valid rows are always sorted descending by ratio here, even when sort is
                // NONE.
                for (int i = 0; i < maxStats-1; i++) {
                    for (int j = i+1; j < maxStats; j++) {
                        if (summary[i].ratio < summary[j].ratio) {
                            Match t = new Match(summary[i]);
                            summary[i] = new Match(summary[j]);
                            summary[j] = new Match(t);
                        }
                    }
                }

                // This sets the shared flag, so it stays on for later calls too. The log lines
                // below print only for the penalty conversion rate.
                verbose = true;
                if (verbose) {
                    for (int i = 0; i < maxStats; i++) {
                        if (st == StatType.STAT_PEN_CONVERSION_RATE)
                            Log.v("--FCAS--", summary[i].teams[0].toString() + " : " + String.valueOf(summary[i].ratio));
                    }
                }

                // Without grouping, or with sort NONE, the descending order stands. In the else
                // branch only ASCENDING changes it, because DESCENDING repeats the same order.
                if (aggregation == GroupBy.NO_GROUP_BY || sort == SortOrder.NONE) {
                    results = summary;
                }
                else {

                    for (int i = 0; i < maxStats-1; i++) {
                        for (int j = i+1; j < maxStats; j++) {
                            Match s0 = summary[i];
                            Match s1 = summary[j];
                            if ((sort == SortOrder.DESCENDING && s0.ratio < s1.ratio) ||
                                    (sort == SortOrder.ASCENDING && s0.ratio > s1.ratio)) {
                                Match t = new Match(s0);
                                summary[i] = new Match(s1);
                                summary[j] = new Match(t);
                            }
                        }
                    }
                    results = summary;
                }

                if (verbose) {
                    for (int i = 0; i < maxStats; i++) {
                        if (st == StatType.STAT_PEN_CONVERSION_RATE)
                            Log.v("--FCAS--", summary[i].teams[0].toString() + " : " + String.valueOf(summary[i].ratio));
                    }
                }
            }

        }


        return results;
    }

    // winner of a tie that may also span a second game or a replay directly after it
    private Country determineWinner(int key) {
        Country winner;
        GameType phase = matches[key].gameType;
        skipCount = 0;

        if (key+2 < gameCount && matches[key+2].gameType == phase && matches[key+2].isBetween(matches[key].teams[0], matches[key].teams[1])) {
            skipCount = 2;
            winner = matches[key+2].getWinner();
            if (winner == Country.NONE) {
                Country[] t = new Country[] { matches[key+2].teams[0], matches[key+2].teams[1]};
                int s0 = matches[key+1].scoreOf(t[0]) + matches[key].scoreOf(t[0]);
                int s1 = matches[key+1].scoreOf(t[1]) + matches[key].scoreOf(t[1]);
                if (s0 > s1) {
                    winner = t[0];
                }
                else {
                    winner = t[1];
                }
            }
        }
        else if (key+1 < gameCount && matches[key+1].gameType == phase && matches[key+1].isBetween(matches[key].teams[0], matches[key].teams[1])) {
            skipCount = 1;
            Country w1 = matches[key].getWinner();
            winner = matches[key+1].getWinner();
            // If exactly one of the two games has a winner, that team wins the tie. If both games
            // or neither have one, aggregate goals decide below.
            if (w1 == Country.NONE) {
                if (winner != Country.NONE) {
                    return winner;
                }
            }
            else if (winner == Country.NONE) {
                if (w1 != Country.NONE) {
                    return w1;
                }
            }
            int[] s = new int[2];
            for (int i = 0; i < 2; i++) {
                // scoreOf lines up the second game, which may list the teams the other way round.
                // E.g. A 3-1 B, then B 1-0 A, gives A 3 and B 2, so A wins.
                s[i] = matches[key].goals[i] + matches[key+1].scoreOf(matches[key].teams[i]);
            }

            if (s[0] > s[1])
                winner = matches[key].teams[0];
            else if (s[0] < s[1])
                winner = matches[key].teams[1];
            else {
                // A level aggregate cannot be settled here, so NONE is returned.
                Log.v("--FCAS--", "Can't determine winner of cup " + String.valueOf(matches[key].year));
                winner = Country.NONE;
            }
        }
        else {
            winner = matches[key].getWinner();
        }
        return winner;
    }

    /**
     * Returns the 1-based place of k's row in a table sorted by the stat, with tied rows sharing
     * the best place. For values 9, 7, 7 and 5 the rows get 1, 2, 2 and 4. It scans back from k's
     * row to the nearest row with a different value at index j and returns j + 2. It returns 1 if
     * no row above differs and -1 if k heads no row.
     */
    public int findRank(StatType st, Match[] table, Country k) {
        int rank = -1;
        for (int i = 0; i < table.length; i++) {
            if (table[i].teams[0] == k) {
                rank = 1;
                for (int j = i-1; j >= 0; j--) {
                    if (statFilter.isCountStat(st)) {
                        if (table[i].rank != table[j].rank) {
                            return j + 2;
                        }
                    }
                    else {
                        if (table[i].ratio != table[j].ratio) {
                            return j + 2;
                        }
                    }
                }
                // tied with every entry above it
                return rank;
            }
        }
        rank = -1; // not found
        return rank;
    }

    /**
     * Returns what one game adds to stat st for team: 1 or 0 for event stats, or a goal or kick
     * count for totals. The first switch picks the stage used by the stage stats. Stats without a
     * case, such as the cup counts, return 0.
     */
    public int statValueOf(Match mt, StatType st, Country team)
    {
        int val = 0;
        GameType phase;
        switch (st) {
            case STAT_FINALS_PLAYED:
            case STAT_FINALS_WON:
                phase = GameType.FINALS;
                break;

            case STAT_3RDPLACE_PLAYED:
            case STAT_3RDPLACE_WON:
                phase = GameType.BRONZE_3RD4TH;
                break;

            case STAT_SEMIS_PLAYED:
            case STAT_SEMIS_WON:
                phase = GameType.SEMIS;
                break;

            case STAT_QUARTERS_PLAYED:
            case STAT_QUARTERS_WON:
                phase = GameType.QUARTERS;
                break;

            default:
                phase = GameType.NOT_SET;
                break;

        }

        // Cleared so that only a stage-won call leaves a skip for computeStats. Played stats count
        // every game, so a final over two games adds 2 to finals played.
        skipCount = 0;
        switch (st)
        {

            case STAT_FINALS_PLAYED:
            case STAT_3RDPLACE_PLAYED:
            case STAT_SEMIS_PLAYED:
            case STAT_QUARTERS_PLAYED:
                if (mt.gameType == phase && (mt.teams[0] == team || mt.teams[1] == team)) {
                    return 1;
                }
                break;

            case STAT_FINALS_WON:
            case STAT_3RDPLACE_WON:
            case STAT_SEMIS_WON:
            case STAT_QUARTERS_WON:

                if (mt.gameType == phase) {
                    // mt.slot indexes matches, so every Match's index must equal its
                    // position there. This call also sets skipCount for computeStats.
                    Country winner = determineWinner(mt.slot);
                    if (team == winner)
                        return 1;
                }
                break;

            case STAT_GAMES:
                return 1;

            case STAT_WIN:
                if (mt.getWinner() == team) {
                    return 1;
                }
                break;

            case STAT_LOSS:
                if (mt.getLoser() == team) {
                    return 1;
                }
                break;

            case STAT_DRAW:
                // A draw is a game where neither team is returned as winner or loser.
                if (mt.getWinner() == Country.NONE && mt.getLoser() == Country.NONE) {
                    return 1;
                }
                break;

            case STAT_GF:
                if (mt.teams[0] == team) {
                    val = mt.goals[0];
                }
                else if (mt.teams[1] == team) {
                    val = mt.goals[1];
                }
                else {
                    // When team is in neither slot, for example NONE, both GF and GA return the
                    // game's total goals, such as 4 for a 3-1 game.
                    val = mt.goals[0] + mt.goals[1];
                }
                return val;

            case STAT_GA:
                if (mt.teams[0] == team) {
                    val = mt.goals[1];
                }
                else if (mt.teams[1] == team) {
                    val = mt.goals[0];
                }
                else {
                    val = mt.goals[0] + mt.goals[1];
                }
                return val;

            case STAT_GD:
                if (mt.teams[0] == team) {
                    val = mt.goals[0] - mt.goals[1];
                }
                else if (mt.teams[1] == team) {
                    val = mt.goals[1] - mt.goals[0];
                }
                // GD returns 0 when team is in neither slot.
                return val;

            case STAT_PEN_GAMES:
                // A game counts as a shootout only when penaltyKicks[0] is above zero.
                val = mt.penaltyKicks[0] > 0 ? 1 : 0;
                return val;

            case STAT_PEN_WIN:
                if (mt.penaltyKicks[0] > 0) {
                    if (mt.teams[0] == team) {
                        // Compares penaltyScores from team's side. For example, a 4-3 shootout for
                        // teams[0] gives teams[0] a 1 and teams[1] a 0. PEN_LOSS below mirrors
                        // this.
                        if (mt.penaltyScores[0] > mt.penaltyScores[1]) {
                            return 1;
                        }
                    }
                    else if (mt.teams[1] == team) {
                        if (mt.penaltyScores[0] < mt.penaltyScores[1]) {
                            return 1;
                        }
                    }
                }
                break;

            case STAT_PEN_LOSS:
                if (mt.penaltyKicks[0] > 0) {
                    if (mt.teams[0] == team) {
                        if (mt.penaltyScores[0] < mt.penaltyScores[1]) {
                            return 1;
                        }
                    }
                    else if (mt.teams[1] == team) {
                        if (mt.penaltyScores[0] > mt.penaltyScores[1]) {
                            return 1;
                        }
                    }
                }
                break;

            // Penalty goals, kicks taken and kicks faced follow the GF and GA pattern, and both
            // sides are summed when team is in neither slot.
            case STAT_PEN_GF:
                if (mt.teams[0] == team) {
                    val = mt.penaltyScores[0];
                }
                else if (mt.teams[1] == team) {
                    val = mt.penaltyScores[1];
                }
                else {
                    val = mt.penaltyScores[0] + mt.penaltyScores[1];
                }
                return val;

            case STAT_PEN_GA:
                if (mt.teams[0] == team) {
                    val = mt.penaltyScores[1];
                }
                else if (mt.teams[1] == team) {
                    val = mt.penaltyScores[0];
                }
                else {
                    val = mt.penaltyScores[0] + mt.penaltyScores[1];
                }
                return val;

            case STAT_PEN_TAKEN:
                if (mt.teams[0] == team) {
                    val = mt.penaltyKicks[0];
                }
                else if (mt.teams[1] == team) {
                    val = mt.penaltyKicks[1];
                }
                else {
                    val = mt.penaltyKicks[0] + mt.penaltyKicks[1];
                }
                return val;

            case STAT_PEN_RECEIVED:
                if (mt.teams[0] == team) {
                    val = mt.penaltyKicks[1];
                }
                else if (mt.teams[1] == team) {
                    val = mt.penaltyKicks[0];
                }
                else {
                    val = mt.penaltyKicks[0] + mt.penaltyKicks[1];
                }
                return val;

        }
        val = 0;

        return val;
    }


    /**
     * One name per group, in group order.
     */
    public ArrayList getGroupNames() {
        ArrayList groupNames = new ArrayList();

        for (int i = 0; i < groupCount; i++)
        {
            groupNames.add(groups[i].name);
        }
        return groupNames;
    }

    /**
     * One array of hosts per group, in group order.
     */
    public ArrayList getHosts() {
        ArrayList allHosts = new ArrayList();
        for (int i = 0; i < groupCount; i++) {
            allHosts.add(groups[i].hosts);
        }
        return allHosts;
    }

    /**
     * Rows for one year and every nation.
     */
    public ArrayList getResultsForYear(int year) {
        return collectResults(year, Country.NONE);
    }

    /**
     * With -1, collectResults goes through every year in yearList and keeps only rows that involve
     * the nation.
     */
    public ArrayList getResultsForNation(Country selectedRival) {
        return collectResults(-1, selectedRival);
    }

    /**
     * Returns, for each group in order, a one-element Country array holding that tournament's
     * champion or runner-up. Group i is paired with yearList[i], so both must list the same years
     * in the same order. In group-final modes a closing PLAYOFF game decides through
     * determineWinner. Otherwise the GROUP_FINAL round's first team counts as the winner and its
     * second team as the runner-up.
     */
    public ArrayList getFinalRanks(boolean winnersOnly, boolean runnersup) {

        ArrayList allResults = new ArrayList();

        for (int i = 0; i < groupCount; i++) {
            Country[] data = new Country[1]; // just one team in our winners only version
            Group g = groups[i];
            // winnersOnly chooses the side in this branch, while the knockout branch uses
            // runnersup. computeStats passes exactly one of them as true, so both branches pick
            // the same side.
            if (g.mode == GroupingMode.GROUP_GROUPFINAL || g.mode == GroupingMode.GROUPFINAL) {
                for (int j = 0; j < roundCount; j++)
                {
                    if (rounds[j].gameType == GameType.GROUP_FINAL && rounds[j].year == yearList[i])
                    {
                        int finalKey = (int)(lastMatchByYear.get(groups[i].year));
                        if (matches[finalKey].gameType == GameType.PLAYOFF) {
                            data[0] = determineWinner(finalKey);
                            if (!winnersOnly) {
                                data[0] = matches[finalKey].opponentOf(data[0]);
                            }
                        }
                        else if (winnersOnly) {
                            // Relies on the GROUP_FINAL round listing its teams in finishing
                            // order.
                            data[0] = rounds[j].teams[0];
                        }
                        else {
                            data[0] = rounds[j].teams[1];
                        }
                        break;
                    }
                }
            }
            else {

                for (int m = 0; m < gameCount; m++)
                {
                    Match mt = matches[m];
                    if (mt.gameType == GameType.FINALS ) {
                        if (mt.year == yearList[i]) {
                            // determineWinner covers finals played over two or three games. If the
                            // year has no FINALS game, data[0] stays null.
                            data[0] = determineWinner(m);
                            if (runnersup) {
                                data[0] = mt.opponentOf(data[0]);
                            }
                            break;
                        }
                    }
                }

            }

            allResults.add(data);
        }


        return allResults;
    }

    /**
     * Builds head-to-head stats from only the games between the two nations. Each entry maps a
     * StatType name to a StatPair holding both nations' values. Returns an empty map when the same
     * nation is given twice, when either nation is NONE, or when the two never met.
     */
    public HashMap compareNations(Country nation0, Country nation1) {
        HashMap comparison = new HashMap();

        if (nation0 == nation1 || nation0 == Country.NONE || nation1 == Country.NONE)
        {
            return comparison;
        }

        ArrayList matchIDs = new ArrayList();
        for (int i = 0; i < gameCount; i++)
        {
            Match mt = matches[i];
            if (mt.teams[0] == nation0)
            {
                if (mt.teams[1] == nation1) {
                    matchIDs.add(i);
                }
            }
            else if (mt.teams[0] == nation1)
            {
                if (mt.teams[1] == nation0) {
                    matchIDs.add(i);
                }
            }
        }

        if (matchIDs.size() == 0)
        {
            return comparison;
        }

        // Every StatType except the two sentinels is tried. A stat enters the map only when both
        // nations produced a row.
        for (StatType st : StatType.values()) {
            if (st == StatType.MAX_GAME_STATS || st == StatType.NO_STAT)
                continue;

            Match[] stats0;
            Match[] stats1;
            String result;

            if (statFilter.isCountStat(st)) {
                // With a nation set and country grouping, computeStats yields one row for that
                // nation, and its rank is the total. The cup stats ignore matchIDs, so their
                // values are whole-history counts rather than head-to-head ones.
                stats0 = computeStats(nation0, -1, GameType.NOT_SET, st, GroupBy.GROUP_BY_COUNTRY, SortOrder.ASCENDING, matchIDs, false);
                stats1 = computeStats(nation1, -1, GameType.NOT_SET, st, GroupBy.GROUP_BY_COUNTRY, SortOrder.ASCENDING, matchIDs, false);

                result = "Comparison    " + statLabels[st.ordinal()] + " : ";
                boolean found0 = false;
                boolean found1 = false;

                double[] d = new double[2];
                d[0] = 0.0;
                d[1] = 0.0;
                if (stats0 == null || stats0.length == 0) {
                    result += " ---" + "   |  ";
                } else {
                    result += nation0.toString() + String.format(" %d", stats0[0].rank) + "  |  ";
                    found0 = true;

                    d[0] = stats0[0].rank;
                }

                if (stats1 != null && stats1.length != 0) {
                    result += nation1.toString() + String.format(" %d", stats1[0].rank);
                    found1 = true;

                    d[1] = stats1[0].rank;
                }

                if (found0 && found1) {
                    StatPair sp = new StatPair(st,
                            new int[]{ nation0.ordinal(), nation1.ordinal()},
                            new double[]{d[0], d[1]});
                    comparison.put(st.toString(), sp);
                }
            }
            else
            {
                // Ratio stats come from computeStatRows over the same games, and each nation's
                // single row holds its ratio.
                stats0 = computeStatRows(st, nation0, -1, GameType.NOT_SET, GroupBy.GROUP_BY_COUNTRY, SortOrder.NONE, matchIDs);
                stats1 = computeStatRows(st, nation1, -1, GameType.NOT_SET, GroupBy.GROUP_BY_COUNTRY, SortOrder.NONE, matchIDs);

                result = "Comparison    " + statLabels[st.ordinal()] + " : ";
                boolean found0 = false;
                boolean found1 = false;

                double[] d = new double[2];
                d[0] = 0.0;
                d[1] = 0.0;
                if (stats0 == null || stats0.length == 0) {
                    result += " ---" + "   |  ";
                } else {
                    result += nation0.toString() + String.format(" %.2f", stats0[0].ratio) + "  |  ";
                    found0 = true;

                    d[0] = stats0[0].ratio;
                }

                if (stats1 != null && stats1.length != 0) {
                    result += nation1.toString() + String.format( " %.2f", stats1[0].ratio);
                    found1 = true;

                    d[1] = stats1[0].ratio;
                }

                if (found0 && found1) {
                    StatPair sp = new StatPair(st,
                            new int[]{ nation0.ordinal(), nation1.ordinal()},
                            new double[]{d[0], d[1]});
                    comparison.put(st.toString(), sp);
                }
            }

        }

        return comparison;
    }

    /**
     * Appends one game with its shootout scores and kick counts. For example, g 1-1 with et 1-0
     * reaches Match as 2-1. It throws once gameCount reaches the capacity of matches.
     */
    protected void addMatchDetailed(int year, int gameNumber, int groupID, GameType phase, Country team1, Country team2, int g1, int g2, int et1, int et2, int pen1, int pen2, int kicks1, int kicks2, boolean extraTime, String venue, String date, MatchResult matchResult, Country knockoutWinner) {
        // The Match receives g1 + et1 and g2 + et2 as its goals, so the extra-time goals are folded
        // into the score.
        matches[gameCount] = new Match(year, gameNumber, groupID, phase, team1, team2, g1+et1, g2+et2, pen1, pen2, kicks1, kicks2, extraTime, venue, date, matchResult, knockoutWinner);
        gameCount++;
    }
    /**
     * Sums extra-time goals into the score like addMatchDetailed but stores no shootout data. The
     * assert is checked only when Java assertions are enabled.
     */
    protected void addMatchWithExtraTime(int year, int gameNumber, int groupID, GameType phase, Country team1, Country team2, int g1, int g2, int et1, int et2, boolean extraTime, String venue, String date, MatchResult matchResult, Country knockoutWinner) {
        assert (extraTime);
        addMatch(year, gameNumber, groupID, phase, team1, team2, g1+et1, g2+et2, extraTime, venue, date, matchResult, knockoutWinner);
    }
    /**
     * Appends at gameCount. Games must be added grouped by year, and the games of one tie one
     * after another, for indexMatches and determineWinner to work.
     */
    protected void addMatch(int year, int gameNumber, int groupID, GameType phase, Country team1, Country team2, int g1, int g2, boolean extraTime, String venue, String date, MatchResult matchResult, Country knockoutWinner) {
        matches[gameCount] = new Match(year, gameNumber, groupID, phase, team1, team2, g1, g2, extraTime, venue, date, matchResult, knockoutWinner);
        gameCount++;
    }


    /**
     * Must run after all games are added. It records maxGoals, the most goals by one side in any
     * game, and the first and last index of each run of same-year games. For example, games 0 to
     * 31 in one year and 32 to 57 in the next give first 0 and last 31 for the first year and
     * first 32 for the second. The final year's end goes under the last entry of yearList.
     */
    protected void indexMatches()
    {
        int currentYear = -1;
        for (int i = 0; i < gameCount; i++)
        {
            Match m = matches[i];

            // Only the larger side of each game is compared, so 2-5 checks 5.
            if (m.goals[0] > m.goals[1]) {
                if (m.goals[0] > maxGoals)
                    maxGoals = m.goals[0];
            }
            else {
                if (m.goals[1] > maxGoals)
                    maxGoals = m.goals[1];
            }

            // A year that appears again after another year's games has its first index
            // overwritten.
            if (m.year != currentYear)
            {
                if (i != 0) {
                    lastMatchByYear.put(currentYear, i - 1);
                }
                currentYear = m.year;
                firstMatchByYear.put(currentYear, i);
            }
        }
        int year = yearList[yearList.length-1];
        lastMatchByYear.put(year, gameCount - 1);
    }

    /**
     * Maps each group's year to its index, and the later group wins if two share a year. Run it
     * after the addGroup calls and before collectResults.
     */
    protected void indexGroups() {

        for (int i = 0; i < groupCount; i++) {
            groupIndexByYear.put(groups[i].getYear(), i);
        }
    }

    /**
     * Appends one tournament's settings: team count, grouping mode, points per win and per draw,
     * and hosts. It throws past the capacity of groups.
     */
    protected void addGroup(int year, int teamCount, GroupingMode mode, int winPoints, int drawPoints, Country[] hosts) {
        groups[groupCount] = new Group(year, teamCount, mode, winPoints, drawPoints, hosts);
        groupCount++;
    }


    /**
     * Appends one round. addRoundRows later matches games to it by comparing each game's groupId
     * with the round's code.
     */
    protected void addRound(int year, String roundID, int groupID, GameType phase, int teamCount, Country[] teamList) {
        rounds[roundCount] = new TeamSet(groupID, roundID, year, phase, teamCount, teamList);
        roundCount++;
    }


    /**
     * Counts the final scores of matching games into new scoreCounts and scorePercents maps. With
     * a nation, its goals come first, so a 0-2 loss counts as 0:2. With NONE, the higher score
     * comes first, so 2-1 and 1-2 both count as 2:1. A year of -1 and a phase of NOT_SET match
     * every game.
     */
    public void buildScoreCounts(Country nation, int year, GameType phase) {

        scoreCounts = new HashMap();
        scorePercents = new HashMap();

        int total = 0;
        for (int i = 0; i < gameCount; i++) {
            Match mt = new Match(matches[i]);
            if (nation == Country.NONE || mt.hasTeam(nation)) {
                // The chosen nation goes first so its goals read first. The swaps turn a copy, so
                // the stored matches keep their order.
                if (nation != mt.teamAt(0)) {
                    mt.swap();
                }
                if (year == -1 || mt.year == year) {
                    if (phase == GameType.NOT_SET || mt.gameType == phase) {
                        // With no nation, the copy has already been swapped once above whenever
                        // teamAt(0) is not NONE. This second swap puts the higher score first
                        // either way.
                        if (nation == Country.NONE && mt.goals[0] < mt.goals[1]) {
                            mt.swap();
                        }

                        String score = String.format("%d:%d", mt.goals[0], mt.goals[1]);
                        if (scoreCounts.containsKey(score)) {
                            int count = (int) scoreCounts.get(score);
                            scoreCounts.put(score, count + 1);
                        } else {
                            scoreCounts.put(score, 1);
                        }
                        total += 1;
                    }
                }
            }
        }

        for (String k : scoreCounts.keySet()) {
            // For example, 3 of 4 counted games at 1:0 give 75.0. When no games are counted the
            // map is empty, so no division takes place.
            scorePercents.put(k, ((double)((int)scoreCounts.get(k) * 100))/total);
        }
    }

    public void setListener(StatsHelper listener) {
        this.listener = listener;
    }

    /**
     * Totals stat st over the games that match nation, year (-1 for any), phase (NOT_SET for any)
     * and, when matchIDs is not null, those indices. With NO_GROUP_BY it returns copies of the
     * games, keeping one only if nonZero is false or its value is not 0. Otherwise it returns one
     * row per key, whose rank is the total and gamesCounted the number of games added. Grouping a
     * non-count stat returns null.
     */
    public Match[] computeStats(Country nation, int year, GameType phase, StatType st, GroupBy aggregation, SortOrder sort, ArrayList matchIDs, boolean nonZero) {
        Match[] results = null;

        if (aggregation != GroupBy.NO_GROUP_BY && !statFilter.isCountStat(st))
        {
            return results;
        }

        if (st == StatType.STAT_CUPS_PLAYED || st == StatType.STAT_RUNNERSUP || st == StatType.STAT_CUPS_WON) {
            ArrayList ranks;

            if (st == StatType.STAT_CUPS_PLAYED)
            {
                // Each entry is one tournament's team array, so a team counts once for each
                // tournament it entered.
                ranks = getWorldCupGroupTeams();
            }
            else
            {
                ranks = getFinalRanks(st == StatType.STAT_CUPS_WON, st == StatType.STAT_RUNNERSUP);
            }

            // Kept in the order the countries first appear, so that tied rows come in the same
            // order on every run.
            HashMap temp = new LinkedHashMap();

            for (int i = 0; i < ranks.size(); i++) {
                if (st == StatType.STAT_CUPS_PLAYED) {
                    Country[] winners = (Country[])ranks.get(i);
                    for (Country w : winners) {
                        if (nation == Country.NONE || nation == w) {
                            if (temp.containsKey(w)) {
                                int n = (int)temp.get(w);
                                temp.put(w, n+1);
                            } else {
                                temp.put(w, 1);
                            }
                        }
                    }
                }
                else {
                    Country[] winners = (Country[])ranks.get(i);
                    Country w = winners[0];
                    if (nation == Country.NONE || nation == w) {
                        if (temp.containsKey(w)) {
                            int n = (int)temp.get(w);
                            temp.put(w, n+1);
                        } else {
                            temp.put(w, 1);
                        }
                    }
                }
            }

            // Each row holds a country and its count, which the sort below reads as rank.
            results = new Match[temp.size()];

            int idx = 0;
            for (Object k : temp.keySet()) {
                results[idx] = new Match((Country)k, (int)temp.get(k));
                idx++;
            }

            // Sorted only when grouped. With sort NONE neither test holds, so rows keep the order
            // in which countries first appeared.
            if (aggregation != GroupBy.NO_GROUP_BY) {
                for (int i = 0; i < results.length-1; i++) {
                    for (int j = i+1; j < results.length; j++) {
                        Match s0 = results[i];
                        Match s1 = results[j];
                        if ((sort == SortOrder.DESCENDING && s0.rank < s1.rank) ||
                                (sort == SortOrder.ASCENDING && s0.rank > s1.rank)) {
                            Match t = new Match(s0);
                            results[i] = new Match(s1);
                            results[j] = new Match(t);
                        }
                    }
                }
            }

            // A chosen nation with no entries still gets one row with 0, so callers can read
            // results[0].
            if (results.length == 0 && nation != Country.NONE) {
                results = new Match[] {new Match(nation, 0)};
            }
            return results;
        }

        filteredCount = 0;
        resultsByKey.clear();
        for (int i = 0; i < gameCount; i++) {
            Match mt = matches[i];
            // restrict to the given match indices, if any
            Boolean filterFlag;
            // Each game scans the whole matchIDs list, so the cost grows with the number of games
            // times the number of IDs.
            if (matchIDs != null) {
                filterFlag = false;
                for (int j : (ArrayList<Integer>)matchIDs) {
                    if (i == j) {
                        filterFlag = true;
                        break;
                    }
                }
            }
            else {
                filterFlag = true;
            }
            if ( (year == -1 || mt.getYear() == year) && (phase == GameType.NOT_SET || mt.gameType == phase) && (nation == Country.NONE || mt.teams[0] == nation || mt.teams[1] == nation) && filterFlag )
            {
                if (aggregation == GroupBy.NO_GROUP_BY) {
                    if (!nonZero || statValueOf(mt, st, nation) != 0) {
                        filteredMatches[filteredCount] = new Match(mt);
                        filteredCount++;
                    }
                }
                else {
                    String[] keys = new String[2];
                    // Grouped by country with no nation, a game feeds both teams' rows. With a
                    // nation, it feeds only that nation's row.
                    if (aggregation.ordinal() == GroupBy.GROUP_BY_COUNTRY.ordinal())
                    {
                        if (nation == Country.NONE)
                        {
                            keys[0] = String.valueOf(mt.teams[0]);
                            keys[1] = String.valueOf(mt.teams[1]);
                        }
                        else
                        {
                            if (nation == mt.teams[0])
                                keys[0] = String.valueOf(mt.teams[0]);
                            else if (nation == mt.teams[1])
                                keys[0] = String.valueOf(mt.teams[1]);
                        }
                    }
                    else if (aggregation.ordinal() == GroupBy.GROUP_BY_YEAR.ordinal())
                    {
                        keys[0] = String.valueOf(matches[i].year);
                    }
                    else if (aggregation.ordinal() == GroupBy.GROUP_BY_STAGE.ordinal())
                    {
                        keys[0] = String.valueOf(mt.gameType);
                    }
                    else  // NO_GROUP_BY already handled, shouldn't get here anyway
                    {
                        return null;  // indicates an error
                    }

                    // With year or stage grouping and no nation, only keys[0] is used and the
                    // value is taken for teams[0] of each game. GF then sums only the first-listed
                    // team's goals, so a 2-1 game adds 2.
                    int cntr = 1;
                    if (aggregation.ordinal() == GroupBy.GROUP_BY_COUNTRY.ordinal() && nation == Country.NONE)
                        cntr = 2;
                    for (int k = 0; k < cntr; k++ ) {
                        if (resultsByKey.containsKey(keys[k])) {
                            Match s = (Match)resultsByKey.get(keys[k]);
                            if (nation == Country.NONE) {
                                s.gamesCounted++;
                                s.rank += statValueOf(mt, st, mt.teams[k]);
                            }
                            else {
                                s.gamesCounted++;
                                s.rank += statValueOf(mt, st, nation);
                            }
                        }
                        else {
                            // A new row starts as a copy of the game, turned so the keyed team
                            // sits at teams[0], which findRank and compareNations read. Later
                            // games only add to its gamesCounted and rank.
                            Match s = new Match(mt);
                            if (nation == s.teams[1] || k == 1)
                                s.swap();
                            if (nation == Country.NONE)
                            {
                                s.gamesCounted++;
                                s.rank += statValueOf(s, st, mt.teams[k]);
                            }
                            else {
                                s.gamesCounted++;
                                s.rank += statValueOf(s, st, nation);
                            }
                            resultsByKey.put(keys[k], s);
                        }
                    }
                }
            }
            // Skips the later games of a tie that determineWinner has already credited. For
            // example, a final over two games at 40 and 41 sets skipCount to 1, so game 41 is not
            // counted again.
            i += skipCount;
            skipCount = 0;
        }

        if (aggregation == GroupBy.NO_GROUP_BY)
        {
            // Trims the shared buffer to this call's games, and the copy keeps the result intact
            // when the buffer is reused.
            if (filteredMatches.length > 0)
                results = Arrays.copyOfRange(filteredMatches, 0, filteredCount);
        }
        else {
            if (aggregation != GroupBy.NO_GROUP_BY) {
                // Rows come out in HashMap order, so with sort NONE their order is not fixed. The
                // returned array holds its own references, so clearing resultsByKey in a later
                // call leaves these rows intact.
                results = new Match[resultsByKey.size()];
                int i = 0;
                for (Object k : resultsByKey.keySet()) {
                    results[i] = (Match)resultsByKey.get(k);
                    i++;
                }
                if (sort != SortOrder.NONE) {
                    for (int j = 0; j < results.length-1; j++) {
                        for (int k = j+1; k < results.length; k++) {
                            Match s0 = results[j];
                            Match s1 = results[k];
                            if ((sort == SortOrder.DESCENDING && s0.rank < s1.rank) ||
                                    (sort == SortOrder.ASCENDING && s0.rank > s1.rank)) {
                                Match t = new Match(s0);
                                results[j] = new Match(s1);
                                results[k] = new Match(t);
                            }
                        }
                    }
                }
            }
        }

        return results;
    }

    /**
     * Passes no match filter, so every stored game is eligible.
     */
    public Match[] getStats(StatType st, Country nation, int year, GameType phase, GroupBy aggregation, SortOrder sort) {

        return computeStatRows(st, nation, year, phase, aggregation, sort, null);
    }

    /**
     * Returns, for each group in order, the teams seen in that year's rounds, skipping the
     * GROUP_FINAL round in GROUP_GROUPFINAL years. The name map is shared across groups, so a
     * country appears only in the first tournament that lists it. When no round supplies teams,
     * Euro and World Cup variants take them from the year's games instead.
     */
    public ArrayList getGroupTeams() {
        ArrayList allTeams = new ArrayList();
        boolean addItem = false;

        HashMap groupTeamsByName = new HashMap();

        // return all teams in group stage if groupFinal year, skipping last round
        for (int i = 0; i < groupCount; i++) {
            Country[] data = new Country[groups[i].teamCount];
            addItem = false;
            int idx = 0;

            for (int j = 0; j < roundCount; j++)
            {

                TeamSet round = rounds[j];

                if (groups[i].year == round.year)
                {
                    if (groups[i].mode == GroupingMode.GROUP_GROUPFINAL && round.gameType == GameType.GROUP_FINAL) {
                        continue;
                    }

                    // add the round's teams until one is met that has already been added
                    for (int k = 0; k < round.teamCount; k++) {
                        boolean found = false;
                        for (int m = 0; m < idx; m++) {
                            if (data[m] == round.teams[k])
                            {
                                found = true;
                                break;
                            }
                        }
                        if (found) {
                            // This break leaves only the current round's loop, so the year's next
                            // round is still read.
                            break;
                        }
                        data[idx] = round.teams[k];
                        idx += 1;
                        addItem = true;
                    }

                }
            }

            if (addItem == false) {
                // for Euro / WC variants, take the teams from the tournament bracket
                if (MainActivity.settings.appVariant == AppVariant.EURO_LITE
                        || MainActivity.settings.appVariant == AppVariant.EURO_ULTIMATE
                        || MainActivity.settings.appVariant == AppVariant.WORLDCUP_LITE
                        || MainActivity.settings.appVariant == AppVariant.WORLDCUP_ULTIMATE) {

                    // Each team of each game is added once. data has teamCount slots, so the year
                    // must have no more distinct teams than that.
                    for (int m = 0; m < gameCount; m++) {
                        if (matches[m].year == groups[i].year)
                        {
                            boolean found = false;
                            for (int k = 0; k < idx; k++) {
                                if (data[k] == matches[m].teamAt(0)) {
                                    found = true;
                                }
                            }
                            if (!found) {
                                data[idx] = matches[m].teamAt(0);
                                idx += 1;
                            }

                            found = false;
                            for (int k = 0; k < idx; k++) {
                                if (data[k] == matches[m].teamAt(1)) {
                                    found = true;
                                }
                            }
                            if (!found) {
                                data[idx] = matches[m].teamAt(1);
                                idx += 1;
                            }
                        }
                    }
                }
            }


            // only include unique teams from different groups
            ArrayList uniqueTeams = new ArrayList();
            for (int k = 0; k < data.length; k++) {
                if (!groupTeamsByName.containsKey(data[k])) {
                    groupTeamsByName.put(data[k], true);
                    uniqueTeams.add(data[k]);
                }
            }
            Country[] teams = new Country[uniqueTeams.size()];
            for (int k = 0; k < uniqueTeams.size(); k++) {
                teams[k] = (Country)uniqueTeams.get(k);
            }
            allTeams.add(teams);
        }
        return allTeams;
    }

    /**
     * Walks the rounds the same way as getGroupTeams, but each tournament keeps its own list with
     * no removal of repeats across years. The arrays keep their full teamCount length, so unfilled
     * slots stay null. computeStats counts tournaments entered from this list, and the fallback to
     * the year's games runs only for World Cup variants.
     */
    public ArrayList getWorldCupGroupTeams() {
        ArrayList allTeams = new ArrayList();
        boolean addItem = false;

        // return all teams in group stage if groupFinal year, skipping last round
        for (int i = 0; i < groupCount; i++) {
            Country[] data = new Country[groups[i].teamCount];
            addItem = false;
            int idx = 0;

            for (int j = 0; j < roundCount; j++)
            {

                TeamSet round = rounds[j];

                if (groups[i].year == round.year)
                {
                    if (groups[i].mode == GroupingMode.GROUP_GROUPFINAL && round.gameType == GameType.GROUP_FINAL) {
                        continue;
                    }

                    // add the round's teams until one is met that has already been added
                    for (int k = 0; k < round.teamCount; k++) {
                        boolean found = false;
                        for (int m = 0; m < idx; m++) {
                            if (data[m] == round.teams[k])
                            {
                                found = true;
                                break;
                            }
                        }
                        if (found) {
                            // Meeting a team that was already added also marks the group as having
                            // round teams, so the fallback to the games is skipped.
                            addItem = true;
                            break;
                        }
                        data[idx] = round.teams[k];
                        idx += 1;
                        addItem = true;
                    }

                }
            }

            if (addItem == false) {
                // for WC variants, take the teams from the tournament bracket
                if (MainActivity.settings.appVariant == AppVariant.WORLDCUP_LITE
                        || MainActivity.settings.appVariant == AppVariant.WORLDCUP_ULTIMATE) {

                    for (int m = 0; m < gameCount; m++) {
                        if (matches[m].year == groups[i].year)
                        {
                            boolean found = false;
                            for (int k = 0; k < idx; k++) {
                                if (data[k] == matches[m].teamAt(0)) {
                                    found = true;
                                }
                            }
                            if (!found) {
                                data[idx] = matches[m].teamAt(0);
                                idx += 1;
                            }

                            found = false;
                            for (int k = 0; k < idx; k++) {
                                if (data[k] == matches[m].teamAt(1)) {
                                    found = true;
                                }
                            }
                            if (!found) {
                                data[idx] = matches[m].teamAt(1);
                                idx += 1;
                            }
                        }
                    }
                }
            }

            allTeams.add(data);
        }
        return allTeams;
    }

}
