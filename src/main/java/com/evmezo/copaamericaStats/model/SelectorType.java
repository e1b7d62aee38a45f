/*
 * Three selector kinds (country, year, game type); MAX_SELECTORS's ordinal counts them.
 */
package com.evmezo.copaamericaStats.model;

public enum SelectorType {

	SELECTOR_BY_COUNTRY,
	SELECTOR_BY_YEAR, 
	SELECTOR_BY_GAMETYPE,
	MAX_SELECTORS};
