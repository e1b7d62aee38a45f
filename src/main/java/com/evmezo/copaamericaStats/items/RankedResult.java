package com.evmezo.copaamericaStats.items;

import com.evmezo.copaamericaStats.list.views.ItemMarker;
import com.evmezo.copaamericaStats.model.Country;
import com.evmezo.copaamericaStats.model.Labels;

public class RankedResult implements Labels, ItemMarker, ListItem {

    public int year;
    public Country country;

    /**
     * The year is stored as given, and nothing here checks it is positive or unique.
     */
    public RankedResult(int year, Country country) {
        this.year = year;
        this.country = country;
    }
}
