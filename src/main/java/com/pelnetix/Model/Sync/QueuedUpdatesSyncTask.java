/*
 * Sends edits that were queued locally as web service requests to the server, oldest first. Run
 * reads the queue from the data access layer and sorts it by timestamp. For each request it turns
 * the Method string into the matching typed request by parsing the JSON in Data, and sends it
 * through the AMS or PLL service. Afterwards it deletes the request, records an error and deletes
 * it, or stops on a connection error so that the rest stay queued. GetTotalProgressCount reads the
 * queue on its own, so its count matches Run only while the queue does not change between the two
 * calls.
 */
package com.pelnetix.Model.Sync;

import com.pelnetix.Model.ErrorMessage;
import com.pelnetix.Model.Interfaces.IDbDataAccess;
import com.pelnetix.Model.Interfaces.ILogger;
import com.pelnetix.Model.Interfaces.IProgressUpdater;
import com.pelnetix.Model.Interfaces.ISyncTask;
import com.pelnetix.Model.WebServiceRequest;
import com.pelnetix.core.AttachmentsService;
import com.pelnetix.core.CaseCorrectionsService;
import com.pelnetix.core.CaseTaskCommentsService;
import com.pelnetix.core.CaseTaskService;
import com.pelnetix.core.CoreResponseBase;
import com.pelnetix.core.CoreResponseStatus;
import com.pelnetix.core.EquipmentCostService;
import com.pelnetix.core.InspectionService;
import com.pelnetix.core.LaborCostService;
import com.pelnetix.core.MaterialCostService;
import com.pelnetix.core.RecentActivityService;
import com.pelnetix.core.ServiceRequestService;
import com.pelnetix.core.Services;
import com.pelnetix.core.TasksService;
import com.pelnetix.core.WorkOrderService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class QueuedUpdatesSyncTask implements ISyncTask {
	private static final String TAG = "CW-QueuedUpdatesSyncTask";
	
	private final ILogger log;
	private final Services svc;
	private final IDbDataAccess dbData;
	
	/**
	 * Holds the queue as read by the latest Run; only Run uses it.
	 */
	private ArrayList<WebServiceRequest> wsrList;
	/**
	 * Gets one entry for each request the server answered with a status other than Ok or
	 * ConnectionError; GetErrorMessages returns this same list.
	 */
	private ArrayList<ErrorMessage> errorList;

	public QueuedUpdatesSyncTask(ILogger log, Services svc, IDbDataAccess dbData) {
		this.errorList = new ArrayList<ErrorMessage>();
		
		this.log = log;
		this.svc = svc;
		this.dbData = dbData;
	}
	
	@Override
	public boolean Run(IProgressUpdater progressUpdater) {
		wsrList = dbData.GetQueuedWebServiceRequests();
		// Sorting by Timestamp sends edits in the order they were made, so an earlier update to a
		// record reaches the server before a later one; Collections.sort is stable, so requests
		// with equal timestamps keep the order the queue returned.
		Collections.sort(wsrList, new WSRComparator());
		
		for(WebServiceRequest wsr : wsrList) {
			log.i(TAG, "Sending a WebServiceRequest: " + wsr.Method);
			
			// Stays null when Method matches no branch, which leaves the request in the queue and
			// records no error.
			CoreResponseBase response = null;
			// Each branch parses Data into the request class for that Method and calls the service
			// overload for that class; a new queued Method needs its own branch here or it is
			// never sent.
			if( wsr.Method.equals("ams/inspection/update") ) {
				InspectionService.Update request = Services.fromJson(wsr.Data, InspectionService.Update.class);
				response = svc.AMS.Inspection(request);
			}
			else if( wsr.Method.equals("ams/recentActivity/inspectionViewed")) {
				RecentActivityService.InspectionViewed request = Services.fromJson(wsr.Data, RecentActivityService.InspectionViewed.class);
				response = svc.AMS.RecentActivity(request);
			}
			else if( wsr.Method.equals("ams/recentActivity/workOrderViewed")) {
				RecentActivityService.WorkOrderViewed request = Services.fromJson(wsr.Data, RecentActivityService.WorkOrderViewed.class);
				response = svc.AMS.RecentActivity(request);
			}
			else if( wsr.Method.equals("ams/recentActivity/requestViewed")) {
				RecentActivityService.RequestViewed request = Services.fromJson(wsr.Data, RecentActivityService.RequestViewed.class);
				response = svc.AMS.RecentActivity(request);
			}
			else if( wsr.Method.equals("ams/recentActivity/caseViewed")) {
				RecentActivityService.CaseViewed request = Services.fromJson(wsr.Data, RecentActivityService.CaseViewed.class);
				response = svc.AMS.RecentActivity(request);
			}
			else if( wsr.Method.equals("ams/workOrder/update") ) {
				WorkOrderService.Update request = Services.fromJson(wsr.Data, WorkOrderService.Update.class);
				response = svc.AMS.WorkOrder(request);
			}
			else if( wsr.Method.equals("ams/workOrder/updateEntity") ) {
				WorkOrderService.UpdateEntity request = Services.fromJson(wsr.Data, WorkOrderService.UpdateEntity.class);
				response = svc.AMS.WorkOrder(request);
			}
			else if( wsr.Method.equals("ams/workOrder/addComments") ) {
				WorkOrderService.AddComments request = Services.fromJson(wsr.Data, WorkOrderService.AddComments.class);
				response = svc.AMS.WorkOrder(request);
			}
			else if( wsr.Method.equals("ams/serviceRequest/update") ) {
				ServiceRequestService.Update request = Services.fromJson(wsr.Data, ServiceRequestService.Update.class);
				response = svc.AMS.ServiceRequest(request);
			}
			else if( wsr.Method.equals("ams/serviceRequest/addComments") ) {
				ServiceRequestService.AddComments request = Services.fromJson(wsr.Data, ServiceRequestService.AddComments.class);
				response = svc.AMS.ServiceRequest(request);
			}
			else if( wsr.Method.equals("ams/tasks/update") ) {
				TasksService.Update request = Services.fromJson(wsr.Data, TasksService.Update.class);
				response = svc.AMS.Tasks(request);
			}
			else if( wsr.Method.equals("ams/attachments/addWorkOrderAttachment") ) {
				AttachmentsService.AddWorkOrderAttachment request = Services.fromJson(wsr.Data, AttachmentsService.AddWorkOrderAttachment.class);
				// The queued Filename holds the full local path. The File keeps that path so the
				// upload can read the file, while the request sends only the last path component:
				// /data/files/photo.jpg goes out as photo.jpg. The request and inspection
				// attachment branches below repeat these steps.
				File fileToUpload = new File(request.Filename);
				request.Filename = fileToUpload.getName(); //Reset filename to short name
				response = svc.AMS.Attachments(request, fileToUpload);
			}
			else if( wsr.Method.equals("ams/attachments/deleteWorkOrderAttachments") ) {
				AttachmentsService.DeleteWorkOrderAttachments request = Services.fromJson(wsr.Data, AttachmentsService.DeleteWorkOrderAttachments.class);
				response = svc.AMS.Attachments(request);
			}
			else if( wsr.Method.equals("ams/attachments/addRequestAttachment") ) {
				AttachmentsService.AddRequestAttachment request = Services.fromJson(wsr.Data, AttachmentsService.AddRequestAttachment.class);
				File fileToUpload = new File(request.Filename);
				request.Filename = fileToUpload.getName(); //Reset filename to short name
				response = svc.AMS.Attachments(request, fileToUpload);
			}
			else if( wsr.Method.equals("ams/attachments/deleteRequestAttachments") ) {
				AttachmentsService.DeleteRequestAttachments request = Services.fromJson(wsr.Data, AttachmentsService.DeleteRequestAttachments.class);
				response = svc.AMS.Attachments(request);
			}
			else if( wsr.Method.equals("ams/attachments/addInspectionAttachment") ) {
				AttachmentsService.AddInspectionAttachment request = Services.fromJson(wsr.Data, AttachmentsService.AddInspectionAttachment.class);
				File fileToUpload = new File(request.Filename);
				request.Filename = fileToUpload.getName(); //Reset filename to short name
				response = svc.AMS.Attachments(request, fileToUpload);
			}
			else if( wsr.Method.equals("ams/attachments/deleteInspectionAttachments") ) {
				AttachmentsService.DeleteInspectionAttachments request = Services.fromJson(wsr.Data, AttachmentsService.DeleteInspectionAttachments.class);
				response = svc.AMS.Attachments(request);
			}
			else if( wsr.Method.equals("ams/labor/addWorkOrderCosts")) {
				// Labor costs are queued for both work orders and requests, while the material and
				// equipment branches below handle work order costs only.
				LaborCostService.AddWorkOrderCosts request = Services.fromJson(wsr.Data, LaborCostService.AddWorkOrderCosts.class);
				response = svc.AMS.LaborCost(request);
			}
			else if( wsr.Method.equals("ams/labor/deleteWorkOrderCosts")) {
				LaborCostService.DeleteWorkOrderCosts request = Services.fromJson(wsr.Data, LaborCostService.DeleteWorkOrderCosts.class);
				response = svc.AMS.LaborCost(request);
			}
			else if ( wsr.Method.equals("ams/labor/addRequestCosts")) {
				LaborCostService.AddRequestCosts request = Services.fromJson(wsr.Data, LaborCostService.AddRequestCosts.class);
				response = svc.AMS.LaborCost(request);
			}
			else if ( wsr.Method.equals("ams/labor/deleteRequestCosts")) {
				LaborCostService.DeleteRequestCosts request = Services.fromJson(wsr.Data, LaborCostService.DeleteRequestCosts.class);
				response = svc.AMS.LaborCost(request);
			}
			else if( wsr.Method.equals("ams/material/addWorkOrderCosts")) {
				MaterialCostService.AddWorkOrderCosts request = Services.fromJson(wsr.Data, MaterialCostService.AddWorkOrderCosts.class);
				response = svc.AMS.MaterialCost(request);
			}
			else if( wsr.Method.equals("ams/material/deleteWorkOrderCosts")) {
				MaterialCostService.DeleteWorkOrderCosts request = Services.fromJson(wsr.Data, MaterialCostService.DeleteWorkOrderCosts.class);
				response = svc.AMS.MaterialCost(request);
			}
			else if( wsr.Method.equals("ams/equipment/addWorkOrderCosts")) {
				EquipmentCostService.AddWorkOrderCosts request = Services.fromJson(wsr.Data, EquipmentCostService.AddWorkOrderCosts.class);
				response = svc.AMS.EquipmentCost(request);
			}
			else if( wsr.Method.equals("ams/equipment/deleteWorkOrderCosts")) {
				EquipmentCostService.DeleteWorkOrderCosts request = Services.fromJson(wsr.Data, EquipmentCostService.DeleteWorkOrderCosts.class);
				response = svc.AMS.EquipmentCost(request);
			}
			else if( wsr.Method.equals("pll/caseCorrections/update")) {
				// PLL methods go through svc.PLL instead of svc.AMS.
				CaseCorrectionsService.Update request = Services.fromJson(wsr.Data, CaseCorrectionsService.Update.class);
				response = svc.PLL.CaseCorrections(request);
			}
			else if( wsr.Method.equals("pll/caseTask/setResult")) {
				CaseTaskService.SetResult request = Services.fromJson(wsr.Data, CaseTaskService.SetResult.class);
				response = svc.PLL.CaseTask(request);
			}
			else if( wsr.Method.equals("pll/caseTaskComments/add")) {
				CaseTaskCommentsService.Add request = Services.fromJson(wsr.Data, CaseTaskCommentsService.Add.class);
				response = svc.PLL.CaseTaskComments(request);
			}
			else if( wsr.Method.equals("pll/caseTaskComments/delete")) {
				CaseTaskCommentsService.Delete request = Services.fromJson(wsr.Data, CaseTaskCommentsService.Delete.class);
				response = svc.PLL.CaseTaskComments(request);
			}
			else {
				// The request is neither sent nor deleted, so it stays queued; it is not added to
				// errorList, and progress still advances for it below.
				log.e(TAG, "WebServiceRequest method not found for [" + wsr.Method + "]");
			}
			
			
			if( response != null ) {
				// Ok means the server applied the edit, so the queued copy is removed.
				if( response.Status == CoreResponseStatus.Ok ){
					dbData.DeleteWebServiceRequest(wsr.RequestId);
				}
				else if( response.Status == CoreResponseStatus.ConnectionError ) {
					// The break skips FinishedTask for this request and every later one and leaves
					// them all in the queue; a connection error adds nothing to errorList.
					log.e(TAG, "Error connecting to server when trying to send WebServiceRequest");
					//Connection problem: stop sending the remaining requests
					break;
				}
				else {
					log.e(TAG, "Error! " + response.Message);
					//Request was processed, but with errors
					//Post the errors and remove the update
					errorList.add( new ErrorMessage( wsr.Method, wsr.Data, response.Status, response.Message) );
					// Deleting a rejected request keeps it from being sent again on every later
					// sync; the ErrorMessage keeps its Method and Data so the failure can still be
					// reported.
					dbData.DeleteWebServiceRequest(wsr.RequestId);
				}
			}
			// Counted once for each request reached, including requests with an unknown Method, in
			// line with the one-per-request total from GetTotalProgressCount.
			progressUpdater.FinishedTask();
		}
	
		// False when at least one request was rejected; SyncManager then copies GetErrorMessages.
		return (errorList.size() == 0);
	}

	@Override
	public ArrayList<ErrorMessage> GetErrorMessages() {
		return this.errorList;
	}

	@Override
	public int GetTotalProgressCount() {
		int count = 0;
		// Reads the queue again: one progress step per request, or zero when the data access layer
		// returns null.
		ArrayList<WebServiceRequest> list = dbData.GetQueuedWebServiceRequests();
		if( list != null)
			count = list.size();
		
		return count;
	}
	
	/**
	 * Orders requests by ascending Timestamp and returns -1, 0 or 1 from direct comparisons
	 * instead of subtraction, so a large gap between timestamps cannot overflow the result.
	 */
	private class WSRComparator implements Comparator<WebServiceRequest> {
		@Override
		public int compare(WebServiceRequest lhs, WebServiceRequest rhs) {
			return (lhs.Timestamp < rhs.Timestamp) ? -1 : ((lhs.Timestamp > rhs.Timestamp) ? 1 : 0);
		}
		
	}
}
