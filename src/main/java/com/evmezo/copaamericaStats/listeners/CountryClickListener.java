/*
 * Opens the detail view for a tapped ranking row. It reads the row's StatSummary from the view tag
 * and records its country in shared settings. It then passes the country and stat as enum ordinals
 * in a Bundle to a new RankingDetailFragment, which is shown in the Ranking Tab.
 */
package com.evmezo.copaamericaStats.listeners;

import android.os.Bundle;
import android.view.View;

import com.evmezo.copaamericaStats.Activities.MainActivity;
import com.evmezo.copaamericaStats.items.StatSummary;

class CountryClickListener implements android.view.View.OnClickListener {
    final RankingFragment fragment;

    CountryClickListener(RankingFragment rankingFragment) {
        fragment = rankingFragment;
    }

    @Override
    public void onClick(View view) {
        StatSummary summaryItem = (StatSummary) view.getTag();
        MainActivity.settings.infoCountry = summaryItem.country;
        android.support.v4.app.Fragment detailFragment = new RankingDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("Country", summaryItem.country.ordinal());
        bundle.putInt("Stat", summaryItem.stat.ordinal());
        detailFragment.setArguments(bundle);
        fragment.mainActivity.showTab("Ranking Tab", detailFragment, true, true);
    }
}
