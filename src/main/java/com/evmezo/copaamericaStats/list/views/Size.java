package com.evmezo.copaamericaStats.list.views;

/**
 * Three size levels, declared from smallest to largest, so ordinal order follows size.
 */
public enum Size {
    SMALL,
    MEDIUM,
    LARGE
}
