package com.evmezo.copaamericaStats.items;

/** Marker for items shown in a selector list. */
public interface SelectableItem {
}
