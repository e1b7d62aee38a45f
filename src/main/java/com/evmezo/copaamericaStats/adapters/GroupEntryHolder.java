package com.evmezo.copaamericaStats.adapters;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Group table row views: the team's flag and name, then its record.
 */
public class GroupEntryHolder {
    public ImageView flag;
    public TextView country;
    public TextView played;
    public TextView won;
    public TextView drawn;
    public TextView lost;
    public TextView goalsFor;
    public TextView goalsAgainst;
    public TextView goalsDiff;
    public TextView points;

    public GroupEntryHolder() {    }

}
