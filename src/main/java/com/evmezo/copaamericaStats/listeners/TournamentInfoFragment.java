/*
 * Builds the in-app help screen as a list. The app variant read from the shared settings picks an
 * intro text. The fragment then adds a header row and text rows for each tab and, for the Copa
 * América and World Cup variants only, a section of stat peculiarities. The rows go to a
 * StatsAdapter backed by MainActivity's static model, scaler and controller, and that adapter is
 * set on the ListView. If there is no variant or no intro for it, the list shows no rows.
 */
package com.evmezo.copaamericaStats.listeners;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evmezo.copaamericaStats.Activities.MainActivity;
import com.evmezo.copaamericaStats.adapters.StatsAdapter;
import com.evmezo.copaamericaStats.items.Row;
import com.evmezo.copaamericaStats.items.SeparatorItem;
import com.evmezo.copaamericaStats.list.views.Size;
import com.evmezo.copaamericaStats.list.views.StatsTitles;
import com.evmezo.copaamericaStats.model.AppVariant;
import com.evmezo.worldChampionshipStatsUltimate.R;

import java.util.ArrayList;

public class TournamentInfoFragment extends BaseTabFragment implements StatsTitles
{
    /**
     * Assigned again on each call to onCreateView, so it always points at the list inside the view
     * most recently inflated.
     */
    private ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Rows show in the order they are added. Each Row wraps either a SeparatorItem header or a
        // plain text string.
        ArrayList<Row> rows = new ArrayList<Row>();
        View view =  inflater.inflate(R.layout.app_item_screen, container, false);
        listView = (ListView) view.findViewById(R.id.listViewTabA1);
        SeparatorItem separatorItem;
        // Holds the variant's intro first and is then reused for every later text row. While it is
        // still null after the first switch, the help content is skipped.
        String title = null;
        // A null variant never reaches either switch, so the screen keeps an empty row list.
        AppVariant appVariant = MainActivity.settings.appVariant;
        if (appVariant != null)
        {
            // Lite and Ultimate builds of the same tournament share one intro. A variant not
            // listed falls to default, which leaves title null.
            switch(appVariant)
            {
                case WORLDCUP_ULTIMATE:
                case WORLDCUP_LITE:
                    title = "Various stats and information on Football World Championships (1930-2018). Below is some information describing the tabs in the app.";
                    break;
                case COPAAMERICA_LITE:
                case COPAAMERICA_ULTIMATE:
                    title = "Various stats and information on Copa Am\u00e9rica (1916-2015). Below is some information describing the tabs in the app.";
                    break;
                case EURO_LITE:
                case EURO_ULTIMATE:
                    title = "Various stats and information on Euros (1960-2012). Below is some information describing the tabs in the app.";
                    break;
                case WOMENS_WORLDCUP:
                    title = "Various stats and information on Football Womans (1991-2011). Below is some information describing the tabs in the app.";
                    break;
                default:
                    title = null;
            }
        }
        // Variants without a help text leave the list empty
        if (title != null)
        {
            // Section headers come in two styles. The General and Stat Pecularities headers use
            // Size.LARGE with WHITE and DKGRAY. The per-tab headers use Size.MEDIUM with BLACK and
            // LTGRAY.
            separatorItem = new SeparatorItem("General", Size.LARGE, Color.WHITE, Color.DKGRAY, 3);
            rows.add(new Row(separatorItem));
            // The first text row is the variant-specific intro chosen above. The sections that
            // follow are the same for every variant that has an intro.
            rows.add(new Row(title));

            separatorItem = new SeparatorItem("Info Tab", Size.MEDIUM, Color.BLACK, Color.LTGRAY, 3);
            rows.add(new Row(separatorItem));
            title = "For 'by Year' or 'by Country' information, the year/country can be selected in the game info views, by clicking the year/country in the header row or on the previous/next icons.";
            rows.add(new Row(title));

            separatorItem = new SeparatorItem("Statistics Tab", Size.MEDIUM, Color.BLACK, Color.LTGRAY, 3);
            rows.add(new Row(separatorItem));
            title = "The country/year/stage can be selected in the views by clicking the country/year/stage in the header row or on the previous/next icons.";
            rows.add(new Row(title));
            title = "For head to head/compare views, click on any of the 2 countries to change.";
            rows.add(new Row(title));
            title = "Some stats in the summary views have details about the stat. Stats for which details are available will be indicated by a right arrow.";
            rows.add(new Row(title));
            title = "Country 'head to head' stats are stats for all games between those countries. Where as country 'compare' is comparing the stats for those countries against all opponents.";
            rows.add(new Row(title));
            title = "In the compare/head 2 head summary views, details are obtained by clicking on the value of the stats which will be highlighted.";
            rows.add(new Row(title));

            separatorItem = new SeparatorItem("Ranking Tab", Size.MEDIUM, Color.BLACK, Color.LTGRAY, 3);
            rows.add(new Row(separatorItem));
            title = "Select a stat to see ranking of all the countries for that stat.";
            rows.add(new Row(title));
            title = "In the ranking summary, select the right arrow on the row to see the details of that stat and that country. This is not applicable for all stats.";
            rows.add(new Row(title));

            separatorItem = new SeparatorItem("Help Tab", Size.MEDIUM, Color.BLACK, Color.LTGRAY, 3);
            rows.add(new Row(separatorItem));
            title = "This view";
            rows.add(new Row(title));

            separatorItem = new SeparatorItem("About Tab", Size.MEDIUM, Color.BLACK, Color.LTGRAY, 3);
            rows.add(new Row(separatorItem));
            title = "Displays the image shown in the splash screen at start up for this app.";
            rows.add(new Row(title));

            // This switch can only run when title was set, which happens only for a non-null
            // appVariant. Euro and Women's World Cup variants match no case here, so their list
            // ends after the About Tab section.
            switch(appVariant)
            {
                case COPAAMERICA_LITE:
                case COPAAMERICA_ULTIMATE:
                {
                    separatorItem = new SeparatorItem("Stat Pecularities ", Size.LARGE, Color.WHITE, Color.DKGRAY, 3);
                    rows.add(new Row(separatorItem));
                    title = "Three games were abandoned midway and awarded to a team even when the score was tied, those count as a win. One in 1942 & two in 1953.";
                    rows.add(new Row(title));
                    title = "The 1983 semi final between Brazil and Paraguay was decided on lots!";
                    rows.add(new Row(title));
                    title = "1959 had two tournaments, in this app the 2nd one which happened in December is referenced as 1960.";
                    rows.add(new Row(title));
                    title = "Some years the finals/semis match was not one KO game, but 2 or even 3. When looking at the finals/semis played/won game stats, these games each count as one. However in the Winners info/cups won the proper Winner of the tournament is resolved and presented/computed.";
                    rows.add(new Row(title));

                }
                // The break after the braced block ends the Copa América case, so it does not run
                // on into the World Cup rows.
                break;
                case WORLDCUP_LITE:
                case WORLDCUP_ULTIMATE:
                {
                    separatorItem = new SeparatorItem("Stat Pecularities ", Size.LARGE, Color.WHITE, Color.DKGRAY, 3);
                    rows.add(new Row(separatorItem));
                    // Several lines are joined with newline characters into one string, so this
                    // single row shows the whole list of merged countries.
                    title = "For the purpose of stats the following countries stats are combined and reported into it's newer name.\n " +
                            "Czechoslovakia with Czech Republic\n" +
                            "Serbia & Montenegro with Serbia\n" +
                            "USSR with Russia\n" +
                            "West Germany with Germany\n";
                    rows.add(new Row(title));

                    title = "In the 1938 1st round Sweden was awarded a walkover over Austria. Austria is not considered in the stats to have played this championship.\n";
                    rows.add(new Row(title));

                    title = "In 1950 India were in Group 3 but withdrew from the world cup. India is not considered in the stats to have played this championship.\n";
                    rows.add(new Row(title));

                    title = "In 1950 there was no final knockout (KO) game but a group of 4 with the winner being crowned champions. It just happened that the final game of the group, and the tournament, saw Uruguay beat Brazil who finished Champions and Runners up. In this app this game does not show up or count towards stats as a finals KO like the other years.\n" ;
                    rows.add(new Row(title));

                    title = "For 1954 and 1958 the 2nd and 3rd placed teams in the groups played a 'Playoff' game to decide who goes through. These games were KO and for tournament phase based stats purposes are attributed to a separate stage called Playoff.\n";
                    rows.add(new Row(title));

                    title = "In 1934 and 1938 if a KO game ended in a tie the game was replayed. So there are some instances of a couple of countries taking part in 2 Quarter Finals etc. in the same year causing a stats anomaly.\n";
                    rows.add(new Row(title));
                }
                break;
            }
        }
        // The adapter is built and set even when rows is empty, so the list is never left without
        // an adapter. The cast throws ClassCastException unless getActivity() returns a MainActivity.
        StatsAdapter adapter = new StatsAdapter(((MainActivity)getActivity()), rows, MainActivity.settings);
        // The adapter's model, screen scaler and controller come from MainActivity's static
        // fields, not from the activity instance passed to its constructor.
        adapter.setSources(MainActivity.statsModel, MainActivity.screenScaler, MainActivity.statsController);
        // Each call to onCreateView builds a fresh row list and adapter, so the help text is
        // recreated whenever the view is rebuilt.
        listView.setAdapter(adapter);
        return view;
    }

}
