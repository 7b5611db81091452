/*
 * Carries one task's settings, such as assignee, duration, shop and cancel flag, as boxed public
 * fields, so any unset field is null.
 */
package com.pelnetix.core;

public class TaskLeafBase
{
	public Integer AssignedTo;
	public String AssignedToName;
	public Boolean Cancel;
	public String Comments;
	public String Description;
	public Integer DomainId;
	public Integer Duration;
	public Boolean NotifyMM;
	public String ResponseLabel;
	public String Shop;
	public String TaskName;
	public Integer TaskSid;
}
