/*
 * Builds one AppConfig over the whole match history and checks it against tournament facts. These
 * cover match slots per year, winners and runners-up, a replayed tie, rate formulas, shared ranks,
 * scoreline tallies, team and host lists, and head-to-head comparisons. The model is static and
 * built only when it is still null, so the tests share it. Any state a call leaves behind is seen
 * by later tests, such as scoreCounts after buildScoreCounts. The count helper reads a grouped
 * stat for one country and year through the first row that computeStats returns.
 */
package com.evmezo.copaamericaStats.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evmezo.copaamericaStats.Activities.MainActivity;
import com.evmezo.copaamericaStats.model.data.StatFlags;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The rules the model's stats rest on, over the whole match history.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelRulesTest {
    /**
     * The field is static so that the match history, which every test reads, is built at most once
     * per class loader.
     */
    private static AppConfig model;

    @Before
    public void build() {
        if (model == null) {
            if (MainActivity.settings == null) MainActivity.settings = new DefaultSettings();
            model = new AppConfig(new StatFlags());
        }
    }

    /** A country's count for a stat, summed over its games. */
    private static int count(Country team, int year, StatType stat) {
        // The summed count is carried in the rank field of row 0. With a single country named,
        // that row belongs to it.
        return model.computeStats(team, year, GameType.NOT_SET, stat, GroupBy.GROUP_BY_COUNTRY, SortOrder.NONE, null, false)[0].rank;
    }

    @Test
    public void theHistoryHoldsEveryGameWinnerAndRunnerUp() {
        // Entry i is the number of games at the tournament in yearList[i]. Slots run on without a
        // gap across years, so each match's slot equals its index in model.matches, and the
        // entries add up to the 900 checked below.
        int[] games = {18, 17, 18, 22, 26, 35, 32, 32, 32, 38, 38, 52, 52, 52, 52, 64, 64, 64, 64, 64, 64};
        int slot = 0;
        for (int i = 0; i < games.length; i++) {
            for (int g = 0; g < games[i]; g++, slot++) {
                assertEquals(model.yearList[i], model.matches[slot].getYear());
                assertEquals(slot, model.matches[slot].getSlot());
            }
        }
        assertEquals(900, model.gameCount);
        Country U = Country.Uruguay, I = Country.Italy, G = Country.Germany, B = Country.Brazil, A = Country.Argentina, F = Country.France,
                N = Country.Netherlands, C = Country.CzechRepublic, H = Country.Hungary;
        // Each index is a tournament, in the same order as yearList. getFinalRanks(true, false)
        // gives each year's winners and getFinalRanks(false, true) its runners-up, and only the
        // first country of each entry is checked.
        Country[] winners = {U, I, I, U, G, B, B, Country.England, B, G, A, I, A, G, B, F, B, I, Country.Spain, G, F};
        Country[] runnersUp = {A, C, H, B, H, Country.Sweden, C, G, I, N, N, G, G, A, I, B, G, F, N, A, Country.Croatia};
        for (int i = 0; i < winners.length; i++) {
            assertEquals(winners[i], ((Country[]) model.getFinalRanks(true, false).get(i))[0]);
            assertEquals(runnersUp[i], ((Country[]) model.getFinalRanks(false, true).get(i))[0]);
        }
    }

    @Test
    public void aShootoutDecidesALevelGameOnlyWhenKicksWereTaken() {
        Match shootout = new Match(2006, 0, 0, GameType.FINALS, Country.Italy, Country.France, 1, 1, 5, 3, 5, 4, true, "", "", null, null);
        // After swap, France is the side at index 0, but Italy still wins on kicks. The shootout
        // result therefore does not depend on the order of the sides.
        shootout.swap();
        assertEquals(Country.France, shootout.teamAt(0));
        assertEquals(Country.Italy, shootout.getWinner());
        assertEquals(Country.France, shootout.getLoser());
        Match draw = new Match(1966, 0, 0, GameType.GROUP_1STRND, Country.England, Country.Uruguay, 0, 0, false, "", "", null, null);
        // A level game with no kicks taken has neither a winner nor a loser.
        assertEquals(Country.NONE, draw.getWinner());
        assertEquals(Country.NONE, draw.getLoser());
    }

    @Test
    public void aReplayedTieIsWonOnceAndEachGameIsPlayed() {
        // Italy and Spain met twice in the 1934 quarter-final. The tie counts once as a win for
        // Italy and not at all for Spain, yet both games count as played for Spain.
        assertEquals(1, count(Country.Italy, 1934, StatType.STAT_QUARTERS_WON));
        assertEquals(0, count(Country.Spain, 1934, StatType.STAT_QUARTERS_WON));
        assertEquals(2, count(Country.Spain, 1934, StatType.STAT_QUARTERS_PLAYED));
    }

    @Test
    public void ratesFollowTheirFormulasAndCountriesWithoutGamesComeLast() {
        Match[] success = model.getStats(StatType.STAT_SUCCESSRATE, Country.Argentina, -1, GameType.NOT_SET, GroupBy.GROUP_BY_COUNTRY, SortOrder.NONE);
        // The expected ratios are written as arithmetic rather than as literals, and the 1e-9
        // delta absorbs the rounding of the division.
        assertEquals((47 * 2 + 10) / 162.0, success[0].ratio, 1e-9);
        Match[] saves = model.getStats(StatType.STAT_PEN_SAVE_RATE, Country.Argentina, -1, GameType.NOT_SET, GroupBy.GROUP_BY_COUNTRY, SortOrder.NONE);
        assertEquals((23 - 14) / 23.0, saves[0].ratio, 1e-9);
        // Country.NONE lists every country. Descending order puts a rate of 1.0 first and
        // countries without games, whose rate is NaN, last.
        Match[] winRates = model.getStats(StatType.STAT_PEN_WINRATE, Country.NONE, -1, GameType.NOT_SET, GroupBy.GROUP_BY_COUNTRY, SortOrder.DESCENDING);
        assertEquals(1.0, winRates[0].ratio, 0);
        assertTrue(Double.isNaN(winRates[winRates.length - 1].ratio));
    }

    @Test
    public void tiedCountriesShareARankAndAbsentOnesHaveNone() {
        Match[] cups = model.computeStats(Country.NONE, -1, GameType.NOT_SET, StatType.STAT_CUPS_WON, GroupBy.GROUP_BY_COUNTRY, SortOrder.DESCENDING, null, false);
        // Italy at 2 and Uruguay at 4 show that tied countries share a rank and that the next rank
        // skips past them. A country absent from the list gets -1.
        assertEquals(2, model.findRank(StatType.STAT_CUPS_WON, cups, Country.Italy));
        assertEquals(4, model.findRank(StatType.STAT_CUPS_WON, cups, Country.Uruguay));
        assertEquals(-1, model.findRank(StatType.STAT_CUPS_WON, cups, Country.Netherlands));
    }

    @Test
    public void scorelinesPutTheNationOrElseTheHigherScoreFirst() {
        // Across all 2014 games, the 7:1 game is tallied with the higher score first, once. The
        // counts cover all 64 games and the percentages add up to 100.
        model.buildScoreCounts(Country.NONE, 2014, GameType.NOT_SET);
        assertEquals(1, (int) model.scoreCounts.get("7:1"));
        // Whatever order the tally uses, the stored first match must still have France at side 0.
        assertEquals(Country.France, model.matches[0].teamAt(0));
        assertEquals(64, model.scoreCounts.values().stream().mapToInt(Integer::intValue).sum());
        assertEquals(100.0, model.scorePercents.values().stream().mapToDouble(Double::doubleValue).sum(), 1e-9);
        // With Brazil named, its own score goes first, so the same game is tallied as 1:7.
        model.buildScoreCounts(Country.Brazil, 2014, GameType.NOT_SET);
        assertEquals(1, (int) model.scoreCounts.get("1:7"));
        model.buildScoreCounts(Country.NONE, -1, GameType.FINALS);
        // Filtering on FINALS across all years gives 20 games, one fewer than the 21 tournaments
        // checked above.
        assertEquals(20, model.scoreCounts.values().stream().mapToInt(Integer::intValue).sum());
    }

    @Test
    public void ungroupedStatsListTheMatchingGames() {
        // NO_GROUP_BY returns one row per matching game, so Brazil's 2014 games give seven rows.
        Match[] games = model.computeStats(Country.Brazil, 2014, GameType.NOT_SET, StatType.STAT_GAMES, GroupBy.NO_GROUP_BY, SortOrder.NONE, null, false);
        assertEquals(7, games.length);
    }

    @Test
    public void eachTournamentListsItsTeamsAndHosts() {
        // Both lists hold one Country array per tournament. getGroupTeams adds up to 80 countries
        // across all years, and entry 16 of getHosts names two hosts.
        ArrayList teams = model.getWorldCupGroupTeams();
        assertEquals(15, ((Country[]) teams.get(2)).length);
        assertEquals(13, ((Country[]) teams.get(3)).length);
        int debutants = 0;
        for (Object year : model.getGroupTeams()) debutants += ((Country[]) year).length;
        assertEquals(80, debutants);
        assertArrayEquals(new Country[] {Country.SouthKorea, Country.Japan}, (Country[]) model.getHosts().get(16));
        assertEquals(Country.Brazil, ((Country[]) model.getFinalRanks(false, false).get(3))[0]);
    }

    @Test
    public void countriesCompareOnlyOverTheGamesTheyPlayedEachOther() {
        // A country compared with itself, or two countries that never met, gives an empty map.
        // Otherwise each stat name maps to a StatPair with one value per side, here seven games
        // each.
        assertEquals(0, model.compareNations(Country.Brazil, Country.Brazil).size());
        assertEquals(0, model.compareNations(Country.Angola, Country.Zaire).size());
        HashMap pairs = model.compareNations(Country.Argentina, Country.Germany);
        StatPair games = (StatPair) pairs.get(StatType.STAT_GAMES.toString());
        assertArrayEquals(new double[] {7, 7}, games.values, 0);
    }
}
