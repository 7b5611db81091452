/*
 * Downloads the full inspection records for the ids in the shared SyncData, which GetIdsSyncTask
 * fills, and saves each one wrapped in an Inspection through IDbDataAccess. It leaves the records
 * in data.inspBaseList and rewrites data.inspIdList to hold only the ids of records actually
 * received, for the tasks that run after it. The download is one step with one progress tick.
 */
package com.pelnetix.Model.Sync;

import com.pelnetix.Model.ErrorMessage;
import com.pelnetix.Model.Inspection;
import com.pelnetix.Model.Interfaces.IDbDataAccess;
import com.pelnetix.Model.Interfaces.ILogger;
import com.pelnetix.Model.Interfaces.IProgressUpdater;
import com.pelnetix.Model.Interfaces.ISyncTask;
import com.pelnetix.core.CoreResponseStatus;
import com.pelnetix.core.InspectionBase;
import com.pelnetix.core.InspectionService;
import com.pelnetix.core.Services;

import java.util.ArrayList;

public class GetInspectionBaseSyncTask implements ISyncTask {
	private static final String TAG = "CW-GetInspectionBaseSyncTask";
	private final ILogger log;
	private final Services svc;
	private final SyncData data;
	private final IDbDataAccess dbData;
	private ArrayList<ErrorMessage> errorList = new ArrayList<ErrorMessage>();

	public GetInspectionBaseSyncTask(ILogger log, Services svc,
			IDbDataAccess dbData, SyncData syncData) {
		this.log = log;
		this.svc = svc;
		this.data = syncData;
		this.dbData = dbData;
	}

	@Override
	public boolean Run(IProgressUpdater updater) {
		// download inspections
		log.i(TAG, "Getting inspections");
		// The list is reset first so that the store loop sees an empty list when there are no ids
		// or the request fails.
		data.inspBaseList = new ArrayList<InspectionBase>();
		if (data.inspIdList.size() > 0) {
			InspectionService.ByIds byIdsRequest = new InspectionService.ByIds();
			byIdsRequest.InspectionIds = data.inspIdList;
			InspectionService.ByIdsResponse byIdsResponse;
			byIdsResponse = svc.AMS.Inspection(byIdsRequest);
			if (byIdsResponse.Status == CoreResponseStatus.Ok) {
				data.inspBaseList = byIdsResponse.Value;
			} else {
				log.e(TAG, "Error! " + byIdsResponse.Message);
				errorList.add(new ErrorMessage("ams/inspection/byids", Services.toJson(byIdsRequest),
						byIdsResponse.Status, byIdsResponse.Message));
			}
		}
		updater.FinishedTask();
		
		// Rebuilding the list drops ids the server did not return: requesting [3,4,9] and
		// receiving 3 and 9 leaves [3,9]. After a failed request the list becomes empty.
		data.inspIdList = new ArrayList<Integer>();
		for (InspectionBase insp : data.inspBaseList) {
			data.inspIdList.add(insp.InspectionId);
			dbData.AddInspectionBase(new Inspection(insp));
		}
			
		return errorList.size() == 0;
	}

	@Override
	public ArrayList<ErrorMessage> GetErrorMessages() {
		return errorList;
	}

	@Override
	public int GetTotalProgressCount() {
		return 1;
	}
	

}
