/*
 * Gathers ids into the shared SyncData for later download tasks: open inspections, work orders and
 * service requests assigned to the current user, plus available case inspection tasks. Each search
 * runs only if no earlier error occurred and the license has the right flag: AMSEditPlus for the
 * three AMS searches, PLLEditPlus for case tasks. The user's recent activity is then fetched, the
 * licensed kinds are saved, and their ids are merged into the same lists without duplicates.
 * Progress ticks five times, once per search and once for the activity step.
 */
package com.pelnetix.Model.Sync;

import com.pelnetix.Model.ErrorMessage;
import com.pelnetix.Model.Interfaces.IDbDataAccess;
import com.pelnetix.Model.Interfaces.ILogger;
import com.pelnetix.Model.Interfaces.IPreferenceData;
import com.pelnetix.Model.Interfaces.IProgressUpdater;
import com.pelnetix.Model.Interfaces.ISyncTask;
import com.pelnetix.core.CWUser;
import com.pelnetix.core.CWUserLicense;
import com.pelnetix.core.CaseTaskService;
import com.pelnetix.core.CoreResponseStatus;
import com.pelnetix.core.InspectionService;
import com.pelnetix.core.RecentActivity;
import com.pelnetix.core.RecentActivityService;
import com.pelnetix.core.ServiceRequestService;
import com.pelnetix.core.Services;
import com.pelnetix.core.WorkOrderService;

import java.util.ArrayList;

public class GetIdsSyncTask implements ISyncTask {
	private static final String TAG = "CW-GetIdsSyncTask";
	private final ILogger log;
	private final IPreferenceData prefs;
	private final Services svc;
	private final IDbDataAccess dbData;
	private final SyncData data;
	private ArrayList<ErrorMessage> errorList = new ArrayList<ErrorMessage>();
	private static final String CASE_TYPE_INSPECTION = "INSPECTION";

	public GetIdsSyncTask(ILogger log, IPreferenceData prefs, Services svc, IDbDataAccess dbData,
			SyncData data) {
		this.log = log;
		this.prefs = prefs;
		this.svc = svc;
		this.dbData = dbData;
		this.data = data;
	}
	
	@Override
	public boolean Run(IProgressUpdater updater) {
		log.i(TAG, "Getting ids");
		// The license may be null. In that case all four searches are skipped and no activity is
		// saved or merged, though the activity request is still sent.
		CWUserLicense license = prefs.GetCurrentUser().License;
		
		if (errorList.size() == 0 && license != null && license.AMSEditPlus)
			GetInspIds();
		updater.FinishedTask();
		
		if (errorList.size() == 0 && license != null && license.AMSEditPlus)
			GetWoIds();
		updater.FinishedTask();
		
		if (errorList.size() == 0 && license != null && license.AMSEditPlus)
			GetSrIds();
		updater.FinishedTask();
		
		if (errorList.size() == 0 && license != null && license.PLLEditPlus)
			GetCaseTaskIds(); 
		updater.FinishedTask();
		
		if (errorList.size() == 0) {
			RecentActivityService.UserResponse userResponse;
			RecentActivityService.User userRequest = new RecentActivityService.User();
			userResponse = svc.AMS.RecentActivity(userRequest);
			if (userResponse.Status == 0) {
				// store only the activity kinds the user's license covers
				for (RecentActivity activity : userResponse.Value) {
					// && binds tighter than ||, so an activity is skipped when the license is
					// null. It is also skipped when it is neither an AMS kind (INSPECTION,
					// WORKORDER, REQUEST) under AMSEditPlus nor a CASE under PLLEditPlus. With
					// AMSEditPlus true and PLLEditPlus false, a CASE activity is skipped and a
					// WORKORDER activity is saved.
					if (license == null
							|| (!license.AMSEditPlus || (!activity.Kind.equals("INSPECTION") && !activity.Kind.equals("WORKORDER") && !activity.Kind.equals("REQUEST")))
							&& (!license.PLLEditPlus || !activity.Kind.equals("CASE"))) {
						continue;
					}
					dbData.AddRecentActivity(activity);
				}
				
				for (RecentActivity activity : userResponse.Value) {
					if (license != null && license.AMSEditPlus) {
						// Split out the Insp, Wo, and Sr data into separate lists
						if (activity.Kind.equals("INSPECTION")) {
							// Inspection and request ids arrive as strings and are parsed to int.
							// A non-numeric id throws NumberFormatException out of Run.
							int actId = Integer.parseInt(activity.ActivityId);
							// Merging skips ids the search already returned: with inspIdList
							// [10,12], activity ids "12" and "15" leave [10,12,15].
							if (!data.inspIdList.contains(actId))
								data.inspIdList.add(actId);
						} else if (activity.Kind.equals("WORKORDER")) {
							// Work order ids are kept as the activity's string id, without
							// parsing.
							if (!data.woIdList.contains(activity.ActivityId))
								data.woIdList.add(activity.ActivityId);
						} else if (activity.Kind.equals("REQUEST")) {
							int actId = Integer.parseInt(activity.ActivityId);
							if (!data.srIdList.contains(actId))
								data.srIdList.add(actId);
						}
					}
					if (license != null && license.PLLEditPlus && activity.Kind.equals("CASE")) {
						// Case activities go into caObjectIdList, which is separate from the
						// caTaskIdList filled by GetCaseTaskIds.
						long actId = Long.valueOf(activity.ActivityId);
						if (!data.caObjectIdList.contains(actId))
							data.caObjectIdList.add(actId);
					}
				}
			} else {
				log.e(TAG, "Error! " + userResponse.Message);
				errorList.add(new ErrorMessage("ams/recentActivity/user", Services.toJson(userRequest),
						userResponse.Status, userResponse.Message));
			}
		}
		
		updater.FinishedTask();
		return errorList.size() == 0;
	}

