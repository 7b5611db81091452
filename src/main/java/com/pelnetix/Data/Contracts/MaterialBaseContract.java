/*
 * Maps MaterialBase objects to and from rows of the three-column MaterialBase table. MakeValues
 * puts the integer MaterialSid and the two strings into ContentValues, and MakeItem reads them
 * back from the cursor's current row. Only MaterialSid is public; the other two column names are
 * used only inside this class.
 */
package com.pelnetix.Data.Contracts;

import android.content.ContentValues;
import android.database.Cursor;

import com.pelnetix.core.MaterialBase;

public class MaterialBaseContract extends DbContract {
	
	public static final String TABLE_NAME = "MaterialBase";

	public static String MaterialSid = "materialSid";
	private static String MaterialUid = "materialUid";
	private static String Description = "description";

	public static ContentValues MakeValues(MaterialBase item){
		ContentValues values = new ContentValues();

		values.put(MaterialSid, item.MaterialSid);
		values.put(MaterialUid, item.MaterialUid);
		values.put(Description, item.Description);

		return values;
	}

	public static MaterialBase MakeItem(Cursor cursor){
		MaterialBase item = new MaterialBase();

		item.MaterialSid = getInt(cursor, MaterialSid);
		item.MaterialUid = getString(cursor, MaterialUid);
		item.Description = getString(cursor, Description);

		return item;
	}
}
