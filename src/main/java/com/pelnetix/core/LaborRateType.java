/*
 * Names five int rate kinds as constants numbered 0 to 4, from Hourly through PerUnit.
 */
package com.pelnetix.core;

public class LaborRateType
{
    public static final int Hourly = 0;
    public static final int Overtime = 1;
    public static final int Emergency = 2;
    public static final int Fixed = 3;
    public static final int PerUnit = 4;
}
