/*
 * Two int constants, DEFAULT 0 and PARENTWO 1, declared as plain fields.
 */
package com.pelnetix.core;

public class CustomFieldValueSource {

	public static final int DEFAULT = 0;

	public static final int PARENTWO = 1;
}
