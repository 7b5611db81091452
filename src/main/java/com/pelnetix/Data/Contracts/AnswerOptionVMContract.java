/*
 * Maps AnswerOptionVM objects to and from rows of the AnswerOptionVM table. MakeValues copies the
 * four fields into ContentValues keyed by column name, and MakeItem reads the same four columns
 * from the cursor's current row into a new object.
 */
package com.pelnetix.Data.Contracts;

import android.content.ContentValues;
import android.database.Cursor;

import com.pelnetix.Model.AnswerOptionVM;

public class AnswerOptionVMContract extends DbContract {
    public final static String TABLE_NAME = "AnswerOptionVM";

    public static String AnswerId = "answerId";
    public static String QuestionVMId = "questionVMId";
    public static String AnswerValue = "answerValue";
    public static String Selected = "selected";

    public static ContentValues MakeValues(AnswerOptionVM item) {
        ContentValues cv = new ContentValues();
        cv.put(AnswerId, item.AnswerId);
        cv.put(QuestionVMId, item.QuestionVMId);
        cv.put(AnswerValue, item.AnswerValue);
        cv.put(Selected, item.Selected);
        return cv;
    }

    public static AnswerOptionVM MakeItem(Cursor cursor) {
        AnswerOptionVM item = new AnswerOptionVM();
        item.AnswerId = getInt(cursor, AnswerId);
        item.QuestionVMId = getInt(cursor, QuestionVMId);
        item.AnswerValue = getString(cursor, AnswerValue);
        // Selected is read back through getBool, so any stored integer above zero becomes true and
        // zero becomes false.
        item.Selected = getBool(cursor, Selected);
        return item;
    }
}
