/*
 * Maps WOAttachment2 objects onto single rows of the WOAttachment table; each object wraps a
 * WOAttachment in AttachmentBase alongside a LocalPath. MakeValues flattens LocalPath and the
 * wrapped attachment's eight fields into one set of ContentValues. MakeItem does the reverse,
 * creating a fresh WOAttachment for each row before filling it. The attach time is written as text
 * by Services.dateToString and parsed back with Services.stringToDate.
 */
package com.pelnetix.Data.Contracts;

import android.content.ContentValues;
import android.database.Cursor;

import com.pelnetix.Model.WOAttachment2;
import com.pelnetix.core.Services;
import com.pelnetix.core.WOAttachment;

public class WOAttachmentContract extends DbContract {
	
	public static final String TABLE_NAME = "WOAttachment";
	
	public static final String LocalPath = "localPath";
	public static final String AttachedBy = "attachedBy";
	public static final String Attachment = "attachment";
	public static final String Comments = "comments";
	public static final String Id = "id";
	public static final String TaskName = "taskName";
	public static final String WorkOrderId = "workOrderId";
	public static final String WOTaskId = "woTaskId";
	public static final String DateTimeAttached = "dateTimeAttached";

	public static ContentValues MakeValues(WOAttachment2 item){
		ContentValues values = new ContentValues();

		values.put(LocalPath, item.LocalPath);
		// Every field from here on is read through item.AttachmentBase, so an item whose
		// AttachmentBase is null throws NullPointerException.
		values.put(AttachedBy, item.AttachmentBase.AttachedBy);
		values.put(Attachment, item.AttachmentBase.Attachment);
		values.put(Comments, item.AttachmentBase.Comments);
		values.put(Id, item.AttachmentBase.Id);
		values.put(TaskName, item.AttachmentBase.TaskName);
		values.put(WorkOrderId, item.AttachmentBase.WorkOrderId);
		values.put(WOTaskId, item.AttachmentBase.WOTaskId);
		values.put(DateTimeAttached, Services.dateToString(item.AttachmentBase.DateTimeAttached));

		return values;
	}

	public static WOAttachment2 MakeItem(Cursor cursor){
		WOAttachment2 item = new WOAttachment2();

		item.LocalPath = getString(cursor, LocalPath);
		// The wrapped object must exist before its fields are set; without this line, the
		// assignments below would hit a null reference.
		item.AttachmentBase = new WOAttachment();
		item.AttachmentBase.AttachedBy = getString(cursor, AttachedBy);
		item.AttachmentBase.Attachment = getString(cursor, Attachment);
		item.AttachmentBase.Comments = getString(cursor, Comments);
		item.AttachmentBase.Id = getInt(cursor, Id);
		item.AttachmentBase.TaskName = getString(cursor, TaskName);
		// WorkOrderId is a string here, while WOTaskId and Id are integers.
		item.AttachmentBase.WorkOrderId = getString(cursor, WorkOrderId);
		item.AttachmentBase.WOTaskId = getInt(cursor, WOTaskId);
		item.AttachmentBase.DateTimeAttached = Services.stringToDate(getString(cursor, DateTimeAttached));

		return item;
	}
	
	
}
