/*
 * Names two code-description type keys as string constants.
 */
package com.pelnetix.Model;

public class CWCodeDescTypes {
    public static final String GLACCOUNT = "GLACCOUNT";
    public static final String APRIORIT = "APRIORIT";
}
