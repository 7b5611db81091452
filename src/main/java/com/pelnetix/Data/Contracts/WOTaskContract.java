/*
 * Maps WOTask objects to and from rows of the WOTASK table. MakeValues copies ten fields into
 * ContentValues, and MakeItem reads the same ten from the cursor's current row. The actual finish
 * date is the only converted field: Services.dateToString writes it as text, and
 * Services.stringToDate parses the string read back. WorkOrderId is kept as text, while the task
 * id, assignee id and sequence number are integers.
 */
package com.pelnetix.Data.Contracts;

import android.content.ContentValues;
import android.database.Cursor;

import com.pelnetix.core.Services;
import com.pelnetix.core.WOTask;

public class WOTaskContract extends DbContract {

    /**
     * This table name is all upper case, unlike the mixed-case names in the other contracts;
     * SQLite matches table names without regard to case.
     */
    public static final String TABLE_NAME = "WOTASK";
    public static final String WOTaskId = "woTaskId";
    public static final String WorkOrderId = "workOrderId";
    public static final String TaskName = "taskName";
    public static final String Description = "description";
    public static final String ActFinishDate = "actFinishDate";
    public static final String Comments = "comments";
    public static final String AssignedTo = "assignedTo";
    public static final String AssignedToName = "assignedToName";
    public static final String TaskSeqId = "taskSeqId";
    public static final String Status = "status";

    public static ContentValues MakeValues(WOTask item){
		ContentValues values = new ContentValues();

		values.put(WOTaskId, item.WOTaskId);
		values.put(WorkOrderId, item.WorkOrderId);
		values.put(TaskName, item.TaskName);
		values.put(Description, item.Description);
		values.put(ActFinishDate, Services.dateToString(item.ActFinishDate));
		values.put(Comments, item.Comments);
		values.put(AssignedTo, item.AssignedTo);
		values.put(AssignedToName, item.AssignedToName);
		values.put(TaskSeqId, item.TaskSeqId);
		values.put(Status, item.Status);

		return values;
	}

	public static WOTask MakeItem(Cursor cursor){
		WOTask item = new WOTask();

		item.WOTaskId = getInt(cursor, WOTaskId);
		item.WorkOrderId = getString(cursor, WorkOrderId);
		item.TaskName = getString(cursor, TaskName);
		item.Description = getString(cursor, Description);
		// The date is fetched as a string and parsed, so the stored text must be in the form
		// Services.dateToString produced in MakeValues.
		item.ActFinishDate = Services.stringToDate(getString(cursor, ActFinishDate));
		item.Comments = getString(cursor, Comments);
		item.AssignedTo = getInt(cursor, AssignedTo);
		item.AssignedToName = getString(cursor, AssignedToName);
		item.TaskSeqId = getInt(cursor, TaskSeqId);
		item.Status = getString(cursor, Status);

		return item;
	}
}
