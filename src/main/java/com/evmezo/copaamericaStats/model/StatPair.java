/*
 * Pairs a StatType with two counts and two values, in slots 0 and 1. Both constructors copy the
 * elements into the object's own arrays, and swap exchanges the two slots.
 */
package com.evmezo.copaamericaStats.model;

public class StatPair implements Labels, StatLabels {
	public StatType statType;
	public int [] counts = new int[2];
	public double [] values = new double[2];

	public StatPair(StatPair that) {
		this.statType = that.statType;
		for(int i=0;i<2;i++) {
			this.counts[i] = that.counts[i];
			this.values[i] = that.values[i];
		}
	}

	/**
	 * Only indexes 0 and 1 of counts and values are read; a shorter array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public StatPair(StatType statType,int [] counts,double [] values) {
		this.statType = statType;
		for(int i=0;i<2;i++) {
			this.counts[i] = counts[i];
			this.values[i] = values[i];
		}
	}
	
	public double valueAt(int idx) {
		return this.values[idx];
	}
	
	public void swap() {
		double value = this.values[0];
		this.values[0] = this.values[1];  this.values[1] = value;
		int count = this.counts[0];
		this.counts[0] = this.counts[1];  this.counts[1] = count;
	}
}
