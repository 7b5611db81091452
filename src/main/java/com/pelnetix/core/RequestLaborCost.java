package com.pelnetix.core;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

/**
 * Holds one labor cost line on a request, with its total split into component costs and a list of
 * details.
 */
public class RequestLaborCost
{
    public Integer DomainId;
    public Integer LaborCostId;
    public Integer RequestId;
    public Date TransDate;
    public String GroupName;
    public Date StartTime;
    public Date FinishTime;
    public String OccupationCode;
    public String LaborName;
    public String AcctNum;
    public BigDecimal Cost;
    public Integer LaborSid;
    /**
     * Hours is a Double here, while AddRequestCosts sends hours as a BigDecimal.
     */
    public Double Hours;
    public Integer OccupationId;
    public Integer TimesheetId;
    public Integer RateType;
    public String Description;
    /**
     * Each cost component is a separate BigDecimal alongside the Cost total.
     */
    public BigDecimal RegularCost;
    public BigDecimal OvertimeCost;
    public BigDecimal HolidayCost;
    public BigDecimal StandbyCost;
    public BigDecimal OverheadCost;
    public BigDecimal ShiftDiffCost;
    public BigDecimal BenefitCost;
    public BigDecimal OtherCost;
    /**
     * Holds the per-line detail entries as LaborCostDetail items.
     */
    public ArrayList<LaborCostDetail> LaborCostDetails;
}
