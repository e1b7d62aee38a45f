/*
 * Opens the information tab for a tapped filter row. The view's tag must be a FilterItem; its
 * index selects the InfoItemView saved in the shared settings before a new InfoTabFragment is
 * shown.
 */
package com.evmezo.copaamericaStats.listeners;

import android.view.View;

import com.evmezo.copaamericaStats.Activities.MainActivity;
import com.evmezo.copaamericaStats.items.FilterItem;
import com.evmezo.copaamericaStats.list.views.InfoItemView;

class TabClickListener implements View.OnClickListener
{
    TabClickListener(InfoMenuFragment fragment)
    {
        this.tabFragment = fragment;
    }
    final InfoMenuFragment tabFragment;
    @Override
    public void onClick(View v)
    {
        FilterItem filter = (FilterItem)v.getTag();
        // The index must lie between 0 and the number of InfoItemView values minus one, or the
        // array lookup throws ArrayIndexOutOfBoundsException.
        MainActivity.settings.infoView = InfoItemView.values()[filter.index];
        tabFragment.mainActivity.showTab("Information Tab", new InfoTabFragment(), true, true);
    }
}
