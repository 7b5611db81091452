/*
 * Work order model built either empty, with its three dates set to the Services null-date value,
 * or by copying a WorkOrderBase.
 */
package com.pelnetix.Model;

import com.pelnetix.core.Services;
import com.pelnetix.core.WorkOrderBase;

import java.util.Date;

public class WorkOrder {
	public WorkOrder() {
		this.ActualFinishDate = Services.nullDate();
        this.ProjStartDate = Services.nullDate();
        this.InitiateDate = Services.nullDate();
	}

    public WorkOrder(WorkOrderBase woBase) {
        this.WorkOrderId = woBase.WorkOrderId;
        this.Description = woBase.Description;
        this.WOAddress = woBase.WOAddress;
        this.Location = woBase.Location;
        this.Priority = woBase.Priority;
        this.PriorityDisplay = woBase.Priority;
        this.Supervisor = woBase.Supervisor;
        this.SubmitTo = woBase.SubmitTo;
        this.WOTemplateId = woBase.WOTemplateId;
        this.ApplyToEntity = woBase.ApplyToEntity;
        // Dates are copied as given, so unlike after the default constructor they may be null.
        // WorkActivityManager accepts both null and the null-date value for ActualFinishDate.
        this.ActualFinishDate = woBase.ActualFinishDate;
        // Nullable coordinates and flags are copied only when present. A missing one leaves 0 or
        // false, and a 0 coordinate keeps the work order off the map.
        if(woBase.WOXCoordinate != null) {
            this.WOXCoordinate = woBase.WOXCoordinate;
        }
        if(woBase.WOYCoordinate != null) {
        this.WOYCoordinate = woBase.WOYCoordinate;
        }
        if(woBase.IsClosed != null) {
            this.IsClosed = woBase.IsClosed;
        }
        if(woBase.Cancel != null) {
            this.Cancel = woBase.Cancel;
        }
        this.ProjStartDate = woBase.ProjStartDate;
        this.InitiateDate = woBase.InitiateDate;
    }
	
	public String WorkOrderId;
	public String Description;
	public String WOAddress;
	public String Location;
	public String Priority;
    public String PriorityDisplay;
	public String Supervisor;
	public String SubmitTo;
	public double WOXCoordinate;
    public double WOYCoordinate;
	public boolean IsClosed;
    public boolean Cancel;
    /**
     * ApplyToEntity and WOTemplateId are private and have no accessors in this class, so only the
     * copy constructor sets them.
     */
    private String ApplyToEntity;
    private String WOTemplateId;
	public Date ActualFinishDate;
    public Date ProjStartDate;
    public Date InitiateDate;
    public String Instructions;
    public String Comments;
}
