package com.evmezo.copaamericaStats.listeners;

/**
 * The lite row of a country's ranking details: shows the promo screen.
 */
class ItemClickListener extends AboutPromoClickListener
{
    ItemClickListener(RankingDetailFragment rankingDetailFragment)
    {
        super(rankingDetailFragment);
    }
}
