/*
 * Converts EmployeeBase objects to ContentValues and back for the EmployeeBase table using three
 * columns. EmployeeSid is the only public column name, so code outside this class can use that
 * key, while FullName and DomainId are used only by this mapping.
 */
package com.pelnetix.Data.Contracts;

import android.content.ContentValues;
import android.database.Cursor;

import com.pelnetix.core.EmployeeBase;

public class EmployeeBaseContract extends DbContract {
    public final static String TABLE_NAME = "EmployeeBase";

    public final static String EmployeeSid = "employeeSid";
    private final static String FullName = "fullName";
    private final static String DomainId = "domainId";

    public static ContentValues MakeValues(EmployeeBase emp){
        ContentValues cv = new ContentValues();

        cv.put(EmployeeSid, emp.EmployeeSid);
        cv.put(FullName, emp.FullName);
        cv.put(DomainId, emp.DomainId);

        return cv;
    }

    public static EmployeeBase MakeItem(Cursor cursor){
        EmployeeBase item  = new EmployeeBase();
        // EmployeeSid and DomainId are read as ints, and FullName is read as a string.
        item.EmployeeSid = getInt(cursor, EmployeeSid);
        item.FullName = getString(cursor, FullName);
        item.DomainId = getInt(cursor, DomainId);

        return item;
    }
}
