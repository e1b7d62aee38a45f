package com.evmezo.copaamericaStats.model.data;

import java.io.Serializable;

/**
 * Pairs a count with a double value.
 */
public class IntDoublePair implements Serializable {
    /**
     * Constructor takes count first, the reverse of the field declaration order.
     */
    public double average;
    public int count;
    public IntDoublePair(int count, double average) {
        this.count = count;
        this.average = average;
    }

}
