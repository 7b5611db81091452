/*
 * Declares the request and response holders for case task operations. Each request is a plain
 * class of public fields, and each response extends CoreResponseBase with a Value whose type
 * depends on the operation: a single CaTaskItem, a list of CaTaskItem, Long or Object, or an
 * Integer. Several shapes share field lists. Add is UpdateStartEndPoints without CaTaskId, and
 * Update extends that list with result flags, CaseStatusId and Db2BAdjustedFrom. Nothing here
 * holds logic or shared state, so these types impose no call order.
 */
package com.pelnetix.core;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

public class CaseTaskService {
    /**
     * UpdateStartEndPoints
     */
    public static class UpdateStartEndPoints {
        /**
         * CaTaskId heads a 40-field list. Add repeats the other 39 fields but moves CaObjectId to
         * the front, so a field added here and not in Add leaves the two shapes out of step.
         */
        public Long CaTaskId;
        public String TaskType;
        public String TaskCode;
        public Long TaskId;
        public String TaskDesc;
        /**
         * The target and actual start and end dates are four independent nullable Dates, and no
         * ordering between any start and its end is checked here.
         */
        public Date TargetStartDate;
        public Date TargetEndDate;
        public Date ActualStartDate;
        public Date ActualEndDate;
        public Long ResponsibleUserId;
        /**
         * StartPoint, EndPoint and the other numeric fields are Long, so an unset value is null
         * rather than zero, and nothing here restricts their range.
         */
        public Long StartPoint;
        public Long EndPoint;
        public String ResultCode;
        public String TaskCompleteFlag;
        public String TaskGeoFlag;
        public Long GeoAreaId;
        public Long GeoDetailId;
        public Long TaskSequence;
        public Long DisciplineId;
        public Long ConfirmationId;
        public Long CorrGroupId;
        public String TaskAvailableFlag;
        public Date TaskAvailableDate;
        public Long DefDurationDays;
        public Long ResponsibleDeptId;
        public Long ResponsibleDivId;
        public String ExpiredFlag;
        public Date DateExpired;
        /**
         * CalWeekDayFlag, AutoSchduleInspFlg and the other flags are Strings, so their allowed
         * values are not enforced by this type.
         */
        public String CalWeekDayFlag;
        public String AutoSchduleInspFlg;
        public Long AutoSchduleInspDays;
        public Long ResultSetId;
        public Date TaskCompleteDate;
        public Long TaskCompletedBy;
        public Long CaObjectId;
        public Long WorkUnit;
        public Long RescheduleAfterDays;
        public Long LeadDays;
        public Long HearingTypeId;
        public Long TimeCut;
    }

    /**
     * 	UpdateStartEndPoints return object
     */
    public static class UpdateStartEndPointsResponse extends CoreResponseBase {
        public CaTaskItem Value;
    }

    /**
     * Update
     */
    public static class Update {
        /**
         * Update holds all 40 fields of UpdateStartEndPoints plus eight more: Db2BAdjustedFrom,
         * CloseTaskFlag, InsertFlag, ReInsertFlag, SkipTaskFlag, NextTaskFlag,
         * IsInsertBetweenLevel and CaseStatusId.
         */
        public Long CaTaskId;
        public String TaskType;
        public String TaskCode;
        public Long TaskId;
        public String TaskDesc;
        public Date TargetStartDate;
        public Date TargetEndDate;
        public Date ActualStartDate;
        public Date ActualEndDate;
        public Long ResponsibleUserId;
        public Long StartPoint;
        public Long EndPoint;
        public String ResultCode;
        public String TaskCompleteFlag;
        public String TaskGeoFlag;
        public Long GeoAreaId;
        public Long GeoDetailId;
        public Long TaskSequence;
        public Long DisciplineId;
        public Long ConfirmationId;
        public Long CorrGroupId;
        public String TaskAvailableFlag;
        public Date TaskAvailableDate;
        public Long DefDurationDays;
        public Long ResponsibleDeptId;
        public Long ResponsibleDivId;
        public String ExpiredFlag;
        public Date DateExpired;
        public String CalWeekDayFlag;
        public String AutoSchduleInspFlg;
        public Long AutoSchduleInspDays;
        public Long Db2BAdjustedFrom;
        public Long ResultSetId;
        /**
         * These flag names also appear as result flags in CaseTaskResultsService. All of them are
         * Strings except IsInsertBetweenLevel, a Boolean that can be true, false or null.
         */
        public String CloseTaskFlag;
        public String InsertFlag;
        public String ReInsertFlag;
        public String SkipTaskFlag;
        public String NextTaskFlag;
        public Boolean IsInsertBetweenLevel;
        public Date TaskCompleteDate;
        public Long TaskCompletedBy;
        public Long CaObjectId;
        public Long CaseStatusId;
        public Long WorkUnit;
        public Long RescheduleAfterDays;
        public Long LeadDays;
        public Long HearingTypeId;
        public Long TimeCut;
    }

