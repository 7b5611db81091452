/*
 * Base for the table contracts. Its static helpers read one column of the cursor's current row by
 * name, looking up the column index on every call, and the subclasses build their MakeItem methods
 * from these helpers.
 */
package com.pelnetix.Data.Contracts;

import android.content.ContentValues;
import android.database.Cursor;

import com.pelnetix.core.Services;

import java.math.BigDecimal;
import java.util.Date;

public abstract class DbContract {
    public static String TABLE_NAME = "";

    public static String getString(Cursor cursor, String colName) {
        return cursor.getString(cursor.getColumnIndex(colName));
    }

    public static int getInt(Cursor cursor, String colName) {
        return cursor.getInt(cursor.getColumnIndex(colName));
    }

    public static double getDouble(Cursor cursor, String colName) {
        return cursor.getDouble(cursor.getColumnIndex(colName));
    }

    public static BigDecimal getBigDecimal(Cursor cursor, String colName) {
        // The value is read as a double and converted with BigDecimal.valueOf, which goes through
        // the double's string form; a stored 0.1 therefore becomes 0.1 rather than the longer
        // exact binary value, but precision is still limited to that of a double.
        return BigDecimal.valueOf((cursor.getDouble(cursor.getColumnIndex(colName))));
    }

    public static long getLong(Cursor cursor, String colName) {
        return cursor.getLong(cursor.getColumnIndex(colName));
    }

    public static boolean getBool(Cursor cursor, String colName) {
        //return boolean value from db in variables column
        int retValue = cursor.getInt(cursor.getColumnIndex(colName));

        return (retValue > 0);
    }

    public static Date getDate(Cursor cursor, String colName) {
        Date returnDate;
        // Starts from Services.nullDate() so that any exception while reading or parsing leaves
        // that value as the result instead of propagating to the caller.
        returnDate = Services.nullDate();

        try {
            String dateText = cursor.getString(cursor.getColumnIndex(colName));
            returnDate = Services.stringToDate(dateText);
        }
        catch (Exception e){
            //return null date
        }
        return returnDate;
    }

    public static ContentValues MakeValues(Object item) {
        return null;
    }
}
