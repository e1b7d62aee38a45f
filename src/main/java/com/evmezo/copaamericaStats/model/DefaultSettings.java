package com.evmezo.copaamericaStats.model;

import com.evmezo.copaamericaStats.list.views.InfoItemView;

/**
 * Starting selections; the StatsBase constructor has already set the file flags, dirty, sorted,
 * ratio and statsItemView.
 */
public class DefaultSettings extends StatsBase {
	public boolean usePrecannedData;
	public boolean adRequested;
	public boolean adDetached;

	public DefaultSettings() {
        /* Default view of the app */
		// do not make state changes in constructor, just initialize fields!
     appVariant = AppVariant.WORLDCUP_ULTIMATE;
		
     // view filter type
     teamF = Country.Argentina;
     year2 = 1930;
     stage2 = GameType.FINALS;

     // h2h filter
     opponent = Country.Argentina;
     matchYear = 1930;
     gameType = GameType.FINALS;
		
    secondaryStat = StatType.NO_STAT;
// view mode
    country = Country.NONE;
    infoView = InfoItemView.MAX_INFO_ITEM_VIEW_ENUMS;

// -----------common selectors for charts & full stats views-----------------
    // compare 2 countries
    teamA = Country.Argentina;
    teamB = Country.Argentina;
    yearA = 1930;
    // compare 2 years
    stageA = GameType.FINALS;
    teamC = Country.Chile;
    teamD = Country.Argentina;
    // filterBy Stage
    teamE = Country.Chile;
		
     // flagged and appVariant are static, so each new instance resets them for every StatsBase
     // object.
     flagged = false;
	}

}
