/*
 * Holds a domain's id, name and description as plain public fields with no behaviour.
 */
package com.pelnetix.core;

public class StoreDomainBase
{
	public String Description;
	public Integer DomainId;
	public String DomainName;
}
