/*
 * Names two int codes for expense type, 0 and 1.
 */
package com.pelnetix.core;

public class WOExpenseType
{
    public static final int MAINT = 0;
    public static final int CIP = 1;
}
