package com.evmezo.copaamericaStats.listeners;

import android.content.Intent;
import android.os.Bundle;

import com.evmezo.copaamericaStats.Activities.MainActivity;

public class BaseTabFragment extends android.support.v4.app.Fragment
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
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // mainActivity stays null until this runs. The cast throws ClassCastException unless getActivity()
        // returns a MainActivity.
        mainActivity = (MainActivity)getActivity();
    }

    MainActivity mainActivity;
}
