/*
 * Names four int codes, R through Null, as static final constants that are inlined into callers at
 * compile time, so changing a value needs those callers recompiled.
 */
package com.pelnetix.core;

public class TreeNodeType
{
	public static final int L = 2;
	public static final int N = 1;
	public static final int Null = 3;
	public static final int R = 0;
}
