/*
 * Maps WebServiceRequest objects to and from rows of the WebServiceRequest table. MakeValues
 * writes Data, Method, Timestamp and ActivityId but not RequestId, while MakeItem reads all five.
 * The requestId seen on reading therefore comes from the row itself, not from a value this class
 * supplied.
 */
package com.pelnetix.Data.Contracts;

import android.content.ContentValues;
import android.database.Cursor;

import com.pelnetix.Model.WebServiceRequest;

public class WebServiceRequestContract extends DbContract {

	public static final String TABLE_NAME = "WebServiceRequest";

	public static final String RequestId = "requestId";
	public static final String Data = "data";
	public static final String Method = "method";
	public static final String Timestamp = "timestamp";
	public static final String ActivityId = "activityId";

	public static ContentValues MakeValues(WebServiceRequest item){
		ContentValues values = new ContentValues();

		values.put(Data, item.Data);
		values.put(Method, item.Method);
		// Timestamp is a long and is stored as a number, unlike the text dates used by the other
		// contracts; MakeItem reads it back with getLong.
		values.put(Timestamp, item.Timestamp);
        values.put(ActivityId, item.ActivityId);

		return values;
	}

	public static WebServiceRequest MakeItem(Cursor cursor){
        WebServiceRequest item = new WebServiceRequest();

		item.RequestId = getInt(cursor, RequestId);
		item.Data = getString(cursor, Data);
		item.Method = getString(cursor, Method);
		item.Timestamp = getLong(cursor, Timestamp);
        item.ActivityId = getString(cursor, ActivityId);

		return item;
	}
}
