/*
 * Records one task on a case: code, sequence and scheduling numbers, completion, geographic area,
 * department, division and discipline. It also covers results, the responsible party, target and
 * actual dates, expiry, correction group, and copies of case and project details. Two nested lists
 * carry the task's comments and time entries, so one object can hold a task together with its
 * child records.
 */
package com.pelnetix.core;

import java.util.ArrayList;
import java.util.Date;

public class CaTaskItem
{
	public Long CaTaskId;
    public Long CaObjectId;
    public String TaskCode;
    public Long TaskId;
    public String TaskType;
    public Long DefDurationDays;
    public Long TaskSequence;
    public Long StartPoint;
    public Long EndPoint;
    /**
     * A String flag, with the completion date, user id, login and names kept in separate fields.
     */
    public String TaskCompleteFlag;
    public Date TaskCompleteDate;
    public Long TaskCompletedBy;
    public String TaskCompletedByLoginID;
    public String TaskCompletedByFirstName;
    public String TaskCompletedByLastName;
    public String GeoArea;
    public String GeoAreaDesc;
    public Long GeoAreaId;
    public String GeoDetail;
    public String GeoDetailDesc;
    public Long GeoDetailId;
    public String TaskDesc;
    public String TaskAvailableFlag;
    public String DepartmentCode;
    public String DepartmentName;
    public String DivisionCode;
    public String DivisionName;
    public Long DisciplineId;
    public String DisciplineCode;
    public String DisciplineDesc;
    public String TaskGeoFlag;
    public Long CreatedBy;
    public String CreatedByLoginId;
    public Date DateCreated;
    public Long ModifiedBy;
    public String ModifiedByLoginId;
    public Date DateModified;
    /**
     * These String flags match the same-named fields in CaTaskResultsitem, including
     * ExtendExpirationDateFlag.
     */
    public String InsertFlag;
    public String ReInsertFlag;
    public String NextTaskFlag;
    public String SkipTaskFlag;
    public String CloseTaskFlag;
    public String LoginId;
    /**
     * Spelled as declared; any code that reads this field must use this exact name.
     */
    public Long AutoSchduleInspDays;
    public String AutoSchduleInspFlg;
    public String CalWeekDayFlag;
    public Long TimeCut;
    public String ExtendExpirationDateFlag;
    public Long RescheduleAfterDays;
    public Long WorkUnit;
    public Long LeadDays;
    public Long HearingTypeId;
    public String HearingType;
    public String HearingDesc;
    public Long AcceptedStartPoint;
    public Long AcceptedEndPoint;
    public String Location;
    public Date TaskAvailableDate;
    public String CaseTypeDesc;
    public String SubTypeDesc;
    public String CaseStatus;
    public String SubType;
    public Long SubTypeId;
    public Long CaseTypeId;
    public String CaseType;
    public String CaseNumber;
    public String CaseName;
    /**
     * Each list is null until assigned, and a null list differs from an empty one.
     */
    public ArrayList<CaTaskCommentsItem> CaTaskCommentsItemList;
    public ArrayList<CaTaskTimeAccountingItem> CaTaskTimeAccountingItemList;
    public Long Db2BAdjustedFrom;
    /**
     * The capital D differs from CaseStatusId in CaTaskResultsitem; Java treats them as different
     * names.
     */
    public Long CaseStatusID;
    public Long ProjectId;
    public String ProjectCode;
    public String ProjectDesc;
    public Long ResultId;
    public Long ConfirmationId;
    public Long ResultSetId;
    public String ResultCode;
    public String ResultSetDesc;
    public String StatusCode;
    public String TableName;
    public Long ResponsibleDeptId;
    public Long ResponsibleDivId;
    public Long ResponsibleUserId;
    public String FirstName;
    public String LastName;
    public Boolean IsScheduler;
    public Boolean IsChangedUserAcceptedValues;
    /**
     * Four separate Date fields; nothing here checks their order against each other.
     */
    public Date ActualStartDate;
    public Date ActualEndDate;
    public Date TargetStartDate;
    public Date TargetEndDate;
    public Boolean IsDBAdjusted;
    public Date DateExpired;
    public String ExpiredFlag;
    public Boolean IsInsertBetweenLevel;
    public Boolean IsSingleEntry;
    public String CorrGroupCode;
    public Long CorrGroupId;
    public String CorrGroupDesc;
    public Long UniqueKeyForAdvQry;
}
