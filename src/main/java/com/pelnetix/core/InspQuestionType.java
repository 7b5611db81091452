package com.pelnetix.core;

/**
 * Inspection template question types
 *
 *
 */
public class InspQuestionType {

	/**
	 * Single answer
	 */
    public static final int Single = 0;

	/**
	 * Multiple answers
	 */
    public static final int Multiple = 1;

	/**
	 * Asset answers
	 */
    public static final int Assets = 2;
}
