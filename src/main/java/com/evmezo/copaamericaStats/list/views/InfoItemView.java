/*
 * Kinds of info list view, in the same order and count as the titles in InfoTitles.infoTitles.
 */
package com.evmezo.copaamericaStats.list.views;

public enum InfoItemView {
    // Info-related enums
    INFO_ITEM_VIEW_ENUM_BY_YEAR,
    INFO_ITEM_VIEW_ENUM_BY_COUNTRY,
    INFO_ITEM_VIEW_ENUM_BY_STAGE,
    INFO_ITEM_VIEW_ENUM_WINNERS,
    INFO_ITEM_VIEW_ENUM_RUNNERSUP,
    INFO_ITEM_VIEW_ENUM_HOSTS,
    INFO_ITEM_VIEW_ENUM_PARTICIPANTS,
    INFO_ITEM_VIEW_ENUM_DEBUTANTS,
    INFO_ITEM_VIEW_2016_SCHEDULE,
    /**
     * Its ordinal, 9, equals the number of view kinds declared before it.
     */
    MAX_INFO_ITEM_VIEW_ENUMS,
    INFO_ITEM_VIEW_ENUM_SEPARATOR
}
