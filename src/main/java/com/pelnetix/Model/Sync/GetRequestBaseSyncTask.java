/*
 * Fetches service request records and their comments from the AMS service request service and
 * stores them locally as Request objects. Run first looks up the requests for the ids in the
 * shared SyncData. It then replaces that id list with the ids the server returned, so later tasks
 * sharing the SyncData see only those requests. A second call fetches comments for those ids, and
 * the comments are attached by request id before each request is written. Errors from either call
 * are collected in errorList, and each call counts as one progress step.
 */
package com.pelnetix.Model.Sync;

import com.pelnetix.Model.ErrorMessage;
import com.pelnetix.Model.Interfaces.IDbDataAccess;
import com.pelnetix.Model.Interfaces.ILogger;
import com.pelnetix.Model.Interfaces.IProgressUpdater;
import com.pelnetix.Model.Interfaces.ISyncTask;
import com.pelnetix.Model.Request;
import com.pelnetix.core.CoreResponseStatus;
import com.pelnetix.core.RequestBase;
import com.pelnetix.core.ServiceRequestService;
import com.pelnetix.core.Services;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GetRequestBaseSyncTask implements ISyncTask {
    private final static String TAG = "CW-GetRequestBaseSyncTask";

    private ArrayList<ErrorMessage> errorList = new ArrayList<ErrorMessage>();

    private final ILogger log;
    private final Services svc;
    private final IDbDataAccess dbData;
    private final SyncData data;

    public GetRequestBaseSyncTask(ILogger log, Services svc, IDbDataAccess dbData, SyncData data) {
        this.log = log;
        this.svc = svc;
        this.dbData = dbData;
        this.data = data;
    }

    @Override
    public boolean Run(IProgressUpdater updater) {
        log.i(TAG, "Getting RequestBase");

        ArrayList<RequestBase> requestBaseList = new ArrayList<RequestBase>();
        if (data.srIdList.size() > 0 && errorList.size() == 0) {
            requestBaseList = GetRequestBaseList(data.srIdList, errorList);
            // The list is rebuilt even when the lookup failed. In that case it becomes empty, and
            // the comments call and all writes are skipped.
            data.srIdList = new ArrayList<Integer>();

            for (RequestBase srBase : requestBaseList) {
                data.srIdList.add(srBase.RequestId);
            }
        }
        updater.FinishedTask();

        Map<Integer, String> srCommentsMap = new HashMap<Integer, String>();
        // Uses the rebuilt list. For example, asking for ids 1, 2 and 3 when only 1 and 3 come
        // back means comments are requested for 1 and 3 only.
        if (data.srIdList.size() > 0 && errorList.size() == 0) {
            srCommentsMap = GetRequestComments(data.srIdList, errorList);
        }
        updater.FinishedTask();

        // Runs even after a failed comments call: the requests are still stored, without comments,
        // and Run returns false.
        for (RequestBase srBase : requestBaseList) {
            Request sr = new Request(srBase);
            if (srCommentsMap.containsKey(sr.RequestId)) {
                sr.Comments = srCommentsMap.get(sr.RequestId);
            }
            dbData.AddRequest(sr);
        }

        return errorList.size() == 0;
    }

    /**
     * Returns an empty list on failure and appends the error to the passed list, which is this
     * instance's errorList.
     */
    private ArrayList<RequestBase> GetRequestBaseList(ArrayList<Integer> srIdList, ArrayList<ErrorMessage> errorList) {
        ArrayList<RequestBase> srBaseList = new ArrayList<RequestBase>();
        ServiceRequestService.ByIds srByIdsRequest = new ServiceRequestService.ByIds();
        srByIdsRequest.RequestIds = srIdList;
        ServiceRequestService.ByIdsResponse srByIdsResponse = svc.AMS.ServiceRequest(srByIdsRequest);
        if (srByIdsResponse.Status.intValue() == CoreResponseStatus.Ok) {
            srBaseList = srByIdsResponse.Value;
        } else {
            log.e(TAG, "Error!" + srByIdsResponse.Message);
            errorList.add(new ErrorMessage("ams/serviceRequest/byIds", Services.toJson(srByIdsRequest), srByIdsResponse.Status, srByIdsResponse.Message));
        }

        return srBaseList;
    }

    /**
     * Returns an empty map on failure. Requests missing from the returned map keep the Comments
     * value the Request constructor gave them.
     */
    private Map<Integer, String> GetRequestComments(ArrayList<Integer> srIdList, ArrayList<ErrorMessage> errorList) {
        Map<Integer, String> srCommentsMap = new HashMap<Integer, String>();
        ServiceRequestService.CommentsByRequestIds srCommentsByIdsRequest = new ServiceRequestService.CommentsByRequestIds();
        srCommentsByIdsRequest.RequestIds = srIdList;
        ServiceRequestService.CommentsByRequestIdsResponse srCommentsByIdsResponse = svc.AMS.ServiceRequest(srCommentsByIdsRequest);
        if (srCommentsByIdsResponse.Status.intValue() == CoreResponseStatus.Ok) {
            srCommentsMap = srCommentsByIdsResponse.Value;
        } else {
            log.e(TAG, "Error!" + srCommentsByIdsResponse.Message);
            errorList.add(new ErrorMessage("ams/serviceRequest/commentsByIds", Services.toJson(srCommentsByIdsRequest), srCommentsByIdsResponse.Status, srCommentsByIdsResponse.Message));
        }

        return srCommentsMap;
    }

    @Override
    public ArrayList<ErrorMessage> GetErrorMessages() {
        return errorList;
    }

    @Override
    public int GetTotalProgressCount() {
        return 2;
    }
}
