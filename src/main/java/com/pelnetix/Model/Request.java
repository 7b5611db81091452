/*
 * Service request model that can be built from a RequestBase by copying its fields.
 */
package com.pelnetix.Model;

import com.pelnetix.core.RequestBase;

import java.util.Date;

public class Request {
    public int RequestId;
    public String DispatchTo;
    public String Description;
    public String ProbAddress;
    public String ProbLocation;
    public String Priority;
    public String PriorityDisplay;
    public boolean FieldInvtDone;
    public Date DateInvtDone;
    public Date DateTimeInit;
    public double SRX;
    public double SRY;
    public String Comments;

    public Request() {}

    public Request(RequestBase sBase) {
        // Nullable values from RequestBase are copied only when present; otherwise the primitive
        // fields keep their defaults of 0 or false.
        if(sBase.RequestId != null) {
            RequestId = sBase.RequestId;
        }

        DispatchTo = sBase.DispatchTo;
        Description = sBase.Description;
        ProbAddress = sBase.ProbAddress;
        ProbLocation = sBase.ProbLocation;
        Priority = sBase.Priority;
        if(sBase.FieldInvtDone != null) {
            FieldInvtDone = sBase.FieldInvtDone;
        }
        DateInvtDone = sBase.DateInvtDone;
        // A missing coordinate therefore becomes 0, which GetRequestsForMap treats as having no
        // position, so the request is left off the map.
        if(sBase.SRX != null) {
            SRX = sBase.SRX;
        }
        if(sBase.SRY != null) {
            SRY = sBase.SRY;
        }
        DateTimeInit = sBase.DateTimeInit;
    }
}
