/*
 * Sort direction choices; NONE is a third value beside the two directions.
 */
package com.evmezo.copaamericaStats.model;

public enum SortOrder {
	ASCENDING, DESCENDING, NONE
}
