/*
 * Names four int constants numbered 0 to 3.
 */
package com.pelnetix.core;

public class RepeatIntervalUnit
{
    public static final int D = 0;
    public static final int W = 1;
    public static final int M = 2;
    public static final int Y = 3;
}
