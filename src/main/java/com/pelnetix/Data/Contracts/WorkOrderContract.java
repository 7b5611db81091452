/*
 * Converts a WorkOrder to and from a row of the WorkOrder table. MakeValues flattens the order
 * into ContentValues: dates become text through Services.dateToString and the other fields go in
 * directly. MakeItem reverses this, reading dates as strings and parsing them with
 * Services.stringToDate, coordinates as doubles and the two flags through getBool. Every column
 * written by MakeValues is read back by MakeItem under the same constant, so a change to one
 * method needs the matching change in the other.
 */
package com.pelnetix.Data.Contracts;

import android.content.ContentValues;
import android.database.Cursor;

import com.pelnetix.Model.WorkOrder;
import com.pelnetix.core.Services;

public class WorkOrderContract extends DbContract {

	public static final String TABLE_NAME = "WorkOrder";
	/**
	 * Column names here are lower camel case and differ from the constant names, for example
	 * WOAddress maps to "woAddress". Queries must use the constants, not the Java field names.
	 */
	public static final String WorkOrderId = "workOrderId";
	public static final String Description = "description";
	public static final String WOAddress = "woAddress";
	public static final String Location = "location";
	public static final String Priority = "priority";
	public static final String Supervisor = "supervisor";
	public static final String SubmitTo = "submitTo";
	public static final String ActualFinishDate = "actualFinishDate";
	public static final String InitiateDate = "initiateDate";
	public static final String ProjStartDate = "projStartDate";
	public static final String WOXCoordinate = "woXCoordinate";
	public static final String WOYCoordinate = "woYCoordinate";
	public static final String Comments = "comments";
	public static final String Instructions = "instructions";
	public static final String Cancel = "cancel";
	public static final String IsClosed = "isClosed";

	public static ContentValues MakeValues(WorkOrder item) {

		ContentValues values = new ContentValues();
		values.put(WorkOrderId, item.WorkOrderId);
		values.put(Description, item.Description);
		values.put(WOAddress, item.WOAddress);
		values.put(Location, item.Location);
		values.put(Priority, item.Priority);
		values.put(Supervisor, item.Supervisor);
		values.put(SubmitTo, item.SubmitTo);
		// All three dates are stored as the text form produced by Services.dateToString, so the
		// column holds whatever format that method emits.
		values.put(ActualFinishDate, Services.dateToString(item.ActualFinishDate));
		values.put(InitiateDate, Services.dateToString(item.InitiateDate));
		values.put(ProjStartDate, Services.dateToString(item.ProjStartDate));
		values.put(WOXCoordinate, item.WOXCoordinate);
		values.put(WOYCoordinate, item.WOYCoordinate);
		values.put(Comments, item.Comments);
		values.put(Instructions, item.Instructions);
		values.put(Cancel, item.Cancel);
		values.put(IsClosed, item.IsClosed);
		return values;
	}

	public static WorkOrder MakeItem(Cursor data) {
		WorkOrder item = new WorkOrder();
		item.WorkOrderId = getString(data, WorkOrderId);
		item.Description = getString(data, Description);
		item.WOAddress = getString(data, WOAddress);
		item.Location = getString(data, Location);
		item.Priority = getString(data, Priority);
		item.Supervisor = getString(data, Supervisor);
		item.SubmitTo = getString(data, SubmitTo);
		// Dates are parsed explicitly from the stored string with Services.stringToDate, the
		// inverse of the dateToString call in MakeValues; a format change in one of the two must
		// be made in the other.
		item.ActualFinishDate = Services.stringToDate(getString(data, ActualFinishDate));
		item.InitiateDate = Services.stringToDate(getString(data, InitiateDate));
		item.ProjStartDate = Services.stringToDate(getString(data, ProjStartDate));
		// The coordinates are read back with getDouble, matching the direct put of the coordinate
		// fields in MakeValues.
		item.WOXCoordinate = getDouble(data, WOXCoordinate);
		item.WOYCoordinate = getDouble(data, WOYCoordinate);
		item.Comments = getString(data, Comments);
		item.Instructions = getString(data, Instructions);
		// Cancel and IsClosed go in through ContentValues.put and come back through getBool, so
		// both must agree on how a flag is represented in the column.
		item.Cancel = getBool(data, Cancel);
		item.IsClosed = getBool(data, IsClosed);
		return item;
    }
}
