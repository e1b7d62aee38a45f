/*
 * One entry of the stats menu: a spacer, a stats view choice, or a titled separator, depending on
 * the constructor. Each entry keeps its owning MenuList.
 */
package com.evmezo.copaamericaStats.items;

import com.evmezo.copaamericaStats.list.views.StatsItemView;

public class MenuItem {
    final MenuList parent;
    StatsItemView viewEnum;
    public boolean spacer;
    String text;

    /**
     * Spacer entries leave viewEnum and text null.
     */
    public MenuItem(MenuList parent) {
        this.parent = parent;
        spacer = true;
    }

    public MenuItem(MenuList parent, StatsItemView viewEnum) {
        this.parent = parent;
        this.viewEnum = viewEnum;
        spacer = false;
    }

    public MenuItem(MenuList parent, String text) {
        this.parent = parent;
        viewEnum = StatsItemView.STATS_ITEM_VIEW_ENUM_SEPARATOR;
        this.text = text;
        spacer = false;
    }

    public StatsItemView getViewEnum() {
        return viewEnum;
    }

    /**
     * Separators are the text-built entries; the spacer test keeps spacers out.
     */
    public boolean isSeparator() {
        return ((viewEnum == StatsItemView.STATS_ITEM_VIEW_ENUM_SEPARATOR) && !spacer);
    }

    public String getText() {
        return text;
    }
}
