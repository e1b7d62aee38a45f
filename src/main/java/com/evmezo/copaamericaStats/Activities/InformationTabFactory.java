/*
 * Supplies the Information tab's content by returning the activity's shared realtabcontent
 * container, where showTab places each fragment.
 */
package com.evmezo.copaamericaStats.Activities;

import android.view.View;
import android.widget.TabHost;

import com.evmezo.worldChampionshipStatsUltimate.R;

class InformationTabFactory implements TabHost.TabContentFactory 
{
	final MainActivity activity;
	
	InformationTabFactory (MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public View createTabContent (String tag) 
	{
		return activity.findViewById(R.id.realtabcontent);
	}
}
