/*
 * Records one correction status entry: its Long ids, status code and description, plus completion,
 * creation and modification audit fields.
 */
package com.pelnetix.core;

import java.util.Date;

public class CaCorrStatusItem
{
	public Long CaCorrStatusId;
    public Long CaCorrectionsId;
    public Long CorrStatusId;
    public String CorrStatusCode;
    public String CorrStatusDesc;
    public Date DateCompleted;
    public Long CompletedBy;
    public String CompleteByLoginId;
    public Date DateCreated;
    public Long CreatedBy;
    public String CreatedByLoginId;
    public Date DateModified;
    public Long ModifiedBy;
    public String ModifiedByLoginId;
}
