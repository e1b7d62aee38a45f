/*
 * One entry of the info menu: a spacer, a view choice, or a titled separator, depending on the
 * constructor. Each entry keeps its owning InfoList.
 */
package com.evmezo.copaamericaStats.items;

import com.evmezo.copaamericaStats.list.views.InfoItemView;

public class InfoItem {
    final InfoList parent;
    InfoItemView viewEnum;
    public boolean spacer;
    String text;

    /**
     * Spacer entries leave viewEnum and text null.
     */
    public InfoItem(InfoList parent) {
        this.parent = parent;
        spacer = true;
    }

    public InfoItem(InfoList parent, InfoItemView viewEnum) {
        this.parent = parent;
        this.viewEnum = viewEnum;
        spacer = false;
    }

    public InfoItem(InfoList parent, String text) {
        this.parent = parent;
        viewEnum = InfoItemView.INFO_ITEM_VIEW_ENUM_SEPARATOR;
        this.text = text;
        spacer = false;
    }

    public InfoItemView getViewEnum() {
        return viewEnum;
    }

    /**
     * Separators are the text-built entries; the spacer test keeps spacers out.
     */
    public boolean isSeparator() {
        return ((viewEnum == InfoItemView.INFO_ITEM_VIEW_ENUM_SEPARATOR) && !spacer);
    }

    public String getText() {
        return text;
    }
}
