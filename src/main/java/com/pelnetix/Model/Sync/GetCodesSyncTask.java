/*
 * Requests two code types in a single call and saves every returned code description through
 * IDbDataAccess. Run has one step and one progress tick. It sends the request on every call and
 * returns false if the response status was not Ok.
 */
package com.pelnetix.Model.Sync;

import com.pelnetix.Model.ErrorMessage;
import com.pelnetix.Model.Interfaces.IDbDataAccess;
import com.pelnetix.Model.Interfaces.ILogger;
import com.pelnetix.Model.Interfaces.IProgressUpdater;
import com.pelnetix.Model.Interfaces.ISyncTask;
import com.pelnetix.core.CodesService;
import com.pelnetix.core.CoreResponseStatus;
import com.pelnetix.core.Services;

import java.util.ArrayList;

public class GetCodesSyncTask implements ISyncTask {
    private static final String TAG = "CW-GetCodesSyncTask";
    private ArrayList<ErrorMessage> errorList = new ArrayList<ErrorMessage>();
    private final ILogger log;
    private final Services svc;
    private final IDbDataAccess dbData;

    public GetCodesSyncTask(ILogger logger, Services services, IDbDataAccess dbDataAccess) {
        log = logger;
        svc = services;
        dbData = dbDataAccess;
    }

    @Override
    public boolean Run(IProgressUpdater progressUpdater) {
        log.i(TAG, "Getting CodeDescs");
        CodesService.ByCodeType getCodesReq = new CodesService.ByCodeType();
        // Both type names go into the one request, so a single status decides whether codes of
        // both types are saved or neither.
        getCodesReq.CodeTypes = new ArrayList<>();
        getCodesReq.CodeTypes.add("GLACCOUNT");
        getCodesReq.CodeTypes.add("APRIORIT");
        CodesService.ByCodeTypeResponse getCodesResp = svc.AMS.Codes(getCodesReq);
        if (getCodesResp.Status == CoreResponseStatus.Ok) {
            // A type missing from the response map is skipped without an error. For example, a map
            // holding only GLACCOUNT saves those codes and nothing for APRIORIT.
            if (getCodesResp.Value.containsKey("GLACCOUNT"))
            {
                ArrayList<com.pelnetix.core.CodeDesc> codeDescs = getCodesResp.Value.get("GLACCOUNT");
                for (com.pelnetix.core.CodeDesc codeDesc : codeDescs)
                    dbData.AddCodeDesc(codeDesc);
            }
            if (getCodesResp.Value.containsKey("APRIORIT"))
            {
                ArrayList<com.pelnetix.core.CodeDesc> codeDescs = getCodesResp.Value.get("APRIORIT");
                for (com.pelnetix.core.CodeDesc codeDesc : codeDescs)
                    dbData.AddCodeDesc(codeDesc);
            }
        } else {
            // On failure nothing is saved, and the error records the endpoint path, the response
            // as JSON, its status and its message.
            log.e(TAG, "Error! " + getCodesResp.Message);
            errorList.add(new ErrorMessage("ams/codes/byCodeType", com.pelnetix.core.Services.toJson(getCodesResp), getCodesResp.Status, getCodesResp.Message));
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
        // One step, matching the single FinishedTask call in Run.
        return 1;
    }
}
