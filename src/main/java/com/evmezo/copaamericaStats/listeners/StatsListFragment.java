/*
 * Builds one statistics screen: a header chosen by the current StatsItemView setting, and a list
 * of rows handed to StatsAdapter. onCreateView first copies the selection values from
 * MainActivity's settings into static fields. It then inflates either the two-country header or
 * the single navigation bar and attaches the pickers and arrow listeners to them. Rows come from
 * one of four sources: the per-country matrix in cacheHolder, head-to-head or compare StatPair
 * maps, the per-stat highest/lowest tables, or the score counts that statsModel builds. A final
 * pass prunes surplus separators. onResume detaches and reattaches the fragment when the static
 * needsReload flag is set, which runs onCreateView again.
 */
package com.evmezo.copaamericaStats.listeners;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evmezo.copaamericaStats.Activities.MainActivity;
import com.evmezo.copaamericaStats.adapters.StatsAdapter;
import com.evmezo.copaamericaStats.model.Country;
import com.evmezo.copaamericaStats.model.GameType;
import com.evmezo.copaamericaStats.model.GroupBy;
import com.evmezo.copaamericaStats.model.Labels;
import com.evmezo.copaamericaStats.model.SelectorArtifact;
import com.evmezo.copaamericaStats.model.SelectorType;
import com.evmezo.copaamericaStats.model.SortOrder;
import com.evmezo.copaamericaStats.model.StatItemType;
import com.evmezo.copaamericaStats.model.StatLabels;
import com.evmezo.copaamericaStats.model.StatPair;
import com.evmezo.copaamericaStats.model.StatType;
import com.evmezo.copaamericaStats.model.AppVariant;
import com.evmezo.copaamericaStats.model.data.CountryRecord;
import com.evmezo.copaamericaStats.model.data.IntDoublePair;
import com.evmezo.copaamericaStats.items.Row;
import com.evmezo.copaamericaStats.items.ScoreItem;
import com.evmezo.copaamericaStats.items.SeparatorItem;
import com.evmezo.copaamericaStats.items.StatRowList;
import com.evmezo.copaamericaStats.items.StatRow;
import com.evmezo.copaamericaStats.items.StatSummary;
import com.evmezo.copaamericaStats.list.views.Size;
import com.evmezo.copaamericaStats.list.views.StatsItemView;
import com.evmezo.copaamericaStats.list.views.StatsTitles;
import com.evmezo.worldChampionshipStatsUltimate.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * countryNames, statLabels and gameTypeLabels are used unqualified but are not declared in this
 * class, so they come from its supertypes; each is indexed by the ordinal of the matching enum.
 */
public class StatsListFragment extends BaseTabFragment implements Labels, StatLabels, StatsTitles {

    /**
     * Assigned in onCreateView from the inflated layout; it receives the adapter built from the
     * finished row list.
     */
    private ListView listView;
    /**
     * One listener instance is shared by every row that offers a detail tap: game-stat rows with a
     * nonzero score, every score row, and pair rows where either side is above zero.
     */
    private View.OnClickListener rowClickListener = new StatDetailClickListener(this) ;
    /**
     * Attached to the locked placeholder rows, built with Row(false, label, listener), that stand
     * in for tournament stats when settings.flagged is on.
     */
    View.OnClickListener premiumClickListener = new PremiumClickListener(this);
    /**
     * Static, so one flag is shared by every instance of this fragment. It is cleared at the start
     * of each onCreateView and again in onResume after it triggers a rebuild.
     */
    static boolean needsReload;
    /**
     * These selector fields are static and package-visible. Each onCreateView sets them to match
     * the current view, and they keep their values between instances.
     */
    static SelectorArtifact artifactType;
    static SelectorArtifact artifactType1;
    static SelectorArtifact artifactType2;
    static SelectorType selectorType;
    /**
     * The fields from here down are snapshots of MainActivity settings, refreshed on every
     * onCreateView and not written anywhere else in this class.
     */
    static Country gameStatCountry;
    static int gameStatYear;
    static GameType gameStage;
    static Country selectedCountry;
    static int selectedYear;
    static GameType selectedStage;
    static Country compareCountry1;
    static Country compareCountry2;
    static Country h2hCountry1;
    static Country h2hCountry2;

