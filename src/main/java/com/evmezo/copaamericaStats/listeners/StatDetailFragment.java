/*
 * Builds the match or tournament list for one stats detail screen. The view mode comes from the
 * shared settings, and the country, stat and picked score come from the fragment arguments.
 * onCreateView first fills the header. It then builds rows either from per-tournament team tables
 * or by scanning every stored match, filtering each by mode and stat, and inserting year and stage
 * separators as it goes. Two pruning passes then drop separators left without content. The rows go
 * to a StatsAdapter, which also receives the shared model, scaler, controller and settings from
 * MainActivity.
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
import com.evmezo.copaamericaStats.adapters.StatsAdapter;
import com.evmezo.copaamericaStats.items.GameDetails;
import com.evmezo.copaamericaStats.items.RankedResult;
import com.evmezo.copaamericaStats.items.Row;
import com.evmezo.copaamericaStats.items.SeparatorItem;
import com.evmezo.copaamericaStats.list.views.Size;
import com.evmezo.copaamericaStats.list.views.StatsItemView;
import com.evmezo.copaamericaStats.list.views.StatsTitles;
import com.evmezo.copaamericaStats.model.AppVariant;
import com.evmezo.copaamericaStats.model.Country;
import com.evmezo.copaamericaStats.model.DefaultSettings;
import com.evmezo.copaamericaStats.model.GameType;
import com.evmezo.copaamericaStats.model.Labels;
import com.evmezo.copaamericaStats.model.Match;
import com.evmezo.copaamericaStats.model.StatLabels;
import com.evmezo.copaamericaStats.model.StatType;
import com.evmezo.worldChampionshipStatsUltimate.R;

import java.util.ArrayList;

/**
 * The label arrays used unqualified below are indexed by enum ordinal, so each array must list its
 * entries in the same order as its enum.
 */