    /**
     * 	Update return object
     */
    public static class UpdateResponse extends CoreResponseBase {
        public CaTaskItem Value;
    }

    /**
     * 	SetResult parameters
     */
    public static class SetResult {
        /**
         * SetResult narrows a task change to four fields: the task id, ResultCode, the completion
         * date and the completing user.
         */
        public Long CaTaskId;
        public String ResultCode;
        public Date TaskCompleteDate;
        public Long TaskCompletedBy;
    }

    /**
     * 	SetResult return object
     */
    public static class SetResultResponse extends CoreResponseBase {
        public CaTaskItem Value;
    }

    /**
     * Search
     */
    public static class SearchObject {
        public Long CaObjectId;
        public Long CaTaskId;
        public String TaskType;
        public String TaskCode;
        public String TaskDesc;
        /**
         * The date filters come as From and To pairs for the target end, availability and
         * completion dates. Each bound is nullable and is set independently of its partner.
         */
        public Date TargetEndDateFrom;
        public Date TargetEndDateTo;
        public Long ResponsibleUserId;
        public Long StartPoint;
        public Long EndPoint;
        /**
         * In this shape, completion and availability are String flags, while Search below
         * expresses the same ideas as Booleans.
         */
        public String TaskCompleteFlag;
        public String TaskAvailableFlag;
        public Date TaskAvailableDateFrom;
        public Date TaskAvailableDateTo;
        public Date TaskCompleteDateFrom;
        public Date TaskCompleteDateTo;
    }

    /**
     * 	Search return object
     */
    public static class SearchObjectResponse extends CoreResponseBase {
        public ArrayList<CaTaskItem> Value;
    }

    /**
     * Search
     */
    public static class Search {
        /**
         * TaskAvailable and TaskComplete are Booleans that allow true, false or null, and the
         * response lists Long values rather than CaTaskItem entries.
         */
        public Long ResponsibleUserId;
        public Boolean TaskAvailable;
        public Boolean TaskComplete;
        public String TaskType;
    }

    /**
     * 	Search return object
     */
    public static class SearchResponse extends CoreResponseBase {
        public ArrayList<Long> Value;
    }

    /**
     * InspectionRequest
     */
    public static class InspectionRequest {
        public String RequestorName;
        public String RequestorPhone;
        public String RequestorPhoneExt;
        public String RequestorComment;
        public String LocationSpecific;
        public Long CaObjectId;
        /**
         * TaskIds is a list, so one request names several tasks together with a single CaObjectId
         * and one set of requestor details.
         */
        public ArrayList<Long> TaskIds;
    }

    /**
     * 	InspectionRequest return object
     */
    public static class InspectionRequestResponse extends CoreResponseBase {
        /**
         * Value is a list of Object, so its elements have no static type and need a check before
         * any cast.
         */
        public ArrayList<Object> Value;
    }

    /**
     * 	GetMobileChanges parameters
     */
    public static class GetMobileChanges {

    }

    /**
     * 	GetMobileChanges return object
     */
    public static class GetMobileChangesResponse extends CoreResponseBase {
        /**
         * Unlike GetMobileChanges in CaseObjectService, the request here declares no fields and so
         * carries no Since value.
         */
        public ArrayList<Object> Value;
    }

