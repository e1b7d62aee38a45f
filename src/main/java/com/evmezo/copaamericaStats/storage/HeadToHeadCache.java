/*
 * Caches one head-to-head result map per pair of countries, keyed so that either argument order
 * finds the same entry.
 */
package com.evmezo.copaamericaStats.storage;

import com.evmezo.copaamericaStats.model.Country;
import com.evmezo.copaamericaStats.model.Labels;
import com.evmezo.copaamericaStats.model.StatLabels;

import java.io.Serializable;
import java.util.HashMap;

public class HeadToHeadCache implements Labels, StatLabels, Serializable {

    /**
     * Each key is the two country names joined in ascending ordinal order, so ordinals 5 and 2
     * give countryNames[2] followed by countryNames[5].
     */
    public HashMap<String, HashMap> pairs;

    public HeadToHeadCache() {
        pairs = new HashMap();
    }

    /**
     * Returns null when no map has been stored for the pair.
     */
    public HashMap getPair(Country country1, Country country2) {
        String key;

        if (country1.ordinal() < country2.ordinal())
            key = countryNames[country1.ordinal()] + countryNames[country2.ordinal()];
        else
            key = countryNames[country2.ordinal()] + countryNames[country1.ordinal()];

        if (pairs.containsKey(key)) {
            return pairs.get(key);
        }
        else
            return null;
    }

    /**
     * A null or empty map is rejected with false. Otherwise any map already stored for the pair is
     * replaced and true is returned.
     */
    public boolean putPair(Country country1, Country country2, HashMap results) {
        String key;

        if (null == results || 0 == results.keySet().size())
            return false;

        if (country1.ordinal() < country2.ordinal())
            key = countryNames[country1.ordinal()] + countryNames[country2.ordinal()];
        else
            key = countryNames[country2.ordinal()] + countryNames[country1.ordinal()];

        pairs.put(key, results);
        return true;
    }
}
