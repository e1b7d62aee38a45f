package com.evmezo.copaamericaStats.listeners;

/**
 * The lite row of a country's ranking details: shows the promo screen.
 */
class ItemClickListener extends PremiumClickListener
{
    ItemClickListener(TabCThirdFragment tabCThirdFragment)
    {
        super(tabCThirdFragment);
    }
}
