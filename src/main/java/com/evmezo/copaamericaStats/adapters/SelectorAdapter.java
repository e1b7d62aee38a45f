/*
 * Builds the rows of a selector list from SelectorItem entries. Separator items get the separator
 * layout, styled from the item and optionally flagged. Country, year and game-type items share the
 * row_selector layout: each shows a name or "For All", stores its value as the name view's tag and
 * gets the item's click listener, which the country, year and game-type click listeners read back.
 * Each row keeps its holder in its tag, so recycled views skip the view lookups. setProviders must
 * be called before any country row or flagged separator is drawn.
 */
package com.evmezo.copaamericaStats.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmezo.copaamericaStats.Activities.MainActivity;
import com.evmezo.copaamericaStats.helpers.BitmapLoader;
import com.evmezo.copaamericaStats.items.SelectableItem;
import com.evmezo.copaamericaStats.items.SeparatorItem;
import com.evmezo.copaamericaStats.items.SelectorItem;
import com.evmezo.copaamericaStats.items.SelectorViewType;
import com.evmezo.copaamericaStats.list.views.StatsTitles;
import com.evmezo.copaamericaStats.model.AppConfig;
import com.evmezo.copaamericaStats.model.AppVariant;
import com.evmezo.copaamericaStats.model.Country;
import com.evmezo.copaamericaStats.model.GameType;
import com.evmezo.copaamericaStats.model.Labels;
import com.evmezo.worldChampionshipStatsUltimate.R;

import java.util.ArrayList;

public class SelectorAdapter extends ArrayAdapter implements Labels,StatsTitles,SelectableItem {
    /**
     * Set only by setProviders. Until then both are null, and drawing a country row or flagged
     * separator would throw.
     */
    BitmapLoader imageLoader;
    AppConfig config;

    public SelectorAdapter(Context context, ArrayList items) {
        super(context, 0, items);
    }

    /**
     * Provides the source of flag image ids and the loader used to display images.
     *
     * @param config  Holds the ids of the flag images
     * @param imageLoader Image loader object
     */
    public void setProviders(final AppConfig config, final BitmapLoader imageLoader) {
        this.config = config;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getItemViewType (int position) {
        // The item's own type index selects the view type. It must lie in 0 to 3 to match
        // getViewTypeCount, and the list recycles a view only into a row of the same type.
        SelectorItem item = (SelectorItem) getItem(position);
        return item.getTypeIndex();
    }

    @SuppressLint({"InflateParams", "SetTextI18n"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType =  getItemViewType(position);
        if(viewType == SelectorViewType.SEPARATOR.ordinal()) {
            SeparatorItem item = ((SelectorItem) getItem(position)).separator;
            SeparatorHolder cardHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.separator, null);

                cardHolder = new SeparatorHolder();
                cardHolder.name = (TextView) convertView.findViewById(R.id.separator__name);
                cardHolder.image = (ImageView) convertView.findViewById(R.id.separator__image);
                convertView.setTag(cardHolder);
            } else {
                // The cast holds because recycled views come only from rows of the same type,
                // whose tag is the SeparatorHolder set above.
                cardHolder = (SeparatorHolder) convertView.getTag();
            }

            // Every style value is reapplied on each bind, since a recycled view still carries the
            // previous separator's colors, size and gravity.
            convertView.setBackgroundColor(item.color);
            cardHolder.name.setText(item.title);
            cardHolder.name.setTextColor(item.textColor);
            cardHolder.name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, item.getTextSize());
            cardHolder.name.setGravity(item.gravity);
            // A separator tag is taken as a Country and shows its flag. Without a tag the image is
            // made INVISIBLE, so it still keeps its space in the layout.
            if(item.tag != null) {
                imageLoader.loadImage(config.getFlagId((Country)item.tag), cardHolder.image, (Country) item.tag);
                cardHolder.image.setVisibility(View.VISIBLE);
            } else {
                cardHolder.image.setVisibility(View.INVISIBLE);
            }
        } else {
            // These defaults stay in place when the item's type matches none of the three
            // branches: an empty name and sentinel values.
            String name = "";
            Country country = Country.NONE;
            int year = -1;
            GameType gType = GameType.NOT_SET;
            RowHolder teamHolder;

            if (viewType == SelectorViewType.COUNTRY.ordinal()) {
                country = ((SelectorItem) getItem(position)).country;
                // MAX_COUNTRIES marks the "For All" entry. Any other country indexes countryNames
                // by ordinal, so ordinal 2 reads countryNames[2].
                if(country == Country.MAX_COUNTRIES)
                    name = "For All";
                else
                    name = countryNames[country.ordinal()];
            } else if (viewType == SelectorViewType.YEAR.ordinal()) {
                year = ((SelectorItem) getItem(position)).year;
                // -1 marks the "For All" entry; any other year is shown as its number.
                if(year == -1)
                    name = "For All";
                else
                    name = String.valueOf(year);
            } else if (viewType == SelectorViewType.GAMETYPE.ordinal()) {
                gType = ((SelectorItem) getItem(position)).gameType;
                if(gType == GameType.MAX_GAMETYPES)
                    name = "For All";
                else
                    name = gameTypeLabels[gType.ordinal()];
            }

            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_selector, null);

                teamHolder = new RowHolder();
                teamHolder.name = (TextView) convertView.findViewById(R.id.row_selector__name);
                teamHolder.flag = (ImageView) convertView.findViewById(R.id.row_selector__flag);
                convertView.setTag(teamHolder);
            } else {
                teamHolder = (RowHolder) convertView.getTag();
            }

            if (viewType == SelectorViewType.COUNTRY.ordinal()) {
                // The "For All" icon depends on the app variant. Both Copa America variants use
                // the south_america drawable, and every other variant uses the all drawable.
                if(country == Country.MAX_COUNTRIES) {
                    if((MainActivity.settings.appVariant == AppVariant.COPAAMERICA_LITE)
                            || (MainActivity.settings.appVariant == AppVariant.COPAAMERICA_ULTIMATE))
                        imageLoader.loadImage(R.drawable.south_america, teamHolder.flag, Country.NONE);
                    else
                        imageLoader.loadImage(R.drawable.all, teamHolder.flag, Country.NONE);
                } else {
                    imageLoader.loadImage(config.getFlagId(country), teamHolder.flag, Country.NONE);
                }
                // The tag goes on the name view, not the row, because that is the view the click
                // listener is attached to. CountryClickListener casts it back to Country.
                teamHolder.name.setTag(country);
            } else  if (viewType == SelectorViewType.YEAR.ordinal()) {
                teamHolder.flag.setVisibility(View.INVISIBLE);
                // Autoboxed to Integer, which YearClickListener casts back.
                teamHolder.name.setTag(year);
            } else  if (viewType == SelectorViewType.GAMETYPE.ordinal()) {
                teamHolder.flag.setVisibility(View.INVISIBLE);
                teamHolder.name.setTag(gType);
            }

            // Reassigned on every bind so a recycled row doesn't keep the previous item's
            // listener.
            teamHolder.name.setOnClickListener(((SelectorItem) getItem(position)).clickListener);
            teamHolder.name.setText(name);
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // Four types, matching the range that getTypeIndex values must fall in.
        return 4;
    }
}
