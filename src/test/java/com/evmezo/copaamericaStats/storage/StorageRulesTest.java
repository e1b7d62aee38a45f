/*
 * Tests the storage classes on their own. It covers how CountryStatMatrix sorts and ranks values
 * and how HeadToHeadCache stores and finds pairs. It also checks a DataWriter to DataReader round
 * trip and how StatFlags sorts stat types into kinds. Each test builds its own objects, and the
 * temporary folder gives the file test a new file.
 */
package com.evmezo.copaamericaStats.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.evmezo.copaamericaStats.model.Country;
import com.evmezo.copaamericaStats.model.StatItemType;
import com.evmezo.copaamericaStats.model.StatType;
import com.evmezo.copaamericaStats.model.data.CountryRecord;
import com.evmezo.copaamericaStats.model.data.StatFlags;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;

/**
 * How stats are stored, sorted, cached and told apart.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageRulesTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void sortedValuesPutTheHighestFirstAndCountriesWithoutAValueLast() {
        CountryStatMatrix matrix = new CountryStatMatrix();
        // Every country and stat cell gets c % 7, so the values 0 to 6 repeat. Country 0 gets NaN
        // instead.
        for (int c = 0; c < Country.MAX_COUNTRIES.ordinal(); c++)
            for (int s = 0; s < StatType.MAX_GAME_STATS.ordinal(); s++)
                matrix.rawValues[c][s] = new CountryRecord(c == 0 ? Double.NaN : c % 7, 1);
        matrix.sortValues();
        CountryRecord[] games = matrix.sortedValues[StatType.STAT_GAMES.ordinal()];
        // The highest value, 6, sorts first. The NaN country, Algeria, sorts to the very end with
        // a ranking of -1.
        assertEquals(6.0, games[0].score, 0);
        assertEquals(Country.Algeria, games[games.length - 1].country);
        assertEquals(-1, games[games.length - 1].ranking);
    }

    @Test
    public void aHeadToHeadPairIsFoundEitherWayRoundAndNeverEmpty() {
        HeadToHeadCache cache = new HeadToHeadCache();
        HashMap results = new HashMap();
        // An empty result map is refused with false. Once the map has an entry it is stored, and
        // it can be found with the countries in either order.
        assertFalse(cache.putPair(Country.Brazil, Country.Italy, results));
        results.put("STAT_GAMES", null);
        assertTrue(cache.putPair(Country.Italy, Country.Brazil, results));
        assertSame(results, cache.getPair(Country.Brazil, Country.Italy));
        // A pair that was never stored gives null.
        assertNull(cache.getPair(Country.Brazil, Country.Spain));
    }

    @Test
    public void readingPastTheEndGivesMinusOne() throws Exception {
        File file = temp.newFile();
        DataWriter writer = new DataWriter(file);
        writer.writeInt(7);
        writer.writeDouble(0.5);
        writer.close();
        DataReader reader = new DataReader(new FileInputStream(file));
        assertEquals(7, reader.readInt());
        assertEquals(0.5, reader.readDouble(), 0);
        // A read past the last written value returns -1 instead of throwing.
        assertEquals(-1, reader.readInt());
    }

    @Test
    public void statFlagsTellTheKindsOfStatApart() {
        StatFlags flags = new StatFlags();
        // Counts and rates are told apart. Penalty and knockout stats share one test, and NO_STAT
        // is not a knockout stat.
        assertTrue(flags.isCountStat(StatType.STAT_GAMES));
        assertFalse(flags.isCountStat(StatType.STAT_WINRATE));
        assertTrue(flags.isPenaltyOrKnockout(StatType.STAT_PEN_GF) && flags.isPenaltyOrKnockout(StatType.STAT_FINALS_WON));
        assertFalse(flags.isPenaltyOrKnockout(StatType.STAT_GD));
        assertFalse(flags.isKnockoutStat(StatType.NO_STAT));
        // Visibility depends on the item type as well: cups won shows by country but not by year.
        assertTrue(flags.isVisible(StatItemType.STATITEM_GAMESTATS_BY_COUNTRY, StatType.STAT_CUPS_WON));
        assertFalse(flags.isVisible(StatItemType.STATITEM_GAMESTATS_BY_YEAR, StatType.STAT_CUPS_WON));
    }
}
