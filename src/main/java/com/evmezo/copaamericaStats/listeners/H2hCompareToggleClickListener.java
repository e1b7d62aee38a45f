/*
 * Swaps the two countries of a head-to-head or comparison item in the activity's shared settings,
 * then rebuilds the tab fragment so it draws them in the new order. The item view kind given at
 * construction decides which pair is swapped. Any other kind swaps nothing but still triggers the
 * rebuild.
 */
package com.evmezo.copaamericaStats.listeners;

import android.view.View;

import com.evmezo.copaamericaStats.Activities.MainActivity;
import com.evmezo.copaamericaStats.list.views.StatsItemView;
import com.evmezo.copaamericaStats.model.Country;

class H2hCompareToggleClickListener implements View.OnClickListener {

    final StatsListFragment fragment;
    final StatsItemView itemView;
    final MainActivity activity;
    final BaseTabFragment tabFragment;

    H2hCompareToggleClickListener(StatsListFragment statsListFragment, StatsItemView statsItemView, MainActivity mainActivity, BaseTabFragment baseTabFragment) {
        fragment = statsListFragment;
        itemView = statsItemView;
        activity = mainActivity;
        tabFragment = baseTabFragment;
    }

    @Override
    public void onClick(View view) {
        // The two pairs live in separate settings fields, so swapping one never touches the other;
        // for example, h2h A vs B becomes B vs A while the compare countries stay where they were.
        if (itemView == StatsItemView.STATS_ITEM_VIEW_ENUM_MISCSTAT_COUNTRY_H2H) {
            // Holds h2hCountry1 so its value survives being overwritten by h2hCountry2.
            Country firstH2hCountry = activity.settings.h2hCountry1;
            activity.settings.h2hCountry1 = activity.settings.h2hCountry2;
            activity.settings.h2hCountry2 = firstH2hCountry;
        } else if (itemView == StatsItemView.STATS_ITEM_VIEW_ENUM_MISCSTAT_COUNTRY_COMPARE) {
            // Same three-step swap through a temporary as in the head-to-head branch.
            Country firstCompareCountry = activity.settings.compareCountry1;
            activity.settings.compareCountry1 = activity.settings.compareCountry2;
            activity.settings.compareCountry2 = firstCompareCountry;
        }
        // Detach and re-attach the tab fragment so it redraws with the swapped teams
        activity.getSupportFragmentManager().beginTransaction().detach(tabFragment).attach(tabFragment).commit();
    }
}
