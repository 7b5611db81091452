/*
 * Declares request and response types for case corrections: add, fetch by task ids, delete, list,
 * search, update, and exchanging mobile changes. Each response extends CoreResponseBase. Value is
 * one CaCorrectionsItem, a list of them, or untyped Objects for the two mobile calls. Update
 * repeats every Add field and also carries CaCorrectionsId to name the record.
 */
package com.pelnetix.core;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

public class CaseCorrectionsService
{
	//#region - Add
	
	public static class Add
    {
        public Long CaObjectId;
        public Long CaTaskId;
        public Long CorrId;
        public String CommentText;
        public Long CorrStatusGrpId;
        public Long CorrStatusId;
        public Date DateCompleted;
        public Long CompletedBy;
        public String RecheckFlag;
        public String RecheckHistoryFlag;
        public Long RecheckCaCorrId;
    }

	public static class AddResponse extends CoreResponseBase
    {
		public CaCorrectionsItem Value;
    }
	
	//#endregion
	
	//#region - ApplyMobileChanges
	
	public static class ApplyMobileChanges
    {
		/**
		 * An untyped String-to-Object map, so its keys and value types are decided by whoever
		 * builds it, not by this class.
		 */
		public Map<String, Object> Content;
    }

	public static class ApplyMobileChangesResponse extends CoreResponseBase
    {
		/**
		 * A list of plain Objects; callers must check and cast each element.
		 */
		public ArrayList<Object> Value;
    }
	
	//#endregion
	
	//#region - ByCaTaskIds
	
	public static class ByCaTaskIds
    {
        /**
         * Long ids; one call can cover many tasks, and the response is one flat list.
         */
        public ArrayList<Long> CaTaskIds;
    }

	public static class ByCaTaskIdsResponse extends CoreResponseBase
    {
		public ArrayList<CaCorrectionsItem> Value;
    }
	
	//#endregion
	
	//#region - Delete
	
	public static class Delete
    {
        public Long CaCorrectionsId;
    }

	/**
	 * Returns the deleted item's type rather than an empty response.
	 */
	public static class DeleteResponse extends CoreResponseBase
    {
		public CaCorrectionsItem Value;
    }
	
	//#endregion
	
	//#region - GetList
	
	public static class GetList
    {
        /**
         * Same shape as CaseCorrStatusService.GetList: raw String query parts plus Integer paging,
         * none checked here.
         */
        public String WhereClause;
        public String FilterColumn;
        public String FilterValue;
        public String FilterOperator;
        public String SortColumn;
        public String SortDirection;
        public String GroupBy;
        public String HavingCondition;
        public Integer PageNumber;
        public Integer PageSize;
        public Boolean SingleRecordFlag;
    }

	public static class GetListResponse extends CoreResponseBase
    {
		public ArrayList<CaCorrectionsItem> Value;
    }
	
	//#endregion
	
	//#region - GetMobileChanges
	
	public static class GetMobileChanges
    {
        /**
         * A String, not a Date, so its format is left to the caller.
         */
        public String Since;
    }

	public static class GetMobileChangesResponse extends CoreResponseBase
    {
		/**
		 * Untyped like ApplyMobileChangesResponse; elements need casting.
		 */
		public ArrayList<Object> Value;
    }
	
	//#endregion
	
	//#region - SearchObject
	
	public static class SearchObject
    {
        /**
         * Criteria are a subset: no CaObjectId, status, status group or date fields.
         */
        public Long CaCorrectionsId;
        public Long CaTaskId;
        public Long CorrId;
        public String CommentText;
        public Long CompletedBy;
        public String RecheckFlag;
        public String RecheckHistoryFlag;
    }

	public static class SearchObjectResponse extends CoreResponseBase
    {
		public ArrayList<CaCorrectionsItem> Value;
    }
	
	//#endregion
	
	//#region - Update
	
	public static class Update
    {
        /**
         * Names the record to change; the fields below match Add field for field.
         */
        public Long CaCorrectionsId;
        public Long CaTaskId;
        public Long CaObjectId;
        public Long CorrId;
        public String CommentText;
        public Long CorrStatusGrpId;
        public Long CorrStatusId;
        public Date DateCompleted;
        public Long CompletedBy;
        public String RecheckFlag;
        public String RecheckHistoryFlag;
        public Long RecheckCaCorrId;
    }

	public static class UpdateResponse extends CoreResponseBase
    {
		public CaCorrectionsItem Value;
    }
	
	//#endregion
}
