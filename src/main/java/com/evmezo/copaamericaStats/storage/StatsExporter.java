/*
 * Queries the AppConfig database for per-country stat values, stat leaders and head-to-head
 * comparisons. Each kind is written to its own binary file through a DataWriter and also mirrored
 * into the StatsBundle's stores. exportAll runs the three passes in turn, opening a writer before
 * each pass and closing it afterwards. A pass only writes through the writer that exportAll opened
 * for it, so the private passes work only inside exportAll.
 */
package com.evmezo.copaamericaStats.storage;

import android.util.Log;

import com.evmezo.copaamericaStats.helpers.StatsHelper;
import com.evmezo.copaamericaStats.list.views.StatsItemView;
import com.evmezo.copaamericaStats.list.views.StatsTitles;
import com.evmezo.copaamericaStats.model.AppConfig;
import com.evmezo.copaamericaStats.model.Country;
import com.evmezo.copaamericaStats.model.GameType;
import com.evmezo.copaamericaStats.model.GroupBy;
import com.evmezo.copaamericaStats.model.Labels;
import com.evmezo.copaamericaStats.model.Match;
import com.evmezo.copaamericaStats.model.SortOrder;
import com.evmezo.copaamericaStats.model.StatLabels;
import com.evmezo.copaamericaStats.model.StatPair;
import com.evmezo.copaamericaStats.model.StatType;
import com.evmezo.copaamericaStats.model.data.IntDoublePair;
import com.evmezo.copaamericaStats.model.data.CountryRecord;
import com.evmezo.copaamericaStats.model.data.StatFlags;

import java.io.File;
import java.util.HashMap;

public class StatsExporter implements Labels, StatLabels, StatsTitles {

    /**
     * These are static, so constructing any exporter replaces them for every instance.
     */
    static AppConfig database;
    static StatFlags statFilter;
    static StatsHelper statsHelper;

    /**
     * Each writer is null until exportAll opens it, and is used only by the matching pass.
     */
    static DataWriter statWriter = null;
    static DataWriter rankWriter = null;
    static DataWriter h2hWriter = null;

    /**
     * Always true from the constructor, so every pass logs its results.
     */
    boolean debug;

    /**
     * Scratch rows from the latest query, overwritten by every computeStats or getStats call.
     */
    static Match[] queries;
    StatsBundle bundle;

    public StatsExporter(AppConfig db, StatFlags filter, StatsHelper helper, StatsBundle bundle) {
        database = db;
        statFilter = filter;
        statsHelper = helper;
        this.bundle = bundle;

        debug = true;
    }


    /**
     * For each country and stat, count stats read the value from the first row's rank field
     * through computeStats, and the others read ratio through getStats. The rank comes from a
     * second query across all countries in descending order, passed to findRank. Each stat record
     * is 24 bytes: four ints and one double.
     */
    private void exportStatSummaries() {

        for (int ic=0; ic<Country.MAX_COUNTRIES.ordinal(); ic++) {
            Country c = Country.values()[ic];

            for (int s=0; s<StatType.MAX_GAME_STATS.ordinal(); s++) {
                StatType st = StatType.values()[s];
                int rank;
                // value is reset per stat, so a stat with no rows is stored with rank -1 and value -1.
                double value = -1;

                if (statFilter.isCountStat(st)) {
                    queries = database.computeStats(c, -1, GameType.NOT_SET, st, GroupBy.GROUP_BY_COUNTRY, SortOrder.DESCENDING, null, false);

                    if (null == queries || 0 == queries.length) {
                        rank = -1;
                    }
                    else {
                        value = queries[0].rank;
                        queries = database.computeStats(Country.NONE, -1, GameType.NOT_SET, st, GroupBy.GROUP_BY_COUNTRY, SortOrder.DESCENDING, null, false);
                        rank = database.findRank(st, queries, c);
                    }
                }
                else {
                    // Only the first row is read, so no sort order is requested.
                    queries = database.getStats(st, c, -1, GameType.NOT_SET, GroupBy.GROUP_BY_COUNTRY, SortOrder.NONE);

                    if (null == queries || 0 == queries.length) {
                        rank = -1;
                    }
                    else {
                        value = queries[0].ratio;
                        // Across all countries (Country.NONE) in descending order, so findRank can
                        // place c among them.
                        queries = database.getStats(st, Country.NONE, -1, GameType.NOT_SET, GroupBy.GROUP_BY_COUNTRY, SortOrder.DESCENDING);
                        rank = database.findRank(st, queries, c);
                    }
                }

                // Filled in [country][stat] order, the layout sortValues expects.
                bundle.countryMatrix.rawValues[c.ordinal()][st.ordinal()] = new CountryRecord(value, rank);

                // record type marker
                statWriter.writeInt(1);
                statWriter.writeInt(c.ordinal());
                statWriter.writeInt(st.ordinal());
                statWriter.writeDouble(value);
                statWriter.writeInt(rank);
                if (debug)
                    Log.i("--FCAS--", countryNames[c.ordinal()] + " [" + statLabels[st.ordinal()] +"]      V: " + String.valueOf(value) + "  Rank: " + rank);
            }
        }

        // This must come after both loops, because sortValues reads every rawValues cell.
        bundle.countryMatrix.sortValues();
    }

