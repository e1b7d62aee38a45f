package com.evmezo.copaamericaStats.model.data;

import com.evmezo.copaamericaStats.model.Country;
import com.evmezo.copaamericaStats.model.Labels;

/**
 * Holds a score and a ranking together with a country.
 */
public class CountryRecord implements Labels {
    public double score;
    public int ranking;
    public Country country;

    public CountryRecord(double score, int ranking) {
        this.score = score;
        this.ranking = ranking;
        // New records start with no country until setCountry is called.
        this.country = Country.NONE;
    }
    /**
     * Copies all three fields; country refers to the same enum constant.
     */
    public CountryRecord(CountryRecord rec) {
        this.score = rec.score;
        this.ranking = rec.ranking;
        this.country = rec.country;
    }
    public void setCountry(Country c) { country = c;}
}
