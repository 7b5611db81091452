/*
 * Maps rows of the Crew_EquipmentBase table, each pairing a crew id with an equipment sid.
 * MakeValues builds one pair for insertion, while MakeItem returns only the equipment sid, so
 * reading a cursor over a crew's rows yields that crew's equipment sids.
 */
package com.pelnetix.Data.Contracts;

import android.content.ContentValues;
import android.database.Cursor;

public class Crew_EquipmentBaseContract extends DbContract {
    public final static String TABLE_NAME = "Crew_EquipmentBase";

    public final static String CrewId = "crewId";
    public final static String EquipmentSid = "equipmentSid";

    public static ContentValues MakeValues(int crewId, int equipmentSid) {
        ContentValues cv = new ContentValues();
        cv.put(CrewId, crewId);
        cv.put(EquipmentSid, equipmentSid);

        return cv;
    }

    public static Integer MakeItem(Cursor cursor) {
        //return an Integer value of EquipmentSid
        return getInt(cursor, EquipmentSid);
    }
}
