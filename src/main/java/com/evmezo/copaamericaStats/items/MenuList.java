/*
 * Builds the fixed, ordered stats menu: four text headings, each followed by its view entries,
 * with a spacer at the end. size and get expose the entries by position, so inserting or moving an
 * entry shifts the index of every entry after it.
 */
package com.evmezo.copaamericaStats.items;

import com.evmezo.copaamericaStats.list.views.StatsItemView;
import com.evmezo.copaamericaStats.list.views.StatsTitles;

import java.util.ArrayList;

public class MenuList implements StatsTitles {
    /**
     * Raw list. get casts each element back to MenuItem, which holds because only MenuItem objects
     * are added.
     */
    ArrayList items;

    public MenuList() {
        this.items = new ArrayList();
        this.items.add(new MenuItem(this, "Game Stats"));
        this.items.add(new MenuItem(this, StatsItemView.STATS_ITEM_VIEW_ENUM_GAMESTAT_BY_COUNTRY));
        this.items.add(new MenuItem(this, "Score Stats"));
        this.items.add(new MenuItem(this, StatsItemView.STATS_ITEM_VIEW_ENUM_SCORESTAT_BY_COUNTRY));
        this.items.add(new MenuItem(this, StatsItemView.STATS_ITEM_VIEW_ENUM_SCORESTAT_BY_YEAR));
        this.items.add(new MenuItem(this, StatsItemView.STATS_ITEM_VIEW_ENUM_SCORESTAT_BY_STAGE));
        this.items.add(new MenuItem(this, "Stats Compare"));
        this.items.add(new MenuItem(this, StatsItemView.STATS_ITEM_VIEW_ENUM_MISCSTAT_COUNTRY_H2H));
        this.items.add(new MenuItem(this, StatsItemView.STATS_ITEM_VIEW_ENUM_MISCSTAT_COUNTRY_COMPARE));
        this.items.add(new MenuItem(this, "Highest/Lowest"));
        this.items.add(new MenuItem(this, StatsItemView.STATS_ITEM_VIEW_ENUM_MISCSTAT_COUNTRY_HIGHEST_AT_WC));
        this.items.add(new MenuItem(this, StatsItemView.STATS_ITEM_VIEW_ENUM_MISCSTAT_COUNTRY_LOWEST_AT_WC));
        // A spacer entry closes the list, which makes size() 13.
        this.items.add(new MenuItem(this));
    }

    public int size() {
        return items.size();
    }

    public MenuItem get(int index) {
        // An index outside 0 to size()-1 throws IndexOutOfBoundsException from ArrayList.
        return (MenuItem) items.get(index);
    }
}
