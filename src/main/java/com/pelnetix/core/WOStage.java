/*
 * Two int codes for stage, 0 and 1; no others defined.
 */
package com.pelnetix.core;

public class WOStage
{
    public static final int PROPOSED = 0;
    public static final int ACTUAL = 1;
}
