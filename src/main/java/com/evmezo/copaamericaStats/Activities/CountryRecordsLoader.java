/*
 * Reads the country records asset in a background task into a fresh StatRankings on the shared
 * StatsBundle: one lowest record per game stat, then one highest record per game stat. When
 * reading finishes it sets the COUNTRY_RECORDS entry in settings.fileFlags; an asset that cannot
 * be opened ends the task without setting it.
 */
package com.evmezo.copaamericaStats.Activities;

import android.os.AsyncTask;
import android.util.Log;

import com.evmezo.copaamericaStats.model.StatFile;
import com.evmezo.copaamericaStats.model.StatType;
import com.evmezo.copaamericaStats.model.data.IntDoublePair;
import com.evmezo.copaamericaStats.storage.DataReader;
import com.evmezo.copaamericaStats.storage.StatRankings;

class CountryRecordsLoader extends AsyncTask<Void, Void, Void>
{
	final MainActivity activity;
	
	CountryRecordsLoader (MainActivity activity)
	{
		this.activity = activity;
	}
	
	protected Void loadCountryRecords (Void... params)
	{
    	DataReader resReader = null;
    	
		try 
		{
			resReader = new DataReader(activity.getAssets().open("BNcR.dat"));
		} 
		catch (Exception e) 
		{
			return null;
		}
		
		IntDoublePair pair;
		
		activity.cacheHolder.statTables = new StatRankings();
		
		// The first block holds one record per stat ordinal below MAX_GAME_STATS, in ordinal
		// order, so record i becomes lowestByStat[i], built from its int key and double value.
		for(int i = 0; i < StatType.MAX_GAME_STATS.ordinal(); i++)
		{
			// three leading ints per record are skipped
			resReader.readInt();
			resReader.readInt();
			resReader.readInt();
			int key = resReader.readInt();
			double value = resReader.readDouble();
			pair = new IntDoublePair(key, value);
			activity.cacheHolder.statTables.lowestByStat[i] = pair;
		}
		
		// The second block has the same layout and count, so the file must hold both blocks in
		// this order; with a limit of N stats the reader consumes 2N records in all.
		for(int i = 0; i < StatType.MAX_GAME_STATS.ordinal(); i++)
		{
			resReader.readInt();
			resReader.readInt();
			resReader.readInt();
			int key = resReader.readInt();
			double value = resReader.readDouble();
			pair = new IntDoublePair(key, value);
			activity.cacheHolder.statTables.highestByStat[i] = pair;
		}
	
		if (activity.settings.enabled)
			Log.i ("--FCAS--", "BNcR.dat available = " + String.valueOf(resReader.available()));
		
		resReader.close();

		if (activity.settings.enabled)
		{
			if (activity.cacheHolder.statTables != null)		
				Log.v ("--FCAS--", "Loaded PDcR.bin");
			else
				Log.v ("--FCAS--", "FAILed to load PDcR.bin");
		}
		
		// mark successful
		activity.settings.fileFlags[StatFile.COUNTRY_RECORDS.ordinal()] = true;
		return null;
	}
	
	@Override
	protected Void doInBackground (Void... params)
	{
		return loadCountryRecords(params);
	}
}
