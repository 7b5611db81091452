/*
 * Downloads labor costs for the synced work orders and service requests from the AMS labor cost
 * service and adds each returned record to the local database. Run sends the work-order request
 * first and the service-request request second, taking both id lists from the shared SyncData. The
 * second call is skipped once the first has recorded an error. Each call counts as one progress
 * step, even when it is skipped for an empty id list.
 */
package com.pelnetix.Model.Sync;

import com.pelnetix.Model.ErrorMessage;
import com.pelnetix.Model.Interfaces.IDbDataAccess;
import com.pelnetix.Model.Interfaces.ILogger;
import com.pelnetix.Model.Interfaces.IProgressUpdater;
import com.pelnetix.Model.Interfaces.ISyncTask;
import com.pelnetix.core.CoreResponseStatus;
import com.pelnetix.core.LaborCostService;
import com.pelnetix.core.RequestLaborCost;
import com.pelnetix.core.Services;
import com.pelnetix.core.WorkOrderLaborCost;

import java.util.ArrayList;

public class GetLaborCostsSyncTask implements ISyncTask {
    private final static String TAG = "CW-GetLaborCostsSyncTask";

    /**
     * Never cleared, so a Run after a failed one skips both requests.
     */
    private ArrayList<ErrorMessage> errorList = new ArrayList<ErrorMessage>();

    private final ILogger log;
    private final Services svc;
    private final IDbDataAccess dbData;
    private final SyncData data;

    public GetLaborCostsSyncTask(ILogger log, Services svc, IDbDataAccess dbData, SyncData data) {
        this.log = log;
        this.svc = svc;
        this.dbData = dbData;
        this.data = data;
    }

    @Override
    public boolean Run(IProgressUpdater progressUpdater) {
        log.i(TAG, "Getting labor costs");

        // An empty woIdList skips the call without recording an error.
        if (errorList.size() == 0 && data.woIdList.size() > 0) {
            LaborCostService.WorkOrderCostsByWorkOrder request = new LaborCostService.WorkOrderCostsByWorkOrder();
            request.WorkOrderIds = data.woIdList;
            LaborCostService.WorkOrderCostsByWorkOrderResponse response = svc.AMS.LaborCost(request);

            if (response.Status.intValue() == CoreResponseStatus.Ok) {
                for (WorkOrderLaborCost labor : response.Value) {
                    dbData.AddWorkOrderLaborCost(labor);
                }
            } else {
                log.e(TAG, "Error!" + response.Message);
                errorList.add(new ErrorMessage("ams/labor/workOrderCostsByWorkOrder", Services.toJson(request), response.Status, response.Message));
            }
        }
        progressUpdater.FinishedTask();

        // Skipped when the work-order call failed, so request costs are not stored after that
        // failure and Run returns false.
        if (errorList.size() == 0 && data.srIdList.size() > 0) {
            LaborCostService.RequestCostsByRequest request = new LaborCostService.RequestCostsByRequest();
            request.RequestIds = data.srIdList;
            LaborCostService.RequestCostsByRequestResponse response = svc.AMS.LaborCost(request);

            if (response.Status.intValue() == CoreResponseStatus.Ok) {
                for (RequestLaborCost labor : response.Value) {
                    dbData.AddRequestLaborCost(labor);
                }
            } else {
                log.e(TAG, "Error!" + response.Message);
                errorList.add(new ErrorMessage("ams/labor/requestCostsByRequest", Services.toJson(request), response.Status, response.Message));
            }
        }
        // Reported whether or not the request-cost call was made, keeping the count at the two
        // steps GetTotalProgressCount promises.
        progressUpdater.FinishedTask();

        return errorList.size() == 0;
    }

    @Override
    public ArrayList<ErrorMessage> GetErrorMessages() {
        return errorList;
    }

    @Override
    public int GetTotalProgressCount() {
        // Matches the two FinishedTask calls in Run.
        return 2;
    }
}
