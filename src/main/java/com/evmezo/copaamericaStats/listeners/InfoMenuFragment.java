/*
 * Builds a list screen with one row for each entry of an InfoList, in list order. Separator
 * entries become large, centred, yellow-on-dark-gray headers. Spacer entries are dropped. Every
 * other entry becomes a FilterItem whose title comes from infoTitles. All filter rows share one
 * TabClickListener bound to this fragment. The rows go to a StatsAdapter together with the
 * settings, model, screen scaler and controller held in MainActivity's static fields, so those
 * fields must be set before this view is created.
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
import com.evmezo.copaamericaStats.adapters.StatsAdapter;
import com.evmezo.copaamericaStats.items.FilterItem;
import com.evmezo.copaamericaStats.items.InfoItem;
import com.evmezo.copaamericaStats.items.InfoList;
import com.evmezo.copaamericaStats.items.Row;
import com.evmezo.copaamericaStats.items.SeparatorItem;
import com.evmezo.copaamericaStats.list.views.InfoTitles;
import com.evmezo.copaamericaStats.list.views.Size;
import com.evmezo.worldChampionshipStatsUltimate.R;

import java.util.ArrayList;

public class InfoMenuFragment extends BaseTabFragment implements InfoTitles {

    private ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_item_screen, container, false);
        listView = (ListView)view.findViewById(R.id.listViewTabA1);
        ArrayList<Row> rows = new ArrayList<Row>();

        // one row per info item; spacers are skipped
        InfoList infoList = new InfoList();
        TabClickListener tabClickListener = new TabClickListener(this); // handle all tab menu items

        for(int k = 0; k < infoList.size(); ++k) {
            InfoItem info = infoList.get(k);

            if (info.isSeparator()) {
                SeparatorItem separator = new SeparatorItem(info.getText(), Size.LARGE, Color.YELLOW, Color.DKGRAY, Gravity.CENTER);
                rows.add(new Row(separator));
            } else if (!info.spacer) {
                // The same ordinal is both the FilterItem type and the index into infoTitles, so
                // infoTitles needs an entry for every ordinal the view enum can return.
                int type = info.getViewEnum().ordinal();
                FilterItem filter = new FilterItem(type, infoTitles[type], null, tabClickListener);
                rows.add(new Row(filter));
            }
        }

        // The cast requires the host activity to be a MainActivity; any other host throws
        // ClassCastException here.
        MainActivity activity = (MainActivity) getActivity();
        StatsAdapter adapter = new StatsAdapter(activity, rows, MainActivity.settings);
        adapter.setSources(MainActivity.statsModel, MainActivity.screenScaler, MainActivity.statsController);
        listView.setAdapter(adapter);
        return view;
    }
}
