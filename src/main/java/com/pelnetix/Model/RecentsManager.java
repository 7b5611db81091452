/*
 * Keeps the local recent-activity list current when a user opens an inspection, work order,
 * service request or case, and queues a matching web service call. Each of the four methods
 * follows the same steps. First it reads the recent list through the data layer. Then it refreshes
 * the timestamp of a matching entry, or else builds a new entry from the viewed record. Finally it
 * always adds a WebServiceRequest carrying the view time.
 */
package com.pelnetix.Model;

import com.pelnetix.Model.Interfaces.IDbDataAccess;
import com.pelnetix.Model.Interfaces.IRecentsManager;
import com.pelnetix.core.CaObjectItem;
import com.pelnetix.core.RecentActivity;
import com.pelnetix.core.RecentActivityService;
import com.pelnetix.core.Services;

import java.util.ArrayList;
import java.util.Date;

public class RecentsManager implements IRecentsManager {
    /**
     * Only this many recent rows are requested and searched. An entry outside the returned list is
     * therefore not found, and a second row is added for it.
     */
    public static final int MAX_RECENT_ACTIVITY_COUNT = 10;
    public static final String INSPECTION = "INSPECTION";
    public static final String WORK_ORDER = "WORKORDER";
    public static final String REQUEST = "REQUEST";
    public static final String CASE = "CASE";
    
	/**
	 * All reads and writes, including the queued web service requests, go through this data access
	 * object.
	 */
	private final IDbDataAccess data;

    public RecentsManager(IDbDataAccess data) {        
        this.data = data;
    }

    @Override
    public void InspectionViewed(int inspId) {

        ArrayList<RecentActivity> activityList = data.GetRecentActivity(MAX_RECENT_ACTIVITY_COUNT);
        boolean exists = false;

        // Update view date for the RecentActivity object we found in the list.
        for (RecentActivity recent : activityList) {
            // Both kind and id must match, since different activity kinds can share the same
            // numeric id. Ids are compared as strings.
            if (recent.Kind.equals(INSPECTION) && recent.ActivityId.equals(String.valueOf(inspId))) {
                data.UpdateRecentActivity(new Date(), recent.ActivityId, recent.Kind);
                exists = true;
                break;
            }
        }

        // Create new RecentActivity object.
        if (!exists) {
            // The inspection record is loaded only in this branch, where its template name becomes
            // the description.
            Inspection item = data.GetInspectionBase(inspId);

            RecentActivity ra = new RecentActivity();
            ra.Kind = INSPECTION;
            ra.ActivityId = String.valueOf(inspId);
            ra.DisplayId = String.valueOf(inspId);
            ra.Description = item.InspTemplateName;
            ra.DateTimeStamp = new Date();
            // Id is taken from data.GetNextTempId, and EmployeeSid is fixed at -1 for every row
            // created in this class.
            ra.Id = data.GetNextTempId();
            ra.EmployeeSid = -1;
            data.AddRecentActivity(ra);
        }

        // service request
        RecentActivityService.InspectionViewed svrcRequest = new RecentActivityService.InspectionViewed();
        svrcRequest.InspectionId = inspId;
        svrcRequest.DateTimeStamp = new Date();
        // The activity id goes into the request's ActivityId and also into the JSON body alongside
        // the view time. The method path selects the service endpoint.
        WebServiceRequest request = new WebServiceRequest("ams/recentActivity/inspectionViewed", String.valueOf(inspId), Services.toJson(svrcRequest));
        data.AddWebServiceRequest(request);
    }

