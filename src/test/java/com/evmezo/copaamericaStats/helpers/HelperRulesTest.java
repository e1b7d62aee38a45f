/*
 * Checks how StatsHelper steps through years, countries and game types. A boolean argument decides
 * whether each cycle passes through a "nothing selected" value (-1, Country.NONE,
 * GameType.NOT_SET) or wraps straight from the last entry to the first. The class also checks the
 * English ordinal suffixes, the number format chosen by stat kind, score strings with extra time
 * and penalties, and the sample size from BitmapLoader. Each test gets a new helper from @Before.
 */
package com.evmezo.copaamericaStats.helpers;

import static org.junit.Assert.assertEquals;

import android.graphics.BitmapFactory;

import com.evmezo.copaamericaStats.Activities.MainActivity;
import com.evmezo.copaamericaStats.items.GameDetails;
import com.evmezo.copaamericaStats.model.AppConfig;
import com.evmezo.copaamericaStats.model.Country;
import com.evmezo.copaamericaStats.model.DefaultSettings;
import com.evmezo.copaamericaStats.model.GameType;
import com.evmezo.copaamericaStats.model.Match;
import com.evmezo.copaamericaStats.model.StatType;
import com.evmezo.copaamericaStats.model.data.StatFlags;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * How the headers step through years, countries and stages, and how values are formatted.
 */
@RunWith(RobolectricTestRunner.class)
public class HelperRulesTest {
    private StatsHelper helper;

    @Before
    public void build() {
        // Settings are set only when null, so an object that an earlier test left in the static
        // field is kept.
        if (MainActivity.settings == null) MainActivity.settings = new DefaultSettings();
        StatFlags flags = new StatFlags();
        helper = new StatsHelper(new AppConfig(flags), flags);
    }

    @Test
    public void yearsWrapOrPassThroughAllYears() {
        // With false, 2018 wraps straight to 1930. With true, it steps to -1 first, and -1 then
        // steps on to 1930. previousRound mirrors this in the other direction.
        assertEquals(1930, helper.nextRound(2018, false));
        assertEquals(-1, helper.nextRound(2018, true));
        assertEquals(1930, helper.nextRound(-1, true));
        assertEquals(2018, helper.previousRound(1930, false));
        assertEquals(-1, helper.previousRound(1930, true));
        assertEquals(2018, helper.previousRound(-1, true));
    }

    @Test
    public void countriesAndStagesWrapOrPassThroughAll() {
        // Countries follow the same rule, with Zaire last and Algeria first. Game types run from
        // GROUP_1STRND to FINALS, and NOT_SET is the pass-through value.
        assertEquals(Country.Algeria, helper.nextCountry(Country.Zaire, false));
        assertEquals(Country.NONE, helper.nextCountry(Country.Zaire, true));
        assertEquals(Country.Algeria, helper.nextCountry(Country.NONE, true));
        assertEquals(Country.NONE, helper.previousCountry(Country.Algeria, true));
        assertEquals(Country.Zaire, helper.previousCountry(Country.NONE, false));
        assertEquals(GameType.GROUP_1STRND, helper.nextGameType(GameType.FINALS, false));
        assertEquals(GameType.NOT_SET, helper.nextGameType(GameType.FINALS, true));
        assertEquals(GameType.FINALS, helper.previousGameType(GameType.NOT_SET, true));
    }

    @Test
    public void ranksTakeTheirEnglishSuffix() {
        // 22 takes "nd" from its last digit, but 12 takes "th" like the other teens, and 40 takes
        // "th" for a last digit of 0.
        assertEquals("st", helper.ordinalSuffix(1));
        assertEquals("nd", helper.ordinalSuffix(22));
        assertEquals("rd", helper.ordinalSuffix(3));
        assertEquals("th", helper.ordinalSuffix(12));
        assertEquals("th", helper.ordinalSuffix(40));
    }

    @Test
    public void countsRatesAndScoresAreFormattedByKind() {
        // A count prints as a whole number and a rate as a percentage with one decimal (0.456
        // gives "45.6"). An average prints with two decimals (2.1 gives "2.10").
        assertEquals("7", helper.formatStat(StatType.STAT_GAMES, 7.0));
        assertEquals("45.6", helper.formatStat(StatType.STAT_WINRATE, 0.456));
        assertEquals("2.10", helper.formatStat(StatType.STAT_GF_AVG, 2.1));
        Match shootout = new Match(2006, 0, 0, GameType.FINALS, Country.Italy, Country.France, 1, 1, 5, 3, 5, 4, true, "", "", null, null);
        // A level game decided on kicks gets both an extra-time marker and the shootout score. The
        // shorter constructor below gives a plain score with no suffix.
        assertEquals("1:1 (AET)  (Pen 5:3 )", helper.formatScore(new GameDetails(shootout)));
        Match won = new Match(2014, 0, 0, GameType.SEMIS, Country.Brazil, Country.Germany, 1, 7, false, "", "", null, null);
        assertEquals("1:7", helper.formatScore(new GameDetails(won)));
    }

    @Test
    public void bitmapsAreSampledDownByPowersOfTwoWithinTwiceTheTargetArea() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = 4000;
        options.outHeight = 3000;
        // Sampling 4000 by 3000 at 16 gives 250 by 187.5, which is still above the 200 by 200
        // request. Asking for the full size gives 1, which means no sampling.
        assertEquals(16, BitmapLoader.calculateInSampleSize(options, 200, 200));
        assertEquals(1, BitmapLoader.calculateInSampleSize(options, 4000, 3000));
    }
}
