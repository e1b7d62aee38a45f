package com.evmezo.copaamericaStats.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evmezo.worldChampionshipStatsUltimate.R;

public class AboutTabFragment extends BaseTabFragment
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view =  inflater.inflate(R.layout.view_tab_about, container, false);
        ((ImageView) view.findViewById(R.id.promo)).setOnClickListener(promoClickListener);
        return view;
    }

    /**
     * Field initialisers run before any method, so the listener already exists when onCreateView() attaches
     * it to the image.
     */
    private View.OnClickListener promoClickListener =
            new AboutPromoClickListener(AboutTabFragment.this);
}
