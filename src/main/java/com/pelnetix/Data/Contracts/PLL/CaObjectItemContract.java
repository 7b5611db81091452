/*
 * Converts a CaObjectItem to and from a row of the CaObjectItem table. The row holds case naming
 * and type text, a location, a CX/CY coordinate pair and a creation date. The coordinates and the
 * date are not stored as native column types; they are written as text and parsed back on read, so
 * MakeValues and MakeItem must keep their conversions in step.
 */
package com.pelnetix.Data.Contracts.PLL;

import android.content.ContentValues;
import android.database.Cursor;

import com.pelnetix.Data.Contracts.DbContract;
import com.pelnetix.core.CaObjectItem;
import com.pelnetix.core.Services;

public class CaObjectItemContract  extends DbContract {

    public static final String TABLE_NAME = "CaObjectItem";
    public static final String CaObjectId = "CaObjectId";
    public static final String CaseName = "CaseName";
    public static final String CaseNumber = "CaseNumber";
    public static final String CaseTypeDesc = "CaseTypeDesc";
    public static final String Location = "Location";
    public static final String CX = "CX";
    public static final String CY = "CY";
    public static final String DateCreated = "DateCreated";

    public static ContentValues MakeValues(CaObjectItem item) {

        ContentValues values = new ContentValues();
        values.put(CaObjectId, item.CaObjectId);
        values.put(CaseName, item.CaseName);
        values.put(CaseNumber, item.CaseNumber);
        values.put(CaseTypeDesc, item.CaseTypeDesc);
        values.put(Location, item.Location);
        // CX and CY are stored in their String.valueOf form rather than as numbers, and MakeItem
        // reads them back with getBigDecimal, so the stored text has to stay parseable by that
        // getter.
        values.put(CX, String.valueOf(item.CX));
        values.put(CY, String.valueOf(item.CY));
        // The date goes in as the text produced by Services.dateToString; MakeItem reads it with
        // getDate, so both must agree on the same format.
        values.put(DateCreated, Services.dateToString(item.DateCreated));

        return values;
    }

    public static CaObjectItem MakeItem(Cursor data) {
        CaObjectItem item = new CaObjectItem();
        item.CaObjectId = getLong(data, CaObjectId);
        item.CaseName = getString(data, CaseName);
        item.CaseNumber = getString(data, CaseNumber);
        item.CaseTypeDesc = getString(data, CaseTypeDesc);
        item.Location = getString(data, Location);
        item.CX = getBigDecimal(data, CX);
        item.CY = getBigDecimal(data, CY);
        item.DateCreated = getDate(data, DateCreated);

        return item;
    }
}
