/*
 * Advances the filter of a stats list item to the next country, round or game type from
 * statsController. It stores the result in the activity's settings and mirrors it into the
 * matching StatsListFragment field before rebuilding the tab fragment. It matches the backward
 * listener branch for branch, calling next methods where that one calls previous ones. Game stats
 * by year or by stage have no forward step, so a click on them only redraws.
 */
package com.evmezo.copaamericaStats.listeners;

import android.view.View;

import com.evmezo.copaamericaStats.Activities.MainActivity;
import com.evmezo.copaamericaStats.list.views.StatsItemView;

class StatFilterOnClickListener implements View.OnClickListener {

    final StatsListFragment fragment;
    final StatsItemView itemView;
    final MainActivity activity;
    final BaseTabFragment tabFragment;

    StatFilterOnClickListener(StatsListFragment statsListFragment, StatsItemView statsItemView, MainActivity mainActivity, BaseTabFragment baseTabFragment) {
        fragment = statsListFragment;
        itemView = statsItemView;
        activity = mainActivity;
        tabFragment = baseTabFragment;
    }

    @Override
    public void onClick(View view) {
        if (itemView == StatsItemView.STATS_ITEM_VIEW_ENUM_GAMESTAT_BY_COUNTRY) {
            // As in the backward listener, only the game-stat country step passes false, and each
            // score-stat step passes true.
            activity.settings.statCountry = activity.statsController.nextCountry(activity.settings.statCountry, false);
            fragment.gameStatCountry = activity.settings.statCountry;
        } else if (itemView == StatsItemView.STATS_ITEM_VIEW_ENUM_GAMESTAT_BY_YEAR || itemView == StatsItemView.STATS_ITEM_VIEW_ENUM_GAMESTAT_BY_STAGE) {
            //DO nothing!
        } else if (itemView == StatsItemView.STATS_ITEM_VIEW_ENUM_SCORESTAT_BY_COUNTRY) {
            activity.settings.scoreCountry = activity.statsController.nextCountry(activity.settings.scoreCountry, true);
            fragment.selectedCountry = activity.settings.scoreCountry;
        } else if (itemView == StatsItemView.STATS_ITEM_VIEW_ENUM_SCORESTAT_BY_YEAR) {
            activity.settings.scoreYear = activity.statsController.nextRound(activity.settings.scoreYear, true);
            // scoreYear is advanced with nextRound, so the year filter moves through rounds in the
            // order statsController gives them.
            fragment.selectedYear = activity.settings.scoreYear;
        } else if (itemView == StatsItemView.STATS_ITEM_VIEW_ENUM_SCORESTAT_BY_STAGE) {
            activity.settings.scoreStage = activity.statsController.nextGameType(activity.settings.scoreStage, true);
            fragment.selectedStage = activity.settings.scoreStage;
        }
        // Detach and re-attach the tab fragment so it redraws with the new filter
        activity.getSupportFragmentManager().beginTransaction().detach(tabFragment).attach(tabFragment).commit();
    }
}
