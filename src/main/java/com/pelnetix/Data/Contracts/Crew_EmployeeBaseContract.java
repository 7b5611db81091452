/*
 * Maps rows of the Crew_EmployeeBase table, each pairing a crew id with an employee sid.
 * MakeValues builds one pair for insertion, while MakeItem returns only the employee sid, so
 * reading a cursor over a crew's rows yields that crew's employee sids.
 */
package com.pelnetix.Data.Contracts;

import android.content.ContentValues;
import android.database.Cursor;

public class Crew_EmployeeBaseContract extends DbContract {
    public final static String TABLE_NAME = "Crew_EmployeeBase";

    public final static String CrewId = "crewId";
    public final static String EmployeeSid = "employeeSid";

    public static ContentValues MakeValues(int crewId, int employeeSid) {
        ContentValues cv = new ContentValues();
        cv.put(CrewId, crewId);
        cv.put(EmployeeSid, employeeSid);

        return cv;
    }

    public static Integer MakeItem(Cursor cursor) {
        //return an Integer value of employeeSid
        return getInt(cursor, EmployeeSid);
    }
}
