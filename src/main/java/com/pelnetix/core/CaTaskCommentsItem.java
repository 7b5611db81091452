/*
 * Records one comment on a case task, with its ids, text, audit fields and copied case details.
 * IsDBValue is a String, while IsSingleEntry is a Boolean.
 */
package com.pelnetix.core;

import java.util.Date;

public class CaTaskCommentsItem
{
	public Long CaTaskCommentId;
    public Long CaTaskId;
    public Long CaObjectId;
    public String Commenttext;
    public Long CommentId;
    public String GeneralComment;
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
    public String UserFlag;
}
