/*
 * Builds the statistics menu list from a MenuList. Separator items become large yellow header
 * rows, and every other item that is not a spacer becomes a FilterItem row. Each FilterItem takes
 * its view enum ordinal as its index and its title from statsTitles. All rows share one
 * StatsMenuClickListener, which reads the FilterItem back from the tapped view's tag, and a
 * StatsAdapter displays the rows.
 */
package com.evmezo.copaamericaStats.listeners;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evmezo.copaamericaStats.Activities.MainActivity;
import com.evmezo.copaamericaStats.items.FilterItem;
import com.evmezo.copaamericaStats.items.MenuItem;
import com.evmezo.copaamericaStats.items.MenuList;
import com.evmezo.copaamericaStats.items.Row;
import com.evmezo.copaamericaStats.items.SeparatorItem;
import com.evmezo.copaamericaStats.list.views.Size;
import com.evmezo.worldChampionshipStatsUltimate.R;

import java.util.ArrayList;

public class StatsMenuFragment extends BaseTabFragment implements com.evmezo.copaamericaStats.list.views.StatsTitles {


    /**
     * Kept for the fragment; the adapter is set on the local reference.
     */
    private ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.app_item_screen, container, false);

        ListView listView = (ListView) v.findViewById(R.id.listViewTabA1);
        this.listView = listView;

        ArrayList<Row> items = new ArrayList<Row>();
        MenuList menuList = new MenuList();

        // A single listener serves every row, because the tapped row is identified by its tag
        // rather than by the listener.
        StatsMenuClickListener mClickListener = new StatsMenuClickListener(this);

        for (int i = 0; i < menuList.size(); i++) {

            MenuItem menuItem = menuList.get(i);

            if (menuItem.isSeparator()) {
                SeparatorItem item = new SeparatorItem(menuItem.getText(),
                        Size.LARGE, Color.YELLOW, 0xff444444,
                        Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL
                );
                Row row = new Row(item);
                items.add(row);
            } else {
                // Spacer items add no row at all.
                if (menuItem.spacer == false) {
                    // The same ordinal selects the title here and, in StatsMenuClickListener, is
                    // read back as a StatsItemView ordinal.
                    int index = menuItem.getViewEnum().ordinal();
                    FilterItem item = new FilterItem(index, statsTitles[index],
                            null, mClickListener);
                    Row row = new Row(item);
                    items.add(row);
                }
            }
        }

        // The activity is needed only to construct the adapter.
        MainActivity mainActivity = (MainActivity) getActivity();

        com.evmezo.copaamericaStats.adapters.StatsAdapter gAdapter = new com.evmezo.copaamericaStats.adapters.StatsAdapter(mainActivity, items, MainActivity.settings);
        gAdapter.setSources(MainActivity.statsModel, MainActivity.screenScaler, MainActivity.statsController);
        listView.setAdapter(gAdapter);

        return v;
    }

}
