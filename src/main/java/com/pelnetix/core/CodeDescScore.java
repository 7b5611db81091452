/*
 * Attaches a Double score to a code and its description.
 */
package com.pelnetix.core;

public class CodeDescScore {

	public String Code;

	public String Description;

	public Double Score;
}
