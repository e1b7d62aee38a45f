/*
 * Holds one game's display data in two-slot arrays, where slot 0 and slot 1 stand for the same
 * side in countries, goals, penalty scores, penalty kicks and team names. Each constructor fills
 * it from a different source: two known countries with a title, two free-text team names with
 * Country.NONE as both countries, or a Match copied field by field. Fields are public and are read
 * directly by the code that shows the row.
 */
package com.evmezo.copaamericaStats.items;

import com.evmezo.copaamericaStats.model.Country;
import com.evmezo.copaamericaStats.model.GameType;
import com.evmezo.copaamericaStats.model.Labels;
import com.evmezo.copaamericaStats.model.Match;

public class GameDetails implements Labels {
    public GameType stage;
    public String title;
    public String subtitle;
    public Country[] countries = new Country[2];
    public int[] goals = new int[2];
    public int[] penaltyScores = new int[2];
    public int[] penaltyKicks = new int[2];
    public String[] teamNames = new String[2];
    /**
     * Stays -1 for games built from countries or names; only the Match constructor overwrites it.
     */
    public int rank = -1;
    public String note = "";
    public boolean extraTime;
    public int year;

    /**
     * Builds a first-round group game between two known countries. Goals and penalty scores keep
     * their array default of 0.
     */
    public GameDetails(Country team1, Country team2, String title, String subtitle) {
        initialize(GameType.GROUP_1STRND, team1, team2, title, subtitle);
    }

    /**
     * Sides are known only by name here, since both countries are Country.NONE. Goals and penalty
     * scores stay 0 and year is set to 2016.
     */
    public GameDetails(GameType stage, String teams1, String teams2, String title, String subtitle) {
        this.extraTime = false;
        this.penaltyKicks[0] = 0;
        this.penaltyKicks[1] = 0;
        this.year = 2016;
        this.stage = stage;
        this.countries[0] = Country.NONE;
        this.countries[1] = Country.NONE;
        this.title = title;
        this.subtitle = subtitle;
        this.teamNames[0] = teams1;
        this.teamNames[1] = teams2;
    }

    /**
     * Goals are looked up by country, so they follow countries[0] and countries[1]. Title,
     * subtitle and names become empty strings, never null.
     */
    public GameDetails(Match m) {
        this.extraTime = m.extraTime;
        this.year = m.getYear();
        this.stage = m.getGameType();
        this.countries[0] = m.teamAt(0);
        this.countries[1] = m.teamAt(1);
        this.goals[0] = m.scoreOf(this.countries[0]);
        this.goals[1] = m.scoreOf(this.countries[1]);
        // The penalty arrays are copied element by element, so later changes to m's arrays do not
        // reach this object.
        this.penaltyScores[0] = m.penaltyScores[0];
        this.penaltyScores[1] = m.penaltyScores[1];
        this.penaltyKicks[0] = m.penaltyKicks[0];
        this.penaltyKicks[1] = m.penaltyKicks[1];
        this.title = "";
        this.subtitle = "";
        this.teamNames[0] = "";
        this.teamNames[1] = "";
        this.rank = m.rank;
        // Unlike title and names, note is not replaced with an empty string, so it holds whatever
        // m.note holds.
        this.note = m.note;
    }

    /**
     * Setup for the country constructor only. It sets year 2015 and empty team names, while the
     * name-based constructor sets 2016 and keeps the names it is given.
     */
    private void initialize(GameType stage, Country team1, Country team2, String title, String subtitle) {
        this.extraTime = false;
        this.penaltyKicks[0] = 0;
        this.penaltyKicks[1] = 0;
        this.year = 2015;
        this.stage = stage;
        this.countries[0] = team1;
        this.countries[1] = team2;
        this.title = title;
        this.subtitle = subtitle;
        this.teamNames[0] = "";
        this.teamNames[1] = "";
    }

}
