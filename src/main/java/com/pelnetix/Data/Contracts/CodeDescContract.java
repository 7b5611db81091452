/*
 * Maps CodeDesc entries, each a code and a description grouped by CodeType with an active flag,
 * between objects and rows of the CodeDesc table. MakeValues and MakeItem handle the same four
 * columns.
 */
package com.pelnetix.Data.Contracts;

import android.content.ContentValues;
import android.database.Cursor;

import com.pelnetix.core.CodeDesc;

public class CodeDescContract extends DbContract {
    public final static String TABLE_NAME = "CodeDesc";

    public final static String CodeType = "codeType";
    public final static String Code = "code";
    public final static String Description = "description";
    public final static String IsActive = "isActive";

    public static ContentValues MakeValues(CodeDesc item) {
        ContentValues cv = new ContentValues();
        cv.put(CodeType, item.CodeType);
        cv.put(Code, item.Code);
        cv.put(Description, item.Description);
        cv.put(IsActive, item.IsActive);

        return cv;
    }

    public static CodeDesc MakeItem(Cursor cursor){
        CodeDesc item = new CodeDesc();
        item.CodeType = getString(cursor, CodeType);
        item.Code = getString(cursor, Code);
        item.Description = getString(cursor, Description);
        // IsActive comes back true for any stored value above zero and false for zero.
        item.IsActive = getBool(cursor, IsActive);

        return item;
    }
}
