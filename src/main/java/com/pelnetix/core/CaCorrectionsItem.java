/*
 * Records one correction on a case task: its ids, correction code and text, status group and
 * status, recheck fields, audit fields, and copies of case, subtype and project details.
 */
package com.pelnetix.core;

import java.util.Date;

public class CaCorrectionsItem
{
	public Long CaCorrectionsId;
    public Long CaObjectId;
    public Long CaTaskId;
    public Long CorrId;
    public String CorrCode;
    public String CorrDesc;
    public String CommentText;
    /**
     * Status group and status are each kept as an id, a code and a description.
     */
    public Long CorrStatusGrpId;
    public String StatusGroupCode;
    public String StatusGroupDesc;
    public Long CorrStatusId;
    public String CorrStatusCode;
    public String CorrStatusDesc;
    public Date DateCompleted;
    public Long CompletedBy;
    public String CompletedByLoginId;
    public Date DateCreated;
    public Long CreatedBy;
    public String CreatedByLoginId;
    public Date DateModified;
    public Long ModifiedBy;
    public String ModifiedByLoginId;
    /**
     * String, not Boolean, like RecheckHistoryFlag; compare these by content.
     */
    public String RecheckFlag;
    public String RecheckHistoryFlag;
    public Long RecheckCaCorrId;
    public String CorrText;
    public String SubTypeDesc;
    public String SubType;
    public Long SubTypeId;
    public String TaskCode;
    /**
     * Case, subtype and project details are copied in here, so one item carries them without a
     * second lookup.
     */
    public String CaseName;
    public String CaseNumber;
    public String CaseStatus;
    public Long CaseTypeId;
    public String CaseType;
    public String CaseTypeDesc;
    public String ProjectCode;
    public String ProjectDesc;
    public Long ProjectId;
}
