package com.evmezo.copaamericaStats.listeners;

/**
 * A locked row of the stats list: shows the promo screen in its own tab.
 */
class PremiumClickListener extends AboutPromoClickListener
{
    PremiumClickListener(StatsListFragment statsListFragment)
    {
        super(statsListFragment);
    }
}
