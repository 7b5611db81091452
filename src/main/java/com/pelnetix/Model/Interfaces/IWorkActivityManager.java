/*
 * Declares lists of work orders, requests, inspections and cases in two views each, one for the
 * map and one for the inbox. Every getter takes no arguments and returns an ArrayList of its model
 * type.
 */
package com.pelnetix.Model.Interfaces;

import com.pelnetix.Model.Inspection;
import com.pelnetix.Model.Request;
import com.pelnetix.Model.WorkOrder;
import com.pelnetix.core.CaObjectItem;

import java.util.ArrayList;

public interface IWorkActivityManager {
	ArrayList<WorkOrder> GetWorkOrdersForMap();

	ArrayList<WorkOrder> GetWorkOrdersForInbox();

	ArrayList<Request> GetRequestsForMap();

    ArrayList<Inspection> GetInspectionsForMap();

    ArrayList<Inspection> GetInspectionsForInbox();

    ArrayList<Request> GetRequestsForInbox();

	ArrayList<CaObjectItem> GetCasesForInbox();

	ArrayList<CaObjectItem> GetCasesForMap();
}