public class StatDetailFragment extends BaseTabFragment implements Labels, StatLabels, StatsTitles {
	/**
	 * Assigned in onCreateView and given the adapter at its end.
	 */
	private ListView listView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.app_tab_b_third_screen, container, false);

		Bundle args = getArguments();
		// Country and stat arrive as enum ordinals, so an ordinal outside the enum's range throws
		// when indexing values().
		Country team = Country.values()[args.getInt("Country")];
		StatType stat = StatType.values()[args.getInt("Stat")];

		MainActivity parent = (MainActivity)getActivity();

		// The mode decides the header layout, which filter the match scan applies, how games are
		// oriented and which separators are suppressed.
		StatsItemView mode = parent.settings.statsItemView;

		TextView headerText = (TextView)view.findViewById(R.id.headerText);
		ImageView headerImage = (ImageView)view.findViewById(R.id.headerImage);
		TextView headerAuxText = (TextView)view.findViewById(R.id.headerAuxText);
		listView = (ListView)view.findViewById(R.id.listViewTabB3);

		ArrayList<Row> rows = new ArrayList<Row>();

		// Stage of the previously added game, so a stage separator appears only when the stage
		// changes; it is reset at each new year.
		GameType lastStage = GameType.NOT_SET;

		// Goal pair picked on the score screen; only the three score modes read it.
		int [] selectedScore = new int[2];

		// Score modes ignore the stat argument: stat becomes NO_STAT, so every game with the
		// chosen score is listed.
		if (mode == StatsItemView.STATS_ITEM_VIEW_ENUM_SCORESTAT_BY_COUNTRY || mode == StatsItemView.STATS_ITEM_VIEW_ENUM_SCORESTAT_BY_YEAR || mode == StatsItemView.STATS_ITEM_VIEW_ENUM_SCORESTAT_BY_STAGE) {	
			stat = StatType.NO_STAT;

			selectedScore[0] = args.getInt("S1");
			selectedScore[1] = args.getInt("S2");

			if (mode == StatsItemView.STATS_ITEM_VIEW_ENUM_SCORESTAT_BY_COUNTRY) {
				// The passed country is replaced by the score screen's country; NONE means the
				// score is matched for any team.
				team = MainActivity.settings.scoreCountry;

				if (team == Country.NONE) {
					if (DefaultSettings.appVariant == AppVariant.COPAAMERICA_LITE || DefaultSettings.appVariant == AppVariant.COPAAMERICA_ULTIMATE) MainActivity.screenScaler.loadImage(R.drawable.south_america, headerImage, Country.NONE);
					else MainActivity.screenScaler.loadImage(R.drawable.all, headerImage, Country.NONE);	
				
					headerText.setText("Score  " + String.valueOf(selectedScore[0]) + ":" + String.valueOf(selectedScore[1]));
					
					headerAuxText.setText("All");
				} else {
					headerAuxText.setText(countryNames[team.ordinal()]);
					MainActivity.screenScaler.loadImage(MainActivity.statsModel.getFlagId(team), headerImage, Country.NONE);
					headerText.setText("Score  " + String.valueOf(selectedScore[0]) + ":" + String.valueOf(selectedScore[1]));
				}
			} else {
				// Year and stage modes are not tied to a team, so team is NONE and orientation
				// later depends only on the reverse flag.
				team = Country.NONE;
				headerAuxText.setVisibility(View.INVISIBLE);
				headerImage.setVisibility(View.INVISIBLE);

				if (mode == StatsItemView.STATS_ITEM_VIEW_ENUM_SCORESTAT_BY_YEAR) {
					// A scoreYear of -1 means no year filter, giving for example "Score 2:1 across
					// all years".
					if (MainActivity.settings.scoreYear == -1) headerText.setText("Score " + String.valueOf(selectedScore[0]) + ":" + String.valueOf(selectedScore[1]) + " across all years");
					else headerText.setText("Score " + String.valueOf(selectedScore[0]) + ":" + String.valueOf(selectedScore[1]) + " in " + String.valueOf(MainActivity.settings.scoreYear));
				} else if (mode == StatsItemView.STATS_ITEM_VIEW_ENUM_SCORESTAT_BY_STAGE) {			
					if (MainActivity.settings.scoreStage == GameType.NOT_SET) headerText.setText("Score " + String.valueOf(selectedScore[0]) + ":" + String.valueOf(selectedScore[1]) + " at all stages");
					else headerText.setText("Score " + String.valueOf(selectedScore[0]) + ":" + String.valueOf(selectedScore[1]) + " at " + gameTypeLabels[MainActivity.settings.scoreStage.ordinal()]);
				}
			}
		} else {
			// Non-score modes show the team's name and flag, and a title of the form "view title >
			// stat label".
			headerAuxText.setText(countryNames[team.ordinal()]);
			MainActivity.screenScaler.loadImage(MainActivity.statsModel.getFlagId(team), headerImage, Country.NONE);
			headerText.setText(statsTitles[mode.ordinal()] + " > " + statLabels[stat.ordinal()]);
		}

		// These three stats are answered from per-tournament team tables instead of from
		// individual matches.
		boolean statCupsPlayed = (stat == StatType.STAT_CUPS_PLAYED);
		boolean statCupsWon = (stat == StatType.STAT_CUPS_WON);
		boolean statRunnersUp = (stat == StatType.STAT_RUNNERSUP);

		if (statCupsPlayed) {
			// Entry n of each table belongs to yearList[n]. A row is added for each tournament
			// whose array contains the team, and break keeps a repeated entry from adding a second
			// row.
			ArrayList<Country []> teamGroups = MainActivity.statsModel.getWorldCupGroupTeams();

			for (int n = 0; n < teamGroups.size(); n++) {
				Country [] group = teamGroups.get(n);

				for (int t = 0; t < group.length; t++) {
					if (group[t] == team) {
						RankedResult result = new RankedResult(MainActivity.statsModel.yearList[n], team); // results in same order as teamGroups
						rows.add(new Row(result));
						break;
					}
				}
			}
		} else if (statCupsWon || statRunnersUp) {
			// getFinalRanks receives both flags and returns one array per tournament, read the
			// same way as the table above.
			ArrayList<Country []> teamGroups = MainActivity.statsModel.getFinalRanks(statCupsWon, statRunnersUp);

			for (int n = 0; n < teamGroups.size(); n++) {
				Country [] group = teamGroups.get(n);

				for (int t = 0; t < group.length; t++) {
					if (group[t] == team) {
						RankedResult result = new RankedResult(MainActivity.statsModel.yearList[n], team); // results in same order as teamGroups
						rows.add(new Row(result));
						break;
					}
				}
			}
		} else {
			// Starts at -1 so the first added game always opens a year header. Headers are emitted
			// whenever the year changes, so one header per year relies on matches being stored
			// grouped by year.
			int lastYearAdded = -1;

			for (int n = 0; n < MainActivity.statsModel.gameCount; n++) {
				Match game = new Match(MainActivity.statsModel.matches[n]);					
				boolean add = false;
				boolean reverse = false;

				// Filter choice: H2H needs both settings countries, compare and by-country need
				// the team, and the score modes compare goals.
				if (mode == StatsItemView.STATS_ITEM_VIEW_ENUM_MISCSTAT_COUNTRY_H2H) {
					if (MainActivity.statsModel.matches[n].isBetween(MainActivity.settings.h2hCountry1, MainActivity.settings.h2hCountry2)) add = true;
				} else if (mode == StatsItemView.STATS_ITEM_VIEW_ENUM_MISCSTAT_COUNTRY_COMPARE) {
					if (MainActivity.statsModel.matches[n].hasTeam(team)) add = true;
				} else if (mode == StatsItemView.STATS_ITEM_VIEW_ENUM_GAMESTAT_BY_COUNTRY) {
					if (MainActivity.statsModel.matches[n].hasTeam(team)) add = true;
				} else if (mode == StatsItemView.STATS_ITEM_VIEW_ENUM_SCORESTAT_BY_COUNTRY) {
					// With no team, either order of the score matches, and reverse records the
					// flipped case. Example: picked 2:1 and a game stored 1:2 gives add and
					// reverse. With a team, only the team's own goals count first, so 2:1 lists
					// games the team scored 2 and conceded 1.
					if (team == Country.NONE) {
						if (selectedScore[0] == game.goals[0] && selectedScore[1] == game.goals[1]) add = true;
						else if (selectedScore[1] == game.goals[0] && selectedScore[0] == game.goals[1]) {
							add = true;
							reverse = true;
						}
					} else {
						if (game.hasTeam(team)) {
							if (selectedScore[0] == game.scoreOf(team) && selectedScore[1] == game.scoreOf(game.opponentOf(team))) add = true;
						}
					}
				} else if (mode == StatsItemView.STATS_ITEM_VIEW_ENUM_SCORESTAT_BY_YEAR) {
					// A specific year skips other years' games entirely, before any row or
					// separator is added.
					if (MainActivity.settings.scoreYear != -1 && game.getYear() != MainActivity.settings.scoreYear) continue;
					
					if (selectedScore[0] == game.goals[0] && selectedScore[1] == game.goals[1]) add = true;
					else if (selectedScore[1] == game.goals[0] && selectedScore[0] == game.goals[1]) {
						add = true;
						reverse = true;
					}
				} else if (mode == StatsItemView.STATS_ITEM_VIEW_ENUM_SCORESTAT_BY_STAGE) {
					// Likewise, a specific stage skips games of every other stage.
					if (MainActivity.settings.scoreStage != GameType.NOT_SET && game.getGameType() != MainActivity.settings.scoreStage) continue;
											
					if (selectedScore[0] == game.goals[0] && selectedScore[1] == game.goals[1]) add = true;
					else if (selectedScore[1] == game.goals[0] && selectedScore[0] == game.goals[1]) {
						add = true;
						reverse = true;
					}
				}		

				if (add) {
					// Orientation: year and stage modes swap only when the score matched reversed.
					// Otherwise, with a team, the game is swapped until the team is at position 0;
					// a game with the team at position 1 is swapped once.
					if (mode == StatsItemView.STATS_ITEM_VIEW_ENUM_SCORESTAT_BY_YEAR || mode == StatsItemView.STATS_ITEM_VIEW_ENUM_SCORESTAT_BY_STAGE) {
						if (reverse) game.swap();	
					} else {
						if (team == Country.NONE) {
							if (reverse) game.swap();	
						} else {
							if (team != game.teamAt(0)) game.swap();		
						}
					}
					
					// A new year also resets lastStage, so the first game of each year gets a
					// stage header even if its stage equals the previous year's last stage.
					if (lastYearAdded != game.getYear()) {
						lastYearAdded = game.getYear();

						SeparatorItem yearItem = new SeparatorItem(String.valueOf(lastYearAdded), Size.LARGE, Color.YELLOW, Color.DKGRAY, Gravity.CENTER);						
						// No year header is added when a single year is selected, since the title
						// already names it.
						if (!(mode == StatsItemView.STATS_ITEM_VIEW_ENUM_SCORESTAT_BY_YEAR && MainActivity.settings.scoreYear != -1)) rows.add(new Row(yearItem));
						lastStage = GameType.NOT_SET;
					}

					if (lastStage != game.getGameType()) {
						lastStage = game.getGameType();

						// Knockout stats get no stage headers.
						if (!MainActivity.statFlags.isKnockoutStat(stat)) {
							SeparatorItem stageItem = new SeparatorItem(gameTypeLabels[game.getGameType().ordinal()]);
							// No stage header is added when a single stage is filtered, since the
							// title already names it.
							if (!(mode == StatsItemView.STATS_ITEM_VIEW_ENUM_SCORESTAT_BY_STAGE && MainActivity.settings.scoreStage != GameType.NOT_SET)) rows.add(new Row(stageItem));
						}
					}

					// Separators were added before this stat check, so a game that fails the check
					// can leave headers with nothing under them; the pruning passes below remove
					// them.
					if (stat == StatType.NO_STAT) rows.add(new Row(new GameDetails(game)));
					else if (stat == StatType.STAT_GAMES) rows.add(new Row(new GameDetails(game)));
					else if (stat == StatType.STAT_WIN) {
						// A draw is recognised by getWinner returning Country.NONE.
						if (game.getWinner() == team) rows.add(new Row(new GameDetails(game)));
					} else if (stat == StatType.STAT_DRAW) {
						if (game.getWinner() == Country.NONE) rows.add(new Row(new GameDetails(game)));
					} else if (stat == StatType.STAT_LOSS) {
						if (game.getLoser() == team) rows.add(new Row(new GameDetails(game)));
					} else if (stat == StatType.STAT_PEN_GAMES) {
						// A game counts as a penalty game only when penaltyKicks[0] is above zero.
						if (game.penaltyKicks[0] > 0) rows.add(new Row(new GameDetails(game)));
					} else if (stat == StatType.STAT_PEN_WIN) {
						// Penalty stats combine the same penaltyKicks[0] test with the winner or
						// loser check.
						if (game.penaltyKicks[0] > 0 && game.getWinner() == team) rows.add(new Row(new GameDetails(game)));
					} else if (stat == StatType.STAT_PEN_LOSS) {
						if (game.penaltyKicks[0] > 0	&& game.getLoser() == team) rows.add(new Row(new GameDetails(game)));
					} else if (stat == StatType.STAT_QUARTERS_PLAYED) {
						if (game.getGameType() == GameType.QUARTERS) rows.add(new Row(new GameDetails(game)));
					} else if (stat == StatType.STAT_QUARTERS_WON) {
						if (game.getGameType() == GameType.QUARTERS && game.getWinner() == team) rows.add(new Row(new GameDetails(game)));
					} else if (stat == StatType.STAT_SEMIS_PLAYED) {
						if (game.getGameType() == GameType.SEMIS) rows.add(new Row(new GameDetails(game)));
					} else if (stat == StatType.STAT_SEMIS_WON) {
						if (game.getGameType() == GameType.SEMIS && game.getWinner() == team) rows.add(new Row(new GameDetails(game)));
					} else if (stat == StatType.STAT_3RDPLACE_PLAYED) {
						if (game.getGameType() == GameType.BRONZE_3RD4TH) rows.add(new Row(new GameDetails(game)));
					} else if (stat == StatType.STAT_3RDPLACE_WON) {
						if (game.getGameType() == GameType.BRONZE_3RD4TH && game.getWinner() == team) rows.add(new Row(new GameDetails(game)));
					} else if (stat == StatType.STAT_FINALS_PLAYED) {
						if (game.getGameType() == GameType.FINALS) rows.add(new Row(new GameDetails(game)));
					} else if (stat == StatType.STAT_FINALS_WON) {
						if (game.getGameType() == GameType.FINALS && game.getWinner() == team) rows.add(new Row(new GameDetails(game)));
					}
				}
			}
		}

		// Drop stage headers directly followed by another header, and year headers followed by another year header
		boolean [] rowsToRemoveYears = new boolean[rows.size()];

		// Year headers are told apart from stage headers only by titles starting with "19" or
		// "20", so a stage label with either prefix would be treated as a year. Example: [Y1,
		// StageA, Y2, StageB, game] loses StageA here, leaving [Y1, Y2, StageB, game].
		for (int n = 0; n < rows.size(); n++) {
			rowsToRemoveYears[n] = false;

			if (n + 1 < rows.size() && rows.get(n).separator != null && rows.get(n + 1).separator != null) {
				if (!(rows.get(n).separator.title.startsWith("19") || rows.get(n).separator.title.startsWith("20"))) rowsToRemoveYears[n] = true;
				else {
					if (rows.get(n + 1).separator.title.startsWith("19") || rows.get(n + 1).separator.title.startsWith("20")) rowsToRemoveYears[n] = true;
				}
			}
		}

		// Removal runs from the end so indices still to be checked keep their positions.
		for (int n = rows.size() - 1; n >= 0; n--) {
			if (rowsToRemoveYears[n]) rows.remove(n);
		}

		// Drop year headers left without content, including any trailing headers
		boolean [] rowsToRemove = new boolean[rows.size()];

		// A year header directly followed by another year header has no content; in the example
		// above Y1 is marked here.
		for (int n = 0; n < rows.size(); n++) {
			rowsToRemove[n] = false;

			if (n + 1 < rows.size() && rows.get(n).separator != null && rows.get(n + 1).separator != null) {
				if ((rows.get(n).separator.title.startsWith("19") || rows.get(n).separator.title.startsWith("20")) && (rows.get(n + 1).separator.title.startsWith("19") || rows.get(n + 1).separator.title.startsWith("20"))) rowsToRemove[n] = true;
			}
		}

		// Trailing separators are marked back to the last content row, so a list holding only
		// separators ends up empty.
		for (int n = rows.size() - 1; n >= 0; n--) {
			if (rows.get(n).separator != null) rowsToRemove[n] = true;
			else break;
		}

		for (int n = rows.size() - 1; n >= 0; n--) {
			if (rowsToRemove[n]) rows.remove(n);
		}

		
		// For flagged lite variants the computed list is discarded and replaced by a single
		// special row.
		if (DefaultSettings.flagged && (DefaultSettings.appVariant == AppVariant.COPAAMERICA_LITE || DefaultSettings.appVariant == AppVariant.EURO_LITE)) {
			rows = new ArrayList<Row>();
			rows.add(new Row(true, ""));
		}

		// Ratio is set before the adapter is built, from the pixel size of 100 dp divided by 100.
		MainActivity.settings.ratio = MainActivity.screenScaler.dpToPx(parent, 100) / 100;
	
		StatsAdapter adapter = new StatsAdapter(parent, rows, MainActivity.settings);
		// Sources are set after construction and before the adapter is attached to the list.
		adapter.setSources(MainActivity.statsModel, MainActivity.screenScaler, MainActivity.statsController);
		listView.setAdapter(adapter);

		return view;
	}
}
