/*
 * Builds one display record for a labor entry from either work order labor or request labor. It
 * copies the fields the two sources share and tags the record with a LaborType constant, so
 * presenters can tell where the entry came from.
 */
package com.pelnetix.Presentation.Common;

import com.pelnetix.core.RequestLaborCost;
import com.pelnetix.core.WorkOrderLaborCost;

import java.util.Date;

public class LaborCost
{
    /**
     * These are the values stored in LaborType, and presenters compare against them with equals,
     * so the three must stay distinct.
     */
    public static final String LABOR_TYPE_SR = "laborTypeSR";
    public static final String LABOR_TYPE_WO = "laborTypeWO";
    public static final String LABOR_TYPE_WOTASK = "laborTypeWOTask";

    public String Name;
    public String Description;
    public Date StartDate;
    public Date FinishDate;
    public Double Hours;
    public int LaborCostId;
    public String LaborType;
    public String TaskName;
    public String EntityUid;
    public String EntityType;

    public LaborCost(WorkOrderLaborCost woLaborCost)
    {
        Name = woLaborCost.LaborName;
        Description = woLaborCost.Description;
        StartDate = woLaborCost.StartDate;
        FinishDate = woLaborCost.FinishDate;
        Hours = woLaborCost.Hours.doubleValue();
        LaborCostId = woLaborCost.LaborCostId;
        // A positive WOTaskId marks task-level labor: WOTaskId 7 gives LABOR_TYPE_WOTASK with
        // TaskName set, while 0 gives LABOR_TYPE_WO and TaskName stays null.
        if (woLaborCost.WOTaskId > 0)
        {
            TaskName = woLaborCost.TaskName;
            LaborType = LABOR_TYPE_WOTASK;
        }
        else
            LaborType = LABOR_TYPE_WO;
        EntityUid = woLaborCost.EntityUid;
        EntityType = woLaborCost.EntityType;
    }

    /**
     * Request labor carries no task or entity link, so TaskName, EntityUid and EntityType stay
     * null in this constructor.
     */
    public LaborCost(RequestLaborCost request)
    {
        Name = request.LaborName;
        Description = request.Description;
        StartDate = request.StartTime;
        FinishDate = request.FinishTime;
        Hours = request.Hours.doubleValue();
        LaborCostId = request.LaborCostId;
        LaborType = LABOR_TYPE_SR;
    }
}
