/*
 * Builds the tournament data set that the statistics model works from, and adds extra content only
 * when the app runs as one of the two World Cup variants. The constructor resets the inherited
 * counters and picks the year list and settings object for the variant. It then stores the stat
 * filter and runs group indexing, match indexing and score counting, in that order. getFixtures
 * supplies a display list of the 2018 schedule, and addWorldCupHistory registers past editions
 * through addGroup; for any other variant the first returns an empty list and the second adds
 * nothing. Each of these reads the variant from the static MainActivity.settings, which must
 * already be set.
 */
package com.evmezo.copaamericaStats.model;

import com.evmezo.copaamericaStats.Activities.MainActivity;
import com.evmezo.copaamericaStats.items.GameDetails;
import com.evmezo.copaamericaStats.items.GroupEntry;
import com.evmezo.copaamericaStats.model.data.StatFlags;

import java.util.ArrayList;

/**
 * Configured entirely by its constructor, which leaves the object ready for queries once it
 * returns.
 */
public class AppConfig extends TournamentStats implements ModelConstants, StatsConstants {


	/**
	 * statFilter_ is kept as given, with no null check here.
	 */
	public AppConfig(StatFlags statFilter_) {
        groupCount = 0;
        roundCount = 0;
        gameCount = 0;
        verbose = false;
        // The limit is the ordinal of MAX_COUNTRIES, so the Country constants declared before it
        // fall under the limit; for example, if MAX_COUNTRIES were the tenth constant the limit
        // would be 9.
        countryLimit = Country.MAX_COUNTRIES.ordinal();
        // The loop copies 21 years, which is the number of addGroup calls in addWorldCupHistory;
        // yearList and worldCupYears must both hold at least 21 entries, or the copy throws
        // ArrayIndexOutOfBoundsException.
        if (MainActivity.settings.appVariant == AppVariant.WORLDCUP_LITE  || MainActivity.settings.appVariant == AppVariant.WORLDCUP_ULTIMATE) {
            //full history for worldcup versions
            for (int i = 0; i < 21; ++i)
                yearList[i] = worldCupYears[i];
            // WorldCupStats receives this object while the constructor is still running, before
            // the indexing calls below.
            settings = new WorldCupStats(this) ;
        }
        // Assigned ahead of the three calls below, so any of them reading statFilter sees the
        // caller's value.
        statFilter = statFilter_;
        // Score counts are built only after both index passes have run.
        indexGroups();
        indexMatches();
        // Called with Country.NONE, -1 and GameType.NOT_SET rather than a specific team, year or
        // stage.
        buildScoreCounts(Country.NONE, -1, GameType.NOT_SET);
    }
	
