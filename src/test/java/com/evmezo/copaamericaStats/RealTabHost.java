package com.evmezo.copaamericaStats;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets Android's own TabHost run. Robolectric's stock TabHost shadow selects no tab on the first
 * addTab and calls the tab listener with no tag for an index out of range, where Android does
 * neither. Named in robolectric.properties.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
