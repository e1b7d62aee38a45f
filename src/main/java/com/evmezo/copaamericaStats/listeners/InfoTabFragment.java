/*
 * Builds the information tab: a header showing the selected country, the selected year or a view
 * title, plus next and previous arrows, and below it a list of rows for the current
 * settings.infoView. The static fields are shared with the listener classes in this package. Those
 * listeners update settings and then detach and reattach this fragment, so onCreateView runs again
 * and rereads settings. In onCreateView, infoView picks a list from statsModel. The list's entries
 * are turned into Row objects by runtime type, with separator rows inserted between groups, and a
 * StatsAdapter displays them. onResume handles the return from SelectorActivity.
 */
package com.evmezo.copaamericaStats.listeners;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evmezo.copaamericaStats.Activities.MainActivity;
import com.evmezo.copaamericaStats.adapters.StatsAdapter;
import com.evmezo.copaamericaStats.items.GameDetails;
import com.evmezo.copaamericaStats.items.GroupEntry;
import com.evmezo.copaamericaStats.items.RankedResult;
import com.evmezo.copaamericaStats.items.Row;
import com.evmezo.copaamericaStats.items.SeparatorItem;
import com.evmezo.copaamericaStats.list.views.InfoItemView;
import com.evmezo.copaamericaStats.list.views.InfoTitles;
import com.evmezo.copaamericaStats.list.views.Size;
import com.evmezo.copaamericaStats.model.Country;
import com.evmezo.copaamericaStats.model.GameType;
import com.evmezo.copaamericaStats.model.Labels;
import com.evmezo.copaamericaStats.model.SelectorArtifact;
import com.evmezo.copaamericaStats.model.SelectorType;
import com.evmezo.worldChampionshipStatsUltimate.R;

import java.util.ArrayList;

import static com.evmezo.copaamericaStats.list.views.InfoItemView.INFO_ITEM_VIEW_2016_SCHEDULE;
import static com.evmezo.copaamericaStats.list.views.InfoItemView.INFO_ITEM_VIEW_ENUM_BY_COUNTRY;
import static com.evmezo.copaamericaStats.list.views.InfoItemView.INFO_ITEM_VIEW_ENUM_BY_STAGE;
import static com.evmezo.copaamericaStats.list.views.InfoItemView.INFO_ITEM_VIEW_ENUM_BY_YEAR;
import static com.evmezo.copaamericaStats.list.views.InfoItemView.INFO_ITEM_VIEW_ENUM_DEBUTANTS;
import static com.evmezo.copaamericaStats.list.views.InfoItemView.INFO_ITEM_VIEW_ENUM_HOSTS;
import static com.evmezo.copaamericaStats.list.views.InfoItemView.INFO_ITEM_VIEW_ENUM_PARTICIPANTS;
import static com.evmezo.copaamericaStats.list.views.InfoItemView.INFO_ITEM_VIEW_ENUM_RUNNERSUP;
import static com.evmezo.copaamericaStats.list.views.InfoItemView.INFO_ITEM_VIEW_ENUM_WINNERS;

public class InfoTabFragment extends BaseTabFragment implements Labels, InfoTitles {

