/*
 * Declares no members; implementing it brings in CountryData's flag and name tables.
 */
package com.evmezo.copaamericaStats.model;

public interface FlagSet extends CountryData {
}
