/*
 * Opens SelectorActivity to choose the first country of the statistics comparison. It raises the
 * shared StatsListFragment.needsReload flag first, the same pattern InfoTabFragment uses with
 * returningFromSelector.
 */
package com.evmezo.copaamericaStats.listeners;

import android.content.Intent;
import android.view.View;

import com.evmezo.copaamericaStats.Activities.MainActivity;
import com.evmezo.copaamericaStats.Activities.SelectorActivity;

/**
 * Builds the SelectorActivity intent for the first country's flag, passing selectorType and
 * artifactType1 as ordinals.
 */
class FirstCountryFlagClickListener implements View.OnClickListener {
    final StatsListFragment tabFragment;
    final MainActivity mainActivity;

    FirstCountryFlagClickListener(StatsListFragment tabFragment,
                                         MainActivity mainActivity) {
        this.tabFragment = tabFragment;
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        Intent myIntent = new Intent(mainActivity.getApplicationContext(), SelectorActivity.class);
        myIntent.putExtra("selector", StatsListFragment.selectorType.ordinal());
        myIntent.putExtra("artifact", StatsListFragment.artifactType1.ordinal());
        // The flag is static, so it must be set before the selector opens for StatsListFragment to
        // see it on return.
        StatsListFragment.needsReload = true;
        tabFragment.startActivity(myIntent);
    }
}
