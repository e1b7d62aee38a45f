/*
 * Steps the info tab forward to the next country or the next year when the next arrow is tapped.
 * The new value goes both into the shared MainActivity.settings and into InfoTabFragment's static
 * selection. The fragment is then detached and reattached, so its onCreateView runs again and
 * rebuilds the header and list from settings. In any other info view only the rebuild happens.
 */
package com.evmezo.copaamericaStats.listeners;

import android.view.View;

import com.evmezo.copaamericaStats.Activities.MainActivity;

import static com.evmezo.copaamericaStats.list.views.InfoItemView.INFO_ITEM_VIEW_ENUM_BY_COUNTRY;
import static com.evmezo.copaamericaStats.list.views.InfoItemView.INFO_ITEM_VIEW_ENUM_BY_YEAR;

class CountryNextClickListener implements View.OnClickListener {
    final InfoTabFragment tabFragment;
    final MainActivity mainActivity;
    final BaseTabFragment fragment;

    CountryNextClickListener(InfoTabFragment tabFragment,
                                        MainActivity mainActivity,
                                        BaseTabFragment fragment) {
        this.tabFragment = tabFragment;
        this.mainActivity = mainActivity;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Only the by-country and by-year views have a selection to step through.
        if (MainActivity.settings.infoView == INFO_ITEM_VIEW_ENUM_BY_COUNTRY) {
            MainActivity.settings.infoCountry = MainActivity.statsController.nextCountry(MainActivity.settings.infoCountry, false);
            InfoTabFragment.selectedCountry = MainActivity.settings.infoCountry;
        } else if (MainActivity.settings.infoView == INFO_ITEM_VIEW_ENUM_BY_YEAR) {
            MainActivity.settings.infoYear = MainActivity.statsController.nextRound(MainActivity.settings.infoYear, false);
            InfoTabFragment.selectedYear = MainActivity.settings.infoYear;
        }
        // Detach followed by attach recreates the fragment's view, which is how the screen picks
        // up the new selection; without it the old list would stay on screen.
        mainActivity.getSupportFragmentManager().beginTransaction().detach(fragment).attach(fragment).commit();
    }
}
