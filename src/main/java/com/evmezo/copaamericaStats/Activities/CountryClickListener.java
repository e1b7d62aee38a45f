/*
 * Handles a tap on a country row in the selector list. The tapped view's tag holds the Country
 * that SelectorAdapter put there, and kind decides which of the shared static
 * SelectorActivity.settings fields receives it. After storing, the selector activity is finished
 * so control returns to the screen that opened it. A kind outside the seven listed cases changes
 * nothing but still finishes the activity.
 */
package com.evmezo.copaamericaStats.Activities;

import android.view.View;

import com.evmezo.copaamericaStats.model.Country;
import com.evmezo.copaamericaStats.model.SelectorArtifact;

class CountryClickListener implements View.OnClickListener {
    final SelectorActivity activity;
    final SelectorArtifact kind;

    CountryClickListener(SelectorActivity selectorActivity, SelectorArtifact artifact) {
        activity = selectorActivity;
        kind = artifact;
    }

    @Override
    public void onClick(View view) {
        // Retrieve the country embedded in the tag, then use it to change the
        // current selections.
        if (kind == SelectorArtifact.COUNTRY_INFO ) {
            SelectorActivity.settings.infoCountry = (Country)view.getTag();
        } else if (kind == SelectorArtifact.COUNTRY_STAT ) {
            SelectorActivity.settings.statCountry = (Country)view.getTag();
        } else if (kind == SelectorArtifact.COUNTRY_COMPARE_1 ) {
            SelectorActivity.settings.compareCountry1 = (Country)view.getTag();
        } else if (kind == SelectorArtifact.COUNTRY_COMPARE_2 ) {
            SelectorActivity.settings.compareCountry2 = (Country)view.getTag();
        } else if (kind == SelectorArtifact.COUNTRY_H2H_1 ) {
            SelectorActivity.settings.h2hCountry1 = (Country)view.getTag();
        } else if (kind == SelectorArtifact.COUNTRY_H2H_2 ) {
            SelectorActivity.settings.h2hCountry2 = (Country)view.getTag();
        } else if (kind == SelectorArtifact.SCORE_BY_COUNTRY ) {
            SelectorActivity.settings.scoreCountry = (Country)view.getTag();
            // The "For All" row carries Country.MAX_COUNTRIES. Only the score selection turns that
            // into NONE; the other kinds store MAX_COUNTRIES as is.
            if(SelectorActivity.settings.scoreCountry == Country.MAX_COUNTRIES) {
                SelectorActivity.settings.scoreCountry = Country.NONE;
            }
        }

        activity.finish();
    }

}
