/*
 * Opens SelectorActivity for the second country of a pair and sends the current selector kind and
 * artifactType2 as enum ordinals. Before that it sets the static reload flag, which all
 * StatsListFragment instances share.
 */
package com.evmezo.copaamericaStats.listeners;

import android.content.Intent;
import android.view.View;

import com.evmezo.copaamericaStats.Activities.MainActivity;
import com.evmezo.copaamericaStats.Activities.SelectorActivity;

/**
 * Opens the selector for the second country's name, sending artifactType2 as the artifact extra.
 */
class SecondCountryNameClickListener implements View.OnClickListener {

    final StatsListFragment fragment;
    final MainActivity activity;

    SecondCountryNameClickListener(StatsListFragment statsListFragment, MainActivity mainActivity) {
        fragment = statsListFragment;
        activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), SelectorActivity.class);
        intent.putExtra("selector", StatsListFragment.selectorType.ordinal());
        // The other selector listeners send artifactType; this one sends artifactType2.
        intent.putExtra("artifact", StatsListFragment.artifactType2.ordinal());
        StatsListFragment.needsReload = true;
        fragment.startActivity(intent);
    }
}
