/*
 * Builds the drill-down list for one country and one stat, both passed as enum ordinals in the
 * arguments. For cups played, cups won and runner-up, it adds one RankedResult row for each
 * tournament year whose list holds the team. For every other stat, it walks all matches that
 * include the team, puts the team first in each, and inserts year and game-type separators. It
 * adds a GameDetails row when the match fits the stat. Two cleanup passes then drop separators
 * left with nothing under them. Finally, for a flagged lite variant, the whole list is swapped for
 * a single clickable row.
 */
package com.evmezo.copaamericaStats.listeners;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evmezo.copaamericaStats.Activities.MainActivity;
import com.evmezo.copaamericaStats.items.GameDetails;
import com.evmezo.copaamericaStats.items.RankedResult;
import com.evmezo.copaamericaStats.items.Row;
import com.evmezo.copaamericaStats.list.views.Size;
import com.evmezo.copaamericaStats.model.AppVariant;
import com.evmezo.copaamericaStats.model.Country;
import com.evmezo.copaamericaStats.model.GameType;
import com.evmezo.copaamericaStats.model.Labels;
import com.evmezo.copaamericaStats.model.Match;
import com.evmezo.copaamericaStats.model.StatLabels;
import com.evmezo.copaamericaStats.model.StatType;
import com.evmezo.copaamericaStats.items.SeparatorItem;
import com.evmezo.copaamericaStats.adapters.StatsAdapter;
import com.evmezo.worldChampionshipStatsUltimate.R;

import java.util.ArrayList;

public class RankingDetailFragment extends BaseTabFragment implements Labels, StatLabels {

    private ListView listView;

