/*
 * Converts a WorkOrderEntity, an entity attached to a work order by WorkOrderId, EntityType and
 * EntityUid, to and from a row of the WorkOrderEntity table. MakeValues stores the warranty date
 * as text via Services.dateToString, and MakeItem parses it back with Services.stringToDate. The
 * completion flag is written as given and read back as an integer.
 */
package com.pelnetix.Data.Contracts;

import android.content.ContentValues;
import android.database.Cursor;

import com.pelnetix.core.Services;
import com.pelnetix.core.WorkOrderEntity;

public class WorkOrderEntityContract extends DbContract {
    public static final String TABLE_NAME = "WorkOrderEntity";
    public static final String WorkOrderId = "workOrderId";
    public static final String EntityType = "entityType";
    public static final String EntityUid = "entityUid";
    public static final String WarrantyDate = "warrantyDate";
    public static final String Location = "location";
    public static final String WorkCompleted = "workCompleted";

    public static ContentValues MakeValues(WorkOrderEntity item) {

        ContentValues values = new ContentValues();
        values.put(WorkOrderId, item.WorkOrderId);
        values.put(EntityType, item.EntityType);
        values.put(EntityUid, item.EntityUid);
        // The warranty date is stored as text, and MakeItem reads it with getString and then
        // Services.stringToDate, so the two conversions must stay in step.
        values.put(WarrantyDate, Services.dateToString(item.WarrantyDate));
        values.put(Location, item.Location);
        values.put(WorkCompleted, item.WorkCompleted);

        return values;
    }

    public static WorkOrderEntity MakeItem(Cursor data) {
        WorkOrderEntity item = new WorkOrderEntity();
        item.WorkOrderId = getString(data, WorkOrderId);
        item.EntityType = getString(data, EntityType);
        item.EntityUid = getString(data, EntityUid);
        item.WarrantyDate = Services.stringToDate(getString(data, WarrantyDate));
        item.Location = getString(data, Location);
        // Any stored value above zero counts as completed: 1 gives true, while 0 or a negative
        // number gives false.
        item.WorkCompleted = getInt(data, WorkCompleted) > 0;

        return item;
    }
}
