/*
 * A list row that carries one kind of payload and tells the list which view type to build for it.
 * Every constructor first calls resetFields, so all other payloads are null or empty, and then
 * sets its own. getViewType checks the payloads in a fixed order and returns the ViewType ordinal
 * of the first one set, or -1 if none is set. Fields stay public, so setting a second payload
 * later changes the result only if that payload comes earlier in the order.
 */
package com.evmezo.copaamericaStats.items;

import android.view.View;

import com.evmezo.copaamericaStats.model.Country;
import com.evmezo.copaamericaStats.model.Labels;

public class Row implements Labels, ListItem {
    public FilterItem filterItem;
    public Country country;
    public RankedResult winner;
    public StatSummary statSummary;
    public GameDetails gameDetails;
    public GroupEntry groupEntry;
    public SeparatorItem separator;
    public ScoreItem scoreItem;
    public boolean adFiller;
    public boolean liteView;
    public String liteRowText;
    public String freeText;
    public View.OnClickListener clickListener;

    /**
     * The no-argument row is an ad placeholder, and getViewType reports AD_FILLER for it.
     */
    public Row() {
        resetFields();
        this.adFiller = true;
    }

    public Row(FilterItem filterItem) {
        resetFields();
        this.filterItem = filterItem;
    }

    public Row(GameDetails gameDetails) {
        resetFields();
        this.gameDetails = gameDetails;
    }

    public Row(GroupEntry groupEntry) {
        resetFields();
        this.groupEntry = groupEntry;
    }

    public Row(RankedResult winner) {
        resetFields();
        this.winner = winner;
    }

    public Row(StatSummary statSummary) {
        resetFields();
        this.statSummary = statSummary;
    }

    public Row(ScoreItem scoreItem) {
        resetFields();
        this.scoreItem = scoreItem;
    }

    public Row(String freeText) {
        resetFields();
        this.freeText = freeText;
    }

    public Row(SeparatorItem separator) {
        resetFields();
        this.separator = separator;
    }

    /**
     * With non-empty text this row reports LITEROW whatever liteView is. With empty text and
     * liteView true it reports LITEVIEW, and with empty text and liteView false it falls through
     * to -1.
     */
    public Row(boolean liteView, String rowText) {
        resetFields();
        this.liteView = liteView;
        this.liteRowText = rowText;
    }

    public Row(boolean liteView, String rowText, View.OnClickListener clickListener) {
        resetFields();
        this.liteView = liteView;
        this.liteRowText = rowText;
        this.clickListener = clickListener;
    }

    /**
     * Text fields get empty strings instead of null, so the equals calls in getViewType work on
     * rows that never set text. country is cleared here, but no constructor sets it and
     * getViewType never reads it.
     */
    private void resetFields() {
        this.filterItem = null;
        this.statSummary = null;
        this.gameDetails = null;
        this.groupEntry = null;
        this.separator = null;
        this.country = null;
        this.winner = null;
        this.scoreItem = null;
        this.adFiller = false;
        this.liteView = false;
        this.liteRowText = "";
        this.freeText = "";
        this.clickListener = null;
    }

    /**
     * The order breaks ties. For example, a row holding both gameDetails and a separator reports
     * GAMEDETAILS. The returned numbers depend on ViewType's declaration order.
     */
    public int getViewType() {
        // The group case repeats GroupEntry.isHeader's test: Country.NONE with an empty note is a
        // header, and anything else is an entry.
        if (this.filterItem != null)
            return ViewType.ITEMS.ordinal();
        else if (this.gameDetails != null)
            return ViewType.GAMEDETAILS.ordinal();
        else if (this.groupEntry != null)
            return (((this.groupEntry.team == Country.NONE) && (this.groupEntry.note.equals(""))) ? ViewType.GROUP_HEADER.ordinal() : ViewType.GROUP_ENTRY.ordinal());
        else if (this.separator != null)
            return ViewType.SEPARATOR.ordinal();
        else if (this.statSummary != null)
            return ViewType.STAT_SUMMARY.ordinal();
        else if (this.winner != null)
            return ViewType.WINNER.ordinal();
        else if (this.scoreItem != null)
            return ViewType.SCORE.ordinal();
        else if (this.adFiller)
            return ViewType.AD_FILLER.ordinal();
        else if (!this.liteRowText.equals(""))
            return ViewType.LITEROW.ordinal();
        else if (this.liteView)
            return ViewType.LITEVIEW.ordinal();
        else if (!this.freeText.equals(""))
            return ViewType.FREETEXT.ordinal();
        else
            return -1;
    }
}
