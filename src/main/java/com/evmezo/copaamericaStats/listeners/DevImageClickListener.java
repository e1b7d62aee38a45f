/*
 * Keeps the fragment it was built with and, on each click, starts a view intent for the market URI
 * built from that fragment's activity package name.
 */
package com.evmezo.copaamericaStats.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's own store listing, found by its package name.
 */
class DevImageClickListener implements View.OnClickListener
{
    DevImageClickListener(PromoDeveloperFragment promoDeveloperFragment)
    {
        fragment = promoDeveloperFragment;
    }

    final PromoDeveloperFragment fragment;

    @Override
    public void onClick(View v)
    {
        // The fragment must still be attached here, since getActivity() supplies the package name.
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + fragment.getActivity().getPackageName())));
    }
}