    /**
     * Writes each head-to-head stat as a 28-byte record: the stat ordinal, two counts and two
     * values, with the larger count first. Counts [2, 7] write 7, 2 and then values[1], values[0].
     * Equal counts keep index 1 first. No header or separator between pairs is written.
     */
    private void exportHeadToHead() {

        for (int c1=0; c1<Country.MAX_COUNTRIES.ordinal(); c1++) {
            Country country1 = Country.values()[c1];

            for (int c2=0; c2<Country.MAX_COUNTRIES.ordinal(); c2++) {
                Country country2 = Country.values()[c2];

                // Skips self-pairs and reversed pairs, so n countries give n(n-1)/2 comparisons,
                // for example 6 for n = 4.
                if (country2.ordinal() <= country1.ordinal())
                    continue;

                if (debug)
                    Log.i("--FCAS--", "Doing H2H " + countryNames[country1.ordinal()] + " v " + countryNames[country2.ordinal()]);

                HashMap<String, StatPair> thisPair = database.compareNations(country1, country2);
                // Pairs with no stats write nothing and are not cached. Each record carries the
                // pair's country ordinals, which compareNations puts in the counts.
                if (thisPair != null && 0 != thisPair.keySet().size()) {


                    // HashMap iteration order is unspecified, so the order of records within a
                    // pair follows the map.
                    for (String s : thisPair.keySet()) {
                        StatPair stat = thisPair.get(s);

                        int stype = stat.statType.ordinal();
                        h2hWriter.writeInt(stype);

                        int secondIndex = 0;
                        int firstIndex = 1;

                        if (stat.counts[0] < stat.counts[1]) {
                            secondIndex = 1;
                            firstIndex = 0;
                        }

                        h2hWriter.writeInt(stat.counts[firstIndex]);
                        h2hWriter.writeInt(stat.counts[secondIndex]);

                        h2hWriter.writeDouble(stat.values[firstIndex]);
                        h2hWriter.writeDouble(stat.values[secondIndex]);
                    }

                    // The same map is cached. putPair's own empty check cannot fail here, because
                    // the map was already checked above.
                    bundle.headToHeadCaches.putPair(country1, country2, thisPair);
                }

            }
        }
    }

