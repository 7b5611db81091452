/*
 * Fetches the corrections that belong to the case tasks in data.caTaskIdList and stores them. It
 * then fetches and stores the status items for exactly those corrections. The two steps are
 * chained: the correction IDs taken from the first response become the request for the second, so
 * the status step is skipped when the first step records an error. Each step advances progress
 * once, matching the count of two, and Run succeeds only when errorList stays empty.
 */
package com.pelnetix.Model.Sync;

import com.pelnetix.Model.ErrorMessage;
import com.pelnetix.Model.Interfaces.IDbDataAccess;
import com.pelnetix.Model.Interfaces.ILogger;
import com.pelnetix.Model.Interfaces.IProgressUpdater;
import com.pelnetix.Model.Interfaces.ISyncTask;
import com.pelnetix.core.CaseCorrStatusService;
import com.pelnetix.core.CaseCorrectionsService;
import com.pelnetix.core.CoreResponseStatus;
import com.pelnetix.core.Services;

import java.util.ArrayList;

public class GetCaseTaskCorrectionsSyncTask implements ISyncTask {
    private static final String TAG = "CW-GetCaseTaskCorrectionsSyncTask";
    private ArrayList<ErrorMessage> errorList = new ArrayList<ErrorMessage>();
    private final ILogger log;
    private final Services svc;
    private final IDbDataAccess dbData;
    private final SyncData data;

    public GetCaseTaskCorrectionsSyncTask(ILogger logger, Services services, IDbDataAccess dbDataAccess, SyncData syncData) {
        log = logger;
        svc = services;
        dbData = dbDataAccess;
        data = syncData;
    }

    @Override
    public boolean Run(IProgressUpdater progressUpdater) {
        log.i(TAG, "Getting CaseTaskCorrections");

        // Starts empty so that, if the first step is skipped, the loop below has nothing to
        // collect.
        ArrayList<com.pelnetix.core.CaCorrectionsItem> caCorrectionItemList = new ArrayList<>();
        if(errorList.size() == 0)
        {
            caCorrectionItemList = GetCaCorrectionItems(data.caTaskIdList, errorList);
        }

        //call finishedTask to update progress
        progressUpdater.FinishedTask();

        // Example: corrections returned with IDs 101 and 102 produce a status request for [101,
        // 102]. If no correction is returned, the list is empty and GetCaCorrStatusItems sends no
        // request.
        if(errorList.size() == 0)
        {
            ArrayList<Long> caCorrectionIdsList = new ArrayList<>();
            for (com.pelnetix.core.CaCorrectionsItem caCorr : caCorrectionItemList)
            {
                caCorrectionIdsList.add(caCorr.CaCorrectionsId);
            }
            GetCaCorrStatusItems(caCorrectionIdsList, errorList);
        }

        //call finishedTask to update progress
        progressUpdater.FinishedTask();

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
     * Does nothing for an empty ID list. Otherwise it sends one request for all IDs and saves each
     * status item on Ok; on any other status it logs and adds an ErrorMessage with the endpoint
     * path and the response as JSON.
     */
    private void GetCaCorrStatusItems(ArrayList<Long> caCorrectionIdsList, ArrayList<ErrorMessage> errorList) {
        if (caCorrectionIdsList.size() > 0){
            CaseCorrStatusService.ByCaCorrectionsIds caCorrStatusByIdsReq = new CaseCorrStatusService.ByCaCorrectionsIds();
            caCorrStatusByIdsReq.CaCorrectionsIds = caCorrectionIdsList;
            CaseCorrStatusService.ByCaCorrectionsIdsResponse caCorrStatusByIdsResp = svc.PLL.CaseCorrStatus(caCorrStatusByIdsReq);
            if (caCorrStatusByIdsResp.Status == CoreResponseStatus.Ok) {
                for (com.pelnetix.core.CaCorrStatusItem caCorrStatusItem : caCorrStatusByIdsResp.Value) {
                    dbData.AddCaCorrStatusItem(caCorrStatusItem);
                }
            } else {
                log.e(TAG, "Error! " + caCorrStatusByIdsResp.Message);
                errorList.add(new ErrorMessage("pll/caseCorrStatus/byCaCorrectionsIds", com.pelnetix.core.Services.toJson(caCorrStatusByIdsResp), caCorrStatusByIdsResp.Status, caCorrStatusByIdsResp.Message));
            }
        }
    }

    /**
     * Returns the corrections from an Ok response after saving each one. It returns an empty list
     * when caTaskIdList is empty or the call fails, and a failure also adds an ErrorMessage to
     * errorList.
     */
    private ArrayList<com.pelnetix.core.CaCorrectionsItem> GetCaCorrectionItems(ArrayList<Long> caTaskIdList, ArrayList<ErrorMessage> errorList) {
        ArrayList<com.pelnetix.core.CaCorrectionsItem> caCorrectionItemList = new ArrayList<>();
        if (caTaskIdList.size() > 0) {
            CaseCorrectionsService.ByCaTaskIds caCorrByIdsReq = new CaseCorrectionsService.ByCaTaskIds();
            caCorrByIdsReq.CaTaskIds = caTaskIdList;
            CaseCorrectionsService.ByCaTaskIdsResponse caCorrByIdsResp = svc.PLL.CaseCorrections(caCorrByIdsReq);
            if (caCorrByIdsResp.Status == CoreResponseStatus.Ok) {
                caCorrectionItemList = caCorrByIdsResp.Value;
                for (com.pelnetix.core.CaCorrectionsItem caCorrItem : caCorrByIdsResp.Value) {
                    dbData.AddCaCorrectionsItem(caCorrItem);
                }
            } else {
                log.e(TAG, "Error! " + caCorrByIdsResp.Message);
                errorList.add(new ErrorMessage("pll/caseCorrections/byCaTaskIds", com.pelnetix.core.Services.toJson(caCorrByIdsResp), caCorrByIdsResp.Status, caCorrByIdsResp.Message));
            }
        }
        return caCorrectionItemList;
    }
}
