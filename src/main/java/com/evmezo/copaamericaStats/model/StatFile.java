package com.evmezo.copaamericaStats.model;

public enum StatFile {
	 COUNTRY_STATS,
	 COUNTRY_RECORDS,
	COUNTRY_H2H,
	/**
	 * Its ordinal, 3, sizes StatsBase.fileFlags; add new file types above it.
	 */
	MAX_FILES // number of file types
}
