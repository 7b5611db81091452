/*
 * Records one case task result: ids, result code and description, case status, and the same String
 * flags that CaTaskItem carries for insert, re-insert, next, skip, close and expiration extension.
 */
package com.pelnetix.core;

public class CaTaskResultsitem
{
	public Long CaTaskResultsId;
    public Long CaTaskId;
    public Long CaObjectId;
    public Long ResultID;
    public String ResultDesc;
    public String StatusCode;
    public String InsertFlag;
    public String ReInsertFlag;
    public String NextTaskFlag;
    public String SkipTaskFlag;
    public String CloseTaskFlag;
    public String ExtendExpirationDateFlag;
    public Long ResultSetID;
    public String ResultCode;
    public Long CaseStatusId;
    public String CaseStatus;
    public Boolean IsSingleEntry;
}
