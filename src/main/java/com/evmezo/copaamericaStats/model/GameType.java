/*
 * Match stages ordered like Labels.gameTypeLabels; MAX_GAMETYPES counts eight, and NOT_SET
 * follows.
 */
package com.evmezo.copaamericaStats.model;

public enum GameType {
	/* ordinal starts at 0 */
	GROUP_1STRND,GROUP_FINAL,PLAYOFF,
	ROUND16,QUARTERS,SEMIS,
	BRONZE_3RD4TH,
	FINALS,
	MAX_GAMETYPES,
	
	NOT_SET
};
