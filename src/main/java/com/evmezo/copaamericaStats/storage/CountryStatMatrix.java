/*
 * Holds one CountryRecord per country and stat in rawValues, and builds a ranking for each stat in
 * sortedValues. Callers fill every rawValues cell first and then call sortValues. It copies each
 * stat's records across all countries, moves records with a NaN score to the end marked unranked,
 * and orders the rest by descending score.
 */
package com.evmezo.copaamericaStats.storage;

import android.util.Log;

import com.evmezo.copaamericaStats.model.Country;
import com.evmezo.copaamericaStats.model.Labels;
import com.evmezo.copaamericaStats.model.StatLabels;
import com.evmezo.copaamericaStats.model.StatType;
import com.evmezo.copaamericaStats.model.data.CountryRecord;

import java.util.ArrayList;

public class CountryStatMatrix implements Labels, StatLabels {

    /**
     * Indexed [country ordinal][stat ordinal]. sortedValues is the transpose, [stat][position], so
     * each of its rows lists every country for one stat.
     */
    public CountryRecord[][] rawValues;
    public CountryRecord[][] sortedValues;

    public CountryStatMatrix() {
        // The ordinals of the MAX_ sentinels serve as the counts of countries and stats.
        int countryCount = Country.MAX_COUNTRIES.ordinal();
        int numStats = StatType.MAX_GAME_STATS.ordinal();
        rawValues = new CountryRecord[countryCount][numStats];
        sortedValues = new CountryRecord[numStats][countryCount];
    }

    public void sortValues() {
        for (int s=0; s<StatType.MAX_GAME_STATS.ordinal(); s++)
            for (int c=0; c<Country.MAX_COUNTRIES.ordinal(); c++) {
                // Each cell is rebuilt from the raw record and tagged with its country, because
                // once a row is reordered its position no longer identifies the country.
                sortedValues[s][c] = new CountryRecord(rawValues[c][s]);
                sortedValues[s][c].setCountry(Country.values()[c]);
            }

        for (int s=0; s<StatType.MAX_GAME_STATS.ordinal(); s++) {
            int realCountryCount = Country.MAX_COUNTRIES.ordinal();


            ArrayList<CountryRecord> valueList = new ArrayList<>();
            for (int c=0; c<realCountryCount; c++)
                if (!Double.isNaN(sortedValues[s][c].score))
                    valueList.add(new CountryRecord(sortedValues[s][c]));

            // From here realCountryCount is the number of scored countries, which bounds the sort
            // below so unranked records stay at the tail.
            realCountryCount = valueList.size();

            // countries without a value go to the end, unranked
            for (int c=0; c<Country.MAX_COUNTRIES.ordinal(); c++)
                if (Double.isNaN(sortedValues[s][c].score)) {
                    // This is set before the copy, so the record appended to valueList carries
                    // ranking -1.
                    sortedValues[s][c].ranking = -1;
                    valueList.add(new CountryRecord(sortedValues[s][c]));
                }
            // The row is rewritten only when some score is NaN. Scores [3, NaN, 5] give valueList
            // [3, 5, NaN] and a count of 2, and the sort then yields [5, 3, NaN].
            if (realCountryCount != Country.MAX_COUNTRIES.ordinal()) {
                for (int c = 0; c<Country.MAX_COUNTRIES.ordinal(); c++)
                    sortedValues[s][c] = new CountryRecord(valueList.get(c));
                Log.i("--debug", "");
            }
            // Exchange sort over the scored prefix: each position swaps with any later, larger
            // score, which leaves the prefix in descending order. Equal scores are not swapped.
            for (int ia=0; ia<(realCountryCount-1); ia++)
                for (int ib=ia+1; ib<realCountryCount; ib++)
                    if (sortedValues[s][ia].score < sortedValues[s][ib].score) {
                        CountryRecord t = new CountryRecord(sortedValues[s][ia]);
                        sortedValues[s][ia] = sortedValues[s][ib];
                        sortedValues[s][ib] = t;
                    }
        }
    }
}
