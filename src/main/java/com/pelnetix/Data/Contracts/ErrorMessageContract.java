/*
 * Converts ErrorMessage objects to and from rows of the ErrorMessage table. MakeValues builds
 * ContentValues for writing, and MakeItem reads the cursor's current row into a new object. The
 * timestamp is the only converted field: Services.dateToString writes it as text, and
 * Services.stringToDate parses it back.
 */
package com.pelnetix.Data.Contracts;

import android.content.ContentValues;
import android.database.Cursor;

import com.pelnetix.Model.ErrorMessage;
import com.pelnetix.core.Services;

public class ErrorMessageContract extends DbContract {

	public static final String TABLE_NAME = "ErrorMessage";

	public static final String Id = "id";
	public static final String JsonRequest = "jsonRequest";
	public static final String Message = "message";
	public static final String RequestKind = "requestKind";
	public static final String Status = "status";
	public static final String TimeStamp = "timestamp";

	public static ContentValues MakeValues(ErrorMessage item){
		ContentValues values = new ContentValues();

		// Id is included in the values, so whatever Id the item holds is written with the row.
		values.put(Id, item.Id);
		values.put(JsonRequest, item.JsonRequest);
		values.put(Message, item.Message);
		values.put(RequestKind, item.RequestKind);
		values.put(Status, item.Status);
		values.put(TimeStamp, Services.dateToString(item.TimeStamp));
		
		return values;
	}

	public static ErrorMessage MakeItem(Cursor cursor){
		ErrorMessage item = new ErrorMessage();

		item.Id = getInt(cursor, Id);
		item.JsonRequest = getString(cursor, JsonRequest);
		item.Message = getString(cursor, Message);
		item.RequestKind = getString(cursor, RequestKind);
		item.Status = getInt(cursor, Status);
		// The timestamp is read as a string and parsed here instead of through the inherited
		// getDate. The stored text must therefore be in a form Services.stringToDate accepts.
		item.TimeStamp = Services.stringToDate(getString(cursor, TimeStamp));

		return item;
	}
}
