/*
 * Empty form of the contract pattern: it names no table and no columns, MakeValues returns empty
 * ContentValues, and MakeItem returns a bare Object.
 */
package com.pelnetix.Data.Contracts;

import android.content.ContentValues;
import android.database.Cursor;

public class Contract extends DbContract {
    public final static String TABLE_NAME = "";


    public static ContentValues MakeValues(Object item){
        ContentValues cv = new ContentValues();

        return cv;
    }

    public static Object MakeItem(Cursor cursor){
        Object item = new Object();

        return item;
    }
}
