/*
 * Maps MaterialCost objects to and from rows of the MaterialCost table. MakeValues writes the key,
 * the work-order link and the text fields. It also writes the BigDecimal quantity as text and the
 * transaction date through Services.dateToString. MakeItem reads the same seven columns from the
 * cursor's current row. The quantity comes back through getDouble and BigDecimal.valueOf, so its
 * scale may differ from what was written; for example, 3.00 returns as 3.0.
 */
package com.pelnetix.Data.Contracts;

import android.content.ContentValues;
import android.database.Cursor;

import com.pelnetix.core.MaterialCost;
import com.pelnetix.core.Services;

import java.math.BigDecimal;

public class MaterialCostContract extends DbContract {
	
	public static final String TABLE_NAME = "MaterialCost";

	public static String MaterialCostId = "materialCostId";
	private static String MaterialUid = "materialUid";
	private static String Description = "description";
	private static String AcctNum = "acctNum";
	private static String UnitsRequired = "unitsRequired";
	private static String TransDate = "transDate";
	public static String WorkOrderId = "workOrderId";

	public static ContentValues MakeValues(MaterialCost item){
		ContentValues values = new ContentValues();

		values.put(MaterialCostId, item.MaterialCostId);
		values.put(WorkOrderId, item.WorkOrderId);
		values.put(Description, item.Description);
		values.put(MaterialUid, item.MaterialUid);
		values.put(AcctNum, item.AcctNum);
		values.put(UnitsRequired, String.valueOf(item.UnitsRequired));
		values.put(TransDate, Services.dateToString(item.TransDate));

		return values;
	}

	public static MaterialCost MakeItem(Cursor cursor){
		MaterialCost item = new MaterialCost();

		item.MaterialCostId = getInt(cursor, MaterialCostId);
		// WorkOrderId is read as a string, while the cost's own id is an integer.
		item.WorkOrderId = getString(cursor, WorkOrderId);
		item.Description = getString(cursor, Description);
		item.MaterialUid = getString(cursor, MaterialUid);
		item.AcctNum = getString(cursor, AcctNum);
		item.UnitsRequired = BigDecimal.valueOf(getDouble(cursor, UnitsRequired));
		item.TransDate = getDate(cursor, TransDate);

		return item;
	}
}
