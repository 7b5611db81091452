/*
 * Converts a WorkOrderLaborCost, one labour entry against a work order and task, to and from a row
 * of the WorkOrderLaborCost table. The hours value converts between BigDecimal in the object and a
 * double in the column. Dates are written as text with Services.dateToString and read back with
 * the inherited getDate. The two ids LaborCostId and WOTaskId come back as ints, while WorkOrderId
 * is text.
 */
package com.pelnetix.Data.Contracts;

import android.content.ContentValues;
import android.database.Cursor;

import com.pelnetix.core.Services;
import com.pelnetix.core.WorkOrderLaborCost;

import java.math.BigDecimal;

public class WorkOrderLaborCostContract extends DbContract {

    public static final String TABLE_NAME = "WorkOrderLaborCost";
    public static final String LaborCostId = "laborCostId";
    public static final String Hours = "hours";
    public static final String Description = "description";
    public static final String AcctNum = "acctNum";
    public static final String WorkOrderId = "workOrderId";
    public static final String WOTaskId = "woTaskId";
    public static final String StartDate = "startDate";
    public static final String FinishDate = "finishDate";
    public static final String LaborName = "laborName";
    public static String EntityType = "entityType";
    public static String EntityUid = "entityUid";
    public static String TaskName = "taskName";

    public static ContentValues MakeValues(WorkOrderLaborCost item) {

        ContentValues values = new ContentValues();
        values.put(LaborCostId, item.LaborCostId);
        // Hours must not be null, because doubleValue is called on it directly. The value is
        // stored as a double, so digits beyond double precision are lost.
        values.put(Hours, item.Hours.doubleValue());
        values.put(Description, item.Description);
        values.put(AcctNum, item.AcctNum);
        values.put(WorkOrderId, item.WorkOrderId);
        values.put(WOTaskId, item.WOTaskId);
        values.put(StartDate, Services.dateToString(item.StartDate));
        values.put(FinishDate, Services.dateToString(item.FinishDate));
        values.put(LaborName, item.LaborName);
        values.put(EntityType, item.EntityType);
        values.put(EntityUid, item.EntityUid);
        values.put(TaskName, item.TaskName);

        return values;
    }

    public static WorkOrderLaborCost MakeItem(Cursor data) {
        WorkOrderLaborCost item = new WorkOrderLaborCost();
        // LaborCostId and WOTaskId are read with getInt, so stored values outside the int range do
        // not round-trip.
        item.LaborCostId = getInt(data, LaborCostId);
        // BigDecimal.valueOf builds the value from the double's shortest decimal string, so a
        // stored 2.25 comes back as exactly 2.25 and 0.1 as 0.1 rather than its long binary
        // expansion.
        item.Hours = BigDecimal.valueOf(getDouble(data, Hours));
        item.Description = getString(data, Description);
        item.AcctNum = getString(data, AcctNum);
        item.WorkOrderId= getString(data, WorkOrderId);
        item.WOTaskId = getInt(data, WOTaskId);
        item.StartDate = getDate(data, StartDate);
        item.FinishDate = getDate(data, FinishDate);
        item.LaborName = getString(data, LaborName);
        item.EntityType = getString(data, EntityType);
        item.EntityUid = getString(data, EntityUid);
        item.TaskName = getString(data, TaskName);

        return item;
    }
}
