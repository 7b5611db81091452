/*
 * Downloads material costs for the synced work orders from the AMS material cost service and adds
 * each returned record to the local database. It makes a single request with the work-order ids in
 * the shared SyncData. It reports one progress step whether or not the call was made.
 */
package com.pelnetix.Model.Sync;

import com.pelnetix.Model.ErrorMessage;
import com.pelnetix.Model.Interfaces.IDbDataAccess;
import com.pelnetix.Model.Interfaces.ILogger;
import com.pelnetix.Model.Interfaces.IProgressUpdater;
import com.pelnetix.Model.Interfaces.ISyncTask;
import com.pelnetix.core.CoreResponseStatus;
import com.pelnetix.core.MaterialCost;
import com.pelnetix.core.MaterialCostService;
import com.pelnetix.core.Services;

import java.util.ArrayList;

public class GetMaterialCostsSyncTask implements ISyncTask {
    private final static String TAG = "CW-GetMaterialCostsSyncTask";

    private ArrayList<ErrorMessage> errorList = new ArrayList<ErrorMessage>();

    private final ILogger log;
    private final Services svc;
    private final IDbDataAccess dbData;
    private final SyncData data;

    public GetMaterialCostsSyncTask(ILogger log, Services svc, IDbDataAccess dbData, SyncData data) {
        this.log = log;
        this.svc = svc;
        this.dbData = dbData;
        this.data = data;
    }

    @Override
    public boolean Run(IProgressUpdater progressUpdater) {
        log.i(TAG, "Getting material costs");

        // Only an empty id list skips the request; earlier entries in errorList do not.
        if (data.woIdList.size() > 0) {
            MaterialCostService.WorkOrderCostsByWorkOrder request = new MaterialCostService.WorkOrderCostsByWorkOrder();
            request.WorkOrderIds = data.woIdList;
            MaterialCostService.WorkOrderCostsByWorkOrderResponse response = svc.AMS.MaterialCost(request);

            if (response.Status.intValue() == CoreResponseStatus.Ok) {
                for (MaterialCost cost : response.Value) {
                    // Each returned cost is added individually, in the order the response lists
                    // them.
                    dbData.AddMaterialCost(cost);
                }
            } else {
                log.e(TAG, "Error!" + response.Message);
                errorList.add(new ErrorMessage("ams/material/workOrderCostsByWorkOrder", Services.toJson(request), response.Status, response.Message));
            }
        }
        progressUpdater.FinishedTask();

        // True when no call on this instance has failed, including the case with no work orders at
        // all.
        return errorList.size() == 0;
    }

    @Override
    public ArrayList<ErrorMessage> GetErrorMessages() {
        return errorList;
    }

    @Override
    public int GetTotalProgressCount() {
        // One step, matching the single FinishedTask call in Run.
        return 1;
    }
}
