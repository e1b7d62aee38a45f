package com.evmezo.copaamericaStats.list.views;

// marker interface for list items
public interface ItemMarker {

}
