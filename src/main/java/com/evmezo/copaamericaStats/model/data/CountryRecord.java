package com.evmezo.copaamericaStats.model.data;

import com.evmezo.copaamericaStats.model.Country;
import com.evmezo.copaamericaStats.model.Labels;

/**
 * Holds a score and a ranking together with a country.
 */
public class CountryRecord implements Labels {
    public double score;
    public int ranking;
    public Country group;

    public CountryRecord(double score, int ranking) {
        this.score = score;
        this.ranking = ranking;
        // New records start with no country until setGroup is called.
        this.group = Country.NONE;
    }
    /**
     * Copies all three fields; group refers to the same enum constant.
     */
    public CountryRecord(CountryRecord rec) {
        this.score = rec.score;
        this.ranking = rec.ranking;
        this.group = rec.group;
    }
    public void setGroup(Country c) { group = c;}
}
