/*
 * Pairs a code with its description, code type and active flag.
 */
package com.pelnetix.core;

public class CodeDesc {

	public String Code;

	public String Description;

	public String CodeType;

	public Boolean IsActive;
}
