/*
 * Reads the head-to-head asset in a background task and builds a fresh HeadToHeadCache on the
 * shared StatsBundle, grouping stat pairs by country pair and then by stat name. When reading
 * finishes it sets the COUNTRY_H2H entry in settings.fileFlags. If the asset cannot be opened it
 * returns at once and the flag stays as it was.
 */
package com.evmezo.copaamericaStats.Activities;

import android.os.AsyncTask;
import android.util.Log;

import com.evmezo.copaamericaStats.model.Country;
import com.evmezo.copaamericaStats.model.StatFile;
import com.evmezo.copaamericaStats.model.StatPair;
import com.evmezo.copaamericaStats.model.StatType;
import com.evmezo.copaamericaStats.storage.DataReader;
import com.evmezo.copaamericaStats.storage.HeadToHeadCache;

import java.util.HashMap;

class CountryH2hLoader extends AsyncTask<Void, Void, Void>
{
	final MainActivity activity;
	
	CountryH2hLoader (MainActivity activity)
	{
		this.activity = activity;
	}
	
	protected Void loadCountryH2h (Void... params)
	{
    	DataReader resReader = null;
    	
		try 
		{
			// Any failure to open the asset ends the task early, before headToHeadCaches is
			// replaced and before the completion flag is set.
			resReader = new DataReader(activity.getAssets().open("BNcH.dat"));
		} 
		catch (Exception e) 
		{
			return null;
		}
		
		int statType;
		int[] opponents = new int[2];
		double[] values = new double[2];
		Country[] countries = new Country[2];
		
		activity.cacheHolder.headToHeadCaches = new HeadToHeadCache();
		
		// Each record is a stat ordinal, two country ordinals and one double value per country; an
		// ordinal past its enum's range throws ArrayIndexOutOfBoundsException.
		while (resReader.available() > 0)
		{
			statType = resReader.readInt();
			opponents[0] = resReader.readInt();
			opponents[1] = resReader.readInt();
			countries[0] = Country.values()[opponents[0]];
			countries[1] = Country.values()[opponents[1]];
			
			values[0] = resReader.readDouble();
			values[1] = resReader.readDouble();
			
			String keystr = StatType.values()[statType].toString();
			
			StatPair pair = new StatPair(StatType.values()[statType], opponents, values);
			
			// The pair's existing stats are fetched first, so a new stat name is added beside
			// them; a repeated stat name for the same country pair replaces the earlier pair.
			HashMap statsByName = activity.cacheHolder.headToHeadCaches.getPair(countries[0], countries[1]);
			
			if (statsByName == null)
				statsByName = new HashMap();
			
			statsByName.put(keystr, pair);
			
			activity.cacheHolder.headToHeadCaches.putPair(countries[0], countries[1], statsByName);
		}
		
		if (activity.settings.enabled)
			Log.i ("--FCAS--", "BNcH.dat available = " + String.valueOf(resReader.available()));
		
		resReader.close();

		if (activity.settings.enabled)
		{
			if (activity.cacheHolder.headToHeadCaches != null)		
				Log.v ("--FCAS--", "Loaded PDcH.bin");
			else
				Log.v ("--FCAS--", "FAILed to load PDcH.bin");
		}
		
		// mark successful
		activity.settings.fileFlags[StatFile.COUNTRY_H2H.ordinal()] = true;
		return null;
	}
	
	@Override
	protected Void doInBackground (Void... params)
	{
		return loadCountryH2h(params);
	}
}
