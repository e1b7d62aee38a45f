package com.evmezo.copaamericaStats.items;

import com.evmezo.copaamericaStats.list.views.ItemMarker;
import com.evmezo.copaamericaStats.model.Country;
import com.evmezo.copaamericaStats.model.Labels;

public class RankedResult implements Labels, ItemMarker, ListItem {

    public int rank;
    public Country result;

    /**
     * The rank is stored as given, and nothing here checks it is positive or unique.
     */
    public RankedResult(int r, Country res) {
        rank = r;
        result = res;
    }
}
