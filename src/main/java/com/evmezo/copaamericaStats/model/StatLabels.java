/*
 * Holds the display labels for statistics. Of its 35 entries, the first 33 name stats, and the
 * last two, "MAX_GAME_STATS" and "None", repeat the trailing count-then-none pattern that this
 * package's enums use.
 */
package com.evmezo.copaamericaStats.model;

public interface StatLabels {
		String [] statLabels = {"Participated","Cups Won","Runners up",
			"Played", "Won", "Draw", "Lost", "Win rate %", "Success rate %",
			"Goals For","Goals Against","Goal Difference",
			"Goals For Avg.","Goals A. Avg.","Goal Diff. Avg.",
			"PSO Played", "PSO Won", "PSO Lost", "PSO Win rate %",
			"PK GF", "PK GA", "Kicks taken", "Kicks faced", "Conversion rate %", "Save rate %",
			"Finals KO played","Finals KO won",
			"3rd place played", "3rd place won",
			"Semis played","Semis won",
			"Quarters played","Quarters won",
			"MAX_GAME_STATS","None"
		};
}
