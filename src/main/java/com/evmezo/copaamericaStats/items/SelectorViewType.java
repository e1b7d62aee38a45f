/*
 * Kinds of selector entry; the last constant's ordinal, 4, counts the others.
 */
package com.evmezo.copaamericaStats.items;

public enum SelectorViewType {
    COUNTRY,
    YEAR,
    GAMETYPE,
    SEPARATOR,
    MAX_SELECTOR_VIEW_TYPE_ENUMS
}
