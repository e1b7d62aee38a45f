/*
 * Holds for four seconds on a background thread, then sets MainActivity.initialized, finishes the
 * activity and restarts it with its own intent. If the sleep is interrupted, the flag stays unset
 * and no restart happens.
 */
package com.evmezo.copaamericaStats.Activities;

import android.os.AsyncTask;

class SplashTask extends AsyncTask <Void, Void, Void> {
    final MainActivity activity;

    SplashTask(MainActivity mainActivity) { activity = mainActivity; }

    protected Void restartActivity(final Void[] params) {
        try {
            Thread.sleep(4000L);
            MainActivity.initialized = true;
            activity.finish();
            activity.startActivity(activity.getIntent());
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected Void doInBackground(Void[] params) {
        return restartActivity(params);
    }

}
