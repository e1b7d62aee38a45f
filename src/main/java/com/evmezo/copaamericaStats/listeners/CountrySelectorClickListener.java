/*
 * Opens SelectorActivity so the user can pick a country or a year for the info tab. The choice is
 * passed as enum ordinals under "selector" and "artifact", so both sides rely on those enums
 * keeping their declaration order. Raising returningFromSelector makes InfoTabFragment rebuild
 * once the user comes back.
 */
package com.evmezo.copaamericaStats.listeners;

import android.content.Intent;
import android.view.View;

import com.evmezo.copaamericaStats.Activities.MainActivity;
import com.evmezo.copaamericaStats.Activities.SelectorActivity;

class CountrySelectorClickListener implements View.OnClickListener {
    final InfoTabFragment tabFragment;
    final MainActivity mainActivity;

    CountrySelectorClickListener(InfoTabFragment tabFragment,
                                         MainActivity mainActivity) {
        this.tabFragment = tabFragment;
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        Intent myIntent = new Intent(mainActivity.getApplicationContext(), SelectorActivity.class);
        // selectorType and artifactType are assigned in onCreateView just before this listener is
        // attached, so they are set whenever the name can be tapped.
        myIntent.putExtra("selector", InfoTabFragment.selectorType.ordinal());
        myIntent.putExtra("artifact", InfoTabFragment.artifactType.ordinal());
        // Set before the intent is handed off, so InfoTabFragment.onResume() rebuilds the tab afterwards.
        InfoTabFragment.returningFromSelector = true;
        // The activity is started from the fragment rather than from mainActivity.
        tabFragment.startActivity(myIntent);
    }
}
