/*
 * Records one case with its identity, type, subtype, project, business details, workflow dates,
 * String flags, coordinates, location, linked service request and work order, status, and audit
 * fields.
 */
package com.pelnetix.core;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

public class CaObjectItem
{
	public Long CaObjectId;
    public Long OrgId;
    public String TempTableName;
    public String TableName;
    public Long CaseTypeId;
    public String CaseType;
    public String CaseNumber;
    public String CaseName;
    /**
     * The Flag fields here are Strings, not Booleans, so tests must compare text.
     */
    public String IssuedFlag;
    public String AnonymousFlag;
    public String CaseTypeDesc;
    public Long SubTypeId;
    public String SubType;
    public String SubTypeDesc;
    public String PriorityLevel;
    public Long ProjectId;
    public String ProjectCode;
    public String ProjectDesc;
    public String BusinessName;
    public String FedTaxId;
    public String StateTaxId;
    public String BLicenseFlag;
    public Long EnteredBy;
    public String EnteredByLoginid;
    public Date DateEntered;
    public Long AcceptedBy;
    public String AcceptedByLoginId;
    public Date DateAccepted;
    public Long IssuedBy;
    public Date DateIssued;
    public Date DateExpiration;
    public String PendingFlag;
    public String RegisteredFlag;
    public String ExpiredFlag;
    public String ActiveFlag;
    /**
     * BigDecimal, like CY, so coordinates keep exact decimal digits rather than binary
     * floating-point rounding.
     */
    public BigDecimal CX;
    public BigDecimal CY;
    public String Location;
    /**
     * The service request and the work order are each kept as an id with a copied description and
     * status.
     */
    public Long ServiceRequestId;
    public String ServiceRequestDesc;
    public String ServiceRequestStatus;
    public Long WorkOrderId;
    public String WorkOrderDesc;
    public String WorkOrderStatus;
    public Date DateCreated;
    public Long CreatedBy;
    public String CreatedByLoginId;
    public Date DateModified;
    public Long ModifiedBy;
    public String ModifiedByLoginId;
    public String SubTypeDefaultText;
    public Long CaseStatusId;
    public String CaseStatus;
    public String StatusCode;
    public String PACaseFlag;
    public String BusinessOrgType;
    /**
     * A list field despite its method-like name; it is null until assigned.
     */
    public ArrayList<String> GetViewColumns;
    public String CloneCaseRelation;
}