	/**
	 * Looks up the flag drawable by enum ordinal, so CountryData.flagIds needs an entry for every Country constant up to
	 * the one asked for.
	 */
	public int getFlagId(Country c) {
		return CountryData.flagIds[c.ordinal()];
	}

		
	/**
	 * Returns a raw list that mixes GroupEntry rows and GameDetails rows, in display order;
	 * callers must check each element's type.
	 */
	public ArrayList getFixtures(){
        ArrayList list = new ArrayList();


        // Uses the same variant test as the constructor; for other variants nothing is added and
        // an empty list is returned.
        if (MainActivity.settings.appVariant == AppVariant.WORLDCUP_LITE  || MainActivity.settings.appVariant == AppVariant.WORLDCUP_ULTIMATE) {
            //2018 fixtures for worldcup versions
            list.add(new GroupEntry("A", 2018));
            list.add(new GroupEntry(Country.Russia));
            list.add(new GroupEntry(Country.SaudiArabia));
            list.add(new GroupEntry(Country.Egypt));
            list.add(new GroupEntry(Country.Uruguay));
            // Group games take two Country values plus a venue string and a date string; both
            // strings are stored as written, including the trailing space in one venue.
            list.add(new GameDetails(Country.Russia,Country.SaudiArabia,"Moscow (Luzhniki Stadium)" ,"14th June"));
            list.add(new GameDetails(Country.Egypt,Country.Uruguay,"Yekaterinburg " ,"15th June"));
            list.add(new GameDetails(Country.Russia,Country.Egypt,"St. Petersburg" ,"19th June"));
            list.add(new GameDetails(Country.Uruguay,Country.SaudiArabia,"Rostov-on-Don" ,"20th June"));
            list.add(new GameDetails(Country.Russia,Country.Uruguay,"Samara" ,"25th June"));
            list.add(new GameDetails(Country.SaudiArabia,Country.Egypt,"Volgograd" ,"25th June"));

            list.add(new GroupEntry("B", 2018));
            list.add(new GroupEntry(Country.Portugal));
            list.add(new GroupEntry(Country.Spain));
            list.add(new GroupEntry(Country.Morocco));
            list.add(new GroupEntry(Country.Iran));
            list.add(new GameDetails(Country.Morocco,Country.Iran,"St. Petersburg", "15th June"));
            list.add(new GameDetails(Country.Portugal,Country.Spain,"Sochi", "15th June"));
            list.add(new GameDetails(Country.Portugal,Country.Morocco,"Moscow (Luzhniki)","20th June"));
            list.add(new GameDetails(Country.Iran,Country.Spain,"Kazan","20th June"));
            list.add(new GameDetails(Country.Iran,Country.Portugal,"Saransk", "25th June"));
            list.add(new GameDetails(Country.Spain,Country.Morocco,"Kaliningrad", "25th June"));

            list.add(new GroupEntry("C", 2018));
            list.add(new GroupEntry(Country.France));
            list.add(new GroupEntry(Country.Australia));
            list.add(new GroupEntry(Country.Peru));
            list.add(new GroupEntry(Country.Denmark));
            list.add(new GameDetails(Country.France,Country.Australia,"Kazan", "16th June"));
            list.add(new GameDetails(Country.Peru,Country.Denmark,"Saransk", "16th June"));
            list.add(new GameDetails(Country.Denmark,Country.Australia,"Samara", "21st June"));
            list.add(new GameDetails(Country.France,Country.Peru,"Yekaterinburg", "21st June"));
            list.add(new GameDetails(Country.Denmark,Country.France,"Moscow (Luzhniki)", "26th June"));
            list.add(new GameDetails(Country.Australia,Country.Peru,"Sochi", "26th June"));

            list.add(new GroupEntry("D", 2018));
            list.add(new GroupEntry(Country.Argentina));
            list.add(new GroupEntry(Country.Iceland));
            list.add(new GroupEntry(Country.Croatia));
            list.add(new GroupEntry(Country.Nigeria));
            list.add(new GameDetails(Country.Argentina,Country.Iceland,"Moscow (Otkritie Arena)","16th June"));
            list.add(new GameDetails(Country.Croatia,Country.Nigeria,"Kaliningrad","16th June"));
            list.add(new GameDetails(Country.Argentina,Country.Croatia,"Nizhny Novgorod", "21st June"));
            list.add(new GameDetails(Country.Nigeria,Country.Iceland,"Volgograd", "21st June"));
            list.add(new GameDetails(Country.Nigeria,Country.Argentina,"St. Petersburg", "26th June"));
            list.add(new GameDetails(Country.Iceland,Country.Croatia,"Rostov-on-Don", "26th June"));

            list.add(new GroupEntry("E", 2018));
            list.add(new GroupEntry(Country.Brazil));
            list.add(new GroupEntry(Country.Switzerland));
            list.add(new GroupEntry(Country.CostaRica));
            list.add(new GroupEntry(Country.Serbia));
            list.add(new GameDetails(Country.CostaRica,Country.Serbia,"Samara","17th June"));
            list.add(new GameDetails(Country.Brazil,Country.Switzerland,"Rostov-on-Don","17th June"));
            list.add(new GameDetails(Country.Brazil,Country.CostaRica,"St. Petersburg","22nd June"));
            list.add(new GameDetails(Country.Serbia,Country.Switzerland,"Kaliningrad","22nd June"));
            list.add(new GameDetails(Country.Serbia,Country.Brazil,"Moscow (Otkritie Arena)","27th June"));
            list.add(new GameDetails(Country.Switzerland,Country.CostaRica,"Nizhny Novgorod","27th June"));

            list.add(new GroupEntry("F", 2018));
            list.add(new GroupEntry(Country.Germany));
            list.add(new GroupEntry(Country.Mexico));
            list.add(new GroupEntry(Country.Sweden));
            list.add(new GroupEntry(Country.SouthKorea));
            list.add(new GameDetails(Country.Germany,Country.Mexico,"Moscow (Luzhniki)","17th June"));
            list.add(new GameDetails(Country.Sweden,Country.SouthKorea,"Nizhny Novgorod","18th June"));
            list.add(new GameDetails(Country.SouthKorea,Country.Mexico,"Rostov-on-Don","23rd June"));
            list.add(new GameDetails(Country.Germany,Country.Sweden,"Sochi","23rd June"));
            list.add(new GameDetails(Country.Mexico,Country.Sweden,"Yekaterinburg","27th June"));
            list.add(new GameDetails(Country.SouthKorea,Country.Germany,"Kazan","27th June"));

            list.add(new GroupEntry("G", 2018));
            list.add(new GroupEntry(Country.Belgium));
            list.add(new GroupEntry(Country.Panama));
            list.add(new GroupEntry(Country.Tunisia));
            list.add(new GroupEntry(Country.England));
            list.add(new GameDetails(Country.Belgium,Country.Panama,"Sochi","18th June"));
            list.add(new GameDetails(Country.Tunisia,Country.England,"Volgograd","18th June"));
            list.add(new GameDetails(Country.Belgium,Country.Tunisia,"Moscow (Otkritie Arena)","24th June"));
            list.add(new GameDetails(Country.England,Country.Panama,"Nizhny Novgorod","24th June"));
            list.add(new GameDetails(Country.England,Country.Belgium,"Kaliningrad","28th June"));
            list.add(new GameDetails(Country.Panama,Country.Tunisia,"Saransk","28th June"));

            list.add(new GroupEntry("H", 2018));
            list.add(new GroupEntry(Country.Poland));
            list.add(new GroupEntry(Country.Senegal));
            list.add(new GroupEntry(Country.Colombia));
            list.add(new GroupEntry(Country.Japan));
            list.add(new GameDetails(Country.Colombia, Country.Japan ,"Saransk","19th June"));
            list.add(new GameDetails(Country.Poland, Country.Senegal ,"Moscow (Otkritie Arena)","19th June"));
            list.add(new GameDetails(Country.Japan, Country.Senegal ,"Yekaterinburg","24th June"));
            list.add(new GameDetails(Country.Poland, Country.Colombia ,"Kazan","24th June"));
            list.add(new GameDetails(Country.Japan, Country.Poland ,"Volgograd","28th June"));
            list.add(new GameDetails(Country.Senegal, Country.Colombia ,"Samara", "28th June"));

            // Knockout games name no Country because the opponents are not fixed; each side is a
            // label string instead, and the GameType marks the round.
            list.add(new GameDetails(GameType.ROUND16, "A1","B2","Sochi", "30th June"));
            list.add(new GameDetails(GameType.ROUND16, "C1","D2","Kazan", "30th June"));
            list.add(new GameDetails(GameType.ROUND16, "E1","F2","Samara", "1st July"));
            list.add(new GameDetails(GameType.ROUND16, "G1","H2","Rostov-on-Don", "1st July"));
            list.add(new GameDetails(GameType.ROUND16, "B1","A2","Moscow (Luzhniki)", "2nd July"));
            list.add(new GameDetails(GameType.ROUND16, "D1","C2" ,"Nizhny Novgorod", "2nd July"));
            list.add(new GameDetails(GameType.ROUND16, "F1","E2","St. Petersburg", "3rd July"));
            list.add(new GameDetails(GameType.ROUND16, "H1","G2","Moscow (Otkritie Arena)", "3rd July"));


            // Each quarter-final side joins two round-of-16 labels with a slash; for example, the
            // first pairs "A1/B2" with "C1/D2", the labels of the first two round-of-16 entries.
            list.add(new GameDetails(GameType.QUARTERS, "A1/B2","C1/D2","Nizhny Novgorod", "6th July"));
            list.add(new GameDetails(GameType.QUARTERS, "E1/F2","G1/H2","Kazan", "6th July"));
            list.add(new GameDetails(GameType.QUARTERS, "B1/A2","D1/C2","Sochi", "7th July"));
            list.add(new GameDetails(GameType.QUARTERS, "F1/E2","H1/G2","Samara", "7th July"));

            // From the semi-finals on, both sides are just "-".
            list.add(new GameDetails(GameType.SEMIS, "-", "-","St. Petersburg", "10th July"));
            list.add(new GameDetails(GameType.SEMIS, "-", "-","Moscow (Luzhniki)", "11th July"));

            list.add(new GameDetails(GameType.BRONZE_3RD4TH, "-", "-","St. Petersburg", "14th July"));
            list.add(new GameDetails(GameType.FINALS, "-", "-","Moscow (Luzhniki)", "15th July"));

        }

        return list;
    }

