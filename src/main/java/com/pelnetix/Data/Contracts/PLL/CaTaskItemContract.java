/*
 * Converts a CaTaskItem to and from a row of the CaTaskItem table. A row links a task id to its
 * CaObjectId and carries the task's code, description and result code. MakeValues writes every
 * field under its column constant, and MakeItem reads the same five columns back from the current
 * cursor row.
 */
package com.pelnetix.Data.Contracts.PLL;

import android.content.ContentValues;
import android.database.Cursor;

import com.pelnetix.Data.Contracts.DbContract;
import com.pelnetix.core.CaTaskItem;

public class CaTaskItemContract  extends DbContract {

    public static final String TABLE_NAME = "CaTaskItem";
    public static final String CaTaskId = "CaTaskId";
    public static final String CaObjectId = "CaObjectId";
    public static final String TaskCode = "TaskCode";
    public static final String TaskDesc = "TaskDesc";
    public static final String ResultCode = "ResultCode";

    public static ContentValues MakeValues(CaTaskItem item) {

        ContentValues values = new ContentValues();
        values.put(CaTaskId, item.CaTaskId);
        values.put(CaObjectId, item.CaObjectId);
        values.put(TaskCode, item.TaskCode);
        values.put(TaskDesc, item.TaskDesc);
        values.put(ResultCode, item.ResultCode);

        return values;
    }

    /**
     * Both ids are read as longs and the three codes as strings, which matches how MakeValues puts
     * them.
     */
    public static CaTaskItem MakeItem(Cursor data) {
        CaTaskItem item = new CaTaskItem();
        item.CaTaskId = getLong(data, CaTaskId);
        item.CaObjectId = getLong(data, CaObjectId);
        item.TaskCode = getString(data, TaskCode);
        item.TaskDesc = getString(data, TaskDesc);
        item.ResultCode = getString(data, ResultCode);

        return item;
    }
}
