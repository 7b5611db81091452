/*
 * Downloads the equipment costs of the work orders listed in the shared SyncData and saves each
 * cost through IDbDataAccess. It reads data.woIdList, which GetIdsSyncTask fills, so that task
 * must run first for any cost to be requested. The whole job is one step with one progress tick.
 */
package com.pelnetix.Model.Sync;

import com.pelnetix.Model.ErrorMessage;
import com.pelnetix.Model.Interfaces.IDbDataAccess;
import com.pelnetix.Model.Interfaces.ILogger;
import com.pelnetix.Model.Interfaces.IProgressUpdater;
import com.pelnetix.Model.Interfaces.ISyncTask;
import com.pelnetix.core.CoreResponseStatus;
import com.pelnetix.core.EquipmentCost;
import com.pelnetix.core.EquipmentCostService;
import com.pelnetix.core.Services;

import java.util.ArrayList;

public class GetEquipmentCostsSyncTask implements ISyncTask {
	private static final String TAG = "CW-GetEquipmentCostsSyncTask";
	private final ILogger log;
	private final Services svc;
	private final IDbDataAccess dbData;
	private final SyncData data;
	private ArrayList<ErrorMessage> errorList = new ArrayList<ErrorMessage>();
	
	public GetEquipmentCostsSyncTask(ILogger log, Services svc,
			IDbDataAccess dbData, SyncData data) {
		this.log = log;
		this.svc = svc;
		this.dbData = dbData;
		this.data = data;
	}

	@Override
	public boolean Run(IProgressUpdater progressUpdater) {
		log.i(TAG, "Getting equipment costs");
		// When there are no work order ids, no request is made, nothing is stored and Run returns
		// true.
		if (data.woIdList.size() > 0) {
			EquipmentCostService.WorkOrderCostsByWorkOrder request = new EquipmentCostService.WorkOrderCostsByWorkOrder();
			request.WorkOrderIds = data.woIdList;
			EquipmentCostService.WorkOrderCostsByWorkOrderResponse response = svc.AMS.EquipmentCost(request);
			if (response.Status == CoreResponseStatus.Ok) {
				for (EquipmentCost cost : response.Value)
					dbData.AddEquipmentCost(cost);
			} else {
				log.e(TAG, "Error!" + response.Message);
				// The error records the serialized request, so the logged payload shows which work
				// order ids were asked for.
				errorList.add(new ErrorMessage("ams/equipment/workOrderCostsByWorkOrder", Services.toJson(request),
						response.Status, response.Message));
			}
		}
		// Ticks once whether or not the request ran, matching a GetTotalProgressCount of 1.
		progressUpdater.FinishedTask();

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
