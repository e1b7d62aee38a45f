/*
 * Grouping keys; MAX_GROUP_BY's ordinal counts four, and NO_GROUP_BY comes after it.
 */
package com.evmezo.copaamericaStats.model;

public enum GroupBy {
	GROUP_BY_COUNTRY,
	GROUP_BY_YEAR,
	GROUP_BY_PLAYER,
	GROUP_BY_STAGE,
	MAX_GROUP_BY, NO_GROUP_BY
}
