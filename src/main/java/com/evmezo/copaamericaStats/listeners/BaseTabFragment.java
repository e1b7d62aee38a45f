package com.evmezo.copaamericaStats.listeners;

import android.content.Intent;
import android.os.Bundle;

import com.evmezo.copaamericaStats.Activities.MainActivity;

public class BaseTabFragment extends android.support.v4.app.k
{
    /**
     * Does nothing here. Subclasses may override it.
     */
    public void onTabSelected()
    {
    }

    /**
     * Empty override, so any result passed to this method is dropped.
     */
    @Override
    public void a(int requestCode, int resultCode, Intent data)
    {
    }

    @Override
    public void d(Bundle savedInstanceState)
    {
        super.d(savedInstanceState);
        // mainActivity stays null until this runs. The cast throws ClassCastException unless c()
        // returns a MainActivity.
        mainActivity = (MainActivity)c();
    }

    MainActivity mainActivity;
}
