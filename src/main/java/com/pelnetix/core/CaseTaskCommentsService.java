/*
 * Holds the request and response shapes for task comment operations. Each response extends
 * CoreResponseBase, and every response except DeleteResponse adds a Value whose type depends on
 * the operation. The classes have no behavior and share no state: a caller fills the public fields
 * of a request and reads Value from its response.
 */
package com.pelnetix.core;

import java.util.ArrayList;

public class CaseTaskCommentsService {
    /**
     * Update
     */
    public static class Update {
        /**
         * Update is the only shape here that carries CaObjectId alongside the comment and task
         * ids; the search shapes omit it.
         */
        public Long CaTaskCommentId;
        public Long CaTaskId;
        public String Commenttext;
        public Long CommentId;
        public Long CaObjectId;
    }

    /**
     * 	UpdateResponse return object
     */
    public static class UpdateResponse extends CoreResponseBase {
        public CaTaskCommentsItem Value;
    }

    /**
     * Search
     */
    public static class SearchObject {
        public Long CaTaskCommentId;
        public Long CaTaskId;
        public String Commenttext;
        public Long CommentId;
    }

    /**
     * 	Search return object
     */
    public static class SearchObjectResponse extends CoreResponseBase {
        public ArrayList<CaTaskCommentsItem> Value;
    }

    /**
     * Search
     */
    public static class Search {
        /**
         * Search has the same four fields as SearchObject, but its response lists Long values
         * instead of CaTaskCommentsItem entries.
         */
        public Long CaTaskCommentId;
        public Long CaTaskId;
        public String Commenttext;
        public Long CommentId;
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
        /**
         * These eleven paging and filter fields match the GetList shapes of the other services,
         * and each of them is nullable.
         */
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
        public ArrayList<CaTaskCommentsItem> Value;
    }

    /**
     * 	Delete parameters
     */
    public static class Delete {
        /**
         * Deletion is keyed by a list of CaTaskIds, the same shape ByCaTaskIds uses, and the
         * response declares no Value of its own.
         */
        public ArrayList<Long> CaTaskIds;
    }

    /**
     * 	Delete return object
     */
    public static class DeleteResponse extends CoreResponseBase {

    }

    /**
     * ByCaTaskIds
     */
    public static class ByCaTaskIds {
        public ArrayList<Long> CaTaskIds;
    }

    /**
     * 	ByCaTaskIds return object
     */
    public static class ByCaTaskIdsResponse extends CoreResponseBase {
        public ArrayList<CaTaskCommentsItem> Value;
    }

    /**
     * Add
     */
    public static class Add {
        /**
         * Add takes only CaTaskId and Commenttext; CaTaskCommentId and CommentId are not part of
         * the request.
         */
        public Long CaTaskId;
        public String Commenttext;
    }

    /**
     * 	Add return object
     */
    public static class AddResponse extends CoreResponseBase {
        public CaTaskCommentsItem Value;
    }
}
