/*
 * Caches a row's flag image and name text so they're looked up once.
 */
package com.evmezo.copaamericaStats.adapters;

import android.widget.ImageView;
import android.widget.TextView;

public class FlagHolder {
	public ImageView    flag;
	public TextView     name;

    public FlagHolder() {    }

}
