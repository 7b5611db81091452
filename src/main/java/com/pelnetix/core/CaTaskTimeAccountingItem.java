/*
 * Records one entry of time spent on a case task: who spent it, the accounting code, the date, the
 * amount, a comment, audit fields and copied case details.
 */
package com.pelnetix.core;

import java.math.BigDecimal;
import java.util.Date;

public class CaTaskTimeAccountingItem
{
	public Long CaTaskTimeAccountingId;
    public Long CaTaskId;
    public Long CaObjectId;
    public Long TimeSpentBy;
    public String TimeSpentByLoginId;
    public Long TimeAccountingId;
    public String TimeAccountingCode;
    public String TimeAccountingDesc;
    public Date DateTimeSpent;
    /**
     * BigDecimal, so fractional amounts keep exact decimal digits.
     */
    public BigDecimal TimeSpent;
    public String CommentText;
    public Date DateCreated;
    public Long CreatedBy;
    public String CreatedByLoginId;
    public Date DateModified;
    public Long ModifiedBy;
    public String ModifiedByLoginId;
    public Long CaseTypeId;
    public String CaseType;
    public String CaseNumber;
    public String IsDBValue;
    public Boolean IsSingleEntry;
}
