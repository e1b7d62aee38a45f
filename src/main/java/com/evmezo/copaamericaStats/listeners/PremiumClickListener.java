package com.evmezo.copaamericaStats.listeners;

import android.os.Bundle;
import android.view.View;

import com.evmezo.copaamericaStats.Activities.MainActivity;

/**
 * A locked row: shows the promo screen in the tab the row is in, as AboutPromoClickListener does.
 */
class PremiumClickListener implements View.OnClickListener
{
    PremiumClickListener(BaseTabFragment baseTabFragment)
    {
        tabFragment = baseTabFragment;
    }

    final BaseTabFragment tabFragment;

    @Override
    public void onClick(View v)
    {
        PromoDeveloperFragment promoDeveloperFragment = new PromoDeveloperFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("Segue", 0);
        promoDeveloperFragment.setArguments(bundle);
        // settings.title is the tag of the tab on show.
        tabFragment.mainActivity.showTab(MainActivity.settings.title, promoDeveloperFragment, true, true);
    }
}
