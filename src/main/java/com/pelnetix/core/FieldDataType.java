package com.pelnetix.core;

/**
 * Field Data Type values
 */
public class FieldDataType {

	/**
	 * Varchar data type
	 */
    public static final int VARCHAR = 0;

	/**
	 * Numeric data type
	 */
    public static final int NUMERIC = 1;

	/**
	 * Date data type
	 */
    public static final int DATE = 2;
}
