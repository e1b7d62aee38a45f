/*
 * Loads the country statistics asset on a background thread into
 * MainActivity.cacheHolder.countryMatrix, sorts it, and marks the country-stats file as loaded in
 * MainActivity.settings.fileFlags. doInBackground just delegates to loadData. If the asset can't
 * be opened, the task returns before creating the matrix or setting the flag.
 */
package com.evmezo.copaamericaStats.Activities;

import android.os.AsyncTask;
import android.util.Log;

import com.evmezo.copaamericaStats.model.Country;
import com.evmezo.copaamericaStats.model.StatFile;
import com.evmezo.copaamericaStats.model.StatType;
import com.evmezo.copaamericaStats.storage.CountryStatMatrix;
import com.evmezo.copaamericaStats.storage.DataReader;
import com.evmezo.copaamericaStats.model.data.CountryRecord;

class DataLoadTask extends AsyncTask <Void, Void, Void> {
    final MainActivity activity;

    DataLoadTask(MainActivity mainActivity) { activity = mainActivity;    }

    protected Void loadData(final Void[] params) {
        DataReader resReader;

        try {
            resReader = new DataReader(activity.getAssets().open("BNcS.dat"));
        } catch (Exception e) {
            return null;
        }

        MainActivity.cacheHolder.countryMatrix = new CountryStatMatrix();

        // The file is read as one flat sequence ordered country by country: for each country
        // ordinal there is one record per stat ordinal, and each record is three skipped ints, a
        // double and an int.
        for (int i = 0; i < Country.MAX_COUNTRIES.ordinal(); i++) {

            for (int j = 0; j < StatType.MAX_GAME_STATS.ordinal(); j++) {
                // Skip the three leading values of each record
                resReader.readInt();
                resReader.readInt();
                resReader.readInt();

                // Java evaluates constructor arguments left to right, so the double is read before
                // the int, matching the record layout.
                MainActivity.cacheHolder.countryMatrix.rawValues[i][j] = new CountryRecord(resReader.readDouble(), resReader.readInt());
            }
        }

        if (MainActivity.settings.enabled) {
            Log.i("--FCAS--", "BNcS.dat available = " + String.valueOf(resReader.available()));
        }

        resReader.close();

        if (MainActivity.cacheHolder.countryMatrix != null) {
            MainActivity.cacheHolder.countryMatrix.sortValues();
        }

        if(MainActivity.settings.enabled) {
            if (MainActivity.cacheHolder.countryMatrix != null) {
                Log.v("--FCAS--", "Loaded PDcS.bin");
            } else {
                Log.v("--FCAS--", "FAILed to load PDcS.bin");
            }
        }

        // Set after sorting, so the flag is raised only once the matrix is built and ordered.
        MainActivity.settings.fileFlags[StatFile.COUNTRY_STATS.ordinal()] = true;

        return null;
    }

    @Override
    protected Void doInBackground(Void[] param) {
        return loadData(param);
    }

}
