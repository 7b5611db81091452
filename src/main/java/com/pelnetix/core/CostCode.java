package com.pelnetix.core;

/**
 * Cost codes are used when recording costs.
 *
 *
 */
public class CostCode {

	/**
	 * Sort order of the code
	 */
	public Integer SequenceId;

	/**
	 * Cost code
	 */
	public String Code;

	/**
	 * Description of the cost code
	 */
	public String Description;
}
