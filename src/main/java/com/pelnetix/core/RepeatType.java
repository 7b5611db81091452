/*
 * Names three int constants numbered 0 to 2, from NEVER through EVERY.
 */
package com.pelnetix.core;

public class RepeatType
{
    public static final int NEVER = 0;
    public static final int ONCE = 1;
    public static final int EVERY = 2;
}
