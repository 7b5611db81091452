/*
 * Maps EquipmentBase objects to and from the EquipmentBase table using EquipmentSid, read as an
 * int, and EquipmentUid and Description, both read as strings. Only the EquipmentSid column name
 * is public.
 */
package com.pelnetix.Data.Contracts;

import android.content.ContentValues;
import android.database.Cursor;

import com.pelnetix.core.EquipmentBase;

public class EquipmentBaseContract extends DbContract {
    public final static String TABLE_NAME = "EquipmentBase";

    /**
     * These column names are static but not final, so an assignment to any of them elsewhere would
     * change the keys that both MakeValues and MakeItem use.
     */
    public static String EquipmentSid = "equipmentSid";
    private static String EquipmentUid = "equipmentUid";
    private static String Description = "description";

    public static ContentValues MakeValues(EquipmentBase item){
        ContentValues cv = new ContentValues();
        cv.put(EquipmentSid, item.EquipmentSid);
        cv.put(EquipmentUid, item.EquipmentUid);
        cv.put(Description, item.Description);

        return cv;
    }

    public static EquipmentBase MakeItem(Cursor cursor){
        EquipmentBase item = new EquipmentBase();
        item.EquipmentSid = getInt(cursor, EquipmentSid);
        item.EquipmentUid = getString(cursor, EquipmentUid);
        item.Description = getString(cursor, Description);

        return item;
    }
}
