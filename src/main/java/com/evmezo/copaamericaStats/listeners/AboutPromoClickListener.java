package com.evmezo.copaamericaStats.listeners;

import android.os.Bundle;
import android.view.View;

class AboutPromoClickListener implements View.OnClickListener
{
    AboutPromoClickListener(AboutTabFragment aboutTabFragment)
    {
        tabFragment = aboutTabFragment;
    }

    final AboutTabFragment tabFragment;

    @Override
    public void onClick(View v)
    {
        PromoDeveloperFragment promoDeveloperFragment = new PromoDeveloperFragment();
        Bundle bundle = new Bundle();
        // 0 is the only "Segue" value for which PromoDeveloperFragment inflates a view.
        bundle.putInt("Segue", 0);
        promoDeveloperFragment.setArguments(bundle);
        // mainActivity is only assigned in BaseTabFragment.onActivityCreated(). Before that it is null.
        tabFragment.mainActivity.showTab("About Tab", promoDeveloperFragment, true, true);
    }
}
