/*
 * Gives work order, service request and inspection attachments one common shape by copying the
 * shared fields from each source record and tagging the activity kind. Static maps hold download
 * handlers and progress values, keyed by attachment id, activity id and kind. Because the maps are
 * static, they outlive any single instance, and a fresh instance for the same attachment finds the
 * same entry. Callers set DownloadHandler or DownloadProgress on an instance and then call the
 * matching Add method to store it. The getters read the stored value back.
 */
package com.pelnetix.Model;

import com.pelnetix.core.Custom.FileDownloadAsyncResponseHandler;
import com.pelnetix.core.InspAttachment;
import com.pelnetix.core.RequestAttachment;
import com.pelnetix.core.WOAttachment;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CWAttachment {
    public static final String TYPE_WO = "WO";
    public static final String TYPE_SR = "SR";
    public static final String TYPE_INSP = "INSP";
    public static final String TYPE_WOTASK = "WOTASK";

    public String ActivityId;
    public String ActivityType;
    public Integer Id;
    public String Attachment;
    public String AttachedBy;
    public Date DateTimeAttached;
    public String Comments;
    public String LocalPath;
    public float DownloadProgress;
    public FileDownloadAsyncResponseHandler DownloadHandler;
    /**
     * Both maps are created by the Add methods on first use and stay null until then, which is why
     * the getters and ClearDownloadMaps check for null.
     */
    public static Map<String, FileDownloadAsyncResponseHandler> DownloadHandlerMap;
    public static Map<String, Float> DownloadProgressMap;

    public CWAttachment(){}

    public CWAttachment(WOAttachment wo, String localPath) {
        this.ActivityId = wo.WorkOrderId;
        this.ActivityType = TYPE_WO;
        this.Id = wo.Id;
        this.Attachment = wo.Attachment;
        this.AttachedBy = wo.AttachedBy;
        this.DateTimeAttached = wo.DateTimeAttached;
        this.Comments = wo.Comments;
        this.LocalPath = localPath;
        this.DownloadProgress = 0;
        this.DownloadHandler = null;
    }

    public CWAttachment(RequestAttachment request, String localPath) {
        // The id is converted with String.valueOf so that all attachment kinds share one String
        // ActivityId.
        this.ActivityId = String.valueOf(request.RequestId);
        this.ActivityType = TYPE_SR;
        this.Id = request.Id;
        this.Attachment = request.Attachment;
        this.AttachedBy = request.AttachedBy;
        this.DateTimeAttached = request.DateTimeAttached;
        this.Comments = request.Comments;
        this.LocalPath = localPath;
        this.DownloadProgress = 0;
        this.DownloadHandler = null;
    }

    public CWAttachment(InspAttachment insp, String localPath) {
        this.ActivityId = String.valueOf(insp.InspectionId);
        this.ActivityType = TYPE_INSP;
        this.Id = insp.Id;
        this.Attachment = insp.Attachment;
        this.AttachedBy = insp.AttachedBy;
        this.DateTimeAttached = insp.DateTimeAttached;
        this.Comments = insp.Comments;
        this.LocalPath = localPath;
        this.DownloadProgress = 0;
        this.DownloadHandler = null;
    }

    public static void ClearDownloadMaps(){
        if (DownloadHandlerMap != null) {
            DownloadHandlerMap.clear();
        }

        if (DownloadProgressMap != null) {
            DownloadProgressMap.clear();
        }
    }

    private static String getHashKey(CWAttachment cwa) {
        // For example, Id 5, ActivityId "W12" and type WO give the key "5-W12-WO". The type part
        // keeps equal ids of different kinds apart.
        return cwa.Id + "-" + cwa.ActivityId + "-" + cwa.ActivityType;
    }

    public static void AddDownloadHandler(CWAttachment cwa) {
        if (DownloadHandlerMap == null) {
            DownloadHandlerMap = new HashMap<String, FileDownloadAsyncResponseHandler>();
        }

        DownloadHandlerMap.put(getHashKey(cwa), cwa.DownloadHandler);
    }

    public static FileDownloadAsyncResponseHandler getDownloadHandler(CWAttachment cwa) {
        if (DownloadHandlerMap == null) {
            return null;
        }

        return DownloadHandlerMap.get(getHashKey(cwa));
    }

    public static void AddDownloadProgress(CWAttachment cwa) {
        if (DownloadProgressMap == null) {
            DownloadProgressMap = new HashMap<String, Float>();
        }

        // The float is boxed at this moment, so later changes to cwa.DownloadProgress are not seen
        // until this method is called again.
        DownloadProgressMap.put(getHashKey(cwa), cwa.DownloadProgress);
    }

    public static float getDownloadProgress(CWAttachment cwa) {
        // Returns 0 when no map exists yet or when no entry was stored for this key.
        float val = 0;

        if (DownloadProgressMap != null) {
            Float dprog = DownloadProgressMap.get(getHashKey(cwa));
            if (dprog != null) {
                val = dprog;
            }
        }

        return val;
    }
}
