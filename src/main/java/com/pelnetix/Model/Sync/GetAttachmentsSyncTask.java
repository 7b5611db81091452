/*
 * Downloads attachment records for the work orders, service requests and inspections listed in the
 * shared SyncData, and stores each one locally through IDbDataAccess. Run makes up to three
 * service calls in a fixed order. Each call needs a non-empty ID list and no earlier failure, so
 * the first failure is kept in errorList and the later calls are skipped. Progress advances by one
 * after each of the three steps, whether or not that step sent a request, which matches
 * GetTotalProgressCount.
 */
package com.pelnetix.Model.Sync;

import com.pelnetix.Model.CWAttachment;
import com.pelnetix.Model.ErrorMessage;
import com.pelnetix.Model.Interfaces.IDbDataAccess;
import com.pelnetix.Model.Interfaces.ILogger;
import com.pelnetix.Model.Interfaces.IProgressUpdater;
import com.pelnetix.Model.Interfaces.ISyncTask;
import com.pelnetix.core.AttachmentsService;
import com.pelnetix.core.CoreResponseStatus;
import com.pelnetix.core.InspAttachment;
import com.pelnetix.core.RequestAttachment;
import com.pelnetix.core.Services;
import com.pelnetix.core.WOAttachment;

import java.util.ArrayList;

public class GetAttachmentsSyncTask implements ISyncTask {
    private static final String TAG = "CW-GetAttachmentsSyncTask";
    /**
     * Collects failures across Run and is only ever appended to. Once it holds an entry, every
     * later guarded fetch on this instance is skipped and Run returns false.
     */
    private ArrayList<ErrorMessage> errorList = new ArrayList<ErrorMessage>();
    private final ILogger log;
    private final Services svc;
    private final IDbDataAccess dbData;
    private final SyncData data;

    public GetAttachmentsSyncTask(ILogger logger, Services services, IDbDataAccess dbDataAccess, SyncData syncData) {
        log = logger;
        svc = services;
        dbData = dbDataAccess;
        data = syncData;
    }

    @Override
    public boolean Run(IProgressUpdater progressUpdater) {
        log.i(TAG, "Getting attachments");

        // An empty woIdList sends no request. The errorList check only matters if this instance
        // has already recorded a failure.
        if (data.woIdList.size() > 0 && errorList.size() == 0) {
            GetWOAttachments(data.woIdList, errorList);
        }

        //call finishedTask to update progress
        progressUpdater.FinishedTask();

        // If the work-order call failed, this step and the inspection step are both skipped.
        // FinishedTask below still runs, so the progress total of three is still reached.
        if (data.srIdList.size() > 0 && errorList.size() == 0) {
            GetSRAttachments(data.srIdList, errorList);
        }

        //call finishedTask to update progress
        progressUpdater.FinishedTask();

        if (data.inspIdList.size() > 0 && errorList.size() == 0) {
            GetInspAttachments(data.inspIdList, errorList);
        }

        //call finishedTask to update progress
        progressUpdater.FinishedTask();

        // A step skipped because its ID list was empty adds no error, so it counts as success
        // here.
        if(errorList.size() == 0)
        {
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public ArrayList<ErrorMessage> GetErrorMessages() {
        return errorList;
    }

    @Override
    public int GetTotalProgressCount() {
        // Must equal the three FinishedTask calls Run makes, one per attachment kind.
        return 3;
    }

    /**
     * Sends all work-order IDs in one request and, on an Ok status, saves every returned
     * attachment wrapped in a CWAttachment. On any other status it saves nothing, logs the message
     * and records the endpoint path, the request as JSON, the status and the message.
     */
    private void GetWOAttachments(ArrayList<String> woIdList, ArrayList<ErrorMessage> errorList) {
        AttachmentsService.WorkOrderAttachments getAttachmentsReq = new AttachmentsService.WorkOrderAttachments();
        getAttachmentsReq.WorkOrderIds = woIdList;
        AttachmentsService.WorkOrderAttachmentsResponse getAttachmentsResp = svc.AMS.Attachments(getAttachmentsReq);
        if (getAttachmentsResp.Status == CoreResponseStatus.Ok) {
            for (WOAttachment attachment : getAttachmentsResp.Value) {
                dbData.AddCWAttachment(new CWAttachment(attachment, ""));
            }
        } else {
            log.e(TAG, "Error!" + getAttachmentsResp.Message);
            errorList.add(new ErrorMessage("ams/attachments/workOrderAttachments", com.pelnetix.core.Services.toJson(getAttachmentsReq), getAttachmentsResp.Status, getAttachmentsResp.Message));
        }
    }

    /**
     * Same flow as GetWOAttachments, but takes integer service-request IDs and records the
     * request-attachments endpoint on failure.
     */
    private void GetSRAttachments(ArrayList<Integer> srIdList, ArrayList<ErrorMessage> errorList) {
        AttachmentsService.RequestAttachments getAttachmentsReq = new AttachmentsService.RequestAttachments();
        getAttachmentsReq.RequestIds = srIdList;
        AttachmentsService.RequestAttachmentsResponse getAttachmentsResp = svc.AMS.Attachments(getAttachmentsReq);
        if (getAttachmentsResp.Status == CoreResponseStatus.Ok) {
            for (RequestAttachment attachment : getAttachmentsResp.Value) {
                dbData.AddCWAttachment(new CWAttachment(attachment, ""));
            }
        } else {
            log.e(TAG, "Error!" + getAttachmentsResp.Message);
            errorList.add(new ErrorMessage("ams/attachments/requestAttachments", com.pelnetix.core.Services.toJson(getAttachmentsReq), getAttachmentsResp.Status, getAttachmentsResp.Message));
        }
    }

    /**
     * Same flow for integer inspection IDs, recording the inspection-attachments endpoint on
     * failure.
     */
    private void GetInspAttachments(ArrayList<Integer> inspIdList, ArrayList<ErrorMessage> errorList) {
        AttachmentsService.InspectionAttachments getAttachmentsReq = new AttachmentsService.InspectionAttachments();
        getAttachmentsReq.InspectionIds = inspIdList;
        AttachmentsService.InspectionAttachmentsResponse getAttachmentsResp = svc.AMS.Attachments(getAttachmentsReq);
        if (getAttachmentsResp.Status == CoreResponseStatus.Ok) {
            for (InspAttachment attachment : getAttachmentsResp.Value) {
                dbData.AddCWAttachment(new CWAttachment(attachment, ""));
            }
        } else {
            log.e(TAG, "Error!" + getAttachmentsResp.Message);
            errorList.add(new ErrorMessage("ams/attachments/inspectionAttachments", com.pelnetix.core.Services.toJson(getAttachmentsReq), getAttachmentsResp.Status, getAttachmentsResp.Message));
        }
    }
}
