/*
 * Groups the request and response shapes for task operations as static nested classes with no
 * methods. Each request class holds only input fields. Its paired Response class extends
 * CoreResponseBase and adds a Value field with the result: a single WOTask, a list, a template, or
 * nothing in the case of DeleteResponse.
 */
package com.pelnetix.core;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

public class TasksService
{
	/**
	 * Unlike Update, which names one WOTaskId, Add carries lists of TaskSids and WOTempTaskIds
	 * plus Entities, and AddResponse returns a list of WOTask rather than one.
	 */
	public static class Add
	{
		public Date ActualFinishDate;
		public Date ActualStartDate;
		public Integer AssignedTo;
		public String Comments;
		public ArrayList<WorkOrderEntity> Entities;
		public Integer PermitSid;
		public Boolean ProceedOk;
		public Date ProjectedFinishDate;
		public Date ProjectedStartDate;
		public Boolean Resequence;
		public Boolean Rework;
		public Integer SequenceId;
		public String Shop;
		public String Status;
		public String TaskCode;
		public ArrayList<Integer> TaskSids;
		public ArrayList<Integer> WOTempTaskIds;
		public String WorkOrderId;
	}

	public static class AddResponse extends CoreResponseBase
	{
		public ArrayList<WOTask> Value;
	}

	public static class ById
	{
		public Integer WOTaskId;
	}

	public static class ByIdResponse extends CoreResponseBase
	{
		public WOTask Value;
	}

	public static class ByWorkOrder
	{
		public ArrayList<String> WorkOrderIds;
	}

	public static class ByWorkOrderResponse extends CoreResponseBase
	{
		public ArrayList<WOTask> Value;
	}

	/**
	 * Its response holds WOTempTask entries, not WOTask, although it sits beside the work-order
	 * lookups.
	 */
	public static class ByWorkOrderTemplate
	{
		public String WOTemplateId;
	}

	public static class ByWorkOrderTemplateResponse extends CoreResponseBase
	{
		public ArrayList<WOTempTask> Value;
	}

	public static class Delete
	{
		public ArrayList<Integer> WOTaskIds;
	}

	/**
	 * Adds no Value, so any outcome a caller reads from a delete comes from the inherited
	 * CoreResponseBase fields.
	 */
	public static class DeleteResponse extends CoreResponseBase
	{
	}

	/**
	 * Has no fields; the request type alone selects the operation, so an empty instance is the
	 * whole request.
	 */
	public static class Statuses
	{
	}

	public static class StatusesResponse extends CoreResponseBase
	{
		public ArrayList<CodeDesc> Value;
	}

	public static class TaskCodes
	{
		public Integer TaskSid;
	}

	public static class TaskCodesResponse extends CoreResponseBase
	{
		public ArrayList<TaskCode> Value;
	}

	public static class TaskNodes
	{
		public String DisplayTextDelimeter;
		public String DisplayTextMode;
		public Integer DomainId;
		public Boolean IncludeCancelled;
	}

	public static class TaskNodesResponse extends CoreResponseBase
	{
		public ArrayList<TaskNode> Value;
	}

	public static class Template
	{
		public Integer TaskSid;
	}

	public static class TemplateResponse extends CoreResponseBase
	{
		public TaskLeafBase Value;
	}

	public static class Templates
	{
		public String Keyword;
	}

	public static class TemplatesResponse extends CoreResponseBase
	{
		public ArrayList<TaskLeafBase> Value;
	}

	/**
	 * Identifies its task by a single WOTaskId and, unlike Add, carries EntityType, EntityUid and
	 * an Effort held as BigDecimal.
	 */
	public static class Update
	{
		public Date ActualFinishDate;
		public Date ActualStartDate;
		public Integer AssignedTo;
		public String Comments;
		public BigDecimal Effort;
		public String EntityType;
		public String EntityUid;
		public Integer PermitSid;
		public Boolean ProceedOk;
		public Date ProjectedFinishDate;
		public Date ProjectedStartDate;
		public Boolean Resequence;
		public Boolean Rework;
		public Integer SequenceId;
		public String Shop;
		public String Status;
		public String TaskCode;
		public Integer WOTaskId;
	}

	public static class UpdateResponse extends CoreResponseBase
	{
		public WOTask Value;
	}
}