    /**
     * GetList
     */
    public static class GetList {
        public String WhereClause;
        public String SortColumn;
        public String SortDirection;
        public Integer PageSize;
        public Integer PageNumber;
        public String GroupBy;
        public String HavingCondition;
        public Boolean SingleRecordFlag;
        public String FilterColumn;
        public String FilterOperator;
        public String FilterValue;
    }

    /**
     * 	GetList return object
     */
    public static class GetListResponse extends CoreResponseBase {
        public ArrayList<CaTaskItem> Value;
    }

    /**
     * DeleteByCaObjectId
     */
    public static class DeleteByCaObjectId {
        /**
         * Takes one CaObjectId and answers with an Integer, whereas Delete takes a CaTaskId and
         * returns a CaTaskItem.
         */
        public Long CaObjectId;
    }

    /**
     * 	DeleteByCaObjectId return object
     */
    public static class DeleteByCaObjectIdResponse extends CoreResponseBase {
        public Integer Value;
    }

    /**
     * 	Delete parameters
     */
    public static class Delete {
        public Long CaTaskId;
    }

    /**
     * 	Delete return object
     */
    public static class DeleteResponse extends CoreResponseBase {
        public CaTaskItem Value;
    }

    /**
     * 	CancelInspection parameters
     */
    public static class CancelInspection {
        /**
         * Takes a single CaTaskId, and the Integer Value of its response is null when unset.
         */
        public Long CaTaskId;
    }

    /**
     * 	CancelInspection return object
     */
    public static class CancelInspectionResponse extends CoreResponseBase {
        public Integer Value;
    }

    /**
     * ByIds
     */
    public static class ByIds {
        public ArrayList<Long> CaTaskIds;
    }

    /**
     * 	ByIds return object
     */
    public static class ByIdsResponse extends CoreResponseBase {
        public ArrayList<CaTaskItem> Value;
    }

    /**
     * ByCaObjectId
     */
    public static class ByCaObjectId {
        /**
         * Takes one case id and returns a list of tasks, whereas ByIds takes a list of task ids.
         */
        public Long CaObjectId;
    }

    /**
     * 	ByCaObjectId return object
     */
    public static class ByCaObjectIdResponse extends CoreResponseBase {
        public ArrayList<CaTaskItem> Value;
    }

    /**
     * 	ApplyMobileChanges parameters
     */
    public static class ApplyMobileChanges {
        /**
         * Content maps String keys to Object values, so this class constrains neither the key
         * names nor the value types.
         */
        public Map<String, Object> Content;
    }

    /**
     * 	ApplyMobileChanges return object
     */
    public static class ApplyMobileChangesResponse extends CoreResponseBase {
        public ArrayList<Object> Value;
    }

    /**
     * Add
     */
    public static class Add {
        /**
         * Add begins with CaObjectId and has no CaTaskId; its other 38 fields are those of
         * UpdateStartEndPoints.
         */
        public Long CaObjectId;
        public String TaskType;
        public String TaskCode;
        public Long TaskId;
        public String TaskDesc;
        public Date TargetStartDate;
        public Date TargetEndDate;
        public Date ActualStartDate;
        public Date ActualEndDate;
        public Long ResponsibleUserId;
        public Long StartPoint;
        public Long EndPoint;
        public String ResultCode;
        public String TaskCompleteFlag;
        public String TaskGeoFlag;
        public Long GeoAreaId;
        public Long GeoDetailId;
        public Long TaskSequence;
        public Long DisciplineId;
        public Long ConfirmationId;
        public Long CorrGroupId;
        public String TaskAvailableFlag;
        public Date TaskAvailableDate;
        public Long DefDurationDays;
        public Long ResponsibleDeptId;
        public Long ResponsibleDivId;
        public String ExpiredFlag;
        public Date DateExpired;
        public String CalWeekDayFlag;
        public String AutoSchduleInspFlg;
        public Long AutoSchduleInspDays;
        public Long ResultSetId;
        public Date TaskCompleteDate;
        public Long TaskCompletedBy;
        public Long WorkUnit;
        public Long RescheduleAfterDays;
        public Long LeadDays;
        public Long HearingTypeId;
        public Long TimeCut;
    }

    /**
     * 	Add return object
     */
    public static class AddResponse extends CoreResponseBase {
        public CaTaskItem Value;
    }
}
