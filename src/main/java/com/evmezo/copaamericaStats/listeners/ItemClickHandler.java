package com.evmezo.copaamericaStats.listeners;

/**
 * A locked row of the ranking list: shows the promo screen.
 */
class ItemClickHandler extends AboutPromoClickListener
{
    ItemClickHandler(ItemListFragment itemListFragment)
    {
        super(itemListFragment);
    }
}
