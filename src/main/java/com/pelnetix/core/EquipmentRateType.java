package com.pelnetix.core;

/**
 * Equipment cost rate types values
 */
public class EquipmentRateType {

	/**
	 * Hourly equipment cost
	 */
    public static final int Hourly = 0;

	/**
	 * Fixed equipment cost
	 */
    public static final int Fixed = 1;
}