    /**
     * Assigned at the end of onCreateView; the local listView is what the adapter is set on.
     */
    private ListView listView;
    /**
     * Static copies of the settings selection. They are refreshed from settings at the start of
     * every onCreateView, and the next and previous listeners write them as well.
     */
    static Country selectedCountry;
    static int selectedYear;
    static GameType selectedStage;
    /**
     * Assigned only in the by-country and by-year views. In other views they keep whatever a
     * previous build left, and CountrySelectorClickListener reads them for its intent extras.
     */
    static SelectorType selectorType;
    static SelectorArtifact artifactType;
    /**
     * CountrySelectorClickListener sets this before the selector intent goes out. It is cleared
     * here and in onResume(), so only the first onResume() after a selection acts on it.
     */
    static boolean returningFromSelector = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.app_tab_a_second_screen, container, false);
        // A freshly built view has already read the current settings, so a pending flag would only
        // cause a redundant rebuild in onResume.
        returningFromSelector = false;
        // Used below for the listeners and for the dp-to-px conversion before the adapter is
        // built.
        MainActivity mainActivity = (MainActivity) getActivity();
        selectedCountry = MainActivity.settings.infoCountry;
        selectedYear = MainActivity.settings.infoYear;
        selectedStage = MainActivity.settings.infoStage;


        ImageView ivSelectedCountryFlag = (ImageView) v
                .findViewById(R.id.navImageSelectedCountryFlag1);

        TextView tvSelectedNameAux = (TextView) v
                .findViewById(R.id.navTextSelectedNameAux1);

        TextView tvSelectedName = (TextView) v
                .findViewById(R.id.navTextSelectedName);

        ImageView ivNext = (ImageView) v.findViewById(R.id.navImageNext);

        ImageView ivPrevious = (ImageView) v.findViewById(R.id.navImagePrevious);

        // Only these two views can be stepped and selected; every other view shows a fixed title
        // with no arrows.
        if (MainActivity.settings.infoView == INFO_ITEM_VIEW_ENUM_BY_COUNTRY || MainActivity.settings.infoView == INFO_ITEM_VIEW_ENUM_BY_YEAR) {
            if (MainActivity.settings.infoView == INFO_ITEM_VIEW_ENUM_BY_COUNTRY) {
                selectorType = SelectorType.SELECTOR_BY_COUNTRY;
                artifactType = SelectorArtifact.COUNTRY_INFO;
            } else if (MainActivity.settings.infoView == INFO_ITEM_VIEW_ENUM_BY_YEAR) {
                selectorType = SelectorType.SELECTOR_BY_YEAR;
                artifactType = SelectorArtifact.YEAR_INFO;
                ivSelectedCountryFlag.setVisibility(View.INVISIBLE);
            }
            tvSelectedNameAux.setVisibility(View.INVISIBLE);
            // Tapping the name opens the selector, and returningFromSelector makes onResume
            // rebuild this tab afterwards.
            tvSelectedName
                    .setOnClickListener(new CountrySelectorClickListener(this, mainActivity));
            ivNext.setVisibility(View.VISIBLE);
            ivPrevious.setVisibility(View.VISIBLE);

            if (MainActivity.settings.infoView == INFO_ITEM_VIEW_ENUM_BY_COUNTRY) {
                ivSelectedCountryFlag.setVisibility(View.VISIBLE);
                MainActivity.screenScaler.loadImage(MainActivity.statsModel.getFlagId(selectedCountry), ivSelectedCountryFlag, selectedCountry);
                // countryNames is indexed by Country ordinal, so it needs one entry per Country
                // constant.
                tvSelectedName.setText(countryNames[selectedCountry.ordinal()]);
            } else if (MainActivity.settings.infoView == INFO_ITEM_VIEW_ENUM_BY_YEAR) {
                ivSelectedCountryFlag.setVisibility(View.INVISIBLE);
                tvSelectedName.setText(String.valueOf(selectedYear));
            }

            // The fragment is passed twice, once as the owner and once as the fragment to detach
            // and reattach.
            ivNext.setOnClickListener(new CountryNextClickListener(this, mainActivity, this));

            // The header flag view is passed in so the previous listener can toggle it directly.
            ivPrevious.setOnClickListener(new CountryPreviousClickListener(this, mainActivity, ivSelectedCountryFlag, this));

        } else {
            // infoTitles is indexed by the InfoItemView ordinal, so it must have an entry for
            // every view constant.
            int index = MainActivity.settings.infoView.ordinal();
            tvSelectedName.setText(infoTitles[index]);
            ivNext.setVisibility(View.INVISIBLE);
            ivPrevious.setVisibility(View.INVISIBLE);
            ivSelectedCountryFlag.setVisibility(View.INVISIBLE);
            tvSelectedNameAux.setVisibility(View.INVISIBLE);
        }

        ArrayList<Row> infoItems = new ArrayList<Row>();

        ListView listView = (ListView) v.findViewById(R.id.listViewTabA2);

        // Raw list whose entries are told apart by instanceof below. The by-stage view and unknown
        // views get an empty list, so only the header appears.
        ArrayList list;

        if (MainActivity.settings.infoView == INFO_ITEM_VIEW_ENUM_BY_COUNTRY) {
            list = MainActivity.statsModel.getResultsForNation(MainActivity.settings.infoCountry);
        }
        else if (MainActivity.settings.infoView == INFO_ITEM_VIEW_ENUM_BY_YEAR) {
            list = MainActivity.statsModel.getResultsForYear(MainActivity.settings.infoYear);
        }
        else if (MainActivity.settings.infoView == INFO_ITEM_VIEW_ENUM_BY_STAGE) {
            list = new ArrayList();
        }
        else if (MainActivity.settings.infoView == INFO_ITEM_VIEW_ENUM_WINNERS) {
            // Winners and runners-up call the same model method with the two flags swapped, and
            // they are handled identically below.
            list = MainActivity.statsModel.getFinalRanks(true, false);
        }
        else if (MainActivity.settings.infoView == INFO_ITEM_VIEW_ENUM_RUNNERSUP) {
            list = MainActivity.statsModel.getFinalRanks(false, true);
        }
        else if (MainActivity.settings.infoView == INFO_ITEM_VIEW_ENUM_HOSTS) {
            list = MainActivity.statsModel.getHosts();
        }
        else if (MainActivity.settings.infoView == INFO_ITEM_VIEW_ENUM_PARTICIPANTS) {
            list = MainActivity.statsModel.getWorldCupGroupTeams();
        }
        else if (MainActivity.settings.infoView == INFO_ITEM_VIEW_ENUM_DEBUTANTS) {
            list = MainActivity.statsModel.getGroupTeams();
        }
        else if (MainActivity.settings.infoView == INFO_ITEM_VIEW_2016_SCHEDULE) {
            list = MainActivity.statsModel.getFixtures();
        }
        else {
            list = new ArrayList();
        }

        // stage and lastHeaderYear remember the last header added, so a separator appears only
        // when the value changes between neighbouring entries. NOT_SET and -1 force a header before
        // the first entry.
        GameType stage = GameType.NOT_SET;
        int lastHeaderYear = -1;

        // Entries are dispatched on their runtime type, and entries of any other type add no row.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof GroupEntry) {
                GroupEntry groupEntry = (GroupEntry) list.get(i);
                // Example: headers for 2011, 2011 and 2015 produce separators before the first
                // 2011 entry and before 2015 only.
                if (groupEntry.isHeader()) {
                    if (groupEntry.year != lastHeaderYear) {
                        // The by-year view never gets year headers; lastHeaderYear stays -1 there.
                        if (MainActivity.settings.infoView != InfoItemView.INFO_ITEM_VIEW_ENUM_BY_YEAR) {
                            lastHeaderYear = groupEntry.year;
                            SeparatorItem item = new SeparatorItem(String.valueOf(
                                    lastHeaderYear), Size.LARGE, Color.YELLOW,
                                    0xff444444,
                                    Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL
                            );
                            Row row = new Row(item);
                            infoItems.add(row);
                        }
                    }
                }
                // Every GroupEntry, header or not, gets its own row after any separator.
                Row row = new Row((GroupEntry) list.get(i));
                infoItems.add(row);
            }
            else if (list.get(i) instanceof GameDetails) {
                GameDetails gameDetails = (GameDetails) list.get(i);

                // A group-stage change still updates stage but adds no label. Example: group,
                // group, quarter-final, quarter-final, semi-final gives labels only before the
                // first quarter-final and before the semi-final.
                if (gameDetails.stage != stage) {
                    stage = gameDetails.stage;
                    if (stage != GameType.GROUP_1STRND && stage != GameType.GROUP_FINAL) {
                        SeparatorItem item = new SeparatorItem(
                                gameTypeLabels[stage.ordinal()]
                        );
                        Row row = new Row(item);
                        infoItems.add(row);
                    }
                }
                Row row = new Row((GameDetails) list.get(i));
                infoItems.add(row);

                // note must not be null; an empty string means the game has no note row.
                if (!gameDetails.note.equals(""))
                {
                    // The note row sits directly under its game.
                    row = new Row(gameDetails.note);
                    infoItems.add(row);
                }
            }
            else if (list.get(i) instanceof Country[]) {

                // Entry i is paired with statsModel.yearList[i], so the list must run parallel to
                // years. Winners and runners-up take element 0, which must exist.
                if (MainActivity.settings.infoView == INFO_ITEM_VIEW_ENUM_WINNERS) {
                    // Only element 0 of the array is shown, paired with that index's year.
                    RankedResult rr = new RankedResult(
                            MainActivity.statsModel.yearList[i], ((Country[]) list.get(i))[0]);
                    Row row = new Row(rr);
                    infoItems.add(row);
                } else if (MainActivity.settings.infoView == INFO_ITEM_VIEW_ENUM_RUNNERSUP) {
                    RankedResult rr = new RankedResult(
                            MainActivity.statsModel.yearList[i], ((Country[]) list.get(i))[0]);
                    Row row = new Row(rr);
                    infoItems.add(row);
                } else if (MainActivity.settings.infoView == INFO_ITEM_VIEW_ENUM_HOSTS) {
                    Country[] places = (Country[]) list.get(i);
                    RankedResult rr;
                    // A year with no host shows Country.NONE; when there are several hosts, only
                    // the first one is shown.
                    if (places.length != 0) {
                        rr = new RankedResult(
                                MainActivity.statsModel.yearList[i], places[0]);
                    } else {
                        rr = new RankedResult(
                                MainActivity.statsModel.yearList[i], Country.NONE);
                    }
                    Row row = new Row(rr);
                    infoItems.add(row);
                } else {
                    // Every other view holding Country[] entries gets a year header for each
                    // entry. lastHeaderYear is recorded here but is not compared in this branch.
                    lastHeaderYear = MainActivity.statsModel.yearList[i];
                    SeparatorItem item = new SeparatorItem(String.valueOf(
                            lastHeaderYear), Size.LARGE, Color.YELLOW, 0xff444444,
                            Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL
                    );
                    Row row = new Row(item);
                    infoItems.add(row);

                    Country[] countries = (Country[]) list
                            .get(i);
                    // sort the countries by their enum order
                    for (int m = 0; m < countries.length - 1; m++) {
                        for (int n = m + 1; n < countries.length; n++) {
                            if (countries[m].ordinal() > countries[n].ordinal()) {
                                Country temp = countries[m];
                                countries[m] = countries[n];
                                countries[n] = temp;
                            }
                        }
                    }
                    if (countries.length != 0) {
                        for (int l = 0; l < countries.length; l++) {
                            SeparatorItem item3 = new SeparatorItem(
                                    countryNames[countries[l].ordinal()], Size.MEDIUM,
                                    0xffffffff, 0xff37474f,
                                    Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL
                            );
                            // The tag carries the Country on the row item.
                            item3.tag = countries[l];
                            row = new Row(item3);
                            infoItems.add(row);
                        }
                        // After sorting, this logs the country with the smallest ordinal.
                        Log.i("--FCAS--", String.valueOf(
                                i) + " " + countryNames[countries[0].ordinal()]);
                    }
                    else if (MainActivity.settings.infoView != INFO_ITEM_VIEW_ENUM_DEBUTANTS) {
                        SeparatorItem item3 = new SeparatorItem(
                                "Many", Size.MEDIUM,
                                0xffffffff, 0xff37474f,
                                Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL
                        );
                        item3.tag = Country.NONE;
                        row = new Row(item3);
                        infoItems.add(row);
                        Log.i("--FCAS--", String.valueOf(i) + " Many");
                    }
                }
            }
        }

        // Pixels per dp, taken from 100 dp to reduce rounding. For example, 300 px for 100 dp
        // gives 3. It is stored in the shared settings before the adapter receives settings.
        MainActivity.settings.ratio = MainActivity.screenScaler.dpToPx(mainActivity, 100) / 100;
        StatsAdapter gAdapter = new StatsAdapter(mainActivity, infoItems, MainActivity.settings);
        // Sources are set after construction and before the adapter is attached to the list.
        gAdapter.setSources(MainActivity.statsModel, MainActivity.screenScaler, MainActivity.statsController);
        listView.setAdapter(gAdapter);
        this.listView = listView;

        return v;
    }




    @Override
    public void onResume()
    {
        super.onResume();
        // rebuild the view after a selection was made in the selector
        if (returningFromSelector) {
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.getSupportFragmentManager().beginTransaction().detach(this).attach(this).commit();
            returningFromSelector = false;
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }
}
