/*
 * Exercises the app end to end under Robolectric through AppDriver: each test starts the app,
 * walks a tab's menu, opens screens through segue views or selectors, and asserts the row texts
 * those screens render. A row is compared as the " | "-joined texts of its visible views, so
 * changing any row layout changes these string literals. The helpers reset a tab to its menu root
 * by pressing back until the root heading shows, so tests can open items in any order. start
 * launches through the splash only while no main intent has been saved, and otherwise rebuilds the
 * main activity from it.
 */
package com.evmezo.copaamericaStats;

import static com.evmezo.copaamericaStats.Activities.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evmezo.copaamericaStats.Activities.MainActivity;
import com.evmezo.copaamericaStats.model.Country;
import com.evmezo.worldChampionshipStatsUltimate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Each job as a user reaches it, from the launcher activity through the app's own screens.
 */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    /**
     * The cast is unchecked, so the id must name a TextView in the current layout, such as the
     * navigator or compare headers.
     */
    private static String header(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** True when a row shows the game, its teams either way round. */
    private static boolean hasGame(List<String> rows, String team1, String score, String team2) {
        // Mirrors a score whose two sides are single digits with the colon at index 1, keeping any
        // suffix: "3:2 (AET) " becomes "2:3 (AET) ". A multi-digit side would be mirrored wrongly.
        String reversed = score.charAt(2) + ":" + score.charAt(0) + score.substring(3);
        return rows.contains(team1 + " | " + score + " | " + team2)
                || rows.contains(team2 + " | " + reversed + " | " + team1);
    }

    /**
     * Switches to the first tab and backs out to its root, whose first row is "Game Info", so the
     * item is looked up in that menu whatever the tab showed before.
     */
    private static void openInfo(MainActivity main, String item) throws Exception {
        tapTab(main, 0);
        while (!rows(list(main)).get(0).equals("Game Info")) back(main);
        tapRow(main, item, R.id.row_item__segue);
    }

    /** Opens the menu item that stands the given number of rows under the heading. */
    private static void openStats(MainActivity main, String heading, int below) throws Exception {
        // The second tab's root starts with "Game Stats", which is itself a heading at row 0, so
        // openStats(main, "Game Stats", 1) opens row 1.
        tapTab(main, 1);
        while (!rows(list(main)).get(0).equals("Game Stats")) back(main);
        // indexOf needs the heading's exact row text; a missing heading gives -1 and shifts the
        // target to the wrong row.
        int at = rows(list(main)).indexOf(heading) + below;
        tap(row(list(main), at).findViewById(R.id.row_item__segue));
    }

    /**
     * Covers the cold start through the splash and checks that each tab keeps its own back stack.
     */
    @Test
    public void startShowsTheSplashThenFiveTabsThatKeepTheirPlace() throws Exception {
        MainActivity main = launch();
        ImageView splashImage = splash.findViewById(R.id.splash__image);
        assertTrue(splashImage.getDrawable() instanceof BitmapDrawable);
        assertTrue(splash.isFinishing());
        assertEquals(5, main.tabHost.getTabWidget().getTabCount());
        assertEquals("Game Info", rows(list(main)).get(0));

        // Winners is opened in tab 0, and after a visit to tab 2 that tab still shows it, starting
        // at "1930 | Uruguay". One back then returns to the menu, and a second back at the root
        // finishes the activity.
        tapRow(main, "Winners", R.id.row_item__segue);
        tapTab(main, 2);
        assertEquals("Cup Stats", rows(list(main)).get(0));
        tapTab(main, 0);
        assertEquals("1930 | Uruguay", rows(list(main)).get(0));

        back(main);
        assertEquals("Game Info", rows(list(main)).get(0));
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
    }

    /**
     * The navigator's next and previous arrows step one tournament at a time: 1990 goes to 1994,
     * and two steps back go to 1986.
     */
    @Test
    public void detailsOfYearShowsTablesAndKnockoutGames() throws Exception {
        MainActivity main = start();
        openInfo(main, "Details of year");
        choose(main.findViewById(R.id.navTextSelectedName), "1990");
        assertEquals("1990", header(main, R.id.navTextSelectedName));
        List<String> rows = rows(list(main));
        // A group table row reads team, then seven counts, then points: here 3 played, 2 won, 1
        // drawn, 0 lost, 10 for, 3 against, +7, 5 points.
        assertTrue(rows.contains("Germany | 3 | 2 | 1 | 0 | 10 | 3 | 7 | 5"));
        assertTrue(rows.contains("Finals"));
        assertTrue(hasGame(rows, "Germany", "1:0", "Argentina"));
        // The score text ends in a space after "(AET)", so it must be matched exactly, trailing
        // space included.
        assertTrue(hasGame(rows, "England", "3:2 (AET) ", "Cameroon"));
        assertTrue(rows.stream().anyMatch(r -> r.contains("Republic Of Ireland") && r.contains("(Pen ")));

        tap(main.findViewById(R.id.navImageNext));
        assertEquals("1994", header(main, R.id.navTextSelectedName));
        assertTrue(rows(list(main)).contains("Brazil | 3 | 2 | 1 | 0 | 6 | 1 | 5 | 7"));
        tap(main.findViewById(R.id.navImagePrevious));
        tap(main.findViewById(R.id.navImagePrevious));
        assertEquals("1986", header(main, R.id.navTextSelectedName));
    }

    /**
     * The next and previous arrows step through the country order, from Brazil to Bulgaria and
     * back.
     */
    @Test
    public void detailsOfCountryShowsItsGamesByYear() throws Exception {
        MainActivity main = start();
        openInfo(main, "Details of country");
        choose(main.findViewById(R.id.navTextSelectedName), "Brazil");
        assertEquals("Brazil", header(main, R.id.navTextSelectedName));
        List<String> rows = rows(list(main));
        // Each year heading comes before that year's games.
        assertTrue(rows.indexOf("1958") < rows.indexOf("Brazil | 5:2 | Sweden"));
        assertTrue(rows.contains("Brazil | 1:7 | Germany"));
        // Reads the loaded model rather than the screen: match 135 stores Sweden first, while the
        // selected country's rows put Brazil first.
        assertEquals(Country.Sweden, MainActivity.statsModel.matches[135].teamAt(0));

        tap(main.findViewById(R.id.navImageNext));
        assertEquals("Bulgaria", header(main, R.id.navTextSelectedName));
        tap(main.findViewById(R.id.navImagePrevious));
        assertEquals("Brazil", header(main, R.id.navTextSelectedName));
    }

    /**
     * In the year-grouped lists each tournament adds a heading row, so their sizes are 21 plus the
     * entries.
     */
    @Test
    public void miscInfoListsAnEntryPerTournament() throws Exception {
        MainActivity main = start();
        openInfo(main, "Winners");
        List<String> rows = rows(list(main));
        assertEquals(21, rows.size());
        assertEquals("2018 | France", rows.get(20));
        openInfo(main, "Runners Up");
        assertTrue(rows(list(main)).contains("2014 | Argentina"));
        openInfo(main, "Hosts");
        assertTrue(rows(list(main)).contains("2002 | South Korea"));
        openInfo(main, "Participants");
        rows = rows(list(main));
        assertEquals(21 + 457, rows.size());
        // 1930's heading sits at index 0 and its 13 participants at indexes 1 to 13, so 1934's
        // heading follows at index 14.
        assertEquals("1934", rows.get(1 + 13));
        openInfo(main, "Debutants");
        rows = rows(list(main));
        assertEquals(21 + 80, rows.size());
        // The list ends with the 2018 heading and its two debutants.
        assertEquals(List.of("2018", "Iceland", "Panama"), rows.subList(rows.size() - 3, rows.size()));
        openInfo(main, "2018 Schedule");
        assertTrue(rows(list(main)).contains("Moscow (Luzhniki Stadium) | Russia | 14th June | Saudi Arabia"));
    }

    @Test
    public void gameStatsByCountryShowValueRankAndGames() throws Exception {
        MainActivity main = start();
        openStats(main, "Game Stats", 1);
        choose(main.findViewById(R.id.navTextSelectedName), "Brazil");
        // A stat row reads name, value, rank and the rank's ordinal suffix as a separate text.
        assertTrue(rows(list(main)).contains("Cups Won | 5 | 1 | st"));
        tap(main.findViewById(R.id.navImageNext));
        assertEquals("Bulgaria", header(main, R.id.navTextSelectedName));
        tap(main.findViewById(R.id.navImagePrevious));
        tapRow(main, "Finals KO won", R.id.row_summary__details_segue);
        List<String> rows = rows(list(main));
        assertEquals(10, rows.size());
        // The drilled-down list keeps its year headings before their games.
        assertTrue(rows.indexOf("1958") < rows.indexOf("Brazil | 5:2 | Sweden"));
    }

    /**
     * Score Stats offers three views under its heading: by country (1), by year (2) and by stage
     * (3).
     */
    @Test
    public void scoreStatsCountScorelinesByCountryYearAndStage() throws Exception {
        MainActivity main = start();
        openStats(main, "Score Stats", 1);
        choose(main.findViewById(R.id.navTextSelectedName), "Argentina");
        // A score row reads the scoreline, its count of games and that count's share of the
        // selection's games.
        assertEquals("1 : 0 | 11 | 13.6%", rows(list(main)).get(0));
        tap(main.findViewById(R.id.navImageNext));
        assertEquals("Australia", header(main, R.id.navTextSelectedName));
        // Choosing "For All" heads the screen with "Across All Countries" rather than a country
        // name.
        choose(main.findViewById(R.id.navTextSelectedName), "For All");
        assertEquals("Across All Countries", header(main, R.id.navTextSelectedName));
        assertEquals("1 : 0 | 172 | 19.1%", rows(list(main)).get(0));
        tapRow(main, "7 : 1", R.id.row_score__segue);
        List<String> games = rows(list(main));
        assertTrue(games.contains("2014") && games.contains("Germany | 7:1 | Brazil"));
        // Checks the model's own team order for match 832, which is independent of the order the
        // rows display.
        assertEquals(Country.Brazil, MainActivity.statsModel.matches[832].teamAt(0));

        openStats(main, "Score Stats", 2);
        choose(main.findViewById(R.id.navTextSelectedName), "2014");
        // One game with this scoreline out of that year's games shows as 1.6%.
        assertTrue(rows(list(main)).contains("7 : 1 | 1 | 1.6%"));
        tap(main.findViewById(R.id.navImageNext));
        assertEquals("2018", header(main, R.id.navTextSelectedName));

        openStats(main, "Score Stats", 3);
        choose(main.findViewById(R.id.navTextSelectedName), "Finals");
        // Four games out of twenty give the 20.0% shown.
        assertEquals("4 : 2 | 4 | 20.0%", rows(list(main)).get(0));
        tap(main.findViewById(R.id.navImageNext));
        // Next from "Finals" shows the across-all-stages entry.
        assertEquals("Across All Stages", header(main, R.id.navTextSelectedName));
    }

    @Test
    public void headToHeadShowsTheGamesOfTwoCountriesThatMet() throws Exception {
        MainActivity main = start();
        openStats(main, "Stats Compare", 1);
        choose(main.findViewById(R.id.headerCompareTextCountry1), "Argentina");
        // The second country's selector is opened and read without picking, to show that it lists
        // only opponents the first country has played.
        tap(main.findViewById(R.id.headerCompareTextCountry2));
        Intent picker = shadowOf(main).getNextStartedActivity();
        List<String> opponents = selectorRows(picker);
        assertTrue(opponents.contains("Germany") && !opponents.contains("Angola"));
        choose(main.findViewById(R.id.headerCompareTextCountry2), "Germany");
        // A compare row reads first country's value, stat name, second country's value.
        assertTrue(rows(list(main)).contains("7 | Played | 7"));
        assertTrue(rows(list(main)).contains("3 | Finals KO played | 3"));

        // Swapping exchanges the two countries, so each value moves to the other side.
        tap(main.findViewById(R.id.headerCompareImageSwap));
        assertEquals("Germany", header(main, R.id.headerCompareTextCountry1));
        assertTrue(rows(list(main)).contains("5 | Won | 1"));
        tapRow(main, "3 | Finals KO played", R.id.row_h2h_summary__c1_value);
        List<String> finals = rows(list(main));
        // The AET score's trailing space, joined with " | ", gives two spaces before the bar.
        assertEquals(List.of("1986", "Germany | 2:3 | Argentina", "1990", "Germany | 1:0 | Argentina", "2014", "Germany | 1:0 (AET)  | Argentina"), finals);
    }

    @Test
    public void compareCountriesSetsTheirStatsSideBySide() throws Exception {
        MainActivity main = start();
        openStats(main, "Stats Compare", 2);
        choose(main.findViewById(R.id.headerCompareTextCountry1), "Brazil");
        // The two compare headers are picked one after another, each through its own selector.
        choose(main.findViewById(R.id.headerCompareTextCountry2), "Germany");
        assertTrue(rows(list(main)).contains("21 | Participated | 19"));
        assertTrue(rows(list(main)).contains("5 | Cups Won | 4"));
        tapRow(main, "5 | Cups Won", R.id.row_h2h_summary__c1_value);
        // Tapping the first country's value lists the tournaments behind it.
        assertEquals(List.of("1958 | Brazil", "1962 | Brazil", "1970 | Brazil", "1994 | Brazil", "2002 | Brazil"), rows(list(main)));
        back(main);
        // After back, changing only the first country keeps Germany as the second.
        choose(main.findViewById(R.id.headerCompareTextCountry1), "Belgium");
        assertTrue(rows(list(main)).contains("0 | Finals KO won | 4"));
    }

    @Test
    public void highestAndLowestAtTournamentShowTheExtremes() throws Exception {
        MainActivity main = start();
        openStats(main, "Highest/Lowest", 1);
        List<String> rows = rows(list(main));
        // Ties on the extreme value are listed in one row, joined by ", ".
        assertTrue(rows.contains("Cups Won | 5 | Brazil"));
        assertTrue(rows.contains("PSO Lost | 3 | England, Italy, Spain"));
        openStats(main, "Highest/Lowest", 2);
        rows = rows(list(main));
        assertTrue(rows.contains("Cups Won | 1 | England, Spain"));
        // The lowest view shows no PSO rows at all, unlike the highest view.
        assertFalse(rows.stream().anyMatch(r -> r.startsWith("PSO")));
    }

    /**
     * Covers the Cup Stats tab, whose ranking screens list each country with its rank.
     */
    @Test
    public void rankingListsEveryCountryAndWhatIsBehindItsValue() throws Exception {
        MainActivity main = start();
        tapTab(main, 2);
        tapRow(main, "Cups Won", R.id.row_item__segue);
        List<String> rows = rows(list(main));
        assertEquals(80, rows.size());
        // Tied countries share a rank and the next rank skips past them: two countries at 2nd put
        // the following one at 4th.
        assertEquals(List.of("1 | st | Brazil | 5", "2 | nd | Germany | 4", "2 | nd | Italy | 4", "4 | th | Argentina | 2"), rows.subList(0, 4));
        ListView ranking = list(main);
        // Builds row 79 by reusing row 0's view, as a scrolling list recycles views, and checks
        // that tapping its country name leaves the list unchanged.
        tap(ranking.getAdapter().getView(79, row(ranking, 0), ranking).findViewById(R.id.row_rank_summary__country));
        assertEquals(rows, rows(list(main)));
        tapRow(main, "4 | th | Argentina", R.id.row_rank_summary__details_segue);
        assertEquals(List.of("1978 | Argentina", "1986 | Argentina"), rows(list(main)));
        back(main);
        // Two backs return from the details and the ranking to the Cup Stats menu.
        back(main);
        tapRow(main, "PSO Won", R.id.row_item__segue);
        tapRow(main, "1 | st | Argentina", R.id.row_rank_summary__details_segue);
        rows = rows(list(main));
        // Row 2, between the stage headings, is a game, so only rows 0, 1 and 3 are headings.
        assertEquals(List.of("1990", "Quarter Finals", "Semi Finals"), List.of(rows.get(0), rows.get(1), rows.get(3)));
        // Four rows put Argentina first with a penalty score.
        assertEquals(4, rows.stream().filter(r -> r.startsWith("Argentina | ") && r.contains("(Pen ")).count());
    }

    /**
     * Covers the help and about tabs, the fourth and fifth.
     */
    @Test
    public void helpAndAboutShowTheirPagesAndTheStoreListing() throws Exception {
        MainActivity main = start();
        tapTab(main, 3);
        assertTrue(rows(list(main)).contains("Statistics Tab"));
        tapTab(main, 4);
        tap(main.findViewById(R.id.promo));
        tap(main.findViewById(R.id.view_promo__dev_img));
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is built from the running app's package name.
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
        back(main);
        // Back returns from the developer page to the promo view, which shows again.
        assertTrue(main.findViewById(R.id.promo).isShown());
    }
}