    /**
     * Lists the cups or games behind one stat of one country, both taken from the arguments.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_tab_c_third_screen, container, false);

        Bundle bundle = this.getArguments();
        // The arguments must be present and carry valid ordinals; indexing values() with an
        // out-of-range number throws ArrayIndexOutOfBoundsException.
        int country = bundle.getInt("Country");
        int stattype = bundle.getInt("Stat");
        Country team = Country.values()[country];
        StatType theStat = StatType.values()[stattype];

        MainActivity activity = (MainActivity) getActivity();
        TextView header = (TextView) view.findViewById(R.id.headerText);
        ImageView headerImage = (ImageView) view.findViewById(R.id.headerImage);
        TextView headerAux = (TextView) view.findViewById(R.id.headerAuxText);

        listView = (ListView)view.findViewById(R.id.listViewTabC3);
        ArrayList<Row> rows = new ArrayList<Row>();

        // -1 never equals a match year, so the first included match always opens with a year
        // separator.
        int current_year = -1;
        GameType ourGameType = GameType.NOT_SET;
        // Only the breadcrumb text is shown; the image and auxiliary header stay hidden.
        headerAux.setVisibility(View.INVISIBLE);
        headerImage.setVisibility(View.INVISIBLE);

        // Produces a breadcrumb of the form "Rank > <stat label> > <country name>".
        header.setText("Rank > " + statLabels[theStat.ordinal()] + " > " + countryNames[team.ordinal()]);

        if ((theStat == StatType.STAT_CUPS_PLAYED)) {
            // show championships played in by team
            ArrayList<Country[]> groups = MainActivity.statsModel.getWorldCupGroupTeams();

            // yearList is indexed in parallel with the participant lists; break keeps each tournament
            // to one row even if the team appears twice.
            for (int i = 0; i < groups.size(); ++i ) {
                Country[] ulist = groups.get(i);
                for (int j = 0; j < ulist.length; ++j) {
                    if (ulist[j] == team) {
                        RankedResult rank = new RankedResult(MainActivity.statsModel.yearList[i], team);
                        rows.add(new Row(rank));
                        break;
                    }
                }
            }
        } else if ((theStat == StatType.STAT_CUPS_WON) || (theStat == StatType.STAT_RUNNERSUP)) {
            // cups won or runner-up finishes
            ArrayList<Country[]> groups = MainActivity.statsModel.getFinalRanks(theStat == StatType.STAT_CUPS_WON, theStat == StatType.STAT_RUNNERSUP);

            // Index i of the returned lists lines up with yearList[i], the same as in the
            // cups-played branch; the two flags select winners or runners-up.
            for (int i = 0; i < groups.size(); ++i) {
                Country[] ulist = groups.get(i);
                for (int j = 0; j < ulist.length; ++j) {
                    if (ulist[j] == team) {
                        RankedResult rank = new RankedResult(MainActivity.statsModel.yearList[i], team);
                        rows.add(new Row(rank));
                        break;
                    }
                }
            }
        } else { // game details

            // for rest of stats output game details with year headers and game type headers
            for (int i = 0; i < MainActivity.statsModel.gameCount; ++ i) {
                Match game = new Match(MainActivity.statsModel.matches[i]);
                // The membership test runs on the stored match, so matches without the team are
                // skipped before any separator is added.
                if (MainActivity.statsModel.matches[i].hasTeam(team) == false)
                    continue;
                // Swaps a copy of the match so the selected team is always at index 0 for the
                // rows built below.
                if (team != game.teamAt(0))
                    game.swap();

                // Separators are added before the stat filter below runs, so a year or game-type
                // header can end up with no game under it; the cleanup passes after the loop
                // remove those.
                if (current_year != game.getYear()) {
                    current_year = game.getYear();
                    SeparatorItem separator = new SeparatorItem("" + current_year, Size.LARGE, Color.YELLOW, Color.DKGRAY, Gravity.CENTER);
                    rows.add(new Row(separator));
                    // Resetting the type makes each new year repeat its first game-type header,
                    // even when that type matches the last game of the previous year.
                    ourGameType = GameType.NOT_SET;
                }
                if (ourGameType != game.getGameType()) {
                    ourGameType = game.getGameType();
                    SeparatorItem separator = new SeparatorItem(MainActivity.gameTypeLabels[game.getGameType().ordinal()]);
                    rows.add(new Row(separator));
                }

                if (theStat == StatType.STAT_GAMES) {
                    rows.add(new Row(new GameDetails( game)));
                } else if (theStat == StatType.STAT_WIN) {
                    if (game.getWinner() == team)
                        rows.add(new Row(new GameDetails( game)));
                } else if (theStat == StatType.STAT_DRAW) {
                    // A draw needs no team check here, because every match reaching this point
                    // already includes the team.
                    if (game.getWinner() == Country.NONE)
                        rows.add(new Row(new GameDetails( game)));
                } else if (theStat == StatType.STAT_LOSS) {
                    if (game.getLoser() == team)
                        rows.add(new Row(new GameDetails( game)));
                } else if (theStat == StatType.STAT_PEN_GAMES) {
                    // A game counts as a penalty game only when penaltyKicks[0] is above zero.
                    if (game.penaltyKicks[0] > 0 )
                        rows.add(new Row(new GameDetails( game)));
                } else if (theStat == StatType.STAT_PEN_WIN) {
                    if ((( game.penaltyKicks[0] > 0) && (game.getWinner() == team)))
                        rows.add(new Row(new GameDetails( game)));
                } else if (theStat == StatType.STAT_PEN_LOSS) {
                    if ((( game.penaltyKicks[0] > 0) && (game.getLoser() == team)))
                        rows.add(new Row(new GameDetails( game)));
                } else if (theStat == StatType.STAT_QUARTERS_PLAYED) {
                    // Counts every quarter-final the team took part in, whatever the result; the
                    // _WON variants add the winner test.
                    if (game.getGameType() == GameType.QUARTERS)
                        rows.add(new Row(new GameDetails( game)));
                } else if (theStat == StatType.STAT_QUARTERS_WON) {
                    if (game.getGameType() == GameType.QUARTERS && game.getWinner() == team)
                        rows.add(new Row(new GameDetails( game)));
                } else if (theStat == StatType.STAT_SEMIS_PLAYED) {
                    if (game.getGameType() == GameType.SEMIS)
                        rows.add(new Row(new GameDetails( game)));
                } else if (theStat == StatType.STAT_SEMIS_WON) {
                    if (game.getGameType() == GameType.SEMIS && game.getWinner() == team)
                        rows.add(new Row(new GameDetails( game)));
                } else if (theStat == StatType.STAT_3RDPLACE_PLAYED) {
                    if (game.getGameType() == GameType.BRONZE_3RD4TH)
                        rows.add(new Row(new GameDetails( game)));
                } else if (theStat == StatType.STAT_3RDPLACE_WON) {
                    if (game.getGameType() == GameType.BRONZE_3RD4TH && game.getWinner() == team)
                        rows.add(new Row(new GameDetails( game)));
                } else if (theStat == StatType.STAT_FINALS_PLAYED) {
                    if (game.getGameType() == GameType.FINALS)
                        rows.add(new Row(new GameDetails( game)));
                } else if (theStat == StatType.STAT_FINALS_WON) {
                    if (game.getGameType() == GameType.FINALS && game.getWinner() == team)
                        rows.add(new Row(new GameDetails( game)));
                }
            }
        }
        // remove any header without data
        {
            // Year separators are recognised only by titles starting with "19" or "20"; any other
            // separator is treated as a game-type header. A separator directly followed by another
            // separator is marked when it is a type header, or when both are years. Example:
            // [2004, Group, 2007, Finals, game] marks Group and leaves [2004, 2007, Finals, game].
            // Marks are computed on the unchanged list before anything is removed.
            boolean[] isDelete = new boolean[rows.size()];
            for (int i = 0; i < rows.size(); ++ i) {
                isDelete[i] = false;
                // check each header
                if ((i + 1) < rows.size() && rows.get(i).separator != null && rows.get(i+1).separator != null) {
                    if (!rows.get(i).separator.title.startsWith("19") && !rows.get(i).separator.title.startsWith("20")) {
                        isDelete[i] = true;
                    } else if (rows.get(i+1).separator.title.startsWith("19") || rows.get(i + 1).separator.title.startsWith("20")) {
                        isDelete[i] = true;
                    }
                }
            }
            // retain everything not marked for removal
            for( int i = rows.size()-1; i >= 0; --i)
                if (isDelete[i])
                    rows.remove(i);
        }

        // remove any date lines without contents (final lines, trailing lines)
        {
            // Catches year separators that the first pass left adjacent. In the example above,
            // 2004 is followed by 2007, so it is marked here, leaving [2007, Finals, game].
            boolean[] isDelete = new boolean[rows.size()];
            for (int i = 0; i < rows.size(); ++ i) {
                isDelete[i] = false;
                // check each header
                if ((i + 1) < rows.size() && rows.get(i).separator != null && rows.get(i+1).separator != null) {
                 if (((rows.get(i).separator.title.startsWith("19") || rows.get(i).separator.title.startsWith("20")) &&
                            (rows.get(i+1).separator.title.startsWith("19") || rows.get(i+1).separator.title.startsWith("20"))))
                        isDelete[i] = true;
                }
            }
            // delete trailing separators after the last entry
            for (int j = rows.size()-1; j >= 0; --j) {
                if (rows.get(j).separator != null) {
                    isDelete[j] = true;
                } else {
                    break;
                }
            }
            // retain everything not marked for removal
            for( int i = rows.size()-1; i >= 0; --i) {
                if (isDelete[i])
                    rows.remove(i);
            }
        }
        // In the two lite variants with the flag set, the computed rows are discarded and replaced
        // by one row built with clickListener.
        if (MainActivity.settings.flagged && (MainActivity.settings.appVariant == AppVariant.COPAAMERICA_LITE || MainActivity.settings.appVariant == AppVariant.EURO_LITE)) {
            rows = new ArrayList<Row>();
            rows.add( new Row(true, "", clickListener));
        }
        // Stores pixels per dp, derived from a 100 dp conversion, on the shared settings handed to
        // the adapter on the next line.
        MainActivity.settings.ratio = MainActivity.screenScaler.dpToPx(activity, 100)/100;
        StatsAdapter adapter = new StatsAdapter(activity, rows, MainActivity.settings);
        adapter.setSources(MainActivity.statsModel, MainActivity.screenScaler, MainActivity.statsController);
        listView.setAdapter(adapter);
        return view;
    }
    // Click handler for the row shown in lite mode.
    View.OnClickListener clickListener = new ItemClickListener(this);

}
