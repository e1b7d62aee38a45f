/*
 * Turns a list of Row objects into list rows of twelve kinds. Each row's view type picks a layout
 * and a holder, and the matching field of the Row fills it (filterItem, scoreItem, gameDetails,
 * groupEntry, statSummary, separator, winner, liteRowText, clickListener or freeText). The
 * constructor takes the rows and the shared DefaultSettings. setSources must supply the AppConfig,
 * BitmapLoader and StatsHelper before the list asks for any view, because getView uses them for
 * flags, score text and rank suffixes. Recycled rows are rebound through the holder kept in the
 * view's tag, so branches reset colours, visibility and listeners that an earlier row may have
 * changed. Stat summary rows also depend on settings.title and the view mode, which choose one of
 * four layouts and how values are coloured, bolded and made clickable.
 */
package com.evmezo.copaamericaStats.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Debug;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmezo.copaamericaStats.helpers.BitmapLoader;
import com.evmezo.copaamericaStats.helpers.StatsHelper;
import com.evmezo.copaamericaStats.items.FilterItem;
import com.evmezo.copaamericaStats.items.GameDetails;
import com.evmezo.copaamericaStats.items.GroupEntry;
import com.evmezo.copaamericaStats.items.ListItem;
import com.evmezo.copaamericaStats.items.RankedResult;
import com.evmezo.copaamericaStats.items.Row;
import com.evmezo.copaamericaStats.items.ScoreItem;
import com.evmezo.copaamericaStats.items.SeparatorItem;
import com.evmezo.copaamericaStats.items.StatSummary;
import com.evmezo.copaamericaStats.items.ViewType;
import com.evmezo.copaamericaStats.list.views.StatsItemView;
import com.evmezo.copaamericaStats.list.views.StatsTitles;
import com.evmezo.copaamericaStats.model.AppConfig;
import com.evmezo.copaamericaStats.model.Country;
import com.evmezo.copaamericaStats.model.DefaultSettings;
import com.evmezo.copaamericaStats.model.Labels;
import com.evmezo.worldChampionshipStatsUltimate.R;

import java.util.ArrayList;

/**
 * Adapter over raw Row entries. The implemented interfaces bring in constants used here, such as
 * countryNames, which is indexed by Country ordinal.
 */
public class StatsAdapter extends ArrayAdapter implements Labels, StatsTitles, ListItem {
    /**
     * Shared settings read on every getView: enabled turns on debug logging, title picks the tab
     * behaviour, and scoreCountry, h2hCountry1/2 and compareCountry1/2 steer colouring and click
     * targets.
     */
    DefaultSettings settings;
    StatsHelper statsHelper;
    AppConfig config;
    BitmapLoader bitmapLoader;
    /**
     * Copied from settings once in the constructor. The stat summary branch reads this copy, while
     * the score branch reads settings.statsItemView directly, so a later change in settings
     * reaches only the score branch.
     */
    StatsItemView statsItemView;

    /**
     * Holds the last free native heap size in bytes, used only for the debug log in getView.
     */
    long freeHeap;

    /**
     * Passes 0 as the layout resource because getView is overridden and inflates its own layouts.
     * entries must hold only Row objects, since every lookup casts getItem to Row.
     */
    public StatsAdapter(Context c, ArrayList entries, DefaultSettings settings) {
        super(c, 0, entries);
        this.settings = settings;
        statsItemView = settings.statsItemView;
    }

    /**
     * Must run before the first getView. config maps countries to flag drawables, bitmapLoader
     * puts images into views, and statsHelper formats game scores and rank suffixes; a null here
     * makes the matching getView branch fail on first use.
     */
    public void setSources(AppConfig config, BitmapLoader bitmapLoader, StatsHelper statsHelper) {
        this.config = config;
        this.bitmapLoader = bitmapLoader;
        this.statsHelper = statsHelper;
    }

    @Override
    public int getViewTypeCount() {
        // getItemViewType must return a value from 0 to 11 for view recycling to work. Twelve
        // branches in getView test ViewType ordinals, so a new row kind needs this count raised.
        return 12;
    }

