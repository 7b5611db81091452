/*
 * Int codes 0 to 2 for output: work order, map, or both.
 */
package com.pelnetix.core;

public class WOOutputType
{
    public static final int WorkOrder = 0;
    public static final int Map = 1;
    public static final int WorkOrderAndMap = 2;
}
