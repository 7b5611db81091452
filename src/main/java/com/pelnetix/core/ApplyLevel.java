/*
 * Four public int constants from 0 to 3, with Null as 0.
 */
package com.pelnetix.core;

public class ApplyLevel
{
	public static final int Null = 0;
	public static final int Domain = 1;
	public static final int Group = 2;
	public static final int User = 3;
}
