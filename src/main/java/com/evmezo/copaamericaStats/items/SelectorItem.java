/*
 * One entry in a selector list: a country, year or game type choice with a click listener, or a
 * separator. The type field records which of these is set, and getTypeIndex gives its ordinal to
 * the list as the view type.
 */
package com.evmezo.copaamericaStats.items;

import android.view.View;

import com.evmezo.copaamericaStats.model.Country;
import com.evmezo.copaamericaStats.model.GameType;
import com.evmezo.copaamericaStats.model.Labels;

public class SelectorItem implements Labels, SelectableItem {
    SelectorViewType type;
    public Country country;
    public int year;
    public GameType gameType;
    public View.OnClickListener clickListener;
    /**
     * No constructor sets this.
     */
    public SeparatorItem separator;

    public SelectorItem() {
        this.type = SelectorViewType.SEPARATOR;
    }

    public SelectorItem(Country team, View.OnClickListener listener) {
        this.type = SelectorViewType.COUNTRY;
        this.country = team;
        this.clickListener = listener;
    }

    public SelectorItem(GameType stage, View.OnClickListener listener) {
        this.type = SelectorViewType.GAMETYPE;
        this.gameType = stage;
        this.clickListener = listener;
    }

    /**
     * index is read according to type. For COUNTRY and GAMETYPE it is an ordinal into values() and
     * must be in range, or ArrayIndexOutOfBoundsException is thrown. For YEAR it is stored as the
     * year itself, so 2016 gives year 2016. Other types set no value.
     */
    public SelectorItem(SelectorViewType type, int index, View.OnClickListener listener) {
        this.type = type;
        if (this.type == SelectorViewType.COUNTRY) {
            this.country = Country.values()[index];
        } else if (this.type == SelectorViewType.YEAR) {
            this.year = index;
        } else if (this.type == SelectorViewType.GAMETYPE) {
            this.gameType = GameType.values()[index];
        }
        this.clickListener = listener;
    }

    public int getTypeIndex() {
        return type.ordinal();
    }
}
