/*
 * One row of a group standings table, or a group heading when built from a name and a year. A
 * heading has team Country.NONE and an empty note, which is what isHeader tests. A row built from
 * just a country has every count at 0.
 */
package com.evmezo.copaamericaStats.items;

import com.evmezo.copaamericaStats.model.Country;
import com.evmezo.copaamericaStats.model.Labels;

public class GroupEntry implements Labels {
    public String name;
    public Country team;
    public int played;
    public int won;
    public int drawn;
    public int lost;
    public int goalsFor;
    public int goalsAgainst;
    public int goalDifference;
    public int points;
    public int year;
    public String note;

    public GroupEntry(Country team) {
        this.team = team;
        this.note = "";
    }

    /**
     * goalDifference is stored as given and is not computed from goalsFor and goalsAgainst.
     */
    public GroupEntry(Country team, int played, int won, int drawn, int lost, int goalsFor, int goalsAgainst, int goalDifference, int points) {
        this.team = team;
        this.played = played;
        this.won = won;
        this.drawn = drawn;
        this.lost = lost;
        this.goalsFor = goalsFor;
        this.goalsAgainst = goalsAgainst;
        this.goalDifference = goalDifference;
        this.points = points;
        this.note = "";
    }

    public GroupEntry(String name, int year) {
        this.name = name;
        this.team = Country.NONE;
        this.year = year;
        this.note = "";
    }

    /**
     * A team row given Country.NONE with an empty note would also count as a header, because only
     * team and note are checked.
     */
    public boolean isHeader() {
        return team == Country.NONE && note.equals("");
    }
}
