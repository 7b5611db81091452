/*
 * Four public int constants valued 1 to 4, with no behavior.
 */
package com.pelnetix.core;

public class AbcCatClass
{
	public static final int A = 1;
	public static final int B = 2;
	public static final int C = 3;
	public static final int NA = 4;
}
