/*
 * Builds the ranking screen for the stat chosen in shared settings, which RankingMenuClickListener
 * sets before opening it. Each row comes from countryMatrix.sortedValues for that stat and is
 * formatted through MainActivity.statsController. Rows that have country game stats to show get
 * countryClickListener, which opens the detail view. Building the view also refreshes
 * settings.ratio from the shared BitmapLoader before the rows are handed to a StatsAdapter.
 */
package com.evmezo.copaamericaStats.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evmezo.copaamericaStats.Activities.MainActivity;
import com.evmezo.copaamericaStats.adapters.StatsAdapter;
import com.evmezo.copaamericaStats.helpers.BitmapLoader;
import com.evmezo.copaamericaStats.helpers.StatsHelper;
import com.evmezo.copaamericaStats.items.Row;
import com.evmezo.copaamericaStats.items.StatSummary;
import com.evmezo.copaamericaStats.model.Country;
import com.evmezo.copaamericaStats.model.Labels;
import com.evmezo.copaamericaStats.model.StatItemType;
import com.evmezo.copaamericaStats.model.StatLabels;
import com.evmezo.copaamericaStats.model.StatType;
import com.evmezo.copaamericaStats.model.data.CountryRecord;
import com.evmezo.worldChampionshipStatsUltimate.R;

import java.util.ArrayList;

/**
 * Lists every country's rank and score for the stat in settings.statType, read from the
 * precomputed rankings cache.
 */
public class RankingFragment extends BaseTabFragment implements Labels, StatLabels {

    private ListView listView;
    /**
     * A single listener serves every row. It tells rows apart by the StatSummary that each clicked
     * view carries as its tag.
     */
    private android.view.View.OnClickListener countryClickListener = new CountryClickListener(this);

    public RankingFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        final View view = inflater.inflate(R.layout.app_tab_c_second_screen, viewGroup, false);
        final MainActivity mainActivity = (MainActivity) getActivity();
        TextView headerText = (TextView) view.findViewById(R.id.headerText);
        ImageView headerImage = (ImageView) view.findViewById(R.id.headerImage);
        TextView headerAuxText = (TextView) view.findViewById(R.id.headerAuxText);
        final StatType statType = MainActivity.settings.statType;
        listView = (ListView) view.findViewById(R.id.listViewTabC2);
        ArrayList<Row> items = new ArrayList<Row>();
        // This screen uses only the header text. The aux text and image are hidden with INVISIBLE,
        // so they still take up their layout space.
        headerAuxText.setVisibility(View.INVISIBLE);
        headerImage.setVisibility(View.INVISIBLE);
        headerText.setText("Rank > " + statLabels[statType.ordinal()]);
        // There is one row per country. MAX_COUNTRIES is the end marker, so countryMatrix.sortedValues[stat]
        // must hold at least that many records.
        for (int i = 0; i < Country.MAX_COUNTRIES.ordinal(); i++) {
            String rankingText;
            CountryRecord countryRecord = MainActivity.cacheHolder.countryMatrix.sortedValues[statType.ordinal()][i];
            String statsText;
            // A ranking of -1 marks a country with no rank for this stat, so the row shows NA and
            // no score.
            if (countryRecord.ranking == -1) {
                rankingText = "NA";
                statsText = "";
            } else {
                rankingText = String.valueOf(countryRecord.ranking);
                StatsHelper statsController = MainActivity.statsController;
                statsText = statsController.formatStat(statType, countryRecord.score);
            }
            android.view.View.OnClickListener onClickListener = null;
            // A row is clickable only when the stat is visible in the by-country game stats and
            // its score is non-zero. Other rows get a null listener.
            if (MainActivity.statFlags.isVisible(StatItemType.STATITEM_GAMESTATS_BY_COUNTRY, statType) && countryRecord.score != 0.0d) {
                onClickListener = countryClickListener;
            }
            // The name and country come from the record's country, not from i, so rows keep the
            // order the cache stores them in.
            StatSummary item = new StatSummary(countryNames[countryRecord.country.ordinal()], statsText, rankingText, "", "", onClickListener);
            // CountryClickListener reads stat and country from this StatSummary when the row is
            // tapped.
            item.stat = statType;
            item.country = countryRecord.country;
            items.add(new Row(item));
        }

        BitmapLoader screenScaler = MainActivity.screenScaler;
        // Both sides are int, so the division truncates: at density 2.625, dpToPx gives 262 and
        // ratio gets 2. dpToPx also sets the loader's scale field as a side effect.
        MainActivity.settings.ratio = screenScaler.dpToPx(mainActivity, 100) / 100;
        StatsAdapter adapter = new StatsAdapter(mainActivity, items, MainActivity.settings);
        adapter.setSources(MainActivity.statsModel, MainActivity.screenScaler, MainActivity.statsController);
        listView.setAdapter(adapter);
        return view;
    }
}
