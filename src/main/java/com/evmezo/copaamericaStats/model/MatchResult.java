/*
 * Match outcomes; MAX_RESULTS's ordinal, four, counts the constants before it.
 */
package com.evmezo.copaamericaStats.model;

public enum MatchResult {
		RESULT_WIN, RESULT_DRAW, RESULT_LOSS, RESULT_NONE, MAX_RESULTS 
};
