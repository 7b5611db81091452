/*
 * Converts a CaTaskResultsitem to and from a row of the CaTaskResultsitem table. A row ties a
 * result id to its CaTaskId and carries a result code and description. MakeValues and MakeItem
 * share the four column constants, so they must stay in step.
 */
package com.pelnetix.Data.Contracts.PLL;

import android.content.ContentValues;
import android.database.Cursor;

import com.pelnetix.Data.Contracts.DbContract;
import com.pelnetix.core.CaTaskResultsitem;

public class CaTaskResultsItemContract  extends DbContract {

    public static final String TABLE_NAME = "CaTaskResultsitem";
    public static final String CaTaskResultsId = "CaTaskResultsId";
    public static final String CaTaskId = "CaTaskId";
    public static final String ResultCode = "ResultCode";
    public static final String ResultDesc = "ResultDesc";

    public static ContentValues MakeValues(CaTaskResultsitem item) {

        ContentValues values = new ContentValues();
        values.put(CaTaskResultsId, item.CaTaskResultsId);
        values.put(CaTaskId, item.CaTaskId);
        values.put(ResultCode, item.ResultCode);
        values.put(ResultDesc, item.ResultDesc);

        return values;
    }

    /**
     * Reads the current cursor row without moving it; the two ids come back as longs and the code
     * and description as strings.
     */
    public static CaTaskResultsitem MakeItem(Cursor data) {
        CaTaskResultsitem item = new CaTaskResultsitem();
        item.CaTaskResultsId = getLong(data, CaTaskResultsId);
        item.CaTaskId = getLong(data, CaTaskId);
        item.ResultCode = getString(data, ResultCode);
        item.ResultDesc = getString(data, ResultDesc);
        return item;
    }
}
