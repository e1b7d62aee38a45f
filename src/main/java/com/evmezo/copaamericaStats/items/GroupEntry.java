package com.evmezo.copaamericaStats.items;

import com.evmezo.copaamericaStats.model.Country;
import com.evmezo.copaamericaStats.model.Labels;

/**
 * A team row or a header row of a group table. A header has team Country.NONE and an empty note.
 */
public class GroupEntry implements Labels {
    public String name;
    public Country team;
    public int played;
    public int won;
    public int drawn;
    public int lost;
    public int goalsFor;
    public int goalsAgainst;
    public int points;
    public int rank;
    public int index;
    public String note;

    public GroupEntry(Country team) {
        this.team = team;
        this.note = "";
    }

    public GroupEntry(Country team, int played, int won, int drawn, int lost, int goalsFor, int goalsAgainst, int points, int rank) {
        this.team = team;
        this.played = played;
        this.won = won;
        this.drawn = drawn;
        this.lost = lost;
        this.goalsFor = goalsFor;
        this.goalsAgainst = goalsAgainst;
        this.points = points;
        this.rank = rank;
        this.note = "";
    }

    /**
     * Header constructor. isHeader is true until note or team is changed.
     */
    public GroupEntry(String name, int index) {
        this.name = name;
        this.team = Country.NONE;
        this.index = index;
        this.note = "";
    }

    /**
     * note must not be null. Every constructor sets it to "", and a null note throws here.
     */
    public boolean isHeader() {
        return team == Country.NONE && note.equals("");
    }
}
