/*
 * Defines the request and response holders for task result operations. Each response extends
 * CoreResponseBase and adds a single Value holding a CaTaskResultsitem, a list of them, or a list
 * of Long. Update, SearchObject and Search share one 16-field list, and Add repeats it without
 * CaTaskResultsId, so the shapes line up field for field. There is no logic, shared state or
 * required call order in these types.
 */
package com.pelnetix.core;

import java.util.ArrayList;

public class CaseTaskResultsService {
    /**
     * Update
     */
    public static class Update {
        public Long CaTaskResultsId;
        public Long CaTaskId;
        public String ResultCode;
        public String ResultDesc;
        /**
         * ReInsertFlag, InsertFlag, SkipTaskFlag, CloseTaskFlag, NextTaskFlag and
         * ExtendExpirationDateFlag are Strings. This type therefore fixes no allowed values, and
         * an unset flag reads as null, not false.
         */
        public String ReInsertFlag;
        public Long ResultID;
        public Long ResultSetID;
        public String InsertFlag;
        public String SkipTaskFlag;
        public String CloseTaskFlag;
        public String NextTaskFlag;
        public String ExtendExpirationDateFlag;
        /**
         * CaseStatusId, CaseStatus and StatusCode are separate fields, and nothing in this type
         * keeps them consistent with one another.
         */
        public Long CaseStatusId;
        public String CaseStatus;
        public String StatusCode;
        public Long CaObjectId;
    }

    /**
     * 	Update return object
     */
    public static class UpdateResponse extends CoreResponseBase {
        public CaTaskResultsitem Value;
    }

    /**
     * Search
     */
    public static class SearchObject {
        public Long CaTaskResultsId;
        public Long CaTaskId;
        public String ResultCode;
        public String ResultDesc;
        public String ReInsertFlag;
        public Long ResultID;
        public Long ResultSetID;
        public String InsertFlag;
        public String SkipTaskFlag;
        public String CloseTaskFlag;
        public String NextTaskFlag;
        public String ExtendExpirationDateFlag;
        public Long CaseStatusId;
        public String CaseStatus;
        public String StatusCode;
        public Long CaObjectId;
    }

    /**
     * 	Search return object
     */
    public static class SearchObjectResponse extends CoreResponseBase {
        public ArrayList<CaTaskResultsitem> Value;
    }

    /**
     * Search
     */
    public static class Search {
        /**
         * Search mirrors SearchObject field for field; only its response differs, holding Long
         * values rather than items.
         */
        public Long CaTaskResultsId;
        public Long CaTaskId;
        public String ResultCode;
        public String ResultDesc;
        public String ReInsertFlag;
        public Long ResultID;
        public Long ResultSetID;
        public String InsertFlag;
        public String SkipTaskFlag;
        public String CloseTaskFlag;
        public String NextTaskFlag;
        public String ExtendExpirationDateFlag;
        public Long CaseStatusId;
        public String CaseStatus;
        public String StatusCode;
        public Long CaObjectId;
    }

    /**
     * 	Search return object
     */
    public static class SearchResponse extends CoreResponseBase {
        public ArrayList<Long> Value;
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
        public ArrayList<CaTaskResultsitem> Value;
    }

    /**
     * 	Delete parameters
     */
    public static class Delete {
        /**
         * Delete takes one CaTaskResultsId and returns a single item, whereas ByCaTaskIds takes a
         * list of task ids and returns a list.
         */
        public Long CaTaskResultsId;
    }

    /**
     * 	Delete return object
     */
    public static class DeleteResponse extends CoreResponseBase {
        public CaTaskResultsitem Value;
    }

    /**
     * ByCaTaskIds
     */
    public static class ByCaTaskIds {
        /**
         * The list accepts duplicates and null entries, since ArrayList allows both.
         */
        public ArrayList<Long> CaTaskIds;
    }

    /**
     * 	ByCaTaskIds return object
     */
    public static class ByCaTaskIdsResponse extends CoreResponseBase {
        public ArrayList<CaTaskResultsitem> Value;
    }

    /**
     * Add
     */
    public static class Add {
        /**
         * Add omits CaTaskResultsId and otherwise matches Update, so the same flag and status
         * fields are supplied when creating a result.
         */
        public Long CaTaskId;
        public String ResultCode;
        public String ResultDesc;
        public String ReInsertFlag;
        public Long ResultID;
        public Long ResultSetID;
        public String InsertFlag;
        public String SkipTaskFlag;
        public String CloseTaskFlag;
        public String NextTaskFlag;
        public String ExtendExpirationDateFlag;
        public Long CaseStatusId;
        public String CaseStatus;
        public String StatusCode;
        public Long CaObjectId;
    }

    /**
     * 	Add return object
     */
    public static class AddResponse extends CoreResponseBase {
        public CaTaskResultsitem Value;
    }
}
