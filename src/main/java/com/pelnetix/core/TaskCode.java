/*
 * Pairs a response code string with a task id, as two public fields with no logic.
 */
package com.pelnetix.core;

public class TaskCode
{
	public String ResponseCode;
	public Integer TaskSid;
}
