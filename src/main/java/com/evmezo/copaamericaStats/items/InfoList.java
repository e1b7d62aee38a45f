/*
 * Builds the fixed, ordered info menu: text headings, each followed by its view entries, with a
 * spacer at the end. size and get expose the entries by position, so moving an entry shifts the
 * index of every entry after it.
 */
package com.evmezo.copaamericaStats.items;

import com.evmezo.copaamericaStats.list.views.InfoItemView;
import com.evmezo.copaamericaStats.list.views.InfoTitles;
import com.evmezo.copaamericaStats.model.StatLabels;

import java.util.ArrayList;

public class InfoList implements StatLabels, InfoTitles {
    /**
     * Raw list. get casts each element back to InfoItem, which holds because only InfoItem objects
     * are added.
     */
    ArrayList items;

    public InfoList() {
        this.items = new ArrayList();
        this.items.add(new InfoItem(this, "Game Info"));
        this.items.add(new InfoItem(this, InfoItemView.INFO_ITEM_VIEW_ENUM_BY_YEAR));
        this.items.add(new InfoItem(this, InfoItemView.INFO_ITEM_VIEW_ENUM_BY_COUNTRY));
        this.items.add(new InfoItem(this, "Misc Info"));
        this.items.add(new InfoItem(this, InfoItemView.INFO_ITEM_VIEW_ENUM_WINNERS));
        this.items.add(new InfoItem(this, InfoItemView.INFO_ITEM_VIEW_ENUM_RUNNERSUP));
        this.items.add(new InfoItem(this, InfoItemView.INFO_ITEM_VIEW_ENUM_HOSTS));
        this.items.add(new InfoItem(this, InfoItemView.INFO_ITEM_VIEW_ENUM_PARTICIPANTS));
        this.items.add(new InfoItem(this, InfoItemView.INFO_ITEM_VIEW_ENUM_DEBUTANTS));
        this.items.add(new InfoItem(this, "2018 Tournament"));
        this.items.add(new InfoItem(this, InfoItemView.INFO_ITEM_VIEW_2016_SCHEDULE));
        // A spacer entry closes the list, which makes size() 12.
        this.items.add(new InfoItem(this));
    }

    public int size() {
        return items.size();
    }

    public InfoItem get(int index) {
        // An index outside 0 to size()-1 throws IndexOutOfBoundsException from ArrayList.
        return (InfoItem) items.get(index);
    }
}
