/*
 * Fetches the entities and then the tasks for the work order ids held in the shared SyncData, and
 * stores each returned item through the data access layer. Run calls the two private fetches in a
 * fixed order. Each fetch is skipped when the id list is empty or an earlier fetch has recorded an
 * error. Each failure adds an ErrorMessage to the list that GetErrorMessages later returns.
 */
package com.pelnetix.Model.Sync;

import com.pelnetix.Model.ErrorMessage;
import com.pelnetix.Model.Interfaces.IDbDataAccess;
import com.pelnetix.Model.Interfaces.ILogger;
import com.pelnetix.Model.Interfaces.IProgressUpdater;
import com.pelnetix.Model.Interfaces.ISyncTask;
import com.pelnetix.core.CoreResponseStatus;
import com.pelnetix.core.Services;
import com.pelnetix.core.TasksService;
import com.pelnetix.core.WOTask;
import com.pelnetix.core.WorkOrderEntity;
import com.pelnetix.core.WorkOrderService;

import java.util.ArrayList;

public class GetWorkOrderRelatedSyncTask implements ISyncTask {
	private static final String TAG = "CW-GetWorkOrderRelatedSyncTask";
	
	private final ILogger log;
	private final Services svc;
	private final IDbDataAccess dbData;
	private final SyncData data;
	
	/**
	 * The helpers receive this same list as a parameter and fill it; Run's checks and
	 * GetErrorMessages read it.
	 */
	private ArrayList<ErrorMessage> errorList;

	public GetWorkOrderRelatedSyncTask(ILogger log, Services svc, IDbDataAccess dbData, SyncData data) {
		this.errorList = new ArrayList<ErrorMessage>();
		
		this.log = log;
		this.svc = svc;
		this.dbData = dbData;
		this.data = data;
	}
	
	@Override
	public boolean Run(IProgressUpdater updater) {
		log.i(TAG, "Getting related work order stuff");
		if( (data.woIdList.size() > 0) && errorList.size() == 0) {
			this.GetWoEntities(data.woIdList, errorList);
		}
		// Progress advances even when the fetch was skipped, so the two calls here always match
		// the 2 that GetTotalProgressCount reports.
		updater.FinishedTask();
		// Checking errorList again means a failed entity fetch stops the task fetch.
		if( (data.woIdList.size() > 0) && errorList.size() == 0) {
			this.GetWOTasks(data.woIdList, errorList);
		}
		updater.FinishedTask();
		return (errorList.size() == 0);
	}
	private void GetWOTasks(ArrayList<String> woIdList,
			ArrayList<ErrorMessage> errorList) {
		TasksService.ByWorkOrder request = new TasksService.ByWorkOrder();
		request.WorkOrderIds = woIdList;
		TasksService.ByWorkOrderResponse response = svc.AMS.Tasks(request);
		// On any status other than Ok no task is stored, and the error keeps the endpoint name and
		// the request as JSON so the failed call can be reported.
		if( response.Status == CoreResponseStatus.Ok ) {
			for(WOTask task : response.Value) {
				dbData.AddWOTask(task);
			}
		}
		else {
			log.e(TAG, "Error!" + response.Message);
			errorList.add(new ErrorMessage("ams/tasks/byWorkOrder", Services.toJson(request), response.Status, response.Message));
		}
		
		
	}

	private void GetWoEntities(ArrayList<String> woIdList, ArrayList<ErrorMessage> errorList) {
		WorkOrderService.Entities woEntitiesRequest = new WorkOrderService.Entities();
		woEntitiesRequest.WorkOrderIds = woIdList;
		WorkOrderService.EntitiesResponse woEntitiesResponse = svc.AMS.WorkOrder(woEntitiesRequest);
		if( woEntitiesResponse.Status == CoreResponseStatus.Ok ) {
			ArrayList<WorkOrderEntity> woEntitiesList = woEntitiesResponse.Value;
			for(WorkOrderEntity entity : woEntitiesList) {
				dbData.AddWorkOrderEntity(entity);
			}
		}
		else {
			log.e(TAG, "Error! " + woEntitiesResponse.Message);
			errorList.add(new ErrorMessage("ams/workOrder/entities", Services.toJson(woEntitiesRequest), woEntitiesResponse.Status, woEntitiesResponse.Message));
		}
	}

	@Override
	public ArrayList<ErrorMessage> GetErrorMessages() {
		return this.errorList;
	}
	
	@Override
	public int GetTotalProgressCount() {
		return 2;
	}
}
