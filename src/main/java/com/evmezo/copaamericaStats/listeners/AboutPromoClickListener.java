package com.evmezo.copaamericaStats.listeners;

import android.os.Bundle;
import android.view.View;

import com.evmezo.copaamericaStats.Activities.MainActivity;

class AboutPromoClickListener implements View.OnClickListener
{
    AboutPromoClickListener(BaseTabFragment tabFragment)
    {
        this.tabFragment = tabFragment;
    }

    final BaseTabFragment tabFragment;

    @Override
    public void onClick(View v)
    {
        PromoDeveloperFragment promoDeveloperFragment = new PromoDeveloperFragment();
        Bundle bundle = new Bundle();
        // 0 is the only "Segue" value for which PromoDeveloperFragment inflates a view.
        bundle.putInt("Segue", 0);
        promoDeveloperFragment.setArguments(bundle);
        // mainActivity is only assigned in BaseTabFragment.onActivityCreated(). Before that it is null.
        // settings.title is the tag of the tab on show, the About tab or a locked row's own tab.
        tabFragment.mainActivity.showTab(MainActivity.settings.title, promoDeveloperFragment, true, true);
    }
}
