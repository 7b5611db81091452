/*
 * Describes one node by its own id, its parent's id, name, domain and integer node type.
 */
package com.pelnetix.core;

public class TaskNode
{
	public Integer DomainId;
	public String NodeName;
	public Integer NodeSid;
	public Integer NodeType;
	public Integer ParentSid;
}