	@Override
	public ArrayList<ErrorMessage> GetErrorMessages() {
		return errorList;
	}

	@Override
	public int GetTotalProgressCount() {
		return 5;
	}

	/**
	 * Searches for open, uncanceled inspections that were submitted to the current employee and
	 * have no inspection date yet.
	 */
	private void GetInspIds() {
		// cycle one - fill inspections
		InspectionService.SearchResponse searchResponse;
		InspectionService.Search searchRequest = new InspectionService.Search();
		searchRequest.SubmitTo = new ArrayList<Integer>();
		searchRequest.SubmitTo.add(prefs.GetCurrentUser().EmployeeSid);
		searchRequest.InspectionDateIsNull = true;
		searchRequest.Closed = false;
		searchRequest.Canceled = false;
		searchResponse = svc.AMS.Inspection(searchRequest);
		if (searchResponse.Status == CoreResponseStatus.Ok) {
			// Replaces inspIdList with the search result, whereas the work order and service
			// request searches append to their lists.
			data.inspIdList = searchResponse.Value;
		} else {
			log.e(TAG, "Error! " + searchResponse.Message);
			errorList.add(new ErrorMessage("ams/inspection/search", Services.toJson(searchRequest),
					searchResponse.Status, searchResponse.Message));
		}
	}
	
	/**
	 * Searches for open, uncanceled work orders that were submitted to the current employee and
	 * have no actual finish date.
	 */
	private void GetWoIds() {
		// cycle two - fill workorders
		WorkOrderService.SearchResponse woSearchResponse;
		WorkOrderService.Search woSearchRequest = new WorkOrderService.Search();
		woSearchRequest.SubmitTo = new ArrayList<Integer>();
		woSearchRequest.SubmitTo.add(prefs.GetCurrentUser().EmployeeSid);
		woSearchRequest.Closed = false;
		woSearchRequest.Canceled = false;
		woSearchRequest.ActualFinishDateIsNull = true;
		woSearchResponse = svc.AMS.WorkOrder(woSearchRequest);
		if (woSearchResponse.Status == CoreResponseStatus.Ok) {
			data.woIdList.addAll(woSearchResponse.Value);
		} else {
			log.e(TAG, "Error! " + woSearchResponse.Message);
			errorList.add(new ErrorMessage("ams/workOrder/search", Services.toJson(woSearchRequest),
					woSearchResponse.Status, woSearchResponse.Message));
		}
	}

	/**
	 * Searches for open, uncanceled service requests that were dispatched to the current employee
	 * and have no DateInvtDone.
	 */
	private void GetSrIds() {
		// cycle three - fill service requests
		ServiceRequestService.SearchResponse srSearchResponse;
		ServiceRequestService.Search srSearchRequest = new com.pelnetix.core.ServiceRequestService.Search();
		srSearchRequest.DateInvtDoneIsNull = true;
		srSearchRequest.DispatchTo = new ArrayList<Integer>();
		srSearchRequest.DispatchTo.add(prefs.GetCurrentUser().EmployeeSid);
		srSearchRequest.Closed = false;
		srSearchRequest.Canceled = false;
		srSearchResponse = svc.AMS.ServiceRequest(srSearchRequest);
		if (srSearchResponse.Status == CoreResponseStatus.Ok) {
			data.srIdList.addAll(srSearchResponse.Value);
		} else {
			log.e(TAG, "Error! " + srSearchResponse.Message);
			errorList.add(new ErrorMessage("ams/serviceRequest/search", Services.toJson(srSearchRequest),
					srSearchResponse.Status, srSearchResponse.Message));
		}
	}

	/**
	 * Searches the PLL service for available, incomplete case tasks of type INSPECTION. It matches
	 * the current user by user id, not by employee sid.
	 */
	private void GetCaseTaskIds() {
		CaseTaskService.Search searchRequest = new CaseTaskService.Search();
		CWUser user = prefs.GetCurrentUser();
		searchRequest.TaskAvailable = true;
		searchRequest.TaskComplete = false;
		searchRequest.ResponsibleUserId = user.UserId;
		searchRequest.TaskType = CASE_TYPE_INSPECTION;
		CaseTaskService.SearchResponse searchResponse = svc.PLL.CaseTask(searchRequest);
		if (searchResponse.Status == CoreResponseStatus.Ok) {
			data.caTaskIdList.addAll(searchResponse.Value);
		} else {
			log.e(TAG, "Error! " + searchResponse.Message);
			errorList.add(new ErrorMessage("pll/caseTask/search", Services.toJson(searchRequest),
					searchResponse.Status, searchResponse.Message));
		}
	}

}
