package com.evmezo.copaamericaStats.model;

/**
 * One tournament: its year, the number of teams that played it, its format, the points for a win
 * and a draw, and its hosts.
 */
public class Group {
	int year;
	int teamCount;
	GroupingMode mode;
	int winPoints;
	int drawPoints;
	Country[] hosts;
	String name;

	public Group(int year, int teamCount, GroupingMode mode, int winPoints, int drawPoints, Country[] hosts) {
		this.year = year; this.teamCount = teamCount; this.mode = mode;
		this.winPoints = winPoints; this.drawPoints = drawPoints; this.hosts = hosts;
	}

	public int getYear() {
		return year;
	}
}
