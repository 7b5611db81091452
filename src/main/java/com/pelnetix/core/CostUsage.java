package com.pelnetix.core;

/**
 * Cost Usage classification
 */
public class CostUsage {

	/**
	 * Actual Cost Usage
	 */
    public static final int Actual = 0;

	/**
	 * Projected Usage
	 */
    public static final int Projected = 1;

	/**
	 * Template Usage
	 */
    public static final int Template = 2;

	/**
	 * Reported Usage
	 */
    public static final int Reported = 3;
}
