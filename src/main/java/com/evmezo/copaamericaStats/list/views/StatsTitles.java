/*
 * Twelve stats list titles in a fixed order; the first three labels repeat as entries three to
 * five.
 */
package com.evmezo.copaamericaStats.list.views;

public interface StatsTitles extends ItemMarker {
    public final String[] statsTitles = {
            "by Country",
            "by Year",
            "by Stage",
            "by Country",
            "by Year",
            "by Stage",
            "Country Head to Head",
            "Compare Countries",
            "Highest at Tournament",
            "Lowest at Tournament",
            "MAX",
            ""
    };
}
