package com.evmezo.copaamericaStats.model;

import com.evmezo.copaamericaStats.list.views.InfoItemView;
import com.evmezo.copaamericaStats.list.views.InfoTitles;
import com.evmezo.copaamericaStats.list.views.StatsItemView;
import com.evmezo.copaamericaStats.list.views.StatsTitles;

public class StatsBase implements Labels, StatLabels, InfoTitles, StatsTitles {
	public String title;
	public StatType statType;
	public StatType secondaryStat;
	public Country country;
	public Country statCountry; // stats tab filter
	public int matchYear;
	public GameType gameType;  // stats tab filter

	public InfoItemView infoView;

/* StatsBase	view state */
	// hidden but visible by default
	public boolean enabled = false;
	public boolean visible = true;

    /**
     * Static, so one value is shared by every StatsBase; each new DefaultSettings sets it back to
     * false.
     */
    public static boolean flagged;

	// download state
	public boolean [] fileFlags = new boolean[StatFile.MAX_FILES.ordinal()];
	
	public boolean dirty;
	public boolean sorted;
	
	public double ratio;
	
	/**
	 * Static and shared; each new DefaultSettings sets it to WORLDCUP_ULTIMATE.
	 */
	public static AppVariant appVariant;
	// -----------common selectors for charts & full stats views-----------------
	public Country infoCountry;
	public Country compareCountry1;
	public int infoYear;
	
	public GameType infoStage;
	public Country compareCountry2;
	public Country h2hCountry1;
	public Country h2hCountry2;
	public Country scoreCountry;
	public int scoreYear;
	public GameType scoreStage;

    public StatsItemView statsItemView;

    /**
     * fileFlags has one slot per StatFile before MAX_FILES, so index it by ordinal; for example,
     * COUNTRY_H2H is slot 2.
     */
    public StatsBase() {
		// set up file flags
		for(int i=0;i<StatFile.MAX_FILES.ordinal();i++) {
			fileFlags[i] = false;
		}
		dirty = false;
		// list properties
		sorted = false;
		
// default stats item view mode
		statsItemView = StatsItemView.MAX_STATS_ITEM_VIEW_ENUMS;

        ratio = 1.0;
	}
}
