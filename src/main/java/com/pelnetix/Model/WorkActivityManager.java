/*
 * Selects the service requests, work orders, cases and inspections that belong in the current
 * user's inbox and on the map. Each inbox method loads all records from the data layer and keeps
 * those assigned to the current user that also pass its open-state checks. Each map method starts
 * from the inbox result and drops items whose X or Y coordinate is 0 or -9999, so a map list is
 * always a subset of the inbox list. Cases are the exception, because their inbox list is not
 * filtered at all.
 */
package com.pelnetix.Model;

import com.pelnetix.Model.Interfaces.IDbDataAccess;
import com.pelnetix.Model.Interfaces.IPreferenceData;
import com.pelnetix.Model.Interfaces.IWorkActivityManager;
import com.pelnetix.core.CaObjectItem;
import com.pelnetix.core.Services;

import java.util.ArrayList;

/*
Class is used for both Inbox and MAP part of app.
* */
public class WorkActivityManager implements IWorkActivityManager {
    private final IDbDataAccess data;
    private final IPreferenceData prefs;

    public WorkActivityManager(IDbDataAccess data, IPreferenceData prefs) {
        this.data = data;
        this.prefs = prefs;
    }

    @Override
    public ArrayList<Request> GetRequestsForInbox() {
        ArrayList<Request> filteredList = new ArrayList<>();
        ArrayList<Request> list = data.GetRequests();
        // Requests and work orders are matched to the user by full name; inspections are matched
        // by employee id.
        String fullName = prefs.GetCurrentUser().FullName;

        // SR Criteria for Service Requests Inbox.
        for(Request sr : list) {
            if (sr.DispatchTo != null && sr.DispatchTo.equals(fullName)
                    && sr.DateInvtDone.equals(Services.nullDate())) {
                filteredList.add(sr);
            }
        }

        return filteredList;
    }

    @Override
    public ArrayList<Request> GetRequestsForMap() {
        ArrayList<Request> filteredList = new ArrayList<>();
        ArrayList<Request> list = GetRequestsForInbox();

        // SR Criteria for Service Requests Map.
        for(Request sr : list) {
            // For example, a request at SRX 0, SRY 45.2 is dropped because one coordinate is 0.
            // Both 0 and -9999 count as having no position.
            if (sr.SRX != -9999
                    && sr.SRX != 0
                    && sr.SRY != -9999
                    && sr.SRY != 0) {
                filteredList.add(sr);
            }
        }
        
        return filteredList;
    }

    @Override
    public ArrayList<WorkOrder> GetWorkOrdersForInbox() {
        ArrayList<WorkOrder> filteredList = new ArrayList<>();
        ArrayList<WorkOrder> woList = data.GetWorkOrders();
        String fullName = prefs.GetCurrentUser().FullName;

        // WO Criteria for Work Orders Inbox.
        for(WorkOrder wo : woList) {
            if(wo.SubmitTo != null && wo.SubmitTo.equals(fullName)
                    && !wo.IsClosed
                    && !wo.Cancel
                    && (wo.ActualFinishDate == null || wo.ActualFinishDate.equals(Services.nullDate()))) {
                filteredList.add(wo);
            }

        }

        return filteredList;
    }

    @Override
    public ArrayList<WorkOrder> GetWorkOrdersForMap() {
        ArrayList<WorkOrder> filteredList = new ArrayList<>();
        ArrayList<WorkOrder> list = GetWorkOrdersForInbox();

        // WO Criteria for Work Orders Map.
        for(WorkOrder wo : list) {
            if(wo.WOXCoordinate != -9999
                    && wo.WOXCoordinate != 0
                    && wo.WOYCoordinate != -9999
                    && wo.WOYCoordinate != 0) {
                filteredList.add(wo);
            }

        }

        return filteredList;
    }

    @Override
    public ArrayList<CaObjectItem> GetCasesForInbox() {
        // Cases get no inbox filter. The list from GetCases is returned as is.
        return data.GetCases();
    }

    @Override
    public ArrayList<CaObjectItem> GetCasesForMap() {
        ArrayList<CaObjectItem> filteredList = new ArrayList<>();
        // Cases use the same 0 and -9999 rule, applied to CX and CY.
        ArrayList<CaObjectItem> list = GetCasesForInbox();

        // Case Criteria for Cases Map.
        for(CaObjectItem c : list) {
            if(c.CX.doubleValue() != -9999
                    && c.CX.doubleValue() != 0
                    && c.CY.doubleValue() != -9999
                    && c.CY.doubleValue() != 0) {
                filteredList.add(c);
            }
        }
        return filteredList;
    }

    @Override
    public ArrayList<Inspection> GetInspectionsForInbox() {
        ArrayList<Inspection> filteredList = new ArrayList<>();
        ArrayList<Inspection> allInspList = data.GetInspections();
        // The int employee id is boxed when passed to equals, so the comparison is by value.
        int employeeSid = prefs.GetCurrentUser().EmployeeSid;

        // Inspection Criteria for Inspection Inbox.
        for(Inspection item : allInspList) {
            // An inspection qualifies when it is neither closed nor cancelled and has no
            // inspection date yet, which is marked by the null-date value.
            if(!item.IsClosed
                    && !item.Cancel
                    && item.InspDate.equals(Services.nullDate())
                    && item.SubmitToEmployeeSid.equals(employeeSid)) {
                filteredList.add(item);
            }
        }

        return filteredList;
    }

    @Override
    public ArrayList<Inspection> GetInspectionsForMap() {
        ArrayList<Inspection> finalList = new ArrayList<>();
        ArrayList<Inspection> inspectionsList = GetInspectionsForInbox();

        for(Inspection item : inspectionsList) {
            if(item.InspX != -9999
                    && item.InspX != 0
                    && item.InspY != -9999
                    && item.InspY != 0) {
                finalList.add(item);
            }
        }
        return finalList;
    }
}
