/*
 * Int codes 0 to 2, with 0 named Null rather than a Java null.
 */
package com.pelnetix.core;

public class WorkDurationUnit
{
    public static final int Null = 0;
    public static final int H = 1;
    public static final int D = 2;
}
