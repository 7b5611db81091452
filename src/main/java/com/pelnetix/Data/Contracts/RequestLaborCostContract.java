/*
 * Maps RequestLaborCost objects to and from rows of the RequestLaborCost table. MakeValues copies
 * eight fields into ContentValues, storing Hours as a double and the start and finish times as
 * text from Services.dateToString. MakeItem reads the same columns back, using getDouble for Hours
 * and getDate for the times.
 */
package com.pelnetix.Data.Contracts;

import android.content.ContentValues;
import android.database.Cursor;

import com.pelnetix.core.RequestLaborCost;
import com.pelnetix.core.Services;

public class RequestLaborCostContract extends DbContract {

	public static final String TABLE_NAME = "RequestLaborCost";
	public static final String AcctNum = "acctNum";
	public static final String Description = "description";
	/**
	 * The constants are named StartTime and FinishTime, but their column texts are startDate and
	 * finishDate.
	 */
	public static final String FinishTime = "finishDate";
	public static final String Hours = "hours";
	public static final String LaborCostId = "laborCostId";
	public static final String LaborName = "laborName";
	public static final String RequestId = "requestId";
	public static final String StartTime = "startDate";

	public static ContentValues MakeValues(RequestLaborCost item){
		ContentValues values = new ContentValues();

		values.put(LaborCostId, item.LaborCostId);
		// doubleValue is called on Hours, so an item whose Hours is null throws
		// NullPointerException here. Unlike the BigDecimal quantities in other contracts, this
		// value is stored as a number, not as text.
		values.put(Hours, item.Hours.doubleValue());
		values.put(Description, item.Description);
		values.put(AcctNum, item.AcctNum);
		values.put(RequestId, item.RequestId);
		values.put(StartTime, Services.dateToString(item.StartTime));
		values.put(FinishTime, Services.dateToString(item.FinishTime));
		values.put(LaborName, item.LaborName);

		return values;
	}

	public static RequestLaborCost MakeItem(Cursor cursor){
		RequestLaborCost item = new RequestLaborCost();

		item.LaborCostId = getInt(cursor, LaborCostId);
		item.Hours = getDouble(cursor, Hours);
		item.Description = getString(cursor, Description);
		item.AcctNum = getString(cursor, AcctNum);
		item.RequestId = getInt(cursor, RequestId);
		item.StartTime = getDate(cursor, StartTime);
		item.FinishTime = getDate(cursor, FinishTime);
		item.LaborName = getString(cursor, LaborName);

		return item;
	}
}
