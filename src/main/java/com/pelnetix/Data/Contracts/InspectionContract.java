/*
 * Holds the column names of the Inspection table and converts between Inspection objects and its
 * rows. MakeValues copies sixteen fields into ContentValues, turning the three dates into text
 * with Services.dateToString. MakeItem reads the same sixteen columns from the cursor's current
 * row with the inherited typed getters. IsClosed, Cancel and BranchingModel are put as Java
 * Boolean values and come back through getBool. The coordinates InspX and InspY travel as doubles.
 */
package com.pelnetix.Data.Contracts;

import android.content.ContentValues;
import android.database.Cursor;

import com.pelnetix.Model.Inspection;
import com.pelnetix.core.Services;

public class InspectionContract extends DbContract {

    public static final String TABLE_NAME = "Inspection";
    public static final String ActFinishDate = "actFinishDate";
    public static final String BranchingModel = "branchingModel";
    public static final String Cancel = "cancel";
    public static final String InitiateDate = "initiateDate";
    /**
     * The field is named InspDate, but its column text is inspectionDate, and queries must use
     * that text.
     */
    public static final String InspDate = "inspectionDate";
    public static final String InspTemplateId = "inspTemplateId";
    public static final String InspTemplateName = "inspTemplateName";
    public static final String InspX = "inspX";
    public static final String InspY = "inspY";
    public static final String InspectedBy = "inspectedBy";
    public static final String InspectionId = "inspectionId";
    public static final String IsClosed = "isClosed";
    public static final String Location = "location";
    public static final String Priority = "priority";
    public static final String PrjStartDate = "prjStartDate";
    public static final String Status = "status";
    public static final String SubmitToEmployeeSid = "submitToEmployeeSid";

    /**
     * ContentValues is keyed by column name, so the order of the puts below has no effect on the
     * row written.
     */
    public static ContentValues MakeValues(Inspection item){
		ContentValues values = new ContentValues();

		values.put(InspectedBy, item.InspectedBy);
		values.put(InspDate, Services.dateToString(item.InspDate));
		values.put(PrjStartDate, Services.dateToString(item.PrjStartDate));
		values.put(InitiateDate, Services.dateToString(item.InitiateDate));
		values.put(InspectionId, item.InspectionId);
		values.put(InspTemplateId, item.InspTemplateId);
		values.put(InspTemplateName, item.InspTemplateName);
		values.put(InspX, item.InspX);
		values.put(InspY, item.InspY);
		values.put(Location, item.Location);
		values.put(Status, item.Status);
		values.put(Priority, item.Priority);
		values.put(BranchingModel, item.BranchingModel);
		values.put(SubmitToEmployeeSid, item.SubmitToEmployeeSid);
		values.put(IsClosed, item.IsClosed);
		values.put(Cancel, item.Cancel);

		return values;
	}

	/**
	 * Each column is looked up by name through the inherited getters. A query may list its columns
	 * in any order, as long as all sixteen read here are present.
	 */
	public static Inspection MakeItem(Cursor cursor){
		Inspection insp = new Inspection();

		insp.InspectedBy = getString(cursor, InspectedBy);
		// Dates here use the inherited getDate, unlike the contracts that parse text with
		// Services.stringToDate.
		insp.InspDate = getDate(cursor, InspDate);
		insp.PrjStartDate = getDate(cursor, PrjStartDate);
		insp.InitiateDate = getDate(cursor, InitiateDate);
		insp.InspectionId = getInt(cursor, InspectionId);
		insp.InspTemplateId = getInt(cursor, InspTemplateId);
		insp.InspTemplateName = getString(cursor, InspTemplateName);
		insp.InspX = getDouble(cursor, InspX);
		insp.InspY = getDouble(cursor, InspY);
		insp.Location = getString(cursor, Location);
		insp.Status = getString(cursor, Status);
		insp.Priority = getString(cursor, Priority);
		insp.BranchingModel = getBool(cursor, BranchingModel);
		insp.SubmitToEmployeeSid = getInt(cursor, SubmitToEmployeeSid);
		insp.IsClosed = getBool(cursor, IsClosed);
		insp.Cancel = getBool(cursor, Cancel);

		return insp;
	}
	
}
