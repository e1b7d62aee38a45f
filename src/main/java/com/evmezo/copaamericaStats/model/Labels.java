/*
 * Holds display strings and inherits CountryData's tables. groupingOptions follows GroupingMode's
 * order, and gameTypeLabels follows GameType's order, with an empty entry at MAX_GAMETYPES.
 */
package com.evmezo.copaamericaStats.model;

public interface Labels extends FlagSet {
	String groupingOptions[]= {
			"Groups & KO","Only KO","Groups & Finals Group",
			"1st & 2nd round Groups & KO","Finals Group"
			};

	String[] resultLabels = {
			"Win", "Draw", "No Result", ""
	};

	String[] gameTypeLabels = {
			"Group 1st Round","Group Finals","Playoff","Round of 16","Quarter Finals","Semi Finals","3rd/4th place","Finals","","NOT SET"
	};
}
