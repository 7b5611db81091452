/*
 * Maps rows of the Crew_MaterialBase table, each pairing a crew id with a material sid. MakeValues
 * builds one pair for insertion, while MakeItem returns only the material sid, so reading a cursor
 * over a crew's rows yields that crew's material sids.
 */
package com.pelnetix.Data.Contracts;

import android.content.ContentValues;
import android.database.Cursor;

public class Crew_MaterialBaseContract extends DbContract {
    public final static String TABLE_NAME = "Crew_MaterialBase";

    public final static String CrewId = "crewId";
    public final static String MaterialSid = "materialSid";

    public static ContentValues MakeValues(int crewId, int materialSid) {
        ContentValues cv = new ContentValues();
        cv.put(CrewId, crewId);
        cv.put(MaterialSid, materialSid);

        return cv;
    }

    public static Integer MakeItem(Cursor cursor) {
        //return an Integer value of materialSid
        return getInt(cursor, MaterialSid);
    }
}
