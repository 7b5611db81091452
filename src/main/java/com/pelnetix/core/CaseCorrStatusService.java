/*
 * Declares request and response types for correction status entries: add, fetch by correction ids,
 * delete, list, search and update. Each response extends CoreResponseBase. Add, Delete and Update
 * return one CaCorrStatusItem, and the other three return a list. Add and Update differ only in
 * that Update also carries CaCorrStatusId to name the entry it changes.
 */
package com.pelnetix.core;

import java.util.ArrayList;
import java.util.Date;

public class CaseCorrStatusService
{
	//#region - Add
	
	public static class Add
    {
        public Long CaCorrectionsId;
        public Long CorrStatusId;
        public String CorrStatusCode;
        public String CorrStatusDesc;
        public Date DateCompleted;
        public Long CompletedBy;
    }

	public static class AddResponse extends CoreResponseBase
    {
		public CaCorrStatusItem Value;
    }
	
	//#endregion
	
	//#region - ByCaCorrectionsIds
	
	public static class ByCaCorrectionsIds
    {
        /**
         * Long ids, so many corrections can be queried in one call; the response is one flat list.
         */
        public ArrayList<Long> CaCorrectionsIds;
    }

	public static class ByCaCorrectionsIdsResponse extends CoreResponseBase
    {
		public ArrayList<CaCorrStatusItem> Value;
    }
	
	//#endregion
	
	//#region - Delete
	
	public static class Delete
    {
        public Long CaCorrStatusId;
    }

	/**
	 * Returns an item rather than an empty response, unlike the attachment deletes.
	 */
	public static class DeleteResponse extends CoreResponseBase
    {
		public CaCorrStatusItem Value;
    }
	
	//#endregion
	
	//#region - GetList
	
	public static class GetList
    {
        /**
         * The query parts arrive as raw Strings, and nothing in this class checks them.
         */
        public String WhereClause;
        public String FilterColumn;
        public String FilterValue;
        public String FilterOperator;
        public String SortColumn;
        public String SortDirection;
        public String GroupBy;
        public String HavingCondition;
        /**
         * Integer, as is PageSize, so either can be left null rather than 0.
         */
        public Integer PageNumber;
        public Integer PageSize;
        /**
         * Boxed, so it may be null as well as true or false.
         */
        public Boolean SingleRecordFlag;
    }

	public static class GetListResponse extends CoreResponseBase
    {
		public ArrayList<CaCorrStatusItem> Value;
    }
	
	//#endregion
	
	//#region - SearchObject
	
	public static class SearchObject
    {
        /**
         * Criteria are a subset of the item's fields; no date or audit fields are searchable here.
         */
        public Long CaCorrStatusId;
        public Long CaCorrectionsId;
        public Long CorrStatusId;
        public String CorrStatusCode;
        public String CorrStatusDesc;
        public Long CompletedBy;
    }

	public static class SearchObjectResponse extends CoreResponseBase
    {
		public ArrayList<CaCorrStatusItem> Value;
    }
	
	//#endregion
	
	//#region - Update
	
	public static class Update
    {
        public Long CaCorrStatusId;
        public Long CaCorrectionsId;
        public Long CorrStatusId;
        public String CorrStatusCode;
        public String CorrStatusDesc;
        public Date DateCompleted;
        public Long CompletedBy;
    }

	public static class UpdateResponse extends CoreResponseBase
    {
		public CaCorrStatusItem Value;
    }
	
	//#endregion
}
