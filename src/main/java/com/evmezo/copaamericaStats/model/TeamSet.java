/*
 * Holds up to teamCount teams for one year and stage, under a code and a name.
 */
package com.evmezo.copaamericaStats.model;

public class TeamSet implements Labels {
	int code;
	Country[] teams = new Country[4];
	int teamCount;
	int year;
	GameType gameType;
	String name;

	public TeamSet(int code, String name, int year, GameType gameType, int teamCount, Country[] teams) {
		this.code = code; this.name = name; this.year = year;
		this.gameType = gameType;
		// Keeps the caller's array itself, which replaces the four-slot default. contains reads
		// only the first teamCount entries, so teamCount must not exceed the array's length.
		this.teamCount = teamCount; this.teams = teams;
	}
	
	public boolean contains(Country country) {
		boolean found = false;
		for(int i=0;i< teamCount;i++) {
			if(teams[i] == country) {
				found = true;
				break;
			}
		}
		return found;
	}
}
