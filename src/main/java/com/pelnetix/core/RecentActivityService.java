/*
 * Defines argument and response pairs for recent activity. UserResponse returns a list of
 * RecentActivity. The four Viewed arguments each record one item and a timestamp, and their
 * responses declare no fields beyond those of CoreResponseBase.
 */
package com.pelnetix.core;

import java.util.ArrayList;
import java.util.Date;

public class RecentActivityService
{
    /**
     * Each include flag is a boxed Boolean and stays null unless set.
     */
    public static class User {
        public Boolean IncludeRequests;
        public Boolean IncludeWorkOrders;
        public Boolean IncludeInspections;
        public Boolean IncludeCases;
        /**
         * A boxed Integer, so it is null when the caller gives no limit.
         */
        public Integer MaxResults;
    }

    public static class WorkOrderViewed {
        public String WorkOrderId;
        public Date DateTimeStamp;
    }

    public static class RequestViewed {
        public Integer RequestId;
        public Date DateTimeStamp;
    }

    public static class InspectionViewed {
        public Integer InspectionId;
        public Date DateTimeStamp;
    }

    /**
     * CaseId is a Long, while the other Viewed classes use Integer or String ids.
     */
    public static class CaseViewed {
        public Date DateTimeStamp;
        public Long CaseId;
    }

    public static class UserResponse
        extends CoreResponseBase
    {
        public ArrayList<RecentActivity> Value;
    }

    public static class WorkOrderViewedResponse
        extends CoreResponseBase
    {

    }

    public static class RequestViewedResponse
        extends CoreResponseBase
    {

    }

    public static class InspectionViewedResponse
        extends CoreResponseBase
    {

    }

    public static class CaseViewedResponse
        extends CoreResponseBase
    {

    }

}
