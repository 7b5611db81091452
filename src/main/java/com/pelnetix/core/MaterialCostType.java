/*
 * Names four int costing methods numbered 1 to 4, so none of them has the value 0.
 */
package com.pelnetix.core;

public class MaterialCostType
{
    public static final int AVERAGE = 1;
    public static final int CURRENT = 2;
    public static final int FIFO = 3;
    public static final int LIFO = 4;
}