    /**
     * Android re-creates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public StatsListFragment() {
    }

    // builds the header and the stats list for the selected view
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.app_tab_b_second_screen,container,false);
        // Clearing the flag here means a reload requested before this build is satisfied by it.
        needsReload =false;
        // The fragment must be hosted by MainActivity; any other host makes this cast throw
        // ClassCastException.
        MainActivity main = (MainActivity) getActivity() ;
        // itemView picks both the header layout and the row source for the rest of this method.
        StatsItemView itemView = main.settings.statsItemView;
        gameStatCountry = main.settings.statCountry;
        gameStatYear = main.settings.matchYear;
        gameStage = main.settings.gameType;
        selectedCountry = main.settings.scoreCountry;
        selectedYear = main.settings.scoreYear;
        selectedStage = main.settings.scoreStage;
        compareCountry1 = main.settings.compareCountry1;
        compareCountry2 = main.settings.compareCountry2;
        h2hCountry1 = main.settings.h2hCountry1;
        h2hCountry2 = main.settings.h2hCountry2;

        // Each header fills only some of these. The compare header leaves both arrows null, and
        // the navigation bar leaves the second flag, the second name and the swap image null. The
        // later null checks on the arrows depend on this.
        ImageView navLeftImage = null;
        TextView navTextSelectedName1 = null;
        ImageView navRightImage = null;
        TextView navTextSelectedName = null;
        ImageView navImageSelectedCountryFlag1 = null;
        ImageView navImageSelectedCountryFlag2 = null;
        TextView navTextSelectedName2 = null;
        ImageView swapImage = null;

        // The chosen header is inflated without attaching and then added to this container. The
        // findViewById calls on the root view work because they run after addView.
        LinearLayout filler = (LinearLayout) view.findViewById(R.id.header_filler);
        if (itemView == StatsItemView.STATS_ITEM_VIEW_ENUM_MISCSTAT_COUNTRY_COMPARE || itemView == StatsItemView.STATS_ITEM_VIEW_ENUM_MISCSTAT_COUNTRY_H2H) {
            filler.addView(inflater.inflate(R.layout.header_compare, container, false));
            navTextSelectedName = (TextView) view.findViewById(R.id.headerCompareTextName);
            navImageSelectedCountryFlag1 = (ImageView) view.findViewById(R.id.headerCompareImageCountry1);
            navImageSelectedCountryFlag2 = (ImageView) view.findViewById(R.id.headerCompareImageCountry2);
            navTextSelectedName1 = (TextView) view.findViewById(R.id.headerCompareTextCountry1);
            navTextSelectedName2 = (TextView) view.findViewById(R.id.headerCompareTextCountry2);
            swapImage = (ImageView) view.findViewById(R.id.headerCompareImageSwap);
        }
        else {
            filler.addView(inflater.inflate(R.layout.header_navigationbar, container, false));
            navTextSelectedName = (TextView) view.findViewById(R.id.navTextSelectedName);
            navImageSelectedCountryFlag1 = (ImageView) view.findViewById(R.id.navImageSelectedCountryFlag1);
            navTextSelectedName1 = (TextView) view.findViewById(R.id.navTextSelectedNameAux1);
            navRightImage = (ImageView) view.findViewById(R.id.navImageNext);
            navLeftImage = (ImageView) view.findViewById(R.id.navImagePrevious);
        }

        // Compare view: separate pickers go on each flag and each name, so either side can be
        // changed independently.
        if (itemView == StatsItemView.STATS_ITEM_VIEW_ENUM_MISCSTAT_COUNTRY_COMPARE) {
            FirstCountryNameClickListener firstNamePicker = new FirstCountryNameClickListener(this, main);
            SecondCountryFlagClickListener secondFlagPicker = new SecondCountryFlagClickListener(this, main);
            FirstCountryFlagClickListener firstFlagPicker = new FirstCountryFlagClickListener(this, main);
            navImageSelectedCountryFlag1.setOnClickListener(firstFlagPicker);
            navImageSelectedCountryFlag2.setOnClickListener(secondFlagPicker);
            navTextSelectedName1.setOnClickListener(firstNamePicker);
            SecondCountryNameClickListener secondNamePicker = new SecondCountryNameClickListener(this, main);
            navTextSelectedName2.setOnClickListener(secondNamePicker);
            // findViewById returns null when the header has no swap image, and the swap listener
            // is then left unwired.
            if (swapImage != null) {
                H2hCompareToggleClickListener swap = new H2hCompareToggleClickListener(this, itemView, main, this);
                swapImage.setOnClickListener(swap);
            }
            // The single title is hidden because this header shows two names instead.
            navTextSelectedName.setVisibility(View.INVISIBLE);
            // Both sides use the country selector, and artifactType1 and artifactType2 tell the
            // two sides apart.
            selectorType = SelectorType.SELECTOR_BY_COUNTRY;
            artifactType1 = SelectorArtifact.COUNTRY_COMPARE_1;
            artifactType2 = SelectorArtifact.COUNTRY_COMPARE_2;
            navTextSelectedName1.setText(countryNames[main.settings.compareCountry1.ordinal()]);
            // The flag drawable id comes from statsModel, and loadImage here always gets
            // Country.NONE as its third argument.
            main.screenScaler.loadImage(main.statsModel.getFlagId(main.settings.compareCountry1),navImageSelectedCountryFlag1,Country.NONE);
            navTextSelectedName2.setText(countryNames[main.settings.compareCountry2.ordinal()]);
            main.screenScaler.loadImage(main.statsModel.getFlagId(main.settings.compareCountry2),navImageSelectedCountryFlag2,Country.NONE);

        }
        else if (itemView == StatsItemView.STATS_ITEM_VIEW_ENUM_MISCSTAT_COUNTRY_H2H) {
            FirstCountryNameClickListener firstNamePicker = new FirstCountryNameClickListener(this, main);
            SecondCountryFlagClickListener secondFlagPicker = new SecondCountryFlagClickListener(this, main);
            FirstCountryFlagClickListener firstFlagPicker = new FirstCountryFlagClickListener(this, main);
            navImageSelectedCountryFlag1.setOnClickListener(firstFlagPicker);
            navImageSelectedCountryFlag2.setOnClickListener(secondFlagPicker);
            navTextSelectedName1.setOnClickListener(firstNamePicker);
            SecondCountryNameClickListener secondNamePicker = new SecondCountryNameClickListener(this, main);
            navTextSelectedName2.setOnClickListener(secondNamePicker);
            if (swapImage != null) {
                H2hCompareToggleClickListener swap = new H2hCompareToggleClickListener(this, itemView, main, this);
                swapImage.setOnClickListener(swap);
            }
            navTextSelectedName.setVisibility(View.INVISIBLE);
            selectorType = SelectorType.SELECTOR_BY_COUNTRY;
            artifactType1 = SelectorArtifact.COUNTRY_H2H_1;
            artifactType2 = SelectorArtifact.COUNTRY_H2H_2;
            navTextSelectedName1.setText(countryNames[main.settings.h2hCountry1.ordinal()]);
            main.screenScaler.loadImage(main.statsModel.getFlagId(main.settings.h2hCountry1),navImageSelectedCountryFlag1,Country.NONE);
            navTextSelectedName2.setText(countryNames[main.settings.h2hCountry2.ordinal()]);
            main.screenScaler.loadImage(main.statsModel.getFlagId(main.settings.h2hCountry2),navImageSelectedCountryFlag2,Country.NONE);
        }
        else if (itemView == StatsItemView.STATS_ITEM_VIEW_ENUM_MISCSTAT_COUNTRY_HIGHEST_AT_WC || itemView == StatsItemView.STATS_ITEM_VIEW_ENUM_MISCSTAT_COUNTRY_LOWEST_AT_WC){
            navImageSelectedCountryFlag1.setVisibility(View.INVISIBLE);
            navTextSelectedName1.setVisibility(View.INVISIBLE);
            navLeftImage.setVisibility(View.INVISIBLE);
            navRightImage.setVisibility(View.INVISIBLE);
            // The title is enlarged to 18 dip because it is the only visible text in the header.
            navTextSelectedName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            if (itemView == StatsItemView.STATS_ITEM_VIEW_ENUM_MISCSTAT_COUNTRY_HIGHEST_AT_WC)
                navTextSelectedName.setText("Highest by Country");
            else if (itemView == StatsItemView.STATS_ITEM_VIEW_ENUM_MISCSTAT_COUNTRY_LOWEST_AT_WC)
                navTextSelectedName.setText("Lowest by Country");
        }
        else if (itemView == StatsItemView.STATS_ITEM_VIEW_ENUM_SCORESTAT_BY_COUNTRY || itemView == StatsItemView.STATS_ITEM_VIEW_ENUM_SCORESTAT_BY_YEAR || itemView == StatsItemView.STATS_ITEM_VIEW_ENUM_SCORESTAT_BY_STAGE) {
            if (itemView == StatsItemView.STATS_ITEM_VIEW_ENUM_SCORESTAT_BY_COUNTRY) {
                selectorType = SelectorType.SELECTOR_BY_COUNTRY;
                artifactType = SelectorArtifact.SCORE_BY_COUNTRY;
                // Country.NONE means no country filter. The all-countries image depends on the
                // variant: the two Copa America variants get the south_america drawable, and every
                // other variant gets the all drawable.
                if (main.settings.scoreCountry == Country.NONE) {
                    navTextSelectedName.setText("Across All Countries");
                    if (main.settings.appVariant == AppVariant.COPAAMERICA_LITE || main.settings.appVariant == AppVariant.COPAAMERICA_ULTIMATE)
                        main.screenScaler.loadImage(R.drawable.south_america, navImageSelectedCountryFlag1, Country.NONE);
                    else
                        main.screenScaler.loadImage(R.drawable.all, navImageSelectedCountryFlag1, Country.NONE);
                }
                else {
                    navTextSelectedName.setText(countryNames[main.settings.scoreCountry.ordinal()]);
                    main.screenScaler.loadImage(main.statsModel.getFlagId(main.settings.scoreCountry), navImageSelectedCountryFlag1, Country.NONE);
                }
            }
            else if (itemView == StatsItemView.STATS_ITEM_VIEW_ENUM_SCORESTAT_BY_YEAR) {
                selectorType = SelectorType.SELECTOR_BY_YEAR;
                artifactType = SelectorArtifact.SCORE_BY_YEAR;
                // Year and stage filters have no flag, so the image is hidden. The picker is still
                // attached to it at the end of this branch.
                navImageSelectedCountryFlag1.setVisibility(View.INVISIBLE);
                // A year of -1 means no year filter, and GameType.NOT_SET below means no stage
                // filter. buildScoreCounts receives the same sentinels.
                if (main.settings.scoreYear == -1)
                    navTextSelectedName.setText("Across All Years");
                else
                    navTextSelectedName.setText(String.valueOf(main.settings.scoreYear));
            }
            else if (itemView == StatsItemView.STATS_ITEM_VIEW_ENUM_SCORESTAT_BY_STAGE) {
                selectorType = SelectorType.SELECTOR_BY_GAMETYPE;
                artifactType = SelectorArtifact.SCORE_BY_STAGE;
                navImageSelectedCountryFlag1.setVisibility(View.INVISIBLE);
                if (main.settings.scoreStage == GameType.NOT_SET)
                    navTextSelectedName.setText("Across All Stages");
                else
                    navTextSelectedName.setText(gameTypeLabels[main.settings.scoreStage.ordinal()]);
            }

            // One picker is shared by the flag, the title and the secondary name, and the
            // secondary name is emptied so that only the title shows.
            ScoreSelectorClickListener showPicker = new ScoreSelectorClickListener(this,main);
            navImageSelectedCountryFlag1.setOnClickListener(showPicker);
            navTextSelectedName.setOnClickListener(showPicker);
            navTextSelectedName1.setOnClickListener(showPicker);
            navTextSelectedName1.setText("");
        }
        else {
            // This branch also catches any view not matched above. For a view other than the three
            // GAMESTAT ones, selectorType and artifactType keep whatever values earlier builds
            // left.
            if (itemView == StatsItemView.STATS_ITEM_VIEW_ENUM_GAMESTAT_BY_COUNTRY) {
                selectorType = SelectorType.SELECTOR_BY_COUNTRY;
                artifactType = SelectorArtifact.COUNTRY_STAT;
            }
            else if (itemView == StatsItemView.STATS_ITEM_VIEW_ENUM_GAMESTAT_BY_YEAR) {
                selectorType = SelectorType.SELECTOR_BY_YEAR;
                artifactType = SelectorArtifact.YEAR_STAT;
            }
            else if (itemView == StatsItemView.STATS_ITEM_VIEW_ENUM_GAMESTAT_BY_STAGE) {
                selectorType = SelectorType.SELECTOR_BY_GAMETYPE;
                artifactType = SelectorArtifact.STAGE_STAT;
            }
            // bring up selector for game statistics views (GAMESTAT)
            GameStatSelectorClickListener clickListener = new GameStatSelectorClickListener(this, main);
            navTextSelectedName.setOnClickListener(clickListener);
            navImageSelectedCountryFlag1.setOnClickListener(clickListener);
            navTextSelectedName1.setOnClickListener(clickListener);
            navTextSelectedName1.setText("");
        }

        // The arrows exist only in the navigation bar header, so these guards skip them for the
        // two-country views. The highest and lowest views hide the arrows but still wire them.
        if (navRightImage != null)
            navRightImage.setOnClickListener(new StatFilterOnClickListener(this, itemView, main, this));
        if (navLeftImage != null)
            navLeftImage.setOnClickListener(new StatFilterOffClickListener(this, itemView, main, this));

        if (itemView == StatsItemView.STATS_ITEM_VIEW_ENUM_GAMESTAT_BY_COUNTRY) {
           // Set after the branch chain. Unlike the other flag calls, it passes statCountry as
           // the country argument.
           navTextSelectedName.setText(countryNames[main.settings.statCountry.ordinal()]);
           main.screenScaler.loadImage(main.statsModel.getFlagId(main.settings.statCountry),navImageSelectedCountryFlag1,main.settings.statCountry);
        }

        // From here every branch appends to rows. The rows are pruned once after the branch chain
        // and then handed to the adapter.
        listView = (ListView) view.findViewById(R.id.listViewTabB2);
        ArrayList<Row> rows = new ArrayList<Row>();
        // Set only by the head-to-head branch and read in the shared StatPair pass.
        boolean h2hReversed = false;
        // Set by the head-to-head and compare branches so that the shared StatPair pass after the
        // chain builds their rows.
        boolean useStatPair = false;
        // This template of labels, spacers and stats gives the row order for every branch except
        // the score views.
        StatRowList statRowList = new StatRowList();
        // Keyed by StatType.toString(). The head-to-head branch replaces this empty map with the
        // cached one.
        HashMap<String,StatPair> stats = new HashMap<String,StatPair>();
        StatPair statPair = null;
        String h2hIndex=null;
        // Declared outside the loops and reassigned for each row by the highest/lowest and
        // StatPair passes.
        String leftValue = "";
        String rightValue = "";

        if (itemView == StatsItemView.STATS_ITEM_VIEW_ENUM_GAMESTAT_BY_COUNTRY) {
            for (int pos = 0; pos < statRowList.getItemCount(); pos++) {
                StatRow statRow = statRowList.getItem(pos);
                // Plain labels become large, centred separators in yellow on dark gray. The same
                // styling is used in each template walk.
                if (statRow.isPlainLabel()) {
                    SeparatorItem separatorItem = new SeparatorItem(statRow.getLabel(), Size.LARGE, Color.YELLOW, Color.DKGRAY, Gravity.CENTER);
                    Row row = new Row(separatorItem);
                    rows.add(row);
                }
                else if (statRow.spacer) {
                    // spacer item
                }
                else {
                    // rowFlagged hides a won or penalty stat when the selected country has no
                    // games of that kind, so no meaningless row appears.
                    boolean rowFlagged = false;
                    StatType statType = statRow.stat;
                    // rawValues is indexed [country ordinal][stat ordinal].
                    CountryRecord cacheRow = main.cacheHolder.countryMatrix.rawValues[main.settings.statCountry.ordinal()][statType.ordinal()];
                    // PSO stats to be excluded here if no PSO games
                    if (statType == StatType.STAT_PEN_WIN || statType == StatType.STAT_PEN_LOSS || statType == StatType.STAT_PEN_WINRATE ||
                            statType == StatType.STAT_PEN_GF || statType == StatType.STAT_PEN_GA ||
                            statType == StatType.STAT_PEN_TAKEN  || statType == StatType.STAT_PEN_RECEIVED || statType == StatType.STAT_PEN_CONVERSION_RATE || statType == StatType.STAT_PEN_SAVE_RATE) {
                        // Scores are doubles and are truncated to an int count. With zero penalty
                        // games, all nine penalty stats listed above are hidden for this country.
                        int count = (int) main.cacheHolder.countryMatrix.rawValues[main.settings.statCountry.ordinal()][StatType.STAT_PEN_GAMES.ordinal()].score;
                        if (count == 0)
                            rowFlagged = true;
                    }
                    else if (statType == StatType.STAT_FINALS_WON) {
                        int count = (int) main.cacheHolder.countryMatrix.rawValues[main.settings.statCountry.ordinal()][StatType.STAT_FINALS_PLAYED.ordinal()].score;
                        if (count == 0)
                            rowFlagged = true;
                    }
                    else if (statType == StatType.STAT_SEMIS_WON) {
                        int count = (int) main.cacheHolder.countryMatrix.rawValues[main.settings.statCountry.ordinal()][StatType.STAT_SEMIS_PLAYED.ordinal()].score;
                        if (count == 0)
                            rowFlagged = true;
                    }
                    else if (statType == StatType.STAT_QUARTERS_WON) {
                        int count = (int) main.cacheHolder.countryMatrix.rawValues[main.settings.statCountry.ordinal()][StatType.STAT_QUARTERS_PLAYED.ordinal()].score;
                        if (count == 0)
                            rowFlagged = true;
                    }
                    else if (statType == StatType.STAT_3RDPLACE_WON) {
                        int count = (int) main.cacheHolder.countryMatrix.rawValues[main.settings.statCountry.ordinal()][StatType.STAT_3RDPLACE_PLAYED.ordinal()].score;
                        if (count == 0)
                            rowFlagged = true;
                    }

                    // A row gets the detail listener only when statFlags marks the stat visible
                    // for this item type and its score is nonzero. A zero score gives a row that
                    // cannot be tapped.
                    if (!rowFlagged) {
                        View.OnClickListener lsnr = null;
                        if (main.statFlags.isVisible(StatItemType.STATITEM_GAMESTATS_BY_COUNTRY, statType)) {
                            if (cacheRow.score != 0.0)
                                lsnr = rowClickListener;
                        }

                        // The formatted value goes in the second slot and the ranking as text in
                        // the third; both extra text fields are empty.
                        StatSummary statItem = new StatSummary(statLabels[statType.ordinal()], main.statsController.formatStat(statType, cacheRow.score), String.valueOf(cacheRow.ranking), "", "", lsnr);
                        statItem.stat = statType;
                        statItem.country = main.settings.statCountry;
                        // When flagged is on, a tournament stat becomes a locked placeholder on
                        // COPAAMERICA_LITE or EURO_LITE, a full row on WOMENS_WORLDCUP, and no row
                        // at all on any other variant. Non-tournament stats, and everything when
                        // flagged is off, always get the full row.
                        if (main.settings.flagged) {
                            if (main.statFlags.isTournamentStat(statType)) {
                                if (main.settings.appVariant == AppVariant.COPAAMERICA_LITE || main.settings.appVariant == AppVariant.EURO_LITE) {
                                    Row row = new Row(false, statLabels[statType.ordinal()], premiumClickListener);
                                    rows.add(row);
                                }
                                else if (main.settings.appVariant == AppVariant.WOMENS_WORLDCUP) {
                                    Row row = new Row(statItem);
                                    rows.add(row);
                                }
                            }
                            else {
                                Row row = new Row(statItem);
                                rows.add(row);
                            }
                        }
                        else {
                            Row row = new Row(statItem);
                            rows.add(row);
                        }
                    }
                }
            }
        }
        else if (itemView == StatsItemView.STATS_ITEM_VIEW_ENUM_MISCSTAT_COUNTRY_H2H) {
            int country1 = main.settings.h2hCountry1.ordinal();
            int country2 = main.settings.h2hCountry2.ordinal();
            // The head-to-head cache keys each pair by the two names in country-ordinal order, so
            // one entry serves both orders. Example: h2hCountry1 ordinal 7 and h2hCountry2 ordinal 3
            // give countryNames[3] + countryNames[7], and h2hReversed becomes true.
            if (country1 < country2) {
                h2hIndex = countryNames[country1] + countryNames[country2];
            }
            else {
                h2hIndex = countryNames[country2] + countryNames[country1];
                h2hReversed = true;
            }
            // The cached map for this pair replaces the empty map; its StatPair values are read in
            // the shared pass below.
            stats = main.cacheHolder.headToHeadCaches.pairs.get(h2hIndex);
            useStatPair = true;
        }
        else if (itemView == StatsItemView.STATS_ITEM_VIEW_ENUM_MISCSTAT_COUNTRY_COMPARE) {
            // Compare data is not cached: a fresh map is built on every onCreateView from the
            // country matrix.
            stats = new HashMap<String,StatPair>();
            int country1 = main.settings.compareCountry1.ordinal();
            int country2 = main.settings.compareCountry2.ordinal();
            // MAX_GAME_STATS and NO_STAT are left out; every other stat gets a pair holding
            // compareCountry1's value first and compareCountry2's second.
            for (StatType st:StatType.values()) {
                if (st != StatType.MAX_GAME_STATS && st != StatType.NO_STAT) {
                    // Each pair records both country ordinals alongside the two raw scores, in the
                    // same order.
                    statPair = new StatPair(st,new int[] { country1, country2 },
                            new double[] { main.cacheHolder.countryMatrix.rawValues[country1][st.ordinal()].score, main.cacheHolder.countryMatrix.rawValues[country2][st.ordinal()].score});

                    stats.put(st.toString(), statPair);
                }
            }
            useStatPair = true;
        }
        else if (itemView == StatsItemView.STATS_ITEM_VIEW_ENUM_MISCSTAT_COUNTRY_HIGHEST_AT_WC || itemView == StatsItemView.STATS_ITEM_VIEW_ENUM_MISCSTAT_COUNTRY_LOWEST_AT_WC){
            // Both highest and lowest group by country; only the sort order decides which table is
            // read.
            GroupBy groupBy = GroupBy.NO_GROUP_BY;
            SortOrder sortOrder = SortOrder.NONE;
            if (itemView == StatsItemView.STATS_ITEM_VIEW_ENUM_MISCSTAT_COUNTRY_HIGHEST_AT_WC) {
                sortOrder = SortOrder.DESCENDING;
                groupBy = GroupBy.GROUP_BY_COUNTRY;
            }
            else if (itemView == StatsItemView.STATS_ITEM_VIEW_ENUM_MISCSTAT_COUNTRY_LOWEST_AT_WC) {
                sortOrder = SortOrder.ASCENDING;
                groupBy = GroupBy.GROUP_BY_COUNTRY;
            }

            // Same template walk as the game-stat branch, but each stat row shows the best or
            // worst country instead of a chosen country's value.
            for (int pos = 0; pos < statRowList.getItemCount(); pos++) {
                StatRow statRow = statRowList.getItem(pos);
                if (statRow.isPlainLabel()) {
                    SeparatorItem separatorItem = new SeparatorItem(statRow.getLabel(), Size.LARGE, Color.YELLOW, Color.DKGRAY, Gravity.CENTER);
                    Row row = new Row(separatorItem);
                    rows.add(row);
                }
                else if (statRow.spacer) {
                    // spacer item
                }
                else {
                    StatType statType = statRow.stat;

                    // The lowest view leaves out stats that statFlags excludes from lowest
                    // rankings.
                    if (itemView == StatsItemView.STATS_ITEM_VIEW_ENUM_MISCSTAT_COUNTRY_LOWEST_AT_WC && main.statFlags.isPenaltyOrKnockout(statType)) {
                        continue;
                    }

                    String statName = statLabels[statType.ordinal()];
                    // These defaults survive when the table has no entry. Example: a null
                    // lowestByStat slot leaves value -1 and countryCode 0, so the row names
                    // countryNames[0] and shows -1 formatted.
                    double value = -1;
                    int countryCode = 0;
                    Country enumCountry = Country.NONE;
                    if (groupBy == GroupBy.GROUP_BY_COUNTRY) {
                        if (sortOrder == SortOrder.ASCENDING) {
                            // In these tables, average holds the stat value and count holds a
                            // country code.
                            IntDoublePair pair = main.cacheHolder.statTables.lowestByStat[statType.ordinal()];

                            if (pair != null) {
                                value = pair.average;
                                countryCode = pair.count;
                            }
                        } else {
                            IntDoublePair pair = main.cacheHolder.statTables.highestByStat[statType.ordinal()];

                            if (pair != null) {
                                value = pair.average;
                                countryCode = pair.count;
                            }
                        }
                        // Only the low eight bits select the country. Example: a code of 261
                        // (0x105) masks to 5, so Country.values()[5] and countryNames[5] are used.
                        enumCountry = Country.values()[countryCode & 255];

                        leftValue = countryNames[countryCode & 255];
                    }
                    else {
                        countryCode = 0;
                        leftValue = "";
                    }
                    // Count stats drop the fraction, so 12.0 shows as "12"; other stats go through
                    // formatStat.
                    if (main.statFlags.isCountStat(statType)) {
                        rightValue = String.valueOf((int)value);
                    } else {
                        rightValue = main.statsController.formatStat(statType, value);
                    }

                    // The country name goes in the fourth slot with no ranking and no listener, so
                    // these rows cannot be tapped.
                    StatSummary statItem = new StatSummary(statName, rightValue, null, leftValue, null, null);
                    statItem.country = enumCountry;
                    // index keeps the full code, including any bits above the low eight used for
                    // the country.
                    statItem.index = countryCode;

                    // Same gating as the game-stat rows, except that the placeholder is used on
                    // COPAAMERICA_LITE and COPAAMERICA_ULTIMATE.
                    if (main.settings.flagged) {
                        if (main.statFlags.isTournamentStat(statType)) {
                            if (main.settings.appVariant == AppVariant.COPAAMERICA_LITE || main.settings.appVariant == AppVariant.COPAAMERICA_ULTIMATE) {
                                Row row = new Row(false, statLabels[statType.ordinal()], premiumClickListener);
                                rows.add(row);
                            }
                            else if (main.settings.appVariant == AppVariant.WOMENS_WORLDCUP) {
                                Row row = new Row(statItem);
                                rows.add(row);
                            }
                        }
                        else {
                            Row row = new Row(statItem);
                            rows.add(row);
                        }
                    }
                    else {
                        Row row = new Row(statItem);
                        rows.add(row);
                    }
                }
            }
        }
        else if (itemView == StatsItemView.STATS_ITEM_VIEW_ENUM_SCORESTAT_BY_COUNTRY || itemView == StatsItemView.STATS_ITEM_VIEW_ENUM_SCORESTAT_BY_YEAR || itemView == StatsItemView.STATS_ITEM_VIEW_ENUM_SCORESTAT_BY_STAGE) {
            // Only one filter is active at a time; the other two get the no-filter values -1 and
            // GameType.NOT_SET.
            if (itemView == StatsItemView.STATS_ITEM_VIEW_ENUM_SCORESTAT_BY_COUNTRY)
                main.statsModel.buildScoreCounts(main.settings.scoreCountry, -1, GameType.NOT_SET);
            else if (itemView == StatsItemView.STATS_ITEM_VIEW_ENUM_SCORESTAT_BY_YEAR)
                main.statsModel.buildScoreCounts(Country.NONE, main.settings.scoreYear, GameType.NOT_SET);
            else if (itemView == StatsItemView.STATS_ITEM_VIEW_ENUM_SCORESTAT_BY_STAGE)
                main.statsModel.buildScoreCounts(Country.NONE, -1, main.settings.scoreStage);

            // The keys are copied into an array so that they can be ordered by count.
            int count = main.statsModel.scoreCounts.size();
            String[] scorelines = new String[count];
            int i = 0;
            for (String key : main.statsModel.scoreCounts.keySet()) {
                scorelines[i++] = key;
            }

            // sort in descending order
            for (int j = 0; j < count - 1; j++) {
                for (int k = j + 1; k < count; k++) {
                    if (main.statsModel.scoreCounts.get(scorelines[j]) < main.statsModel.scoreCounts.get(scorelines[k])) {
                        String temp = scorelines[j];
                        scorelines[j] = scorelines[k];
                        scorelines[k] = temp;
                    }
                }
            }
            for (i = 0; i < count; i++) {
                // Keys have the form "gf:ga", so "2:1" gives gf 2 and ga 1. Integer.valueOf throws
                // NumberFormatException if either part is not numeric.
                String[] items = scorelines[i].split(":");
                String scoreline = scorelines[i];
                int gf = Integer.valueOf(items[0]);
                int ga = Integer.valueOf(items[1]);
                int frequency = main.statsModel.scoreCounts.get(scoreline);
                // scorePercents must hold every key of scoreCounts. A missing key
                // unboxes null and throws.
                double percentage = main.statsModel.scorePercents.get(scoreline);

                // Every score row gets the shared detail listener, whatever its frequency.
                ScoreItem item = new ScoreItem(gf, ga, frequency, percentage, rowClickListener);
                Row row = new Row(item);
                rows.add(row);
            }
        }

        // Head-to-head and compare share this pass. It walks the template and reads each stat's
        // pair from the map by its enum name.
        if (useStatPair)  {
            int start=0;
            // The head-to-head view starts at template position 4, so the first four template
            // entries never appear there.
            if (itemView == StatsItemView.STATS_ITEM_VIEW_ENUM_MISCSTAT_COUNTRY_H2H)
                start = 4;
            for (int pos=start; pos < statRowList.getItemCount(); pos++) {
                StatRow statRow = statRowList.getItem(pos);
                if (statRow.isPlainLabel()) {
                    SeparatorItem separatorItem = new SeparatorItem(statRow.getLabel(), Size.LARGE, Color.YELLOW, Color.DKGRAY, Gravity.CENTER);
                    Row row = new Row(separatorItem);
                    rows.add(row);
                }
                else if (statRow.spacer) {
                    // spacer item
                }
                else {
                    StatType statType = statRow.stat;
                    // A new StatPair is built from the map entry for each row, and the swap below
                    // is applied to this new object.
                    statPair = new StatPair(stats.get(statType.toString()));
                    // The cached pair holds the lower-ordinal country first. Swapping puts
                    // h2hCountry1's value at index 0, matching the header, where h2hCountry1 is on
                    // the left flag.
                    if (h2hReversed) {
                        statPair.swap();
                    }

                    String statName = statLabels[statType.ordinal()];

                    boolean test;
                    // skip "won" stats when neither side played such games
                    boolean skip = false;
                    // Both values of the cached pair decide here, read from the map, not from the
                    // swapped copy.
                    if (statType == StatType.STAT_FINALS_WON) {
                        // Example: if both sides played 0 finals, finals won is skipped. If either
                        // side played 1, the row stays.
                        test =  stats.get(StatType.STAT_FINALS_PLAYED.toString()).values[0] == 0.0 && stats.get(StatType.STAT_FINALS_PLAYED.toString()).values[1] == 0.0;
                        if (test)
                            skip = true;
                    }
                    else if (statType == StatType.STAT_3RDPLACE_WON) {
                        test =  stats.get(StatType.STAT_3RDPLACE_PLAYED.toString()).values[0] == 0.0 && stats.get(StatType.STAT_3RDPLACE_PLAYED.toString()).values[1] == 0.0;
                        if (test)
                            skip = true;
                    }

                    // A new if starts a second chain here. Each stat matches at most one of these
                    // checks, so the split does not change the result.
                    if (statType == StatType.STAT_SEMIS_WON) {
                        test =  stats.get(StatType.STAT_SEMIS_PLAYED.toString()).values[0] == 0.0 && stats.get(StatType.STAT_SEMIS_PLAYED.toString()).values[1] == 0.0;
                        if (test)
                            skip = true;
                    }
                    else if (statType == StatType.STAT_QUARTERS_WON) {
                        test =  stats.get(StatType.STAT_QUARTERS_PLAYED.toString()).values[0] == 0.0 && stats.get(StatType.STAT_QUARTERS_PLAYED.toString()).values[1] == 0.0;
                        if (test)
                            skip = true;
                    }
                    // avoid N/A stats by skipping
                    else if (main.statFlags.isPenaltyRange(statType)) {
                        test =  stats.get(StatType.STAT_PEN_GAMES.toString()).values[0] == 0.0 && stats.get(StatType.STAT_PEN_GAMES.toString()).values[1] == 0.0;
                        if (test && statType != StatType.STAT_PEN_GAMES)
                            skip = true;
                    }

                    if (!skip) {
                        if (statPair != null) {
                            // The value at index 0 goes in the second StatSummary slot and the
                            // value at index 1 in the fourth, the same slots the highest/lowest
                            // rows use for value and country name.
                            rightValue = main.statsController.formatStat(statType, statPair.valueAt(0));
                            leftValue = main.statsController.formatStat(statType, statPair.valueAt(1));
                        }

                        View.OnClickListener lsnr = null;
                        if (main.statFlags.isVisible(StatItemType.STATITEM_GAMESTATS_BY_COUNTRY, statType)) {
                            // The detail tap is offered only when at least one side has a positive
                            // value.
                            if (statPair.valueAt(0) > 0.0 || statPair.valueAt(1) > 0.0)
                                lsnr = rowClickListener;
                        }
                        StatSummary statItem = new StatSummary(statName, rightValue, null, leftValue, null, lsnr);
                        if (statPair != null) {
                            statItem.stat = statType;
                            // The raw doubles are stored next to the formatted text.
                            statItem.value1 = statPair.valueAt(0);
                            statItem.value2 = statPair.valueAt(1);
                        }
                        // Same gating as the highest/lowest rows: placeholder on the two Copa
                        // America variants, full row on WOMENS_WORLDCUP, nothing on other variants
                        // when the stat is a tournament stat.
                        if (main.settings.flagged) {
                            if (main.statFlags.isTournamentStat(statType)) {
                                if (main.settings.appVariant == AppVariant.COPAAMERICA_LITE || main.settings.appVariant == AppVariant.COPAAMERICA_ULTIMATE) {
                                    Row row = new Row(false, statLabels[statType.ordinal()], premiumClickListener);
                                    rows.add(row);
                                }
                                else if (main.settings.appVariant == AppVariant.WOMENS_WORLDCUP) {
                                    Row row = new Row(statItem);
                                    rows.add(row);
                                }
                            }
                            else {
                                Row row = new Row(statItem);
                                rows.add(row);
                            }
                        }
                        else {
                            Row row = new Row(statItem);
                            rows.add(row);
                        }
                    }
                }
            }
        }

        // remove a separator directly followed by another separator or a filler row
        boolean haveFiller = false;
        // The walk runs backwards so that haveFiller describes the row just after index i.
        // Example: in S1, S2, S3, X, where X is a plain row, S2 and S1 are removed because a
        // separator follows each one, leaving S3, X. The last row is never removed.
        for (int i=rows.size()-1; i >= 0; i--) {
            if (rows.get(i).separator != null) {
                if (haveFiller && i != rows.size() - 1)
                    rows.remove(i);
                haveFiller = true;
            }
            else
                haveFiller = rows.get(i).adFiller;
        }

        // Pixels per dp, measured over 100 dp; for example, 300 px for 100 dp gives 3. It is
        // stored in the settings object that the adapter receives.
        main.settings.ratio = main.screenScaler.dpToPx(main, 100)/100;
        StatsAdapter adapter = new StatsAdapter(main, rows, main.settings);
        // The adapter gets the model, scaler and controller after construction, before it is
        // attached to the list.
        adapter.setSources(main.statsModel, main.screenScaler, main.statsController);
        listView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // rebuild the fragment when a reload was requested
        if (needsReload) {
            MainActivity main = (MainActivity)getActivity();
            // Detaching and reattaching destroys and rebuilds the view, so onCreateView runs again
            // with the current settings. The commit is queued, so that rebuild happens after this
            // method returns.
            main.getSupportFragmentManager().beginTransaction().detach(this).attach(this).commit();
            // Cleared at once so that a second onResume before the queued rebuild does not
            // schedule another one.
            needsReload = false;
        }
    }

    @Override
    public void onPause() {
        // Nothing beyond the framework's own pause handling; the static selections stay set for
        // the next build.
        super.onPause();
     }
}
