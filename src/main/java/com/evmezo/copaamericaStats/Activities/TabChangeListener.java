/*
 * Responds to tab switches by recording the selected tab and either creating that tab's root
 * fragment on its first visit or redisplaying the fragment on top of its stack. It relies on
 * MainActivity's tabStacks holding a stack for every tab id it receives.
 */
package com.evmezo.copaamericaStats.Activities;

import android.support.v4.app.Fragment;
import android.widget.TabHost;

import com.evmezo.copaamericaStats.listeners.AboutTabFragment;
import com.evmezo.copaamericaStats.listeners.ItemListFragment;
import com.evmezo.copaamericaStats.listeners.StatsMenuFragment;
import com.evmezo.copaamericaStats.listeners.InfoMenuFragment;
import com.evmezo.copaamericaStats.listeners.TournamentInfoFragment;

import java.util.Stack;

class TabChangeListener implements TabHost.OnTabChangeListener 
{
	final MainActivity activity;

	TabChangeListener (MainActivity activity)
	{
		this.activity = activity;
	}
        
    @Override
    public void onTabChanged (String tabId)
    {
       activity.currentTabId = tabId;
       // The tab id doubles as the title kept in the shared settings.
       MainActivity.settings.title = activity.currentTabId;
       Stack fragmentStack = (Stack) activity.tabStacks.get(tabId);
        
       // An empty stack whose id matches none of the five branches leaves the container unchanged.
       if (fragmentStack.size() == 0)
       {
    	    // First visit to this tab: push its root fragment
    	   if (tabId.equals("Information Tab"))
    	   {
    		   activity.showTab(tabId, new InfoMenuFragment(), false, true);
    	   }
    	   else if (tabId.equals("Statistics Tab"))
    	   {
    		   activity.showTab(tabId, new StatsMenuFragment(), false, true);
    	   }
    	   else if (tabId.equals("Ranking Tab"))
    	   {
    		   activity.showTab(tabId, new ItemListFragment(), false, true);
    	   }
    	   else if (tabId.equals("Help Tab"))
    	   {
    		   activity.showTab(tabId, new TournamentInfoFragment(), false, true);
    	   }
    	   else if (tabId.equals("About Tab"))
    	   {
    		   activity.showTab(tabId, new AboutTabFragment(), false, true);
    	   }
       }
       else
       {
           // Returning to a visited tab redisplays its top fragment with pushStack false, so the
           // stack keeps its size.
           Fragment fragment = (Fragment) fragmentStack.lastElement();
           activity.showTab(tabId, fragment, false, false);
       }
    }
}
