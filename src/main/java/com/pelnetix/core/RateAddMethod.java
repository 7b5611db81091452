package com.pelnetix.core;

/**
 * Names two int constants: Percent is 0 and Fixed is 1.
 */
public class RateAddMethod
{
    public static final int Percent = 0;
    public static final int Fixed = 1;
}
