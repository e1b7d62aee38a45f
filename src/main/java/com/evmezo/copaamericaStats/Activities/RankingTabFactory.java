/*
 * Supplies the Ranking tab's content by returning the activity's shared realtabcontent container,
 * into which showTab swaps fragments.
 */
package com.evmezo.copaamericaStats.Activities;

import android.view.View;
import android.widget.TabHost;

import com.evmezo.worldChampionshipStatsUltimate.R;

class RankingTabFactory implements TabHost.TabContentFactory 
{
	final MainActivity activity;
	
	RankingTabFactory (MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public View createTabContent (String tag) 
	{
		return activity.findViewById(R.id.realtabcontent);
	}
}
