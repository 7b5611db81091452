/*
 * Holds one material cost line on a work order as public fields with no behavior.
 */
package com.pelnetix.core;

import java.math.BigDecimal;
import java.util.Date;

public class MaterialCost
{
    public Integer MaterialCostId;
    public String WorkOrderId;
    public String AcctNum;
    public String MaterialUid;
    public Date TransDate;
    public Integer WOTaskId;
    public String TaskName;
    public String EntityType;
    public String EntityUid;
    public String Description;
    /**
     * Both quantities are BigDecimal, so fractional units and costs stay exact.
     */
    public BigDecimal UnitsRequired;
    public BigDecimal Cost;
    public String Source;
    public Integer DomainId;
    public Integer MaterialSid;
    public Integer TransactionId;
    public Integer UsageType;
    public Boolean StockModified;
}
