/*
 * Converts a CaTaskCommentsItem to and from a row of the CaTaskCommentsItem table. Each row holds
 * a comment id, the CaTaskId it belongs to, the comment text, a creation date and the creating
 * login id. Unlike the other date columns in this package, DateCreated is written only when it is
 * set.
 */
package com.pelnetix.Data.Contracts.PLL;

import android.content.ContentValues;
import android.database.Cursor;

import com.pelnetix.Data.Contracts.DbContract;
import com.pelnetix.core.CaTaskCommentsItem;
import com.pelnetix.core.Services;

public class CaTaskCommentsItemContract extends DbContract {

    public static final String TABLE_NAME = "CaTaskCommentsItem";
    public static final String CaTaskCommentId = "CaTaskCommentId";
    public static final String CaTaskId = "CaTaskId";
    public static final String Commenttext = "Commenttext";
    public static final String DateCreated = "DateCreated";
    public static final String CreatedByLoginId = "CreatedByLoginId";

    public static ContentValues MakeValues(CaTaskCommentsItem item) {

        ContentValues values = new ContentValues();
        values.put(CaTaskCommentId, item.CaTaskCommentId);
        values.put(CaTaskId, item.CaTaskId);
        values.put(Commenttext, item.Commenttext);
        // A null date leaves the DateCreated key out of ContentValues entirely. On insert the
        // column then takes its table default, and on update the stored date is left unchanged
        // instead of being overwritten.
        if (item.DateCreated != null) {
            values.put(DateCreated, Services.dateToString(item.DateCreated));
        }
        values.put(CreatedByLoginId, item.CreatedByLoginId);

        return values;
    }

    public static CaTaskCommentsItem MakeItem(Cursor data) {
        CaTaskCommentsItem item = new CaTaskCommentsItem();
        item.CaTaskCommentId = getLong(data, CaTaskCommentId);
        item.CaTaskId = getLong(data, CaTaskId);
        item.Commenttext = getString(data, Commenttext);
        item.DateCreated = getDate(data, DateCreated);
        item.CreatedByLoginId = getString(data, CreatedByLoginId);

        return item;
    }
}
