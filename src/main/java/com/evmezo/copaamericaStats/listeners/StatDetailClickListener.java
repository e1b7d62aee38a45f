/*
 * Handles a tap on a statistics row. It reads the row's data from the view tag, packs it into a
 * bundle and shows a new StatDetailFragment on the statistics tab. Score-stat views send the two
 * scores. Other views send the country and stat ordinals and also record the stat in shared
 * settings.
 */
package com.evmezo.copaamericaStats.listeners;

import android.os.Bundle;
import android.view.View;

import com.evmezo.copaamericaStats.Activities.MainActivity;
import com.evmezo.copaamericaStats.items.ScoreItem;
import com.evmezo.copaamericaStats.items.StatSummary;

/**
 * Opens StatDetailFragment with a bundle describing the tapped row. What the view tag holds
 * depends on the current statsItemView.
 */
class StatDetailClickListener implements View.OnClickListener {
    final StatsListFragment tabFragment;

    StatDetailClickListener(StatsListFragment tabFragment) {
        this.tabFragment = tabFragment;
    }

    @Override
    public void onClick(View view) {
        StatDetailFragment nextFrag= new StatDetailFragment();
        Bundle bundle = new Bundle();
        if (MainActivity.settings.statsItemView == com.evmezo.copaamericaStats.list.views.StatsItemView.STATS_ITEM_VIEW_ENUM_SCORESTAT_BY_COUNTRY
                || MainActivity.settings.statsItemView == com.evmezo.copaamericaStats.list.views.StatsItemView.STATS_ITEM_VIEW_ENUM_SCORESTAT_BY_YEAR
                || MainActivity.settings.statsItemView == com.evmezo.copaamericaStats.list.views.StatsItemView.STATS_ITEM_VIEW_ENUM_SCORESTAT_BY_STAGE) {
            // The cast assumes score-stat views tag their rows with ScoreItem; a tag of any other
            // type throws ClassCastException. scores must hold at least two values.
            ScoreItem item = (ScoreItem) view.getTag();
            bundle.putInt("S1", item.scores[0]);
            bundle.putInt("S2", item.scores[1]);
        } else {
            StatSummary statSumary = (StatSummary) view.getTag();
            // The stat is kept in shared settings as well as in the bundle's "Stat" ordinal.
            MainActivity.settings.statType = statSumary.stat;
            bundle.putInt("Country", statSumary.country.ordinal());
            bundle.putInt("Stat", statSumary.stat.ordinal());
        }
        nextFrag.setArguments(bundle);
        // The bundle is attached before the fragment is shown, so its arguments are present when
        // it is created.
        tabFragment.mainActivity.showTab("Statistics Tab", nextFrag, true, true);
    }
}
