/*
 * Holds one game between two teams, keeping goals, penalty shoot-out scores and kicks in
 * two-element arrays indexed by team position 0 or 1. The query methods find a team by comparing
 * it with teams[0] and teams[1] and then read the matching slot, so swap must flip every paired
 * array together. The winner and loser come from winnerIndex when it is set, then from goals, then
 * from penalties. A separate constructor stores only one team with a rank, and the copy
 * constructor gives the copy its own arrays.
 */
package com.evmezo.copaamericaStats.model;

public class Match implements ModelConstants, StatsConstants {
	public boolean extraTime;
	/**
	 * Position 0 or 1 in this array is the index used by goals, penaltyScores, penaltyKicks and
	 * winnerIndex.
	 */
	Country teams[] = new Country[2];
	/**
	 * Stored and copied, but not read by getWinner or getLoser.
	 */
	Country knockoutWinner; 
	GameType gameType;
	int year;
	
	int slot;
	int groupId;
	
	String venue;
	String date;
	MatchResult result;
	
	/*
	 * these index by team 0 or 1 directly
	 */
	public int[] goals = new int[2];
	public int[] penaltyScores = new int[2];
	/**
	 * getWinner and getLoser look only at penaltyKicks[0] being above 0 to decide whether a
	 * shoot-out counts.
	 */
	public int[] penaltyKicks = new int[2];
	
	/*
	 * index of an explicitly set winner, -1 if none
	 */
	public int winnerIndex = -1;
	public String note = "";
	
	/**
	 * These three start at zero in the full constructors and are copied by the copy constructor.
	 */
	public int gamesCounted;
	public int rank;
	public double ratio;
	
	public Match(
			int year_,
			int slot_,
			int groupId_,
			GameType gameType_,
			
			Country team0,
			Country team1,

			int score0,
			int score1,

			int penaltyScore0,
			int penaltyScore1,
			
			int penaltyKicks0,
			int penaltyKicks1,
			
			boolean extraTime_,
			
			String venue_,
			String date_,
			MatchResult result_,
			
			Country knockoutWinner_
			)
	{
		year = year_;
		slot = slot_;
		groupId = groupId_;
		gameType = gameType_;
		extraTime = extraTime_;
		
		teams[0] = team0;
		teams[1] = team1;
		
		goals[0] = score0;
		goals[1] = score1;		

		penaltyScores[0] = penaltyScore0;
		penaltyScores[1] = penaltyScore1;		
		
		penaltyKicks[0] = penaltyKicks0;
		penaltyKicks[1] = penaltyKicks1;
		
		venue = venue_;
		date = date_;
		result = result_;
		
		knockoutWinner = knockoutWinner_;
		gamesCounted = 0;
		rank = 0;
		ratio = 0.0;
	}
	
	/*
	 * same as above but for matches without penalties
	 */
	public Match(
			int year_,
			int slot_,
			int groupId_,
			GameType gameType_,
			
			Country team0,
			Country team1,


			int score0,
			int score1,
			
			boolean extraTime_,
			
			String venue_,
			String date_,
			MatchResult result_,
			
			Country knockoutWinner_
			)
	{
		// penaltyScores and penaltyKicks stay at 0 here, so a level score always reads as a draw
		// in getWinner and getLoser.
		year = year_;
		slot = slot_;
		groupId = groupId_;
		gameType = gameType_;
		extraTime = extraTime_;
		
		teams[0] = team0;
		teams[1] = team1;
		
		goals[0] = score0;
		goals[1] = score1;		

		venue = venue_;
		date = date_;
		result = result_;
		
		knockoutWinner = knockoutWinner_;
		gamesCounted = 0;
		rank = 0;
		ratio = 0.0;
	}


	/*
	 * holds a single team with its rank
	 */
	public Match(Country c, int r) {
		// All other fields keep their defaults: teams[1] stays null, year is 0 and winnerIndex is
		// -1.
		teams[0] = c;
		rank = r;
	}

	/*
	 * deep copy
	 */
	public Match(Match match) {
		year = match.year;
		slot = match.slot;
		groupId = match.groupId;	

		teams[0] = match.teams[0];
		teams[1] = match.teams[1];
		goals[0] = match.goals[0];
		goals[1] = match.goals[1];

		penaltyScores[0] = match.penaltyScores[0];
		penaltyScores[1] = match.penaltyScores[1];

		penaltyKicks[0] = match.penaltyKicks[0];
		penaltyKicks[1] = match.penaltyKicks[1];

		venue = match.venue;
		date = match.date;
		gameType = match.gameType;
		result = match.result;
		knockoutWinner = match.knockoutWinner;
		extraTime = match.extraTime;

		gamesCounted = match.gamesCounted;
		rank = match.rank;
		ratio = match.ratio;
		winnerIndex = match.winnerIndex;
		note = match.note;
	}
	
