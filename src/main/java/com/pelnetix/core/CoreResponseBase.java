/*
 * Shared base of the response classes, holding a nullable Integer Status and a Message.
 */
package com.pelnetix.core;

public class CoreResponseBase {

	public Integer Status = null;
	public String Message = null;
}
