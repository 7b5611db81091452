/*
 * Names three int constants numbered 0 to 2.
 */
package com.pelnetix.core;

public class RepeatFromDate
{
    public static final int ADATE = 0;
    public static final int PROJSTARTDATE = 1;
    public static final int ACTUALFINISHDATE = 2;
}
