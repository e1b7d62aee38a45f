/*
 * Builds the developer promo view when the fragment's "Segue" argument is 0 and wires its image to
 * a click listener created with this fragment; any other value gives the fragment no view.
 * AboutPromoClickListener always passes 0.
 */
package com.evmezo.copaamericaStats.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evmezo.worldChampionshipStatsUltimate.R;

public class PromoDeveloperFragment extends BaseTabFragment
{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = null;
        // getArguments() returns null unless setArguments() ran before the fragment was shown, so
        // this line needs the Bundle that AboutPromoClickListener supplies.
        if (getArguments().getInt("Segue") == 0)
        {
            view = inflater.inflate(R.layout.view_promo_developer, container, false);
            ((ImageView) view.findViewById(R.id.view_promo__dev_img)).setOnClickListener(devImageClickListener);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    final BaseTabFragment baseFragment = this;
    View.OnClickListener devImageClickListener = new DevImageClickListener(this);

}
