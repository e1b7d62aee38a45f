/*
 * Handles a tap on a year row. The view's tag is the Integer year that SelectorAdapter set, and
 * kind picks whether it becomes infoYear, matchYear or scoreYear in SelectorActivity.settings
 * before the selector activity finishes.
 */
package com.evmezo.copaamericaStats.Activities;

import android.view.View;

import com.evmezo.copaamericaStats.model.SelectorArtifact;

class YearClickListener implements View.OnClickListener {
    final SelectorActivity activity;
    final SelectorArtifact kind;

    YearClickListener(SelectorActivity selectorActivity, SelectorArtifact artifact) {
        activity = selectorActivity;
        kind = artifact;
    }

    @Override
    public void onClick(View view) {
        // The "For All" row's tag is -1, and it is stored unchanged.
        if (kind == SelectorArtifact.YEAR_INFO ) {
            SelectorActivity.settings.infoYear = (Integer)view.getTag();
        } else if (kind == SelectorArtifact.YEAR_STAT ) {
            SelectorActivity.settings.matchYear = (Integer)view.getTag();
        } else if (kind == SelectorArtifact.SCORE_BY_YEAR ) {
            SelectorActivity.settings.scoreYear = (Integer)view.getTag();
        }

        activity.finish();
    }

}
