package com.evmezo.copaamericaStats.adapters;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the opponent and team views of one match row, found once per row.
 */
public class TeamMatchHolder {
    public TextView     opponentName;
    public ImageView    opponentFlag;
    public TextView     teamName;
    public ImageView    teamFlag;

    public TeamMatchHolder() {   }

}
