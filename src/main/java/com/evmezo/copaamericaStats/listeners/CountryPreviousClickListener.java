/*
 * Steps the info tab back to the previous country or year, mirroring the next-arrow listener. It
 * also shows or hides the flag image passed in. Like the next listener, it writes the new value
 * into MainActivity.settings and InfoTabFragment's static fields, then detaches and reattaches the
 * fragment so onCreateView rebuilds the tab.
 */
package com.evmezo.copaamericaStats.listeners;

import android.view.View;
import android.widget.ImageView;

import com.evmezo.copaamericaStats.Activities.MainActivity;

import static com.evmezo.copaamericaStats.list.views.InfoItemView.INFO_ITEM_VIEW_ENUM_BY_COUNTRY;
import static com.evmezo.copaamericaStats.list.views.InfoItemView.INFO_ITEM_VIEW_ENUM_BY_YEAR;

class CountryPreviousClickListener implements View.OnClickListener {
    final InfoTabFragment tabFragment;
    final MainActivity mainActivity;
    /**
     * This is the header flag of the view that existed when the listener was created, not of any
     * view built later.
     */
    final ImageView currentCountryImageView;
    final BaseTabFragment fragment;

    CountryPreviousClickListener(InfoTabFragment tabFragment,
                                            MainActivity mainActivity,
                                            ImageView currentCountryImageView,
                                            BaseTabFragment fragment) {
        this.tabFragment = tabFragment;
        this.mainActivity = mainActivity;
        this.currentCountryImageView = currentCountryImageView;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (MainActivity.settings.infoView == INFO_ITEM_VIEW_ENUM_BY_COUNTRY) {
            MainActivity.settings.infoCountry = MainActivity.statsController.previousCountry(MainActivity.settings.infoCountry, false);
            InfoTabFragment.selectedCountry = MainActivity.settings.infoCountry;
            // The rebuild below inflates a fresh layout that sets its own flag visibility, so this
            // call only affects the current view until it is replaced.
            currentCountryImageView.setVisibility(android.view.View.VISIBLE);
        } else if (MainActivity.settings.infoView == INFO_ITEM_VIEW_ENUM_BY_YEAR) {
            MainActivity.settings.infoYear = MainActivity.statsController.previousRound(MainActivity.settings.infoYear, false);
            InfoTabFragment.selectedYear = MainActivity.settings.infoYear;
            currentCountryImageView.setVisibility(android.view.View.INVISIBLE);
        }
        // The transaction is only committed here; the fragment manager carries it out afterwards,
        // not inside this call.
        mainActivity.getSupportFragmentManager().beginTransaction().detach(fragment).attach(fragment).commit();
    }
}
