/*
 * Four public int constants from 0 to 3; Null is 0 and the three named methods follow.
 */
package com.pelnetix.core;

public class AssetRatingMethod
{
	public static final int Null = 0;
	public static final int CONDITIONRATING = 1;
	public static final int SIDEWALKRATING = 2;
	public static final int TREEDAMAGERATING = 3;
}
