/*
 * Groups the three in-memory stores that StatsExporter fills. The fields start null and must be
 * set before exporting.
 */
package com.evmezo.copaamericaStats.storage;

import com.evmezo.copaamericaStats.model.Labels;
import com.evmezo.copaamericaStats.model.StatLabels;

import java.io.Serializable;

public class StatsBundle implements Labels,StatLabels, Serializable {
    public StatRankings statTables;
    public CountryStatMatrix countryMatrix;
    public HeadToHeadCache headToHeadCaches;
}
