/*
 * Maps Request objects to and from rows of the Request table. MakeValues puts twelve fields into
 * ContentValues, turning the two dates into text with Services.dateToString. MakeItem reads the
 * same twelve columns from the cursor's current row. On reading, both dates are fetched as strings
 * and parsed with Services.stringToDate instead of the inherited getDate. FieldInvtDone comes back
 * through getBool, and the srX and srY columns come back through getDouble.
 */
package com.pelnetix.Data.Contracts;

import android.content.ContentValues;
import android.database.Cursor;

import com.pelnetix.Model.Request;
import com.pelnetix.core.Services;

public class RequestContract extends DbContract {

    public static final String TABLE_NAME = "Request";
    public static final String RequestId = "requestId";
    public static final String DispatchTo = "dispatchTo";
    public static final String Description = "description";
    public static final String ProbAddress = "probAddress";
    public static final String ProbLocation = "probLocation";
    public static final String Priority = "priority";
    public static final String FieldInvtDone = "fieldInvtDone";
    /**
     * The constant names are upper case, but the column texts are srX and srY.
     */
    public static final String SRX = "srX";
    public static final String SRY = "srY";
    public static final String Comments = "comments";
    public static final String DateInvtDone = "dateInvtDone";
    public static final String DateTimeInit = "dateTimeInit";

    public static ContentValues MakeValues(Request item){
		ContentValues values = new ContentValues();

		values.put(RequestId, item.RequestId);
		values.put(DispatchTo, item.DispatchTo);
		values.put(Description, item.Description);
		values.put(ProbAddress, item.ProbAddress);
		values.put(ProbLocation, item.ProbLocation);
		values.put(Priority, item.Priority);
		// FieldInvtDone is put as a Java Boolean and is read back with getBool in MakeItem.
		values.put(FieldInvtDone, item.FieldInvtDone);
		values.put(SRX, item.SRX);
		values.put(SRY, item.SRY);
		values.put(Comments, item.Comments);
		values.put(DateInvtDone, Services.dateToString(item.DateInvtDone));
		values.put(DateTimeInit, Services.dateToString(item.DateTimeInit));

		return values;
	}

	public static Request MakeItem(Cursor cursor){
		Request item = new Request();

		item.RequestId = getInt(cursor, RequestId);
		item.DispatchTo = getString(cursor, DispatchTo);
		item.Description = getString(cursor, Description);
		item.ProbAddress = getString(cursor, ProbAddress);
		item.ProbLocation = getString(cursor, ProbLocation);
		item.Priority = getString(cursor, Priority);
		item.FieldInvtDone = getBool(cursor, FieldInvtDone);
		item.SRX = getDouble(cursor, SRX);
		item.SRY = getDouble(cursor, SRY);
		item.Comments = getString(cursor, Comments);
		// Both dates are parsed from the text that Services.dateToString wrote in MakeValues, so
		// the two methods must agree on the format.
		item.DateInvtDone = Services.stringToDate(getString(cursor, DateInvtDone));
		item.DateTimeInit = Services.stringToDate(getString(cursor, DateTimeInit));

		return item;
	}
}
