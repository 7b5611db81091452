/*
 * Names three int constants numbered 0 to 2; Null is an int constant here, not the Java null.
 */
package com.pelnetix.core;

public class QASequenceModel
{
    public static final int Null = 0;
    public static final int Linear = 1;
    public static final int Branch = 2;
}
