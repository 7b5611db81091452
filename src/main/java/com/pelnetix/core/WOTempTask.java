/*
 * Task record held against a template through WOTemplateId, using a subset of WOTask's fields,
 * with no dates, status, permit or entity.
 */
package com.pelnetix.core;

import java.math.BigDecimal;

public class WOTempTask
{
    public Integer WOTempTaskId;
    public Integer TaskSid;
    public String TaskName;
    public String Description;
    public String Comments;
    public Integer DomainId;
    public String Shop;
    public BigDecimal Effort;
    public Integer Duration;
    public Integer AssignedTo;
    public String AssignedToName;
    public Integer TaskSeqId;

    public String WOTemplateId;
}
