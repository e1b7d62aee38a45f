/*
 * Enumerates the teams; CountryData's flagIds and countryNames list their entries in this same
 * order, so a team's ordinal finds its flag and name.
 */
package com.evmezo.copaamericaStats.model;

public enum Country {
Algeria,Angola,Argentina,Australia,
Austria, Belgium, Bolivia, BosniaHerzegovina,
Brazil, Bulgaria,Cameroon, Canada,
Chile, China,
Colombia, CostaRica, Croatia, Cuba,
CzechRepublic, Denmark, DutchEastIndies,EastGermany,
Ecuador, Egypt, ElSalvador, England,
France, Germany,
Ghana, Greece, Haiti, Honduras, Hungary,
Iceland, Iran, Iraq, Israel, Italy, IvoryCoast,
Jamaica, Japan, Kuwait, Mexico,
Morocco,Netherlands,NewZealand,Nigeria,
NorthernIreland, NorthKorea, Norway, Panama,
Paraguay,Peru,Poland, Portugal,RepublicOfIreland,
Romania,Russia, SaudiArabia, Scotland,Senegal,
Serbia,Slovakia, Slovenia,SouthAfrica,
SouthKorea, Spain, Sweden,Switzerland,
Togo, Trinidad, Tunisia, Turkey,
UAE, Ukraine, Uruguay, USA,
Wales, Yugoslavia, Zaire,

/**
 * MAX_COUNTRIES's ordinal, 80, counts the teams; it and NONE line up with the placeholder entry
 * and the final entry of those arrays.
 */
MAX_COUNTRIES, NONE
};
