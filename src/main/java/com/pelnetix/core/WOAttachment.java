package com.pelnetix.core;

import java.util.Date;

/**
 * Records one attachment on a work order task: who attached it, when, any comments, and the task
 * and work order ids it belongs to.
 */
public class WOAttachment
{
	public String AttachedBy;
	public String Attachment;
	public String Comments;
	public Date DateTimeAttached;
	public Integer Id;
	public String TaskName;
	public Integer WOTaskId;
	public String WorkOrderId;
}
