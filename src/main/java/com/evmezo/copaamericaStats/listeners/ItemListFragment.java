/*
 * Builds the stat menu list from StatList. Header items become yellow-on-dark-gray separator rows
 * and spacer items add nothing. Every other item becomes a FilterItem row whose click opens that
 * stat's ranking through RankingMenuClickListener. When settings.flagged is set, tournament stats
 * are locked, shown or dropped depending on the app variant. The rows go into a StatsAdapter fed
 * with MainActivity's shared model, scaler and stats helper.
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
import com.evmezo.copaamericaStats.items.Row;
import com.evmezo.copaamericaStats.items.SeparatorItem;
import com.evmezo.copaamericaStats.items.StatItem;
import com.evmezo.copaamericaStats.items.StatList;
import com.evmezo.copaamericaStats.list.views.Size;
import com.evmezo.copaamericaStats.model.AppVariant;
import com.evmezo.copaamericaStats.model.StatLabels;
import com.evmezo.copaamericaStats.model.StatType;
import com.evmezo.worldChampionshipStatsUltimate.R;

import java.util.ArrayList;

public class ItemListFragment extends BaseTabFragment implements StatLabels {
    private ListView listView;
	/**
	 * One handler instance, created with the fragment, serves every locked row.
	 */
	View.OnClickListener itemClickListener = new ItemClickHandler(this);
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup,
			Bundle bundle) {
		final View view = inflater.inflate(R.layout.app_item_screen,
				viewGroup, false);
		listView = (ListView) view.findViewById(R.id.listViewTabA1);
		ArrayList<Row> items = new ArrayList<Row>();
        StatList statList = new StatList();

		final MainActivity mainActivity = (MainActivity) getActivity();
		View.OnClickListener onClickListener = new RankingMenuClickListener(this);
		int len = statList.size();
        for(int i = 0; i < len; i++){
            StatItem item = statList.get(i);

			if(item.isHeader()){
				SeparatorItem headerItem = new SeparatorItem(item.getText(), Size.LARGE, Color.YELLOW, Color.DKGRAY, Gravity.CENTER);
				items.add(new Row(headerItem));
			}else if(!item.spacer){
                // The StatType ordinal indexes statLabels and is stored in the FilterItem.
                // RankingMenuClickListener turns it back into a StatType through StatType.values(), so
                // statLabels must follow StatType order.
                int index = item.getStat().ordinal();
                String description = statLabels[index];
				FilterItem filterItem = new FilterItem(index, description, null, onClickListener);
				// Tournament stats are shown locked in the lite variants and hidden in the others, except the women's world cup
				if(MainActivity.settings.flagged && MainActivity.statFlags.isTournamentStat(StatType.values()[index])){
					if(MainActivity.settings.appVariant == AppVariant.COPAAMERICA_LITE || MainActivity.settings.appVariant == AppVariant.EURO_LITE){
						// This locked row gets itemClickListener, not onClickListener, so tapping
						// it never reaches RankingMenuClickListener.
						items.add(new Row(false, statLabels[index], itemClickListener));
					}else if(MainActivity.settings.appVariant == AppVariant.WOMENS_WORLDCUP){
						items.add(new Row(filterItem));
					}
				}else{
					items.add(new Row(filterItem));
				}
			}
        }
		// The adapter gets the activity as context, the rows and the shared settings. setSources
		// then hands it the shared model, scaler and stats helper before it is attached to the
		// list.
		StatsAdapter adapter = new StatsAdapter(mainActivity, items, MainActivity.settings);
		adapter.setSources(MainActivity.statsModel, MainActivity.screenScaler, MainActivity.statsController);
		listView.setAdapter(adapter);
		return view;
	}
}