    @Override
    public void WorkOrderViewed(String woId) {
        ArrayList<RecentActivity> activityList = data.GetRecentActivity(MAX_RECENT_ACTIVITY_COUNT);
        boolean exists = false;

        for (RecentActivity recent : activityList) {
            // Work order ids are already strings, so no conversion is needed for the match or for
            // the new row.
            if (recent.Kind.equals(WORK_ORDER) && recent.ActivityId.equals(woId)) {
                data.UpdateRecentActivity(new Date(), recent.ActivityId, recent.Kind);
                exists = true;
                break;
            }
        }

        if (!exists) {
            WorkOrder item = data.GetWorkOrder(woId);

            RecentActivity ra = new RecentActivity();
            ra.Kind = WORK_ORDER;
            ra.ActivityId = woId;
            ra.DisplayId = woId;
            ra.Description = item.Description;
            ra.DateTimeStamp = new Date();
            ra.Id = data.GetNextTempId();
            ra.EmployeeSid = -1;
            data.AddRecentActivity(ra);
        }

        RecentActivityService.WorkOrderViewed svrcRequest = new RecentActivityService.WorkOrderViewed();
        svrcRequest.WorkOrderId = woId;
        svrcRequest.DateTimeStamp = new Date();
        WebServiceRequest request = new WebServiceRequest("ams/recentActivity/workOrderViewed", woId, Services.toJson(svrcRequest));
        data.AddWebServiceRequest(request);
    }

    @Override
    public void ServiceRequestViewed(int srId) {
        ArrayList<RecentActivity> activityList = data.GetRecentActivity(MAX_RECENT_ACTIVITY_COUNT);
        boolean exists = false;

        for (RecentActivity recent : activityList) {
            if (recent.Kind.equals(REQUEST) && recent.ActivityId.equals(String.valueOf(srId))) {
                data.UpdateRecentActivity(new Date(), recent.ActivityId, recent.Kind);
                exists = true;
                break;
            }
        }

        if (!exists) {
            // The request's Description becomes the recent entry's description.
            Request item = data.GetRequest(srId);

            RecentActivity ra = new RecentActivity();
            ra.Kind = REQUEST;
            ra.ActivityId = String.valueOf(srId);
            ra.DisplayId = String.valueOf(srId);
            ra.Description = item.Description;
            ra.DateTimeStamp = new Date();
            ra.Id = data.GetNextTempId();
            ra.EmployeeSid = -1;
            data.AddRecentActivity(ra);
        }

        // service request
        RecentActivityService.RequestViewed svrcRequest = new RecentActivityService.RequestViewed();
        svrcRequest.RequestId = srId;
        svrcRequest.DateTimeStamp = new Date();
        WebServiceRequest request = new WebServiceRequest("ams/recentActivity/requestViewed", String.valueOf(srId), Services.toJson(svrcRequest));
        data.AddWebServiceRequest(request);
    }

    @Override
    public void CaseViewed(int caseId) {
        ArrayList<RecentActivity> activityList = data.GetRecentActivity(MAX_RECENT_ACTIVITY_COUNT);
        boolean exists = false;

        for (RecentActivity recent : activityList) {
            if (recent.Kind.equals(CASE) && recent.ActivityId.equals(String.valueOf(caseId))) {
                data.UpdateRecentActivity(new Date(), recent.ActivityId, recent.Kind);
                exists = true;
                break;
            }
        }

        if (!exists) {
            CaObjectItem item = data.GetCase(caseId);

            RecentActivity ra = new RecentActivity();
            ra.Kind = CASE;
            ra.ActivityId = String.valueOf(caseId);
            // Unlike the other kinds, a case uses its CaseNumber as DisplayId, while ActivityId
            // keeps the numeric case id.
            ra.DisplayId = item.CaseNumber;
            if (item.CaseName != null && !item.CaseName.equals("")) {
                ra.Description = item.CaseName;
            } else {
                ra.Description = "";
            }
            // Description joins name and location. For example, name "Permit" with location "Main
            // St" gives "Permit - Main St", an empty name gives "Main St", and both empty gives an
            // empty string.
            if (item.Location != null && !item.Location.equals("")) {
                if (ra.Description != "") {
                    ra.Description += " - " + item.Location;
                } else {
                    ra.Description = item.Location;
                }
            }
            ra.DateTimeStamp = new Date();
            ra.Id = data.GetNextTempId();
            ra.EmployeeSid = -1;
            data.AddRecentActivity(ra);
        }

        RecentActivityService.CaseViewed svrcRequest = new RecentActivityService.CaseViewed();
        // The case id is widened to long for the service request.
        svrcRequest.CaseId = (long) caseId;
        svrcRequest.DateTimeStamp = new Date();
        WebServiceRequest request = new WebServiceRequest("ams/recentActivity/caseViewed", String.valueOf(caseId), Services.toJson(svrcRequest));
        data.AddWebServiceRequest(request);
    }
}
