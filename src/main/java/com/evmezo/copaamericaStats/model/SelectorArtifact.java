/*
 * Names each country, year or stage selector on the info, stat, compare, head-to-head and score
 * views; MAX_SELECTOR_ARTIFACTS counts all seventeen.
 */
package com.evmezo.copaamericaStats.model;

// Country/Year/Stage match selector artifacts
public enum SelectorArtifact {
	COUNTRY_INFO, COUNTRY_STAT,
	COUNTRY_COMPARE_1, COUNTRY_COMPARE_2,
	COUNTRY_H2H_1, COUNTRY_H2H_2,
	
	YEAR_INFO, YEAR_STAT,
	YEAR_COMPARE_1,YEAR_COMPARE_2, 
	
	STAGE_INFO,STAGE_STAT,
	STAGE_COMPARE_1,STAGE_COMPARE_2,
	
	SCORE_BY_COUNTRY,SCORE_BY_YEAR,SCORE_BY_STAGE,
	MAX_SELECTOR_ARTIFACTS
}
