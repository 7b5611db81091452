/*
 * Records one labor charge against a work order, with task and entity, who worked, rate and
 * occupation, and dates. Hours and Cost are BigDecimals, and eight category costs from regular to
 * overhead sit beside them, with LaborCostDetail rows below. Nothing here checks that the parts
 * add up to Cost.
 */
package com.pelnetix.core;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

public class WorkOrderLaborCost
{
    public Integer LaborCostId;
    public String WorkOrderId;
    public Integer DomainId;
    public Integer LaborType;
    public Integer WOTaskId;
    public String TaskName;
    public String EntityType;
    public String EntityUid;
    public String GroupName;
    public String OccupationCode;
    public String Description;
    public Integer UsageType;
    public Date StartDate;
    public Date FinishDate;
    public Date TransDate;
    public String LaborName;
    public Integer LaborSid;
    public String ContractorNumber;
    public String AcctNum;
    public Integer RateType;
    public Integer OccupationId;
    public BigDecimal Hours;
    public BigDecimal Cost;

    public Integer TimesheetId;

    public BigDecimal RegularCost;
    public BigDecimal OvertimeCost;
    public BigDecimal HolidayCost;
    public BigDecimal StandbyCost;
    public BigDecimal OtherCost;
    public BigDecimal ShiftDiffCost;
    public BigDecimal BenefitCost;
    public BigDecimal OverheadCost;

    public ArrayList<LaborCostDetail> LaborCostDetails;
}
