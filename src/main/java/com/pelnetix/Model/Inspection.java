/*
 * Plain inspection model, filled either field by field or by copying its fields from an
 * InspectionBase.
 */
package com.pelnetix.Model;

import com.pelnetix.core.InspectionBase;

import java.util.Date;

public class Inspection {
    public Date InspDate;
    public String InspectedBy;
    public Date ActFinishDate;
    public Date PrjStartDate;
    public Date InitiateDate;
    /**
     * Boxed types let these fields be null. WorkActivityManager unboxes IsClosed, Cancel, InspX
     * and InspY, and compares SubmitToEmployeeSid with equals.
     */
    public Integer InspectionId;
    public String InspTemplateName;
    public Integer InspTemplateId;
    public Double InspX;
    public Double InspY;
    public String Location;
    public String Status;
    public String Priority;
    public Integer SubmitToEmployeeSid;
    public Boolean Cancel;
    public Boolean IsClosed;

    /**
     * BranchingModel is not set by the copy constructor, so it stays null there.
     */
    public Boolean BranchingModel;

    public Inspection() {}

    public Inspection(InspectionBase iBase) {
        InspDate = iBase.InspDate;
        InspectedBy = iBase.InspectedBy;
        ActFinishDate = iBase.ActFinishDate;
        PrjStartDate = iBase.PrjStartDate;
        InitiateDate = iBase.InitiateDate;
        InspectionId = iBase.InspectionId;
        InspTemplateName = iBase.InspTemplateName;
        InspTemplateId = iBase.InspTemplateId;
        InspX = iBase.InspX;
        InspY = iBase.InspY;
        Location = iBase.Location;
        Status = iBase.Status;
        Priority = iBase.Priority;
        SubmitToEmployeeSid = iBase.SubmitToEmployeeSid;
        Cancel = iBase.Cancel;
        IsClosed = iBase.IsClosed;
    }
}
