package com.pelnetix.core;

/**
 * Job Codes are used when recording labor costs.
 *
 *
 */
public class JobCode {

	/**
	 * Job Code
	 */
	public String Code;

	/**
	 * Description/Title of the code
	 */
	public String Description;
}
