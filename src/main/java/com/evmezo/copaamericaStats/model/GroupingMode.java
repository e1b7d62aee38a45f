package com.evmezo.copaamericaStats.model;

/**
 * The order matches Labels.groupingOptions, so an ordinal picks its label.
 */
public enum GroupingMode {
	GROUP_KO,  //  Groups & KO
	ONLY_KO,   //  Only KO
	GROUP_GROUPFINAL,  // Groups & Finals Group
	GROUP_GROUP_KO,  //  1st & 2nd round Groups & KO
	GROUPFINAL // Finals Group
};
