/*
 * Handles a tap on a statistics menu row. It turns the FilterItem index back into a StatsItemView
 * through values(), stores that in shared settings and shows a new StatsListFragment. An index
 * outside values() throws.
 */
package com.evmezo.copaamericaStats.listeners;

import android.view.View;

import com.evmezo.copaamericaStats.Activities.MainActivity;
import com.evmezo.copaamericaStats.items.FilterItem;

class StatsMenuClickListener implements View.OnClickListener {
    final StatsMenuFragment tabFragment;

    StatsMenuClickListener(StatsMenuFragment tabFragment) {
        this.tabFragment = tabFragment;
    }

    @Override
    public void onClick(View view) {
        FilterItem fi = (FilterItem) view.getTag();
        MainActivity.settings.statsItemView = com.evmezo.copaamericaStats.list.views.StatsItemView.values()[fi.index];
        tabFragment.mainActivity.showTab("Statistics Tab", new StatsListFragment(), true, true);
    }
}
