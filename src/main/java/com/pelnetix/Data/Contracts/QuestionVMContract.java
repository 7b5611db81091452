/*
 * Maps QuestionVM objects to and from rows of the QuestionVM table. MakeValues writes six fields.
 * MakeItem reads those six plus a QuestionVMId whose column name is taken from
 * AnswerOptionVMContract, so the cursor must carry that column as well.
 */
package com.pelnetix.Data.Contracts;

import android.content.ContentValues;
import android.database.Cursor;

import com.pelnetix.Model.QuestionVM;

public class QuestionVMContract extends DbContract {

    public static final String TABLE_NAME = "QuestionVM";
    public static final String QuestionId = "questionId";
    public static final String Text = "text";
    public static final String SubType = "subType";
    public static final String SequenceId = "sequenceId";
    public static final String Type = "type";
    public static final String InspectionId = "inspectionId";

    
    /**
     * QuestionVMId is not among the values, so a write built here sets no value for that column.
     */
    public static ContentValues MakeValues(QuestionVM item){
		ContentValues values = new ContentValues();

		values.put(QuestionId, item.QuestionId);
		values.put(Text, item.Text);
		values.put(SubType, item.SubType);
		values.put(SequenceId, item.SequenceId);
		values.put(Type, item.Type);
		values.put(InspectionId, item.InspectionId);

		return values;
	}

	
	public static QuestionVM MakeItem(Cursor cursor){
		QuestionVM item = new QuestionVM();

		// This column name comes from AnswerOptionVMContract, not from a constant declared in this
		// class.
		item.QuestionVMId = getInt(cursor, AnswerOptionVMContract.QuestionVMId);
		item.QuestionId = getInt(cursor, QuestionId);
		item.SequenceId = getInt(cursor, SequenceId);
		item.SubType = getInt(cursor, SubType);
		item.Text = getString(cursor, Text);
		item.Type = getInt(cursor, Type);
		item.InspectionId = getInt(cursor, InspectionId);

		return item;
	}
}
