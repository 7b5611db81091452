/*
 * Converts a CaCorrectionsItem to and from a row of the CaCorrectionsItem table. Each row holds a
 * correction's own id, the CaTaskId and CorrStatusId it refers to, a description and comment text.
 * MakeValues and MakeItem use the same five column constants, so a field added to one method needs
 * a matching line in the other, or it will be written but never read back, or read from a column
 * that was never filled.
 */
package com.pelnetix.Data.Contracts.PLL;

import android.content.ContentValues;
import android.database.Cursor;

import com.pelnetix.Data.Contracts.DbContract;
import com.pelnetix.core.CaCorrectionsItem;

public class CaCorrectionsItemContract  extends DbContract {

    public static final String TABLE_NAME = "CaCorrectionsItem";
    public static final String CaCorrectionsId = "CaCorrectionsId";
    public static final String CaTaskId = "CaTaskId";
    public static final String CorrDesc = "CorrDesc";
    public static final String CommentText = "CommentText";
    public static String CorrStatusId = "CorrStatusId";

    public static ContentValues MakeValues(CaCorrectionsItem item) {

        ContentValues values = new ContentValues();
        values.put(CaCorrectionsId, item.CaCorrectionsId);
        values.put(CaTaskId, item.CaTaskId);
        values.put(CorrDesc, item.CorrDesc);
        values.put(CommentText, item.CommentText);
        values.put(CorrStatusId, item.CorrStatusId);

        return values;
    }

    /**
     * Builds the item from the row the Cursor currently points at; the three ids come back as
     * longs and the two text columns as strings.
     */
    public static CaCorrectionsItem MakeItem(Cursor data) {
        CaCorrectionsItem item = new CaCorrectionsItem();
        item.CaCorrectionsId = getLong(data, CaCorrectionsId);
        item.CaTaskId = getLong(data, CaTaskId);
        item.CorrDesc = getString(data, CorrDesc);
        item.CommentText = getString(data, CommentText);
        item.CorrStatusId = getLong(data, CorrStatusId);

        return item;
    }
}
