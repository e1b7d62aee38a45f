/*
 * Row view kinds. Row.getViewType returns their ordinals, so the declaration order matters.
 */
package com.evmezo.copaamericaStats.items;

public enum ViewType {
    ITEMS,
    GAMEDETAILS,
    GROUP_HEADER,
    GROUP_ENTRY,
    SEPARATOR,
    STAT_SUMMARY,
    SCORE,
    WINNER,
    AD_FILLER,
    LITEVIEW,
    LITEROW,
    FREETEXT,
    MAX_INFO_SUMMARY_VIEW_TYPE_ENUMS
}
