/*
 * Eleven info view titles, in the same order as InfoItemView's constants, ending with "MAX" and an
 * empty string.
 */
package com.evmezo.copaamericaStats.list.views;

public interface InfoTitles extends ItemMarker {
    public final String[] infoTitles = {
            "Details of year",
            "Details of country",
            "Details of stage",
            "Winners",
            "Runners Up",
            "Hosts",
            "Participants",
            "Debutants",
            "2018 Schedule",
            "MAX",
            ""
    };
}