	//get Team Identifier at some index
	public Country teamAt(int index) {
		// Any index other than 0 returns teams[1], so -1 or 5 also gives the second team.
		return index == 0 ? teams[0] : teams[1];
	}
	
	/*
	 * given a team returns the opponent
	 */
	public Country opponentOf(Country team) {
		// A team that plays in neither position gets Country.NONE.
		return (teams[0] == team ? teams[1] :
				(teams[1] == team ? teams[0] : Country.NONE)) ;
	}

	
	
	/**
	 * Reverses team order in place; knockoutWinner needs no change because it holds a Country, not
	 * a position.
	 */
	public void swap() {
		// A winnerIndex of -1 stays -1.
		if (winnerIndex == 0) {
			winnerIndex = 1;
		} else if (winnerIndex == 1) {
			winnerIndex = 0;
		}
		
		
		//swap teams
		Country t = teams[0];
		teams[0] = teams[1];
		teams[1] = t;
		
		//swaps scores
		int s = goals[0];
		goals[0] = goals[1];
		goals[1] = s;
		
		//swaps penalties
		int p = penaltyScores[0];
		penaltyScores[0] = penaltyScores[1];
		penaltyScores[1] = p;
		
		//swap kicks
		int pK = penaltyKicks[0];
		penaltyKicks[0] = penaltyKicks[1];
		penaltyKicks[1] = pK;
		
		
	}
	
	
	
	//check if two team identifiers play each other in this game, in either order
	public boolean isBetween(Country p1, Country p2) {
		// Compares by reference, which for enum constants is identity.
		if (p1 == this.teams[0] && p2 == this.teams[1]) {
			return true;
		} else if (p1 == this.teams[1] && p2 == this.teams[0]) {
			return true;
		} else return false;
	}
	
	
	
	
	// Returns whether this team is playing in this match
	public boolean hasTeam (Country teamInQuestion) {
		return (teamInQuestion == this.teams[0] ||
				teamInQuestion == this.teams[1]);
	}
	
	// Returns a team's score in this match, -1 if it does not play
	public int scoreOf (Country p) {
		return (p == this.teams[0] ? this.goals[0] :
				(p == this.teams[1] ? this.goals[1] : -1));
	}
	


	/*
	 * return the winner. If it's a draw, return NONE
	 */
		public Country getWinner () {
			// The order of checks is winnerIndex, then goals, then penalties; for example, goals
			// 1-1, kicks 5 and 5, and penalties 4-3 give teams[0].
			if (winnerIndex != -1 ) {
				return teams[winnerIndex];
			}
			if ((this.goals[0] > this.goals[1])) {
				return (this.teams[0]);
			} else if ((this.goals[0] < this.goals[1])) {
				return (this.teams[1]);
			} else {
				// With no recorded kicks, a level score returns NONE even if penaltyScores differ.
				if ((this.penaltyKicks[0] > 0)){
					if	((this.penaltyScores[0] > this.penaltyScores[1])) {
						return (this.teams[0]);
					} else	if	((this.penaltyScores[0] < this.penaltyScores[1])) {
						return (this.teams[1]);
					}
				}
			}
			return Country.NONE;
		}
	

	/*
	 * return the loser. If drawn, return NONE
	 */
	public Country getLoser () {
		if (winnerIndex != -1) {
			// 1-winnerIndex maps 0 to 1 and 1 to 0, picking the other position.
			return teams[1-winnerIndex];
		}
		if ((this.goals[0] > this.goals[1])) {
			return (this.teams[1]);
		} else if ((this.goals[0] < this.goals[1])) {
			return (this.teams[0]);
		} else {
			if ((this.penaltyKicks[0] > 0)){
				if	((this.penaltyScores[0] > this.penaltyScores[1])) {
					return (this.teams[1]);
				} else	if	((this.penaltyScores[0] < this.penaltyScores[1])) {
					return (this.teams[0]);
				}
			}
		}
		return Country.NONE;
	}
	
		
	public int getYear() {
		return year;
	}

	public int getSlot() {
		return slot;
	}

	public GameType getGameType() {
		return gameType;
	}

}
