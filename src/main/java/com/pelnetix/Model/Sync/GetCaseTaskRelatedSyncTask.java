/*
 * Runs two steps in order against the same data.caTaskIdList, results first and comments second,
 * and stores each returned item through IDbDataAccess. The steps don't use each other's data, yet
 * the comments step is skipped once the results step has put an error in errorList. Progress
 * advances once per step, whether or not the step sent a request, matching the count of two.
 */
package com.pelnetix.Model.Sync;

import com.pelnetix.Model.ErrorMessage;
import com.pelnetix.Model.Interfaces.IDbDataAccess;
import com.pelnetix.Model.Interfaces.ILogger;
import com.pelnetix.Model.Interfaces.IProgressUpdater;
import com.pelnetix.Model.Interfaces.ISyncTask;
import com.pelnetix.core.CaseTaskCommentsService;
import com.pelnetix.core.CaseTaskResultsService;
import com.pelnetix.core.CoreResponseStatus;
import com.pelnetix.core.Services;

import java.util.ArrayList;

public class GetCaseTaskRelatedSyncTask implements ISyncTask {
    //Gets the results and comments of the case tasks listed in data.caTaskIdList.
    private static final String TAG = "CW-GetCaseTaskRelatedSyncTask";
    private ArrayList<ErrorMessage> errorList = new ArrayList<ErrorMessage>();
    private final ILogger log;
    private final Services svc;
    private final IDbDataAccess dbData;
    private final SyncData data;

    public GetCaseTaskRelatedSyncTask(ILogger logger, Services services, IDbDataAccess dbDataAccess, SyncData syncData) {
        log = logger;
        svc = services;
        dbData = dbDataAccess;
        data = syncData;
    }

    @Override
    public boolean Run(IProgressUpdater progressUpdater) {
        log.i(TAG, "Getting related case task stuff");

        // An empty data.caTaskIdList makes both helpers return without a request, so Run then
        // reports success with nothing stored.
        if (errorList.size() == 0) {
            GetCaTaskResults(data.caTaskIdList, errorList);
        }

        //call finishedTask to update progress
        progressUpdater.FinishedTask();

        if (errorList.size() == 0) {
            GetCaTaskComments(data.caTaskIdList, errorList);
        }

        //call finishedTask to update progress
        progressUpdater.FinishedTask();

        // True only when neither request failed. errorList is never cleared, so a later Run on
        // this instance after a failure fetches nothing and returns false.
        return errorList.size() == 0;
    }

    @Override
    public ArrayList<ErrorMessage> GetErrorMessages() {
        return errorList;
    }

    @Override
    public int GetTotalProgressCount() {
        return 2;
    }

    /**
     * Sends one request for all task IDs. On Ok each comment is saved with false as the second
     * argument; otherwise the failure is logged and recorded with the endpoint path and the
     * response as JSON.
     */
    private void GetCaTaskComments(ArrayList<Long> caTaskIdList, ArrayList<ErrorMessage> errorList) {
        if (caTaskIdList.size() > 0) {
            CaseTaskCommentsService.ByCaTaskIds caTaskCommentByIdsReq = new CaseTaskCommentsService.ByCaTaskIds();
            caTaskCommentByIdsReq.CaTaskIds = caTaskIdList;
            CaseTaskCommentsService.ByCaTaskIdsResponse caTaskCommentByIdsResp = svc.PLL.CaseTaskComments(caTaskCommentByIdsReq);
            if (caTaskCommentByIdsResp.Status == CoreResponseStatus.Ok) {
                for (com.pelnetix.core.CaTaskCommentsItem caTaskCommentItem : caTaskCommentByIdsResp.Value) {
                    dbData.AddCaTaskCommentsItem(caTaskCommentItem, false);
                }
            } else {
                log.e(TAG, "Error! " + caTaskCommentByIdsResp.Message);
                errorList.add(new ErrorMessage("pll/caseTaskComments/byCaTaskIds", com.pelnetix.core.Services.toJson(caTaskCommentByIdsResp), caTaskCommentByIdsResp.Status, caTaskCommentByIdsResp.Message));
            }
        }
    }

    /**
     * Same pattern for results: nothing is sent for an empty list, each item is saved on Ok, and
     * any other status adds an ErrorMessage for the results endpoint.
     */
    private void GetCaTaskResults(ArrayList<Long> caTaskIdList, ArrayList<ErrorMessage> errorList) {
        if (caTaskIdList.size() > 0) {
            CaseTaskResultsService.ByCaTaskIds caTaskResultByIdsReq = new CaseTaskResultsService.ByCaTaskIds();
            caTaskResultByIdsReq.CaTaskIds = caTaskIdList;
            CaseTaskResultsService.ByCaTaskIdsResponse caTaskResultByIdsResp = svc.PLL.CaseTaskResults(caTaskResultByIdsReq);
            if (caTaskResultByIdsResp.Status == CoreResponseStatus.Ok) {                for (com.pelnetix.core.CaTaskResultsitem caTaskResultItem : caTaskResultByIdsResp.Value) {
                    dbData.AddCaTaskResultsItem(caTaskResultItem);
                }
            } else {
                log.e(TAG, "Error! " + caTaskResultByIdsResp.Message);
                errorList.add(new ErrorMessage("pll/caseTaskResult/byCaTaskIds", Services.toJson(caTaskResultByIdsResp), caTaskResultByIdsResp.Status, caTaskResultByIdsResp.Message));
            }

        }
    }
}