    /**
     * Runs two passes over every stat, one ascending (lowest) and one descending (highest). Each stat with rows
     * yields one record per pass.
     */
    private void exportRankings() {

        // Placeholders only; the loops below overwrite all three.
        StatType thisStat = StatType.NO_STAT;
        SortOrder sortOrder = SortOrder.NONE;
        GroupBy grouping = GroupBy.NO_GROUP_BY;


        // The lowest pass runs first, so each stat's ascending record is written before its
        // descending one.
        StatsItemView[] statsViews = {
                StatsItemView.STATS_ITEM_VIEW_ENUM_MISCSTAT_COUNTRY_LOWEST_AT_WC,
                StatsItemView.STATS_ITEM_VIEW_ENUM_MISCSTAT_COUNTRY_HIGHEST_AT_WC
        };

        for (int f=0; f<statsViews.length; f++) {
            StatsItemView statsView = statsViews[f];
            // Both branches set GROUP_BY_COUNTRY, so the grouping check further down always holds
            // for these views.
            if (statsView == StatsItemView.STATS_ITEM_VIEW_ENUM_MISCSTAT_COUNTRY_HIGHEST_AT_WC) {
                sortOrder = SortOrder.DESCENDING;
                grouping = GroupBy.GROUP_BY_COUNTRY;
            }
            else
            if (statsView == StatsItemView.STATS_ITEM_VIEW_ENUM_MISCSTAT_COUNTRY_LOWEST_AT_WC) {
                sortOrder = SortOrder.ASCENDING;
                grouping = GroupBy.GROUP_BY_COUNTRY;
            }

            for (int sts=0; sts<StatType.MAX_GAME_STATS.ordinal(); sts++) {
                thisStat = StatType.values()[sts];
                Log.i("GSTAT",statLabels[sts]);

                if (thisStat==StatType.STAT_SEMIS_PLAYED) {
                    Log.i("DEBUG", "not sorted");
                }

                // Country.NONE queries rank every country for the stat in the pass's sort order.
                if (statFilter.isCountStat(thisStat))
                    queries = database.computeStats(Country.NONE, -1, GameType.NOT_SET, thisStat, grouping, sortOrder, null, false);
                else
                    queries = database.getStats(thisStat, Country.NONE, -1, GameType.NOT_SET, grouping, sortOrder);

                if (null == queries || 0 == queries.length)
                    continue;

                // Row 0 is the best row for this pass's sort order. Its count or ratio is the
                // value shared by the leaders.
                double topScore;
                if (statFilter.isCountStat(thisStat))
                    topScore = queries[0].rank;
                else
                    topScore = queries[0].ratio;

                // maxIndex is the first row whose score differs from the top score, or the row
                // count if all rows tie. Scores [9, 9, 7] give 2, and [9, 9, 9] give 3.
                int maxIndex=0;
                int i;
                for(i=0; i<queries.length; i++)
                    if ((statFilter.isCountStat(thisStat) ? queries[i].rank : queries[i].ratio) != topScore) {
                        maxIndex = i;
                        break;
                    }
                if (i == queries.length)
                    maxIndex = queries.length;


                // pack the ordinals of up to four leading countries, one per byte
                int packedCountries = queries[0].teamAt(0).ordinal();
                // Row 0 fills the low byte, and rows 1 to min(maxIndex, 4) - 1 fill the next
                // bytes with their high bit set to mark them, so ordinals must stay below 128. With
                // maxIndex 2 and ordinals 3 and 5, packedCountries = 3 | (5|0x80)<<8 = 34051.
                for(i=1; i<Math.min(maxIndex, 4); i++) {
                    Country c = queries[i].teamAt(0);
                    packedCountries = packedCountries | ((c.ordinal()|0x80)<<(8*i));
                }
                // Used only in the debug log.
                Country winner = queries[0].teamAt(0);

                if (grouping == GroupBy.GROUP_BY_COUNTRY) {
                    if (sortOrder == SortOrder.ASCENDING) {
                        // Rank record layout: marker 1, direction (0 lowest, 1 highest), stat
                        // ordinal, packed countries, score, for 24 bytes in all.
                        bundle.statTables.lowestByStat[thisStat.ordinal()] = new IntDoublePair(packedCountries, topScore);
                        rankWriter.writeInt(1);
                        rankWriter.writeInt(0);
                        rankWriter.writeInt(thisStat.ordinal());
                        rankWriter.writeInt(packedCountries);
                        rankWriter.writeDouble(topScore);
                    }
                    else {
                        bundle.statTables.highestByStat[thisStat.ordinal()] = new IntDoublePair(packedCountries, topScore);
                        rankWriter.writeInt(1);
                        rankWriter.writeInt(1);
                        rankWriter.writeInt(thisStat.ordinal());
                        rankWriter.writeInt(packedCountries);
                        rankWriter.writeDouble(topScore);
                    }
                    if (debug)
                        Log.i("--FCAS--", thisStat.toString() + " " + countryNames[winner.ordinal()] + " " + String.valueOf(topScore));
                }
            }
        }

    }


    /**
     * Files go under pathToDB in the order summaries, rankings, head-to-head. DataWriter throws a
     * RuntimeException on a failed open or write, and that aborts the remaining files and leaves
     * the current writer unclosed. All three bundle stores must be non-null before this runs.
     */
    public void exportAll(File pathToDB) {

        statWriter = new DataWriter(new File(pathToDB, "BNcS.dat"));
        exportStatSummaries();
        statWriter.close();

        rankWriter = new DataWriter(new File(pathToDB, "BNcR.dat"));
        exportRankings();
        rankWriter.close();

        h2hWriter = new DataWriter(new File(pathToDB, "BNcH.dat"));
        exportHeadToHead();
        h2hWriter.close();
    }
}
