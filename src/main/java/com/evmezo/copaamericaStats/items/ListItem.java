package com.evmezo.copaamericaStats.items;

/** Marker for items that can be shown as list rows. */
public interface ListItem {
}
