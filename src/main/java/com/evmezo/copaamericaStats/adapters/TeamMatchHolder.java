package com.evmezo.copaamericaStats.adapters;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one menu item row, found once per row: teamName is the text, teamFlag the
 * icon, opponentName the loading text and opponentFlag the arrow.
 */
public class TeamMatchHolder {
    public TextView     opponentName;
    public ImageView    opponentFlag;
    public TextView     teamName;
    public ImageView    teamFlag;

    public TeamMatchHolder() {   }

}