    @Override
    public int getItemViewType(int position) {
        Row item = (Row) (getItem(position));

        // The type comes from the Row itself, so the list hands getView only convertViews inflated
        // for the same type, which keeps the holder casts in each branch matching.
        return item.getViewType();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextHolder textHolder;
        MatchRowHolder scoreHolder;
        GroupHolder groupRowHolder;
        StatSummary statSummary;
        SeparatorItem separator;
        ImageTextHolder imageHolder;
        GroupEntryHolder groupStatHolder;
        ScoreItem scoreItem;

        View rowView = convertView;

        // With enabled set, each bound position is logged with the free native heap in KB; for
        // example, 2,097,152 free bytes logs as 2048KB.
        if(settings.enabled) {
            freeHeap = Debug.getNativeHeapFreeSize();
            Log.v("--FCAS--", String.valueOf(position) + " -- " + String.valueOf(freeHeap/1024) + "KB");

        }
        // ------------------------------------------------------------------
        int viewType;

        viewType = getItemViewType(position);

        // --------------------------------------------------------------------
        if (viewType == ViewType.ITEMS.ordinal()) {
            FilterItem fItem;
            TeamMatchHolder teamRowHolder;

            fItem = ((Row) getItem(position)).filterItem;

            // Holder fields are looked up once on inflate and reused through the tag when the view
            // is recycled; every branch below that has a holder follows the same pattern.
            if (convertView == null) {
                rowView = LayoutInflater.from(getContext()).inflate(R.layout.row_item, null);
                teamRowHolder = new TeamMatchHolder();

                teamRowHolder.teamName = (TextView) rowView.findViewById(R.id.row_item__text);
                teamRowHolder.teamFlag = (ImageView) rowView.findViewById(R.id.row_item__icon);
                teamRowHolder.opponentName = (TextView) rowView.findViewById(R.id.row_item__loading);
                teamRowHolder.opponentFlag = (ImageView) rowView.findViewById(R.id.row_item__segue);
                rowView.setTag(teamRowHolder);
            } else {
                rowView = convertView;
                teamRowHolder = (TeamMatchHolder) rowView.getTag();
            }
            // --------------------------------------------------------------------------------
            teamRowHolder.teamName.setText(fItem.text);

            if (fItem.isClickable()) {
                // The arrow image goes into the view the holder calls opponentFlag, and that view
                // also carries the FilterItem as its tag, set just below.
                bitmapLoader.loadImage(R.drawable.arrow_right_white, teamRowHolder.opponentFlag, Country.NONE);
                teamRowHolder.opponentFlag.setVisibility(View.VISIBLE);
                teamRowHolder.opponentFlag.setOnClickListener(fItem.clickListener);
                teamRowHolder.opponentFlag.setTag(fItem);
            } else {
                // The view is hidden but keeps its space, so the text does not shift.
                teamRowHolder.opponentFlag.setVisibility(View.INVISIBLE);
            }

            // Always hidden, so the row shows only the text and, when the item is clickable, the
            // arrow.
            teamRowHolder.opponentName.setVisibility(View.INVISIBLE);
            teamRowHolder.teamFlag.setVisibility(View.INVISIBLE);
        }
        else
        // --------------------------------------------------------------------
        if (viewType == ViewType.SCORE.ordinal()) {
            // Score row: the score pair, value and percent are shown, and the flag view is the
            // click target, carrying the ScoreItem as its tag.
            scoreItem = ((Row) getItem(position)).scoreItem;

            if (convertView == null) {
                rowView = LayoutInflater.from(getContext()).inflate(R.layout.row_score, null);

                scoreHolder = new MatchRowHolder();
                scoreHolder.date = (TextView) rowView.findViewById(R.id.row_score__score);
                scoreHolder.home = (TextView) rowView.findViewById(R.id.row_score__frequency);
                scoreHolder.score = (TextView) rowView.findViewById(R.id.row_score__percent);
                scoreHolder.away = (TextView) rowView.findViewById(R.id.row_score__bar);
                scoreHolder.flag = (ImageView) rowView.findViewById(R.id.row_score__segue);
                rowView.setTag(scoreHolder);
            } else {
                rowView = convertView;
                scoreHolder = (MatchRowHolder) rowView.getTag();
            }
            // --------------------------------------------------------------------------------
            scoreHolder.date.setText(String.format("%d : %d", scoreItem.scores[0], scoreItem.scores[1]));
            // Win/loss colouring applies only in the per-country score view with scoreCountry
            // chosen. It is green when scores[0] is higher, red when lower and white on a tie.
            // Every path sets a colour, so a recycled row never keeps the previous one.
            if ((settings.statsItemView == StatsItemView.STATS_ITEM_VIEW_ENUM_SCORESTAT_BY_COUNTRY) && (settings.scoreCountry != Country.NONE)) {
                if (scoreItem.scores[0] > scoreItem.scores[1]) {
                    scoreHolder.date.setTextColor(Color.GREEN );
                }
                else {
                    if (scoreItem.scores[0] < scoreItem.scores[1]) {
                        scoreHolder.date.setTextColor(Color.RED);
                    } else {
                        scoreHolder.date.setTextColor(Color.WHITE);
                    }
                }
            } else {
                scoreHolder.date.setTextColor(Color.WHITE);
            }
            scoreHolder.flag.setTag(scoreItem);
            scoreHolder.flag.setOnClickListener(scoreItem.clickListener);
            // The bar view is always hidden in this row.
            scoreHolder.away.setVisibility(View.INVISIBLE);

            // %d needs an integer type for value; a floating value would make String.format throw.
            scoreHolder.home.setText(String.format("%d", scoreItem.value));
            // One decimal and a percent sign; for example, percent 12.34 shows "12.3%". The
            // decimal mark follows the default locale.
            scoreHolder.score.setText(String.format("%.1f%%", scoreItem.percent));

        }
        else
            // --------------------------------------------------------------------
            if (viewType == ViewType.GAMEDETAILS.ordinal() ) {
                GameDetails gameDetails;
                ScoreRowHolder holder;


                gameDetails = ((Row) getItem(position)).gameDetails;

                if (convertView == null) {
                    rowView = LayoutInflater.from(getContext()).inflate(R.layout.row_game_details, null);
                    holder = new ScoreRowHolder();
                    holder.title = (TextView) rowView.findViewById(R.id.row_details__year);
                    holder.score = (TextView) rowView.findViewById(R.id.row_details__stage);
                    holder.names[0] = (TextView) rowView.findViewById(R.id.row_detail_country1_name);
                    holder.note = (TextView) rowView.findViewById(R.id.row_details__score);
                    holder.names[1] = (TextView) rowView.findViewById(R.id.row_detail_country2_name);
                    holder.flags[0] = (ImageView) rowView.findViewById(R.id.row_details__country1_image);
                    holder.flags[1] = (ImageView) rowView.findViewById(R.id.row_details__country2_image);
                    rowView.setTag(holder);
                } else {
                    rowView = convertView;
                    holder = (ScoreRowHolder) rowView.getTag();
                }

                // ---------------------------------------------------------
                holder.title.setVisibility( View.INVISIBLE );
                holder.score.setVisibility( View.INVISIBLE );
                // formatScore gives the default detail line, and a non-empty title replaces it
                // with the subtitle. With title "" the note shows the formatScore text; with any
                // other title the note shows subtitle and the title becomes visible. title must
                // not be null, since equals is called on it.
                String detail = statsHelper.formatScore( gameDetails );

                holder.note.setText(detail);

                if( ! gameDetails.title.equals( "") ) {
                    holder.note.setText( gameDetails.subtitle );
                    holder.title.setText(gameDetails.title );
                    holder.title.setVisibility(View.VISIBLE);
                }

                // For each of the two sides, a known Country shows its name from countryNames and
                // its flag from config. For Country.NONE the raw team name is shown, and only
                // "Haiti" or "Panama" get a flag from their own drawables; any other name hides
                // the flag.
                for( int i=0; i<2; i++ ) {
                    if( gameDetails.countries[ i ] == Country.NONE ) {
                        holder.names[ i ].setText(gameDetails.teamNames[i]);
                        // The flag is made visible first and hidden again below when no drawable
                        // matches, so a recycled row ends in the right state either way.
                        holder.flags[i].setVisibility(View.VISIBLE);
                        if( gameDetails.teamNames[i].equals( "Haiti" ) ) {
                            bitmapLoader.loadImage(R.drawable.flag_haiti, holder.flags[i], Country.NONE);

                        }
                        else {
                            if (gameDetails.teamNames[i].equals("Panama")) {

                                bitmapLoader.loadImage(R.drawable.flag_panama, holder.flags[i], Country.NONE);
                            } else {
                                holder.flags[i].setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                    else {
                        holder.flags[i].setVisibility(View.VISIBLE);
                        holder.names[i].setText(countryNames[gameDetails.countries[i].ordinal()]);
                        // config.getFlagId maps the country to its drawable; Country.NONE is
                        // passed as the loader's third argument here.
                        bitmapLoader.loadImage(config.getFlagId(gameDetails.countries[i]), holder.flags[i], Country.NONE);
                    }
                }
            }
        else
        // --------------------------------------------------------------------
        if ( viewType == ViewType.GROUP_HEADER.ordinal() ) {
            // Group header row: only the group name is shown.
            GroupEntry entry;
            entry = ((Row) getItem(position)).groupEntry;

            if (convertView == null) {
                rowView = LayoutInflater.from(getContext()).inflate(R.layout.group_header, null);
                textHolder = new TextHolder();
                textHolder.text = (TextView) rowView.findViewById(R.id.group_header__name);
                rowView.setTag(textHolder);
            } else {
                rowView = convertView;
                textHolder = (TextHolder) rowView.getTag();
            }
            // --------------------------------------------------------------------------------
            textHolder.text.setText(entry.name);
        }
        else
        // --------------------------------------------------------------------
        if ( viewType == ViewType.GROUP_ENTRY.ordinal() ) {
            // Group standing row: team name and flag, then played, won, lost, drawn, goals for,
            // goals against, goal difference and points as plain numbers.
            GroupEntry entry;

            entry = ((Row) getItem(position)).groupEntry;

            if (convertView == null) {
                rowView = LayoutInflater.from(getContext()).inflate(R.layout.group_entry, null);

                groupStatHolder = new GroupEntryHolder();
                groupStatHolder.country = (TextView) rowView.findViewById(R.id.group_entry__country);
                groupStatHolder.played = (TextView) rowView.findViewById(R.id.group_entry__pld);
                groupStatHolder.won = (TextView) rowView.findViewById(R.id.group_entry__win);
                groupStatHolder.lost = (TextView) rowView.findViewById(R.id.group_entry__loss);
                groupStatHolder.drawn = (TextView) rowView.findViewById(R.id.group_entry__tie);
                groupStatHolder.goalsFor = (TextView) rowView.findViewById(R.id.group_entry__gf);
                groupStatHolder.goalsAgainst = (TextView) rowView.findViewById(R.id.group_entry__ga);
                groupStatHolder.goalsDiff = (TextView) rowView.findViewById(R.id.group_entry__gd);
                groupStatHolder.points = (TextView) rowView.findViewById(R.id.group_entry__points);
                groupStatHolder.flag = (ImageView) rowView.findViewById(R.id.group_entry__flag);

                rowView.setTag(groupStatHolder);
            } else {
                rowView = convertView;
                groupStatHolder = (GroupEntryHolder) rowView.getTag();
            }
            //-------------------------------------------------------------------------------
            // Teams without a country entry (Haiti, Panama) are matched by the note.
            if( entry.note.equals( "Haiti" ) ) {
                bitmapLoader.loadImage(R.drawable.flag_haiti, groupStatHolder.flag, Country.NONE);
                groupStatHolder.country.setText(  "Haiti" );
            }
            else {
                if (entry.note.equals("Panama")) {
                    bitmapLoader.loadImage(R.drawable.flag_panama, groupStatHolder.flag, Country.NONE);
                    groupStatHolder.country.setText(  "Panama" );
                } else {
                    bitmapLoader.loadImage(config.getFlagId(entry.team), groupStatHolder.flag, entry.team);
                    groupStatHolder.country.setText(  countryNames[ entry.team.ordinal() ] );
                }
            }

            // String.valueOf is needed because setText with an int would treat it as a string
            // resource id.
            groupStatHolder.played.setText(String.valueOf(entry.played));
            groupStatHolder.won.setText(String.valueOf(entry.won));
            groupStatHolder.lost.setText(String.valueOf(entry.lost));
            groupStatHolder.drawn.setText(String.valueOf(entry.drawn));
            groupStatHolder.goalsFor.setText(String.valueOf(entry.goalsFor));
            groupStatHolder.goalsAgainst.setText(String.valueOf(entry.goalsAgainst));
            groupStatHolder.goalsDiff.setText(String.valueOf(entry.goalDifference));
            groupStatHolder.points.setText(String.valueOf(entry.points));
        }
        else
            // --------------------------------------------------------------------
            if ( viewType == ViewType.STAT_SUMMARY.ordinal() ) {

                // Stat summary row. The layout is chosen only when a view is inflated, from
                // settings.title and the statsItemView copy, and a recycled view keeps whichever
                // layout it was made with.
                statSummary = ((Row) getItem(position)).statSummary;

                if (convertView == null) {
                    groupRowHolder = new GroupHolder();

                    // Four layouts share GroupHolder. In the Statistics Tab, highest and lowest
                    // use the best/worst layout, with a flag and up to three extra flags;
                    // head-to-head and compare use the h2h summary layout; other modes use the
                    // stat summary layout. Any other title uses the rank summary layout. Each
                    // layout fills only some holder fields and leaves the rest null.
                    if ( settings.title.equals("Statistics Tab") &&
                        ((statsItemView == StatsItemView.STATS_ITEM_VIEW_ENUM_MISCSTAT_COUNTRY_HIGHEST_AT_WC) ||
                                (statsItemView == StatsItemView.STATS_ITEM_VIEW_ENUM_MISCSTAT_COUNTRY_LOWEST_AT_WC))) {
                        rowView = LayoutInflater.from(getContext()).inflate(R.layout.row_bestworst, null);

                        groupRowHolder.title = (TextView) rowView.findViewById(R.id.row_bestworst__stat);
                        groupRowHolder.rank = (TextView) rowView.findViewById(R.id.row_bestworst__value);
                        groupRowHolder.won = (TextView) rowView.findViewById(R.id.row_bestworst__name);
                        groupRowHolder.flag = (ImageView) rowView.findViewById(R.id.row_bestworst__flag);
                        groupRowHolder.icons[0] = (ImageView) rowView.findViewById(R.id.row_bestworst__flag2);
                        groupRowHolder.icons[1] = (ImageView) rowView.findViewById(R.id.row_bestworst__flag3);
                        groupRowHolder.icons[2] = (ImageView) rowView.findViewById(R.id.row_bestworst__flag4);
                        groupRowHolder.badge = (ImageView) rowView.findViewById(R.id.row_bestworst__details_segue);
                        rowView.setTag(groupRowHolder);

                    }
                    else {
                        if (settings.title.equals("Statistics Tab") &&
                                ((statsItemView == StatsItemView.STATS_ITEM_VIEW_ENUM_MISCSTAT_COUNTRY_H2H) ||
                                        (statsItemView == StatsItemView.STATS_ITEM_VIEW_ENUM_MISCSTAT_COUNTRY_COMPARE))) {

                            rowView = LayoutInflater.from(getContext()).inflate(R.layout.row_h2h_summary, null);

                            groupRowHolder.title = (TextView) rowView.findViewById(R.id.row_h2h_summary__stat);
                            groupRowHolder.rank = (TextView) rowView.findViewById(R.id.row_h2h_summary__c1_value);
                            groupRowHolder.won = (TextView) rowView.findViewById(R.id.row_h2h_summary__c2_value);
                            groupRowHolder.points = (TextView) rowView.findViewById(R.id.row_h2h_summary__total_value);
                            rowView.setTag(groupRowHolder);
                        } else {
                            // settings.title must not be null, since equals is called on it in
                            // each of these tests.
                            if (settings.title.equals("Statistics Tab")) {
                                rowView = LayoutInflater.from(getContext()).inflate(R.layout.row_stat_summary, null);

                                groupRowHolder.title = (TextView) rowView.findViewById(R.id.row_summary__stat);
                                groupRowHolder.rank = (TextView) rowView.findViewById(R.id.row_summary__value);
                                groupRowHolder.played = (TextView) rowView.findViewById(R.id.row_summary__rank);
                                groupRowHolder.lost = (TextView) rowView.findViewById(R.id.row_summary__radix);
                                groupRowHolder.badge = (ImageView) rowView.findViewById(R.id.row_summary__details_segue);
                                rowView.setTag(groupRowHolder);
                                // Logged only on inflate, so recycled binds do not appear in this
                                // log.
                                if( settings.enabled ) {
                                    Log.v("--setTag--", String.valueOf(position) + " " + statSummary.stat.toString());
                                }
                            } else {
                                rowView = LayoutInflater.from(getContext()).inflate(R.layout.row_rank_summary, null);

                                groupRowHolder.title = (TextView) rowView.findViewById(R.id.row_rank_summary__country);
                                groupRowHolder.rank = (TextView) rowView.findViewById(R.id.row_rank_summary__value);
                                groupRowHolder.played = (TextView) rowView.findViewById(R.id.row_rank_summary__rank);
                                groupRowHolder.lost = (TextView) rowView.findViewById(R.id.row_rank_summary__radix);
                                groupRowHolder.badge = (ImageView) rowView.findViewById(R.id.row_rank_summary__details_segue);
                                groupRowHolder.flag = (ImageView) rowView.findViewById(R.id.row_rank_summary__flag);
                                rowView.setTag(groupRowHolder);
                            }
                            // Runs on inflate for the stat summary and rank summary layouts only;
                            // the default branch below tags the badge again when the item is
                            // clickable.
                            groupRowHolder.badge.setTag(statSummary);
                        }
                    }
                } else {
                    rowView = convertView;
                    // Assumes the recycled view came from this branch, which getItemViewType
                    // ensures, so its tag is a GroupHolder.
                    groupRowHolder = (GroupHolder) rowView.getTag();
                }
                // ------------------------------------------------------------------------------------------
                groupRowHolder.title.setText(statSummary.label);

                // In the Ranking Tab the row uses the rank summary layout, whose flag shows the
                // summary's country.
                if (settings.title.equals("Ranking Tab")) {
                    bitmapLoader.loadImage(config.getFlagId(statSummary.country), groupRowHolder.flag, Country.NONE);
                    groupRowHolder.flag.setVisibility(View.VISIBLE);
                }

                // In the Statistics Tab a non-null note is written into the points view and shown.
                if (settings.title.equals("Statistics Tab")) {
                    if (statSummary.note != null) {
                        groupRowHolder.points.setText(statSummary.note);
                        groupRowHolder.points.setVisibility(View.VISIBLE);
                    } else {
                        // points is looked up only in the h2h layout, so it is null in the other
                        // layouts, and this check skips it there.
                        if (groupRowHolder.points != null) {
                            // Set default to hidden
                            groupRowHolder.points.setVisibility(View.INVISIBLE);
                        }
                    }
                }
                // -------------------------------------------------------------
                if (settings.title.equals("Statistics Tab") &&
                        ((statsItemView == StatsItemView.STATS_ITEM_VIEW_ENUM_MISCSTAT_COUNTRY_HIGHEST_AT_WC) ||
                                (statsItemView == StatsItemView.STATS_ITEM_VIEW_ENUM_MISCSTAT_COUNTRY_LOWEST_AT_WC)
                        )) {
                    // Best/worst row: leftValue shows the figure, rightValue starts the team list,
                    // and the main team's flag is loaded with its country passed as the third
                    // argument.
                    groupRowHolder.rank.setText(statSummary.leftValue);
                    groupRowHolder.won.setText(statSummary.rightValue);
                    bitmapLoader.loadImage(config.getFlagId(statSummary.country), groupRowHolder.flag, statSummary.country);
                    String text = statSummary.rightValue;
                    int countryCodes;   // Index of the j-th additional country
                    for (int j = 0; j < 3; j++) {   // Up to 3 countries are shown
                        // Bytes 1 to 3 of index (bits 8 to 31) hold the extra countries; byte 0 is
                        // not read here. For example, index 0x00008300 gives 0x83 for j = 0. Its
                        // high bit is set, so icon 0 shows the country with ordinal 3. Bytes 2 and
                        // 3 are 0, so icons 1 and 2 are hidden.
                        countryCodes = (statSummary.index >> (j + 1) * 8) & 0xFF;   // One byte of index per additional country
                        // 0x80: high bit of the byte marks it as holding an additional country

                        if ((countryCodes & 0x80) == 0) {
                            groupRowHolder.icons[j].setVisibility(View.INVISIBLE);
                        } else {
                            groupRowHolder.icons[j].setVisibility(View.VISIBLE);
                            // Clearing the marker bit leaves the Country ordinal, which must be
                            // below Country.values().length.
                            countryCodes -= 0x80;
                            Country c = Country.values()[countryCodes];
                            bitmapLoader.loadImage(config.getFlagId(c), groupRowHolder.icons[j], Country.NONE);
                            // Each extra team name is appended after ", ", and the finished text
                            // replaces the won text set above.
                            text += ", " + countryNames[c.ordinal()];
                        }
                    }
                    groupRowHolder.won.setText(text);
                    // The details badge is always hidden in best/worst rows.
                    groupRowHolder.badge.setVisibility(View.INVISIBLE);
                } else {
                    // ----------------------------------------------------------------------------------------------
                    if (settings.title.equals("Statistics Tab") &&
                            ((statsItemView == StatsItemView.STATS_ITEM_VIEW_ENUM_MISCSTAT_COUNTRY_H2H) ||
                                    (statsItemView == StatsItemView.STATS_ITEM_VIEW_ENUM_MISCSTAT_COUNTRY_COMPARE))
                            ) {
                        // Head-to-head or compare row: leftValue is the first team's figure, shown
                        // in rank, and rightValue is the second team's, shown in won.
                        groupRowHolder.rank.setText(statSummary.leftValue);
                        groupRowHolder.won.setText(statSummary.rightValue);

                        if (statSummary.isClickable()) {
                            // A side is clickable and tinted light green only when its value is
                            // non-zero; a zero side gets no background and no listener.
                            if (statSummary.value1 != 0) {
                                if (statsItemView == StatsItemView.STATS_ITEM_VIEW_ENUM_MISCSTAT_COUNTRY_H2H) {
                                    // This writes into the row's own StatSummary, so the list item
                                    // keeps h2hCountry1 or compareCountry1 afterwards.
                                    statSummary.country = settings.h2hCountry1;
                                } else {
                                    if (statsItemView == StatsItemView.STATS_ITEM_VIEW_ENUM_MISCSTAT_COUNTRY_COMPARE) {
                                        statSummary.country = settings.compareCountry1;
                                    }
                                }
                                // The rank cell's tag is the StatSummary holding the first team,
                                // so a click on it carries that team through the view.
                                groupRowHolder.rank.setTag(statSummary);
                                groupRowHolder.rank.setOnClickListener(statSummary.clickListener);
                                groupRowHolder.rank.setBackgroundColor(Color.rgb(0x88, 0xFF, 0x88));
                            } else {
                                groupRowHolder.rank.setBackgroundColor(0x0);
                                groupRowHolder.rank.setOnClickListener(null);
                            }

                            if (statSummary.value2 != 0) {
                                // Copied before the country changes, so the left cell's tag keeps
                                // its team while the right cell's tag gets h2hCountry2 or
                                // compareCountry2. From here on, statSummary refers to the copy.
                                statSummary = new StatSummary(statSummary);
                                if (statsItemView == StatsItemView.STATS_ITEM_VIEW_ENUM_MISCSTAT_COUNTRY_H2H) {
                                    statSummary.country = settings.h2hCountry2;
                                } else {
                                    if (statsItemView == StatsItemView.STATS_ITEM_VIEW_ENUM_MISCSTAT_COUNTRY_COMPARE) {
                                        statSummary.country = settings.compareCountry2;
                                    }
                                }
                                groupRowHolder.won.setTag(statSummary);
                                groupRowHolder.won.setOnClickListener(statSummary.clickListener);
                                groupRowHolder.won.setBackgroundColor(Color.rgb(0x88, 0xFF, 0x88));

                            } else {
                                groupRowHolder.won.setBackgroundColor(0x0);
                                groupRowHolder.won.setOnClickListener(null);
                            }
                        } else {
                            groupRowHolder.rank.setBackgroundColor(0x0);
                            groupRowHolder.won.setBackgroundColor(0x0);
                            groupRowHolder.rank.setOnClickListener(null);
                            groupRowHolder.won.setOnClickListener(null);
                        }
                        // Read after the possible copy, so they come from whichever object
                        // statSummary now refers to.
                        double value1 = statSummary.value1;
                        double value2 = statSummary.value2;

                        // A zero value is greyed on its side, and the title turns grey only when
                        // both sides are zero.
                        if (value1 == 0) {
                            groupRowHolder.rank.setTextColor(Color.GRAY);
                        } else {
                            groupRowHolder.rank.setTextColor(Color.BLACK);
                        }
                        if (value2 == 0) {
                            groupRowHolder.won.setTextColor(Color.GRAY);
                        } else {
                            groupRowHolder.won.setTextColor(Color.BLACK);
                        }
                        if (value1 == 0 && value2 == 0) {
                            groupRowHolder.title.setTextColor(Color.GRAY);
                        } else {
                            groupRowHolder.title.setTextColor(Color.BLACK);
                        }

                        // The larger side is set bold and the other normal, and equal sides are
                        // both normal. For example, value1 3 and value2 5 make won bold and rank
                        // normal.
                        if (value1 == value2) {
                            groupRowHolder.rank.setTypeface(null, Typeface.NORMAL);
                            groupRowHolder.won.setTypeface(null, Typeface.NORMAL);
                        } else {
                            if (value1 > value2) {
                                groupRowHolder.rank.setTypeface(null, Typeface.BOLD);
                                groupRowHolder.won.setTypeface(null, Typeface.NORMAL);
                            } else {
                                if (value2 > value1) {
                                    groupRowHolder.won.setTypeface(null, Typeface.BOLD);
                                    groupRowHolder.rank.setTypeface(null, Typeface.NORMAL);
                                }
                            }
                        }
                    }  else {

                        // Stat or rank summary layout: leftValue goes into rank, centerValue (a
                        // rank number or "NA") into played, and its ordinal suffix into lost.
                        groupRowHolder.rank.setText(statSummary.leftValue);
                        // Zero is matched as text in only three forms, "0", "0.0" and "0.00". In
                        // the Statistics Tab such a row is greyed and its played and lost views
                        // are hidden; a form like "0.000" does not match.
                        if( (settings.title.equals("Statistics Tab") )  &&
                                (statSummary.leftValue.equals("0") || statSummary.leftValue.equals("0.0") || statSummary.leftValue.equals("0.00"))) {
                            groupRowHolder.title.setTextColor(Color.GRAY);
                            groupRowHolder.rank.setTextColor(Color.GRAY);
                            groupRowHolder.played.setVisibility(View.INVISIBLE);
                            groupRowHolder.lost.setVisibility(View.INVISIBLE);
                        }
                        else {
                            groupRowHolder.title.setTextColor(Color.BLACK);
                            groupRowHolder.rank.setTextColor(Color.BLACK);
                            groupRowHolder.played.setVisibility(View.VISIBLE);
                            groupRowHolder.lost.setVisibility(View.VISIBLE);
                        }
                        groupRowHolder.played.setText(statSummary.centerValue);

                        // "NA" clears the suffix and greys the title and the played text. It runs
                        // after the zero test, so it overrides the black set there. Any other
                        // centerValue must parse as an integer for Integer.valueOf; for example,
                        // "3" gives the suffix for 3.
                        if (statSummary.centerValue.equals("NA")) {
                            groupRowHolder.lost.setText("");
                            groupRowHolder.title.setTextColor(Color.GRAY);
                            groupRowHolder.played.setTextColor(Color.GRAY);
                        } else {
                            groupRowHolder.played.setTextColor(Color.BLACK);
                            groupRowHolder.lost.setText(statsHelper.ordinalSuffix(Integer.valueOf(statSummary.centerValue)));
                        }

                        // A clickable item gives the badge and the title, rank, played and lost
                        // views the same listener, each tagged with the StatSummary. Otherwise the
                        // badge is hidden and those four listeners are cleared, while their tags
                        // stay as they were.
                        if (statSummary.isClickable()) {
                            if (settings.enabled) {
                                Log.v("[OCL]", String.valueOf(position) + " " + statSummary.stat.toString());
                            }

                            groupRowHolder.badge.setTag(statSummary);
                            groupRowHolder.badge.setOnClickListener(statSummary.clickListener);
                            groupRowHolder.badge.setVisibility(View.VISIBLE);

                            groupRowHolder.lost.setTag(statSummary);
                            groupRowHolder.lost.setOnClickListener(statSummary.clickListener);
                            groupRowHolder.played.setTag(statSummary);
                            groupRowHolder.played.setOnClickListener(statSummary.clickListener);
                            groupRowHolder.rank.setTag(statSummary);
                            groupRowHolder.rank.setOnClickListener(statSummary.clickListener);
                            groupRowHolder.title.setTag(statSummary);
                            groupRowHolder.title.setOnClickListener(statSummary.clickListener);
                        } else {
                            groupRowHolder.badge.setVisibility(View.INVISIBLE);
                            groupRowHolder.lost.setOnClickListener(null);
                            groupRowHolder.played.setOnClickListener(null);
                            groupRowHolder.rank.setOnClickListener(null);
                            groupRowHolder.title.setOnClickListener(null);
                        }
                    }
                }
            }
            else
                // --------------------------------------------------------------------
                if ( viewType == ViewType.SEPARATOR.ordinal() ) {
                    // Separator row: background, title text, text colour, size and gravity come
                    // from the SeparatorItem.
                    separator = ((Row) getItem(position)).separator;
                    if (convertView == null) {
                        rowView = LayoutInflater.from(getContext()).inflate(R.layout.separator, null);
                        imageHolder = new ImageTextHolder();

                        imageHolder.text = (TextView) rowView.findViewById(R.id.separator__name);
                        imageHolder.image = (ImageView) rowView.findViewById(R.id.separator__image);
                        rowView.setTag(imageHolder);
                    } else {
                        rowView = convertView;
                        imageHolder = (ImageTextHolder) rowView.getTag();
                    }
                    rowView.setBackgroundColor(separator.color);
                    imageHolder.text.setText(separator.title);
                    imageHolder.text.setTextColor(separator.textColor);
                    // getTextSize is applied in dip, so for example 18 gives 18
                    // density-independent pixels whatever the screen density.
                    imageHolder.text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, separator.getTextSize());
                    // gravity must hold Gravity flags.
                    imageHolder.text.setGravity(separator.gravity);
                    // A non-null tag must be a Country, since it is cast to pick the flag; a null
                    // tag hides the image.
                    if (separator.tag != null) {
                        bitmapLoader.loadImage(config.getFlagId((Country) separator.tag), imageHolder.image, (Country) separator.tag);
                        imageHolder.image.setVisibility(View.VISIBLE);
                    } else {
                        imageHolder.image.setVisibility(View.INVISIBLE);
                    }
                }
            else
                // --------------------------------------------------------------------
                if ( viewType == ViewType.WINNER.ordinal() ) {
                    // Winner row: the year, then the winner's flag and name.
                    RankedResult winner;
                    TeamHolder teamHolder;
                    winner = ((Row) getItem(position)).winner;

                    if (convertView == null) {
                        rowView = LayoutInflater.from(getContext()).inflate(R.layout.row_winner, null);

                        teamHolder = new TeamHolder();
                        teamHolder.name = (TextView) rowView.findViewById(R.id.row_winner__year);
                        teamHolder.photo = (ImageView) rowView.findViewById(R.id.row_winner__flag);
                        teamHolder.goals = (TextView) rowView.findViewById(R.id.row_winner__country);
                        teamHolder.badge = (ImageView) rowView.findViewById(R.id.row_winner__segue);
                        rowView.setTag(teamHolder);
                    }
                    else {
                        rowView = convertView;
                        teamHolder = (TeamHolder) rowView.getTag();
                    }
                    // ---------------------------------------------------------------------
                    teamHolder.name.setText( String.valueOf( winner.year ) );

                    // Country.NONE shows "Many" with no flag; the badge is hidden in every case.
                    if( winner.country != Country.NONE ) {
                        bitmapLoader.loadImage(config.getFlagId( winner.country), teamHolder.photo, Country.NONE);
                        teamHolder.photo.setVisibility(View.VISIBLE);
                        teamHolder.goals.setText(countryNames[winner.country.ordinal()]);

                    }
                    else {
                        teamHolder.photo.setVisibility(View.INVISIBLE);
                        teamHolder.goals.setText("Many");
                    }
                    teamHolder.badge.setVisibility(View.INVISIBLE);
                }
            else
                if ( viewType == ViewType.AD_FILLER.ordinal() ) {
                    if(convertView==null) {
                        rowView = LayoutInflater.from(getContext()).inflate(R.layout.ad_filler, null);
                    }
                    else {
                        rowView = convertView;
                    }
                }
                else
                // --------------------------------------------------------------------
                if ( viewType == ViewType.LITEROW.ordinal() ) {
                    // Lite row: a single line of text, with the whole row taking the Row's click
                    // listener.
                    String liteRow;
                    FlagHolder flag;
                    liteRow = ((Row) getItem(position)).liteRowText;

                    if (convertView == null) {
                        rowView = LayoutInflater.from(getContext()).inflate(R.layout.row_lite, null);

                        flag = new FlagHolder();
                        flag.name = (TextView) rowView.findViewById(R.id.row_lite__stat);
                        flag.flag= (ImageView) rowView.findViewById(R.id.row_lite__details_segue);
                        rowView.setTag(flag);
                    }
                    else {
                        rowView = convertView;
                        flag = (FlagHolder) rowView.getTag();
                    }
                    // String.valueOf turns a null liteRowText into the text "null".
                    flag.name.setText( String.valueOf( liteRow ) );
                    flag.flag.setVisibility(View.INVISIBLE);
                    // Set on the row view on each bind, so a recycled row takes the new Row's
                    // listener, or none when it is null.
                    rowView.setOnClickListener( ((Row) getItem(position)).clickListener );

                }
                else
                // --------------------------------------------------------------------
                if ( viewType == ViewType.LITEVIEW.ordinal() ) {
                    // Lite view: no holder is kept, so the image is looked up again on each bind
                    // and given the Row's click listener.
                    View.OnClickListener clickListener;
                    ImageView image;

                    clickListener = ((Row)( getItem(position))).clickListener;

                    if (convertView == null) {
                        rowView = LayoutInflater.from(getContext()).inflate(R.layout.view_lite, null);
                    }
                    else {
                        rowView = convertView;
                    }
                    image = (ImageView) rowView.findViewById(R.id.view_lite__flag);
                    image.setOnClickListener(clickListener);

                }
                else
                // --------------------------------------------------------------------
                if ( viewType == ViewType.FREETEXT.ordinal() ) {
                    String info;
                    LabelHolder labelHolder;

                    info = ((Row)( getItem(position))).freeText;

                    if (convertView == null) {
                        rowView = LayoutInflater.from(getContext()).inflate(R.layout.row_freetext, null);
                        labelHolder = new LabelHolder();
                        labelHolder.label = (TextView) rowView.findViewById(R.id.row_freetext__text);
                        rowView.setTag(labelHolder);
                    }
                    else {
                        rowView = convertView;
                        labelHolder = (LabelHolder) rowView.getTag();
                    }
                    labelHolder.label.setText( String.valueOf( info ) );


                }
        // A view type that matches no branch returns convertView unchanged, which is null for a
        // row that has no recycled view.
        return rowView;
    }
}
