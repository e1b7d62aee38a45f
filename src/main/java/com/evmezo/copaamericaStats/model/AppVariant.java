/*
 * Enumerates the app editions; MAX_APP_VARIANTS's ordinal, seven, counts the real ones.
 */
package com.evmezo.copaamericaStats.model;

public enum AppVariant {
	COPAAMERICA_LITE,
	COPAAMERICA_ULTIMATE,
	WOMENS_WORLDCUP,
	EURO_LITE,
	EURO_ULTIMATE,
	WORLDCUP_LITE,
	WORLDCUP_ULTIMATE,
	
	MAX_APP_VARIANTS
};
