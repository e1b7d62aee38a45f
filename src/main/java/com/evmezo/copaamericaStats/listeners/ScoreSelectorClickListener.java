/*
 * Launches SelectorActivity from the score view of the stats list, with the current selector and
 * artifact kinds sent as enum ordinals. It sets the static reload flag first and then starts the
 * activity through the fragment.
 */
package com.evmezo.copaamericaStats.listeners;

import android.content.Intent;
import android.view.View;

import com.evmezo.copaamericaStats.Activities.MainActivity;
import com.evmezo.copaamericaStats.Activities.SelectorActivity;

/**
 * Opens the selector with artifactType as the artifact extra.
 */
class ScoreSelectorClickListener implements View.OnClickListener {

    final StatsListFragment fragment;
    final MainActivity activity;

    ScoreSelectorClickListener(StatsListFragment statsListFragment, MainActivity mainActivity) {
        fragment = statsListFragment;
        activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), SelectorActivity.class);
        intent.putExtra("selector", StatsListFragment.selectorType.ordinal());
        intent.putExtra("artifact", StatsListFragment.artifactType.ordinal());
        StatsListFragment.needsReload = true;
        // Starting through the fragment ties the launch to it, and a support-library fragment
        // throws IllegalStateException when it is not attached to an activity.
        fragment.startActivity(intent);
    }
}
