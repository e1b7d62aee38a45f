/*
 * Shows a pick list of countries, tournament years or game stages, chosen by the selector and
 * artifact ordinals in the launching intent's extras. The artifact decides which click listener
 * handles picks, whether a leading sentinel item is added and, for head-to-head pickers, which
 * countries qualify. It reuses the static model, settings, cache and bitmap helper from
 * MainActivity and borrows MainActivity's ad view while in front.
 */
package com.evmezo.copaamericaStats.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.evmezo.copaamericaStats.adapters.SelectorAdapter;
import com.evmezo.copaamericaStats.items.SelectorItem;
import com.evmezo.copaamericaStats.items.SelectorViewType;
import com.evmezo.copaamericaStats.model.AppConfig;
import com.evmezo.copaamericaStats.model.AppVariant;
import com.evmezo.copaamericaStats.model.Country;
import com.evmezo.copaamericaStats.model.DefaultSettings;
import com.evmezo.copaamericaStats.model.GameType;
import com.evmezo.copaamericaStats.model.Labels;
import com.evmezo.copaamericaStats.model.SelectorArtifact;
import com.evmezo.copaamericaStats.model.SelectorType;
import com.evmezo.copaamericaStats.storage.StatsBundle;
import com.evmezo.copaamericaStats.helpers.BitmapLoader;
import com.evmezo.worldChampionshipStatsUltimate.R;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectorActivity extends Activity implements Labels
{
	private ListView selectorList;
	static AppConfig statsModel;
	static StatsBundle cacheHolder;
	static BitmapLoader screenScaler;
	static DefaultSettings settings;
	private LinearLayout adContainer; // ads
	
	@Override
	protected void onCreate (Bundle savedInstanceState) 
	{
	    super.onCreate(savedInstanceState);
	    
		int orientation = this.getResources().getConfiguration().orientation;
		if (orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
		}
	    
		// These references are copied from MainActivity's statics, so MainActivity must have run
		// its initialization first or they are null.
		statsModel = MainActivity.statsModel;
		settings = MainActivity.settings;
		cacheHolder = MainActivity.cacheHolder;
		screenScaler = MainActivity.screenScaler;
		
		Bundle bundle = getIntent().getExtras();
		
		// Without extras both stay at their MAX sentinels; no branch below matches MAX_SELECTORS,
		// so the list is empty.
		SelectorType selType = SelectorType.MAX_SELECTORS;
		SelectorArtifact invoker = SelectorArtifact.MAX_SELECTOR_ARTIFACTS;
		
		if (bundle != null)
		{
			selType = SelectorType.values()[bundle.getInt("selector")];
			invoker = SelectorArtifact.values()[bundle.getInt("artifact")];
		}
		
		LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = inflater.inflate(R.layout.view_selector, null);
		setContentView(contentView);
		
		adContainer = (LinearLayout) findViewById(R.id.layout_selector);
		
		selectorList = (ListView) findViewById(R.id.listViewSelector);
		
		ArrayList<SelectorItem> selectorItems = new ArrayList<SelectorItem>();
		
		if (selType == SelectorType.SELECTOR_BY_COUNTRY)
		{
			// NONE means no filter. Each head-to-head picker keeps only countries that have a cache
			// entry paired with the country stored for the other slot.
			Country filterCtry = Country.NONE;
			CountryClickListener listener = new CountryClickListener(this, invoker);

			if (invoker == SelectorArtifact.COUNTRY_H2H_1)
				filterCtry = settings.h2hCountry2;
			else if (invoker == SelectorArtifact.COUNTRY_H2H_2)
				filterCtry = settings.h2hCountry1;

			// Only the score picker gets a leading item built from the MAX_COUNTRIES sentinel,
			// placed ahead of the real countries.
			if (invoker == SelectorArtifact.SCORE_BY_COUNTRY)
			{
				selectorItems.add(new SelectorItem(Country.MAX_COUNTRIES, listener));
			}
			
			for (int i = 0; i < Country.MAX_COUNTRIES.ordinal(); i++)
			{
				Country c = Country.values()[i];
				
				// For example, when picking country 1 with h2hCountry2 set to some country X, c is
				// listed only if getPair(c, X) returns a map. This needs headToHeadCaches loaded,
				// or the call throws NullPointerException.
				if (filterCtry != Country.NONE)
				{
					HashMap m = cacheHolder.headToHeadCaches.getPair(c, filterCtry);
					if (m != null)
					{
						selectorItems.add(new SelectorItem(c, listener));
					}
					else if (settings.enabled)
						Log.v("--CWCS--", "not an opponent");
				}
				else
				{
					selectorItems.add(new SelectorItem(c, listener));
				}
			}
		}
		else if (selType == SelectorType.SELECTOR_BY_YEAR)
		{
			YearClickListener listener = new YearClickListener(this, invoker);

			// The score picker also starts with a year of -1, ahead of the years from
			// statsModel.yearList, which are listed in that array's order.
			if (invoker == SelectorArtifact.SCORE_BY_YEAR)
			{
				selectorItems.add(new SelectorItem(SelectorViewType.YEAR, -1, listener));
			}
			
			for (int i = 0; i < statsModel.yearList.length; i++)
			{
				selectorItems.add(new SelectorItem(SelectorViewType.YEAR, statsModel.yearList[i], listener));
			}
		}
		else if (selType == SelectorType.SELECTOR_BY_GAMETYPE)
		{
			GameTypeClickListener listener = new GameTypeClickListener(this, invoker);

			if (invoker == SelectorArtifact.SCORE_BY_STAGE)
			{
				selectorItems.add(new SelectorItem(GameType.MAX_GAMETYPES, listener));
			}
			
			for (int i = 0; i < GameType.MAX_GAMETYPES.ordinal(); i++)
			{
				GameType type = GameType.values()[i];
				
				// ROUND16 is listed only for the EURO_LITE and EURO_ULTIMATE variants, and
				// WOMENS_WORLDCUP also drops PLAYOFF and GROUP_FINAL; for example, under
				// COPAAMERICA_LITE the loop skips ROUND16 and keeps PLAYOFF.
				if (((DefaultSettings.appVariant == AppVariant.WOMENS_WORLDCUP) && 
					((type == GameType.PLAYOFF) || (type == GameType.GROUP_FINAL))) 
					  	|| 
					
					((((DefaultSettings.appVariant != AppVariant.EURO_LITE) && 
				  	   (DefaultSettings.appVariant != AppVariant.EURO_ULTIMATE)))
					&& 
					(type == GameType.ROUND16)))
				{
					continue;
				}
				else
				{
					selectorItems.add(new SelectorItem(SelectorViewType.GAMETYPE, type.ordinal(), listener));
				}
			}
		}

		// The adapter gets the model and bitmap helper before it is attached to the list.
		SelectorAdapter adapter = new SelectorAdapter(this, selectorItems);
		adapter.setProviders(statsModel, screenScaler);
		
		selectorList.setAdapter(adapter);
    }
    
    @Override
    protected void onPause() 
    {
        super.onPause();
        // The shared ad view is removed here and added back in onResume. MainActivity detaches it
        // in its own onPause, which runs before this activity resumes, so addView finds it without
        // a parent.
        if (DefaultSettings.flagged)
        	adContainer.removeView(MainActivity.adView);
    }
    
    @Override
    public void onResume() 
    {
        super.onResume();
    	if (DefaultSettings.flagged)
    	 	adContainer.addView(MainActivity.adView);    	    	
    }
}