    /**
     * Adds one edition per addGroup call, in year order, only for the World Cup variants.
     */
    protected void addWorldCupHistory() {
        if (MainActivity.settings.appVariant == AppVariant.WORLDCUP_LITE  || MainActivity.settings.appVariant == AppVariant.WORLDCUP_ULTIMATE) {
            //full history for worldcup versions

            addGroup(1930, 13, GroupingMode.GROUP_KO, 2, 1, new Country[]{Country.Uruguay});
            // The fourth argument is the points for a win: 2 up to 1990 and 3 from 1994 on, as the
            // comment below notes.
            addGroup(1934, 16, GroupingMode.ONLY_KO, 2, 1, new Country[]{Country.Italy});
            addGroup(1938, 15, GroupingMode.ONLY_KO, 2, 1, new Country[]{Country.France});
            //no 42 1942 & 46 1946
            addGroup(1950, 13, GroupingMode.GROUP_GROUPFINAL, 2, 1, new Country[]{Country.Brazil});

            addGroup(1954, 16, GroupingMode.GROUP_KO, 2, 1, new Country[]{Country.Switzerland});
            addGroup(1958, 16, GroupingMode.GROUP_KO, 2, 1, new Country[]{Country.Sweden});
            addGroup(1962, 16, GroupingMode.GROUP_KO, 2, 1, new Country[]{Country.Chile});

            addGroup(1966, 16, GroupingMode.GROUP_KO, 2, 1, new Country[]{Country.England});
            addGroup(1970, 16, GroupingMode.GROUP_KO, 2, 1, new Country[]{Country.Mexico});
            addGroup(1974, 16, GroupingMode.GROUP_GROUP_KO, 2, 1, new Country[]{Country.Germany});
            addGroup(1978, 16, GroupingMode.GROUP_GROUP_KO, 2, 1, new Country[]{Country.Argentina});
            addGroup(1982, 24, GroupingMode.GROUP_GROUP_KO, 2, 1, new Country[]{Country.Spain});
            addGroup(1986, 24, GroupingMode.GROUP_KO, 2, 1, new Country[]{Country.Mexico});
            addGroup(1990, 24, GroupingMode.GROUP_KO, 2, 1, new Country[]{Country.Italy});

            // From here to the end of the list a win is worth 3 points instead of 2.
            addGroup(1994, 24, GroupingMode.GROUP_KO, 3, 1, new Country[]{Country.USA});
            addGroup(1998, 32, GroupingMode.GROUP_KO, 3, 1, new Country[]{Country.France});
            // The Country array may hold more than one entry; this edition passes two.
            addGroup(2002, 32, GroupingMode.GROUP_KO, 3, 1, new Country[]{Country.SouthKorea, Country.Japan});
            addGroup(2006, 32, GroupingMode.GROUP_KO, 3, 1, new Country[]{Country.Germany});
            addGroup(2010, 32, GroupingMode.GROUP_KO, 3, 1, new Country[]{Country.SouthAfrica});
            addGroup(2014, 32, GroupingMode.GROUP_KO, 3, 1, new Country[]{Country.Brazil});
            addGroup(2018, 32, GroupingMode.GROUP_KO, 3, 1, new Country[]{Country.Russia});
        }
    }
}
