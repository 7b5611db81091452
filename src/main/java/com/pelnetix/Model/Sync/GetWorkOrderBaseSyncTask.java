/*
 * Fetches work order records from the AMS work order service, adds their comments and
 * instructions, and stores them locally as WorkOrder objects. Run looks up the work orders for the
 * ids in the shared SyncData. GetWorkOrders then makes two more calls keyed by the returned ids
 * and writes each work order with whatever text was found. Afterwards the shared id list is
 * replaced with the returned ids, so later tasks use only the work orders the server returned.
 * Errors are collected in errorList, and each of the three stages reports one progress step, even
 * when its call is skipped.
 */
package com.pelnetix.Model.Sync;

import com.pelnetix.Model.ErrorMessage;
import com.pelnetix.Model.Interfaces.IDbDataAccess;
import com.pelnetix.Model.Interfaces.ILogger;
import com.pelnetix.Model.Interfaces.IProgressUpdater;
import com.pelnetix.Model.Interfaces.ISyncTask;
import com.pelnetix.Model.WorkOrder;
import com.pelnetix.core.CoreResponseStatus;
import com.pelnetix.core.Services;
import com.pelnetix.core.WorkOrderBase;
import com.pelnetix.core.WorkOrderService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GetWorkOrderBaseSyncTask implements ISyncTask {
    private final static String TAG = "CW-GetWorkOrderBaseSyncTask";
    /**
     * Never cleared. It is passed to the helpers, which append to it directly.
     */
    private ArrayList<ErrorMessage> errorList = new ArrayList<ErrorMessage>();

    private final ILogger log;
    private final Services svc;
    private final IDbDataAccess dbData;
    private final SyncData data;

    public GetWorkOrderBaseSyncTask(ILogger log, Services svc, IDbDataAccess dbData, SyncData data) {
        this.log = log;
        this.svc = svc;
        this.dbData = dbData;
        this.data = data;
    }

    @Override
    public boolean Run(IProgressUpdater updater) {
        log.i(TAG, "Getting WorkOrderBase");

        ArrayList<WorkOrderBase> woBaseList = new ArrayList<WorkOrderBase>();
        // There is no errorList check here, so the lookup runs even if this instance already holds
        // errors. Those errors still block the comment and instruction calls.
        if (data.woIdList.size() > 0) {
            woBaseList = GetWorkOrderBaseList(data.woIdList, errorList);
        }
        updater.FinishedTask();

        // Called even when the lookup failed or returned nothing. With an empty list it skips both
        // calls, reports its two steps and writes nothing.
        GetWorkOrders(woBaseList, updater, errorList);
        // Rebuilt after the writes. If the lookup failed, the list ends up empty, so later tasks
        // sharing SyncData have no work order ids to fetch for.
        data.woIdList = new ArrayList<String>();
        for (WorkOrderBase wo : woBaseList) {
            data.woIdList.add(wo.WorkOrderId);
        }

        return errorList.size() == 0;
    }

    private void GetWorkOrders(ArrayList<WorkOrderBase> woBaseList, IProgressUpdater updater, ArrayList<ErrorMessage> errorList) {
        // Ids come from the returned records rather than the requested ids, so the response
        // decides what the comment and instruction calls ask for.
        ArrayList<String> tempWOIdList = new ArrayList<String>();
        for (WorkOrderBase wo : woBaseList) {
            tempWOIdList.add(wo.WorkOrderId);
        }

        Map<String, String> woCommentsMap = new HashMap<String, String>();
        if (tempWOIdList.size() > 0 && errorList.size() == 0) {
            WorkOrderService.CommentsByWorkOrderIds woCommentsByIdsRequest = new WorkOrderService.CommentsByWorkOrderIds();
            woCommentsByIdsRequest.WorkOrderIds = tempWOIdList;
            WorkOrderService.CommentsByWorkOrderIdsResponse woCommentsByIdsResponse = svc.AMS.WorkOrder(woCommentsByIdsRequest);
            if (woCommentsByIdsResponse.Status.intValue() == CoreResponseStatus.Ok) {

                woCommentsMap = woCommentsByIdsResponse.Value;

            } else {
                log.e(TAG, "Error! " + woCommentsByIdsResponse.Message);
                errorList.add(new ErrorMessage("ams/workOrder/commentsByIds", Services.toJson(woCommentsByIdsRequest), woCommentsByIdsResponse.Status, woCommentsByIdsResponse.Message));
            }
        }
        updater.FinishedTask();

        Map<String, String> woInstructionsMap = new HashMap<String, String>();
        // Skipped when the comments call failed, so in that case work orders are stored with
        // neither comments nor instructions.
        if (tempWOIdList.size() > 0 && errorList.size() == 0) {
            WorkOrderService.InstructionsByWorkOrderIds woInstructionsByIdsRequest = new WorkOrderService.InstructionsByWorkOrderIds();
            woInstructionsByIdsRequest.WorkOrderIds = tempWOIdList;
            WorkOrderService.InstructionsByWorkOrderIdsResponse woInstructionsByIdsResponse = svc.AMS.WorkOrder(woInstructionsByIdsRequest);
            if (woInstructionsByIdsResponse.Status.intValue() == CoreResponseStatus.Ok) {

                woInstructionsMap = woInstructionsByIdsResponse.Value;

            } else {
                log.e(TAG, "Error! " + woInstructionsByIdsResponse.Message);
                errorList.add(new ErrorMessage("ams/workOrder/instructionsByIds", Services.toJson(woInstructionsByIdsRequest), woInstructionsByIdsResponse.Status, woInstructionsByIdsResponse.Message));
            }
        }
        updater.FinishedTask();

        // Still runs after a failed instructions call; work orders then get only comments, and Run
        // returns false. A work order missing from a map keeps the value set by the WorkOrder
        // constructor.
        for (WorkOrderBase woBase : woBaseList) {
            WorkOrder wo = new WorkOrder(woBase);
            if (woCommentsMap.containsKey(wo.WorkOrderId)) {
                wo.Comments = woCommentsMap.get(wo.WorkOrderId);
            }
            if (woInstructionsMap.containsKey(wo.WorkOrderId)) {
                wo.Instructions = woInstructionsMap.get(wo.WorkOrderId);
            }
            dbData.AddWorkOrder(wo);
        }
    }

    /**
     * Returns an empty list on failure, after appending the error to the given list.
     */
    private ArrayList<WorkOrderBase> GetWorkOrderBaseList(ArrayList<String> woIdList, ArrayList<ErrorMessage> errorList) {
        ArrayList<WorkOrderBase> woBaseList = new ArrayList<WorkOrderBase>();
        WorkOrderService.ByIds woByIdsRequest = new WorkOrderService.ByIds();
        woByIdsRequest.WorkOrderIds = woIdList;
        WorkOrderService.ByIdsResponse woByIdsResponse = svc.AMS.WorkOrder(woByIdsRequest);
        if (woByIdsResponse.Status.intValue() == CoreResponseStatus.Ok) {
            woBaseList = woByIdsResponse.Value;
        } else {
            log.e(TAG, "Error! " + woByIdsResponse.Message);
            errorList.add(new ErrorMessage("ams/workOrder/byids", Services.toJson(woByIdsRequest), woByIdsResponse.Status, woByIdsResponse.Message));
        }

        return woBaseList;
    }

    @Override
    public ArrayList<ErrorMessage> GetErrorMessages() {
        return errorList;
    }

    @Override
    public int GetTotalProgressCount() {
        // Three steps: one reported in Run and two in GetWorkOrders.
        return 3;
    }
}
