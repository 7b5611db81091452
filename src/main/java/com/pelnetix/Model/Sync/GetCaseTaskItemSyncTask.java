/*
 * Fetches the case tasks named in data.caTaskIdList and stores them. It then fetches and stores
 * the case objects those tasks point to, together with any object IDs already in
 * data.caObjectIdList. It also rewrites data.caTaskIdList in the shared SyncData so it holds only
 * the IDs the server returned, and any later reader of that list sees this version. Two progress
 * steps are reported, and Run returns true only if neither request recorded an error.
 */
package com.pelnetix.Model.Sync;

import com.pelnetix.Model.ErrorMessage;
import com.pelnetix.Model.Interfaces.IDbDataAccess;
import com.pelnetix.Model.Interfaces.ILogger;
import com.pelnetix.Model.Interfaces.IProgressUpdater;
import com.pelnetix.Model.Interfaces.ISyncTask;
import com.pelnetix.core.CaTaskItem;
import com.pelnetix.core.CaseObjectService;
import com.pelnetix.core.CaseTaskService;
import com.pelnetix.core.CoreResponseStatus;
import com.pelnetix.core.Services;

import java.util.ArrayList;

public class GetCaseTaskItemSyncTask implements ISyncTask {
    private static final String TAG = "CW-GetCaseTaskItemSyncTask";
    private ArrayList<ErrorMessage> errorList = new ArrayList<ErrorMessage>();
    private final ILogger log;
    private final Services svc;
    private final IDbDataAccess dbData;
    private final SyncData data;

    public GetCaseTaskItemSyncTask(ILogger logger, Services services, IDbDataAccess dbDataAccess, SyncData syncData) {
        log = logger;
        svc = services;
        dbData = dbDataAccess;
        data = syncData;
    }

    @Override
    public boolean Run(IProgressUpdater progressUpdater) {
        log.i(TAG, "Getting CaseTaskItem");

        ArrayList<com.pelnetix.core.CaTaskItem> caTaskItemList = new ArrayList<>();

        if(errorList.size() == 0)
        {
            // On failure or an empty input list this returns an empty list, so the replacement
            // below also leaves data.caTaskIdList empty.
            caTaskItemList = GetCaTaskItems(data.caTaskIdList, errorList);

            //Replace data.caTaskIdList with the task IDs returned by the case task request
            data.caTaskIdList = new ArrayList<Long>();
            for(com.pelnetix.core.CaTaskItem caTask : caTaskItemList)
            {
                data.caTaskIdList.add(caTask.CaTaskId);
            }
        }

        //call finishedTask to update progress
        progressUpdater.FinishedTask();

        if(errorList.size() == 0)
        {
            // Built without duplicates by a linear contains check, so each object is requested
            // once. For example, tasks with object IDs 7, 7 and 9, plus already collected IDs 9
            // and 12, give [7, 9, 12].
            ArrayList<Long> caObjectIdList = new ArrayList<>();

            for(com.pelnetix.core.CaTaskItem caTask : caTaskItemList)
            {
                if(!caObjectIdList.contains(caTask.CaObjectId))
                {
                    caObjectIdList.add(caTask.CaObjectId);
                }
            }

            //Add any object IDs already collected in the sync data so they are fetched too
            for(Long alreadySyncedCaseObjectId : data.caObjectIdList)
            {
                if(!caObjectIdList.contains(alreadySyncedCaseObjectId))
                {
                    caObjectIdList.add(alreadySyncedCaseObjectId);
                }
            }

            // Runs even when no task was returned, because the object IDs already in
            // data.caObjectIdList may still need fetching.
            GetCaObjectItems(caObjectIdList, errorList);
        }

        //call finishedTask to update progress
        progressUpdater.FinishedTask();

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
        // Equals the two FinishedTask calls made in Run.
        return 2;
    }

    /**
     * Sends one request for all object IDs unless the list is empty, and saves each returned
     * object on Ok. On any other status it logs and appends an ErrorMessage built from the
     * endpoint path and the response as JSON.
     */
    private void GetCaObjectItems(ArrayList<Long> caObjectIdList, ArrayList<ErrorMessage> errorList) {
        if (caObjectIdList.size() > 0) {
            CaseObjectService.ByIds caObjectByIdsReq = new CaseObjectService.ByIds();
            caObjectByIdsReq.CaObjectIds = caObjectIdList;
            CaseObjectService.ByIdsResponse caObjectByIdsResp = svc.PLL.CaseObject(caObjectByIdsReq);
            if (caObjectByIdsResp.Status == CoreResponseStatus.Ok) {
                for (com.pelnetix.core.CaObjectItem caObjectItem : caObjectByIdsResp.Value) {
                    dbData.AddCaObjectItem(caObjectItem);
                }
            } else {
                log.e(TAG, "Error! " + caObjectByIdsResp.Message);
                errorList.add(new ErrorMessage("pll/caseObject/byIds", com.pelnetix.core.Services.toJson(caObjectByIdsResp), caObjectByIdsResp.Status, caObjectByIdsResp.Message));
            }
        }
    }

    /**
     * Saves and returns the tasks from an Ok response. An empty input list sends no request and a
     * failed call adds an ErrorMessage; both cases return an empty list.
     */
    private ArrayList<CaTaskItem> GetCaTaskItems(ArrayList<Long> caTaskIdList, ArrayList<ErrorMessage> errorList) {
        ArrayList<CaTaskItem> caTaskItemList = new ArrayList<>();
        if (caTaskIdList.size() > 0) {
        CaseTaskService.ByIds caTaskByIdsReq = new CaseTaskService.ByIds();
        caTaskByIdsReq.CaTaskIds = caTaskIdList;
        CaseTaskService.ByIdsResponse caTaskByIdsResp = svc.PLL.CaseTask(caTaskByIdsReq);
        if (caTaskByIdsResp.Status == CoreResponseStatus.Ok) {
            caTaskItemList = caTaskByIdsResp.Value;
            for (com.pelnetix.core.CaTaskItem caTaskItem : caTaskItemList) {
                dbData.AddCaTaskItem(caTaskItem);
            }
        } else {
            // log error
            log.e(TAG, "Error! " + caTaskByIdsResp.Message);
            errorList.add(new ErrorMessage("pll/caseTask/byIds", Services.toJson(caTaskByIdsResp), caTaskByIdsResp.Status, caTaskByIdsResp.Message));
        }
    }
        return caTaskItemList;
    }
}
