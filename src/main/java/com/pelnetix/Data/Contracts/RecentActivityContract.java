/*
 * Maps RecentActivity objects to and from rows of the RecentActivity table. MakeValues copies
 * seven fields into ContentValues, and MakeItem reads them back from the cursor's current row.
 * ActivityId, DisplayId and Kind are strings, while Id and EmployeeSid are integers. The timestamp
 * is written as text by Services.dateToString and read through the inherited getDate.
 */
package com.pelnetix.Data.Contracts;

import android.content.ContentValues;
import android.database.Cursor;

import com.pelnetix.core.RecentActivity;
import com.pelnetix.core.Services;

public class RecentActivityContract extends DbContract {

    public static final String TABLE_NAME = "RecentActivity";
    public static final String ActivityId = "activityId";
    public static final String Description = "description";
    public static final String DisplayId = "displayId";
    public static final String EmployeeSid = "employeeSid";
    public static final String Id = "id";
    public static final String Kind = "kind";
    public static final String DateTimeStamp = "dateTimeStamp";
    
	public static ContentValues MakeValues(RecentActivity item){
		ContentValues values = new ContentValues();

		values.put(ActivityId, item.ActivityId);
		values.put(Description, item.Description);
		values.put(DisplayId, item.DisplayId);
		values.put(EmployeeSid, item.EmployeeSid);
		// Id is written along with the other fields, so the item's Id value goes into the row.
		values.put(Id, item.Id);
		values.put(Kind, item.Kind);
		values.put(DateTimeStamp, Services.dateToString(item.DateTimeStamp));

		return values;
	}

	public static RecentActivity MakeItem(Cursor cursor){
		RecentActivity item = new RecentActivity();

		item.ActivityId = getString(cursor, ActivityId);
		item.Description = getString(cursor, Description);
		item.DisplayId = getString(cursor, DisplayId);
		item.EmployeeSid = getInt(cursor, EmployeeSid);
		item.Id = getInt(cursor, Id);
		item.Kind = getString(cursor, Kind);
		item.DateTimeStamp = getDate(cursor, DateTimeStamp);

		return item;
	}
}
