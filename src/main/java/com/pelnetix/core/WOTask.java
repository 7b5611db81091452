/*
 * Holds one task of a work order as public fields: identity and sequence, assignment, permit,
 * effort and duration, projected and actual start and finish dates, status, and the entity it
 * applies to. Effort is a BigDecimal, while Duration is an Integer.
 */
package com.pelnetix.core;

import java.math.BigDecimal;
import java.util.Date;

public class WOTask
{
    public Integer TaskSid;
    public Boolean ProceedOk;
    public Boolean IsRework;
    public Integer WOTaskId;
    public String WorkOrderId;
    public String TaskName;
    public String Description;
    public String Comments;
    public Integer DomainId;
    public String Shop;
    public String PermitNum;
    public Integer PermitSid;
    public BigDecimal Effort;
    public Integer Duration;
    public Date ProjStartDate;
    public Date ProjFinishDate;
    public Date ActStartDate;
    public Date ActFinishDate;
    public Integer AssignedTo;
    public String AssignedToName;
    public Integer TaskSeqId;
    public String Status;
    public String EntityType;
    public String EntityUid;
    public String TaskCode;
}
