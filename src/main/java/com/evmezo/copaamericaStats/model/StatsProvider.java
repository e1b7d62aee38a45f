/*
 * Declares StatsProvider as an interface with no members at all.
 */
package com.evmezo.copaamericaStats.model;

public interface StatsProvider {
}
