package com.evmezo.copaamericaStats.listeners;

import android.view.View;

import com.evmezo.copaamericaStats.Activities.MainActivity;
import com.evmezo.copaamericaStats.items.FilterItem;
import com.evmezo.copaamericaStats.model.StatType;

class RankingMenuClickListener implements View.OnClickListener {
    final ItemListFragment fragment;

    RankingMenuClickListener(ItemListFragment itemListFragment) {
        fragment = itemListFragment;
    }

    /**
     * The tag must be the FilterItem built in ItemListFragment. The selected stat goes into shared
     * settings first because RankingFragment reads settings.statType when it builds its view.
     */
    @Override
    public void onClick(View view) {
        FilterItem filterItem = (FilterItem) view.getTag();
        MainActivity.settings.statType = StatType.values()[filterItem.index];
        fragment.mainActivity.showTab("Ranking Tab", new RankingFragment(), true, true);
    }
}
