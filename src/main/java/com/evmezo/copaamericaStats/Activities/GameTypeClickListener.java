/*
 * Handles a tap on a game-type row. For the SCORE_BY_STAGE kind it stores the GameType tag set by
 * SelectorAdapter into SelectorActivity.settings.scoreStage, then finishes the selector activity;
 * any other kind only finishes.
 */
package com.evmezo.copaamericaStats.Activities;

import android.view.View;

import com.evmezo.copaamericaStats.model.GameType;
import com.evmezo.copaamericaStats.model.SelectorArtifact;

class GameTypeClickListener implements View.OnClickListener {
    final SelectorActivity  activity;
    final SelectorArtifact  kind;

    GameTypeClickListener(SelectorActivity selectorActivity, SelectorArtifact artifact) {
        activity = selectorActivity;
        kind = artifact;
    }

    @Override
    public void onClick(View view) {
        if (kind == SelectorArtifact.SCORE_BY_STAGE ) {
            SelectorActivity.settings.scoreStage = (GameType)view.getTag();
            // The "For All" row carries MAX_GAMETYPES, which is stored as NOT_SET.
            if(SelectorActivity.settings.scoreStage == GameType.MAX_GAMETYPES) {
                SelectorActivity.settings.scoreStage = GameType.NOT_SET;
            }
        }

        activity.finish();
    }

}
