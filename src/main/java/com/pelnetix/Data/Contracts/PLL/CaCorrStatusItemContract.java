/*
 * Converts a CaCorrStatusItem to and from a row of the CaCorrStatusItem table. MakeValues writes
 * the four fields into ContentValues keyed by the column-name constants, and MakeItem reads the
 * same columns back through getters inherited from DbContract. Because both methods share these
 * constants, renaming a column here changes the write path and the read path together.
 */
package com.pelnetix.Data.Contracts.PLL;

import android.content.ContentValues;
import android.database.Cursor;

import com.pelnetix.Data.Contracts.DbContract;
import com.pelnetix.core.CaCorrStatusItem;

public class CaCorrStatusItemContract  extends DbContract {

    public static final String TABLE_NAME = "CaCorrStatusItem";
    public static final String CaCorrStatusId = "CaCorrStatusId";
    public static final String CaCorrectionsId = "CaCorrectionsId";
    public static final String CorrStatusId = "CorrStatusId";
    public static final String CorrStatusCode = "CorrStatusCode";

    public static ContentValues MakeValues(CaCorrStatusItem item) {

        ContentValues values = new ContentValues();
        values.put(CaCorrStatusId, item.CaCorrStatusId);
        values.put(CaCorrectionsId, item.CaCorrectionsId);
        values.put(CorrStatusId, item.CorrStatusId);
        values.put(CorrStatusCode, item.CorrStatusCode);

        return values;
    }

    /**
     * Reads only the row the Cursor is already on and never moves it, so the caller must position
     * or advance the cursor before each call.
     */
    public static CaCorrStatusItem MakeItem(Cursor data) {
        CaCorrStatusItem item = new CaCorrStatusItem();
        item.CaCorrStatusId = getLong(data, CaCorrStatusId);
        item.CaCorrectionsId = getLong(data, CaCorrectionsId);
        item.CorrStatusId = getLong(data, CorrStatusId);
        item.CorrStatusCode = getString(data, CorrStatusCode);

        return item;
    }
}
