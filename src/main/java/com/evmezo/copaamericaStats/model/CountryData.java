/*
 * Holds per-team lookup tables, flag drawable ids and display names, as interface constants that
 * every implementing type inherits, including FlagSet, Labels and the classes built on them. Both
 * arrays have 82 entries in the order of Country's constants, so the entry at a constant's ordinal
 * belongs to that constant. For example, Brazil has ordinal 8, and index 8 holds flag_brazil and
 * "Brazil". Adding, removing or reordering a Country constant needs the same edit at the same
 * position in both arrays; otherwise every later team shows another team's flag or name.
 */
package com.evmezo.copaamericaStats.model;

import com.evmezo.worldChampionshipStatsUltimate.R;

public interface CountryData {
    /**
     * Drawable ids come from the generated R class, one per team. Index 80 (MAX_COUNTRIES) holds 0
     * and index 81 (NONE) holds -1 instead of drawable ids, so neither position refers to a flag
     * resource.
     */
    int flagIds[] = {
        R.drawable.flag_algeria,R.drawable.flag_angola, R.drawable.flag_argentina,R.drawable.flag_australia,
        R.drawable.flag_austria, R.drawable.flag_belgium, R.drawable.flag_bolivia, R.drawable.flag_bosniaandherzegovina
        ,R.drawable.flag_brazil, R.drawable.flag_bulgaria,R.drawable.flag_cameroon, R.drawable.flag_canada,
        R.drawable.flag_chile, R.drawable.flag_china,
        R.drawable.flag_colombia,R.drawable.flag_costarica, R.drawable.flag_croatia, R.drawable.flag_cuba,
        R.drawable.flag_czechrepublic,R.drawable.flag_denmark, R.drawable.flag_dutcheastindies,R.drawable.flag_eastgermany,
        R.drawable.flag_ecuador, R.drawable.flag_egypt, R.drawable.flag_elsalvador, R.drawable.flag_england,
        R.drawable.flag_france, R.drawable.flag_germany,
        R.drawable.flag_ghana,R.drawable.flag_greece,R.drawable.flag_haiti,R.drawable.flag_honduras, R.drawable.flag_hungary,
        R.drawable.flag_iceland,R.drawable.flag_iran, R.drawable.flag_iraq, R.drawable.flag_israel, R.drawable.flag_italy,R.drawable.flag_ivorycoast,
        R.drawable.flag_jamaica, R.drawable.flag_japan, R.drawable.flag_kuwait, R.drawable.flag_mexico, R.drawable.flag_morocco
        ,R.drawable.flag_netherlands,R.drawable.flag_newzealand,R.drawable.flag_nigeria, R.drawable.flag_northernireland
        ,R.drawable.flag_northkorea, R.drawable.flag_norway, R.drawable.flag_panama,R.drawable.flag_paraguay, R.drawable.flag_peru,
        R.drawable.flag_poland, R.drawable.flag_portugal, R.drawable.flag_republicofireland
        ,R.drawable.flag_romania,R.drawable.flag_russia, R.drawable.flag_saudiarabia,R.drawable.flag_scotland, R.drawable.flag_senegal,
        R.drawable.flag_serbia,R.drawable.flag_slovakia,R.drawable.flag_slovenia,R.drawable.flag_southafrica,
        R.drawable.flag_southkorea, R.drawable.flag_spain, R.drawable.flag_sweden,R.drawable.flag_switzerland
        ,R.drawable.flag_togo, R.drawable.flag_trinidadandtobago, R.drawable.flag_tunisia, R.drawable.flag_turkey
        ,R.drawable.flag_unitedarabemirates, R.drawable.flag_ukraine, R.drawable.flag_uruguay,R.drawable.flag_usa,
        R.drawable.flag_wales, R.drawable.flag_yugoslavia
        ,R.drawable.flag_zaire
        ,0, // place holder before NONE
        -1
    };

    /**
     * Names are aligned the same way but spelled out for display, for example Trinidad becomes
     * "Trinidad and Tobago" and UAE becomes "United Arab Emirates". Index 80 holds an empty entry
     * and index 81 holds "NONE".
     */
    String countryNames[] = {
        "Algeria","Angola" ,"Argentina", "Australia"
        ,"Austria" ,"Belgium" , "Bolivia" , "Bosnia and Herzegovina"
        ,"Brazil" ,"Bulgaria" ,"Cameroon" ,"Canada"
        ,"Chile" ,"China"
        ,"Colombia" , "Costa Rica" , "Croatia" ,"Cuba"
        ,"Czech Republic", "Denmark", "Dutch East Indies","East Germany"
        ,"Ecuador" ,"Egypt" ,"El Salvador" ,"England"
        ,"France" ,"Germany"
        ,"Ghana" ,"Greece" ,"Haiti" , "Honduras" ,"Hungary"
        ,"Iceland" ,"Iran" ,"Iraq" ,"Israel" ,"Italy","Ivory Coast"
        ,"Jamaica" ,"Japan" ,"Kuwait" ,"Mexico"
        ,"Morocco" ,"Netherlands", "New Zealand" ,"Nigeria"
        ,"Northern Ireland" ,"North Korea" ,"Norway" ,"Panama"
        ,"Paraguay","Peru","Poland", "Portugal" ,"Republic Of Ireland"
        ,"Romania","Russia", "Saudi Arabia", "Scotland", "Senegal"
        ,"Serbia","Slovakia","Slovenia","South Africa" ,"South Korea"
        ,"Spain" ,"Sweden" ,"Switzerland" ,"Togo"
        ,"Trinidad and Tobago", "Tunisia", "Turkey","United Arab Emirates"
        ,"Ukraine" ,"Uruguay" ,"USA"
        ,"Wales", "Yugoslavia"
        ,"Zaire"
        ,"" // place holder before NONE
        ,"NONE"
    };

}
