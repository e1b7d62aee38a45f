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
     scoreCountry = Country.Argentina;
     scoreYear = 1930;
     scoreStage = GameType.FINALS;

     // stats tab filter
     statCountry = Country.Argentina;
     matchYear = 1930;
     gameType = GameType.FINALS;
		
    secondaryStat = StatType.NO_STAT;
// view mode
    country = Country.NONE;
    infoView = InfoItemView.MAX_INFO_ITEM_VIEW_ENUMS;

// -----------common selectors for charts & full stats views-----------------
    infoCountry = Country.Argentina;
    compareCountry1 = Country.Argentina;
    infoYear = 1930;
    infoStage = GameType.FINALS;
    compareCountry2 = Country.Chile;
    h2hCountry1 = Country.Argentina;
    h2hCountry2 = Country.Chile;
		
     // flagged and appVariant are static, so each new instance resets them for every StatsBase
     // object.
     flagged = false;
	}

}
