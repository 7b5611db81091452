/*
 * Maps equipment cost records between EquipmentCost objects and rows of the EquipmentCost table.
 * MakeValues flattens an item into ContentValues for writing, and MakeItem rebuilds one from the
 * current row of a Cursor. Both methods use the same column-name fields, so renaming a column
 * changes reads and writes together. The two BigDecimal quantities are written as text and read
 * back through a double. The dates are turned into text by Services.dateToString on write and read
 * with the inherited getDate.
 */
package com.pelnetix.Data.Contracts;

import android.content.ContentValues;
import android.database.Cursor;

import com.pelnetix.core.EquipmentCost;
import com.pelnetix.core.Services;

import java.math.BigDecimal;

public class EquipmentCostContract extends DbContract {
	
	public static final String TABLE_NAME = "EquipmentCost";

	/**
	 * Only this key and WorkOrderId are public; the other column names are visible only inside
	 * this class.
	 */
	public static String EquipmentCostId = "equipmentCostId";
	private static String EquipmentUid = "equipmentUid";
	private static String Description = "description";
	private static String AcctNum = "acctNum";
	private static String UnitsRequired = "unitsRequired";
	private static String HoursRequired = "hoursRequired";
	private static String StartDate = "startDate";
	private static String FinishDate = "finishDate";
	public static String WorkOrderId = "workOrderId";

	public static ContentValues MakeValues(EquipmentCost item){
		ContentValues values = new ContentValues();

		values.put(EquipmentCostId, item.EquipmentCostId);
		values.put(WorkOrderId, item.WorkOrderId);
		values.put(Description, item.Description);
		values.put(EquipmentUid, item.EquipmentUid);
		values.put(AcctNum, item.AcctNum);
		// String.valueOf on a BigDecimal gives its toString form, so a quantity of 2.50 is stored
		// as the text 2.50, keeping its scale.
		values.put(UnitsRequired, String.valueOf(item.UnitsRequired));
		values.put(HoursRequired, String.valueOf(item.HoursRequired));
		values.put(StartDate, Services.dateToString(item.StartDate));
		values.put(FinishDate, Services.dateToString(item.FinishDate));

		return values;
	}

	public static EquipmentCost MakeItem(Cursor cursor){
		EquipmentCost item = new EquipmentCost();

		item.EquipmentCostId = getInt(cursor, EquipmentCostId);
		item.WorkOrderId = getString(cursor, WorkOrderId);
		item.Description = getString(cursor, Description);
		item.EquipmentUid = getString(cursor, EquipmentUid);
		item.AcctNum = getString(cursor, AcctNum);
		// The quantity comes back through a double, and BigDecimal.valueOf uses that double's
		// shortest decimal form. A stored 2.50 therefore returns as 2.5, and digits beyond double
		// precision are lost.
		item.UnitsRequired = BigDecimal.valueOf(getDouble(cursor, UnitsRequired));
		item.HoursRequired = BigDecimal.valueOf(getDouble(cursor, HoursRequired));
		item.StartDate = getDate(cursor, StartDate);
		item.FinishDate = getDate(cursor, FinishDate);

		return item;
	}
}
