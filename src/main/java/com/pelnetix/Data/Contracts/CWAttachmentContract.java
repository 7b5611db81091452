/*
 * Converts CWAttachment objects to ContentValues and back for the CWAttachment table, column by
 * column, using the constant names below as keys. DateTimeAttached is the one field not stored as
 * it is: MakeValues turns it into text with Services.dateToString, and MakeItem parses it back
 * with Services.stringToDate, so the two directions depend on that pair agreeing on one text
 * format.
 */
package com.pelnetix.Data.Contracts;

import android.content.ContentValues;
import android.database.Cursor;

import com.pelnetix.Model.CWAttachment;
import com.pelnetix.core.Services;

public class CWAttachmentContract extends DbContract {
    public final static String TABLE_NAME = "CWAttachment";

    public final static String LocalPath = "localPath";
    public final static String AttachedBy = "attachedBy";
    public final static String Attachment = "attachment";
    public final static String Comments = "comments";
    public final static String Id = "id";
    public final static String ActivityId = "activityId";
    public final static String ActivityType = "activityType";
    public final static String DateTimeAttached = "dateTimeAttached";


    public static ContentValues MakeValues(CWAttachment item) {
        ContentValues cv = new ContentValues();
        cv.put(LocalPath, item.LocalPath);
        cv.put(AttachedBy, item.AttachedBy);
        cv.put(Attachment, item.Attachment);
        cv.put(Comments, item.Comments);
        cv.put(Id, item.Id);
        cv.put(ActivityId, item.ActivityId);
        cv.put(ActivityType, item.ActivityType);
        cv.put(DateTimeAttached, Services.dateToString(item.DateTimeAttached));

        return cv;
    }

    public static CWAttachment MakeItem(Cursor cursor) {
        CWAttachment item = new CWAttachment();
        item.LocalPath = getString(cursor, LocalPath);
        item.AttachedBy = getString(cursor, AttachedBy);
        item.Attachment = getString(cursor, Attachment);
        item.Comments = getString(cursor, Comments);
        item.Id = getInt(cursor, Id);
        item.ActivityId = getString(cursor, ActivityId);
        item.ActivityType = getString(cursor, ActivityType);
        // The column is read with getString and parsed directly rather than through
        // DbContract.getDate, so nothing here catches an exception from stringToDate and whatever
        // it returns is stored on the item.
        item.DateTimeAttached = Services.stringToDate(getString(cursor, DateTimeAttached));

        return item;
    }
}
