/*
 * Groups the request and response holders for case object operations as public static nested
 * classes that have public fields and no methods. Each request class is paired with a class of the
 * same name plus Response, which extends CoreResponseBase and adds one Value field. The type of
 * Value differs per operation: a CaObjectItem, a list of them, an Integer, a Boolean, a String or
 * an untyped Object. The holders share no state and impose no call order; a caller fills a
 * request's fields and reads Value from the matching response. Every field is a reference type, so
 * anything left unset stays null.
 */
package com.pelnetix.core;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

public class CaseObjectService {
    /**
     * Update Work In Progress
     */
    public static class WIPUpdate {
        /**
         * CaObjectId is the first of 29 fields, and UpdateUtility and Update declare the identical
         * list in the same order. A field added here and not there makes the three shapes diverge.
         */
        public Long CaObjectId;
        public String CaseNumber;
        public String CaseName;
        public Long CaseTypeId;
        public Long SubTypeId;
        public String SubTypeDefText;
        public Long ProjectId;
        public String Location;
        /**
         * CX and CY are BigDecimal rather than double, so they keep the exact decimal digits and
         * scale they are given. For example, 1.50 and 1.5 keep different scales: equals treats
         * them as unequal, while compareTo returns zero.
         */
        public BigDecimal CX;
        public BigDecimal CY;
        /**
         * IssuedFlag, BlicenseFlag, ActiveFlag and ExpiredFlag are Strings, not Booleans. This
         * type therefore enforces no set of allowed values, and an unset flag is null rather than
         * false.
         */
        public String IssuedFlag;
        public String BlicenseFlag;
        public String PriorityLevel;
        public String ActiveFlag;
        public String ExpiredFlag;
        /**
         * The dates use java.util.Date, which is mutable. Assigning a caller's Date to one of
         * these fields stores a reference to that object, not a copy, so later changes to that
         * Date show up in this request.
         */
        public Date DateEntered;
        public String StatusCode;
        public String BusinessName;
        public Date DateIssued;
        public Date DateAccepted;
        public Long EnteredBy;
        public Long AcceptedBy;
        public Long IssuedBy;
        public Date DateExpiration;
        public String StateTaxId;
        public String FedTaxId;
        public String BusinessOrgType;
        public Long OrgId;
        public Long CaseStatusId;
    }

    /**
     * 	WIP Update return object
     */
    public static class WIPUpdateResponse extends CoreResponseBase {
        /**
         * Value is an Integer, not an int, so a response whose Value was never set holds null.
         * Unboxing that null into an int throws NullPointerException.
         */
        public Integer Value;
    }

    /**
     * Add Work In Progress
     */
    public static class WIPAdd {
        /**
         * Declares the same 28 fields as Add and matches WIPUpdate without CaObjectId, so no case
         * id is part of the add request.
         */
        public String CaseNumber;
        public String CaseName;
        public Long CaseTypeId;
        public Long SubTypeId;
        public String SubTypeDefText;
        public Long ProjectId;
        public String Location;
        public BigDecimal CX;
        public BigDecimal CY;
        public String IssuedFlag;
        public String BlicenseFlag;
        public String PriorityLevel;
        public String ActiveFlag;
        public String ExpiredFlag;
        public Date DateEntered;
        public String StatusCode;
        public String BusinessName;
        public Date DateIssued;
        public Date DateAccepted;
        public Long EnteredBy;
        public Long AcceptedBy;
        public Long IssuedBy;
        public Date DateExpiration;
        public String StateTaxId;
        public String FedTaxId;
        public String BusinessOrgType;
        public Long OrgId;
        public Long CaseStatusId;
    }

    /**
     * 	WIP Add return object
     */
    public static class WIPAddResponse extends CoreResponseBase {
        /**
         * WIPUpdateResponse carries an Integer, whereas the add response carries a whole
         * CaObjectItem.
         */
        public CaObjectItem Value;
    }

    /**
     * UpdateUtility
     */
    public static class UpdateUtility {
        /**
         * Same field list as WIPUpdate; only the response differs, carrying a CaObjectItem instead
         * of an Integer.
         */
        public Long CaObjectId;
        public String CaseNumber;
        public String CaseName;
        public Long CaseTypeId;
        public Long SubTypeId;
        public String SubTypeDefText;
        public Long ProjectId;
        public String Location;
        public BigDecimal CX;
        public BigDecimal CY;
        public String IssuedFlag;
        public String BlicenseFlag;
        public String PriorityLevel;
        public String ActiveFlag;
        public String ExpiredFlag;
        public Date DateEntered;
        public String StatusCode;
        public String BusinessName;
        public Date DateIssued;
        public Date DateAccepted;
        public Long EnteredBy;
        public Long AcceptedBy;
        public Long IssuedBy;
        public Date DateExpiration;
        public String StateTaxId;
        public String FedTaxId;
        public String BusinessOrgType;
        public Long OrgId;
        public Long CaseStatusId;
    }

    /**
     * 	UpdateUtility return object
     */
    public static class UpdateUtilityResponse extends CoreResponseBase {
        public CaObjectItem Value;
    }

    /**
     * UpdateExpireCasesService
     */
    public static class UpdateExpireCasesService {
        /**
         * The only input is a single CaObjectId, and as a Long it stays null when not set, since
         * there is no primitive default.
         */
        public Long CaObjectId;
    }

    /**
     * 	UpdateExpireCasesService return object
     */
    public static class UpdateExpireCasesServiceResponse extends CoreResponseBase {
        public Integer Value;
    }

    /**
     * UpdateExpirationDate
     */
    public static class UpdateExpirationDate {
        public Long CaObjectId;
        /**
         * NoOfDays is a nullable Integer paired with CaObjectId, and this type places no limit on
         * its sign or size.
         */
        public Integer NoOfDays;
    }

    /**
     * 	UpdateExpirationDate return object
     */
    public static class UpdateExpirationDateResponse extends CoreResponseBase {
        public Integer Value;
    }

    /**
     * Update
     */
    public static class Update {
        /**
         * Update repeats the WIPUpdate field list and, like UpdateUtility, answers with a
         * CaObjectItem.
         */
        public Long CaObjectId;
        public String CaseNumber;
        public String CaseName;
        public Long CaseTypeId;
        public Long SubTypeId;
        public String SubTypeDefText;
        public Long ProjectId;
        public String Location;
        public BigDecimal CX;
        public BigDecimal CY;
        public String IssuedFlag;
        public String BlicenseFlag;
        public String PriorityLevel;
        public String ActiveFlag;
        public String ExpiredFlag;
        public Date DateEntered;
        public String StatusCode;
        public String BusinessName;
        public Date DateIssued;
        public Date DateAccepted;
        public Long EnteredBy;
        public Long AcceptedBy;
        public Long IssuedBy;
        public Date DateExpiration;
        public String StateTaxId;
        public String FedTaxId;
        public String BusinessOrgType;
        public Long OrgId;
        public Long CaseStatusId;
    }

    /**
     * 	Update return object
     */
    public static class UpdateResponse extends CoreResponseBase {
        public CaObjectItem Value;
    }

    /**
     * SearchTemp
     */
    public static class SearchTemp {
        /**
         * Takes a single id, yet its response holds a list, so a reader treats Value as zero or
         * more CaObjectItem entries, or null if never assigned.
         */
        public Long CaObjectId;
    }

    /**
     * 	SearchTemp return object
     */
    public static class SearchTempResponse extends CoreResponseBase {
        public ArrayList<CaObjectItem> Value;
    }

    /**
     * Search
     */
    public static class SearchObject {
        /**
         * SearchObject does not follow the Update shapes. It drops the coordinates, every flag
         * except IssuedFlag, and most dates and user ids. It adds the text fields CaseTypeDesc,
         * SubTypeDesc, ProjectCode, ProjectDesc, CaseStatus, CaseType and SubType beside their id
         * counterparts.
         */
        public Long CaObjectId;
        public String CaseNumber;
        public String CaseName;
        public Long CaseTypeId;
        public String CaseTypeDesc;
        public Long SubTypeId;
        public String SubTypeDesc;
        public Long ProjectId;
        public String ProjectCode;
        public String ProjectDesc;
        public String Location;
        public String IssuedFlag;
        /**
         * DateEnteredFrom and DateEnteredTo are separate nullable Dates, so either bound can be
         * set on its own, and nothing here checks that From precedes To.
         */
        public Date DateEnteredFrom;
        public Date DateEnteredTo;
        public String StatusCode;
        public String BusinessName;
        public Long IssuedBy;
        public String CaseStatus;
        public Long CaseStatusId;
        public String CaseType;
        public String SubType;
    }

    /**
     * 	SearchObject return object
     */
    public static class SearchObjectResponse extends CoreResponseBase {
        /**
         * A newly built response leaves this ArrayList null until something assigns a list to it.
         */
        public ArrayList<CaObjectItem> Value;
    }

    /**
     * 	GetWoById parameters
     */
    public static class GetWoById {
        public Long CaObjectId;
    }

    /**
     * 	GetWoById return object
     */
    public static class GetWoByIdResponse extends CoreResponseBase {
        public ArrayList<CaObjectItem> Value;
    }

    /**
     * GetWithFeesDue
     */
    public static class GetWithFeesDue {
        /**
         * These eleven paging and filtering fields recur unchanged in GetTmpList, GetPaymentList
         * and GetList. PageSize and PageNumber are Integers and SingleRecordFlag is a Boolean, so
         * each of them can be null as well as hold a value.
         */
        public String WhereClause;
        public String SortColumn;
        public String SortDirection;
        public Integer PageSize;
        public Integer PageNumber;
        public String GroupBy;
        public String HavingCondition;
        public Boolean SingleRecordFlag;
        public String FilterColumn;
        public String FilterOperator;
        public String FilterValue;
    }

    /**
     * 	GetWithFeesDue return object
     */
    public static class GetWithFeesDueResponse extends CoreResponseBase {
        public ArrayList<CaObjectItem> Value;
    }

    /**
     * GetTmpList
     */
    public static class GetTmpList {
        public String WhereClause;
        public String SortColumn;
        public String SortDirection;
        public Integer PageSize;
        public Integer PageNumber;
        public String GroupBy;
        public String HavingCondition;
        public Boolean SingleRecordFlag;
        public String FilterColumn;
        public String FilterOperator;
        public String FilterValue;
    }

    /**
     * 	GetTmpList return object
     */
    public static class GetTmpListResponse extends CoreResponseBase {
        public ArrayList<CaObjectItem> Value;
    }

    /**
     * 	GetSrById parameters
     */
    public static class GetSrById {
        public Long CaObjectId;
    }

    /**
     * 	GetSrById return object
     */
    public static class GetSrByIdResponse extends CoreResponseBase {
        public ArrayList<CaObjectItem> Value;
    }

    /**
     * GetPaymentList
     */
    public static class GetPaymentList {
        public String WhereClause;
        public String SortColumn;
        public String SortDirection;
        public Integer PageSize;
        public Integer PageNumber;
        public String GroupBy;
        public String HavingCondition;
        public Boolean SingleRecordFlag;
        public String FilterColumn;
        public String FilterOperator;
        public String FilterValue;
    }

    /**
     * 	GetPaymentList return object
     */
    public static class GetPaymentListResponse extends CoreResponseBase {
        public ArrayList<CaObjectItem> Value;
    }

    /**
     * GetMobileChanges
     */
    public static class GetMobileChanges {
        /**
         * Since is a String rather than a Date, so this holder parses nothing and carries whatever
         * text it is given.
         */
        public String Since;
    }

    /**
     * 	GetMobileChanges return object
     */
    public static class GetMobileChangesResponse extends CoreResponseBase {
        /**
         * Value is a list of Object, so its elements carry no static type and a reader must check
         * or cast each one.
         */
        public ArrayList<Object> Value;
    }

    /**
     * GetList
     */
    public static class GetList {
        public String WhereClause;
        public String SortColumn;
        public String SortDirection;
        public Integer PageSize;
        public Integer PageNumber;
        public String GroupBy;
        public String HavingCondition;
        public Boolean SingleRecordFlag;
        public String FilterColumn;
        public String FilterOperator;
        public String FilterValue;
    }

    /**
     * 	GetList return object
     */
    public static class GetListResponse extends CoreResponseBase {
        public ArrayList<CaObjectItem> Value;
    }

    /**
     * GetInfo
     */
    public static class GetInfo {
        /**
         * Takes one CaObjectId and, unlike GetWoById and GetSrById, returns a single CaObjectItem
         * rather than a list.
         */
        public Long CaObjectId;
    }

    /**
     * 	GetInfo return object
     */
    public static class GetInfoResponse extends CoreResponseBase {
        public CaObjectItem Value;
    }

    /**
     * GetCloneCasesById
     */
    public static class GetCloneCasesById {
        public Long CaObjectId;
    }

    /**
     * 	GetCloneCasesById return object
     */
    public static class GetCloneCasesByIdResponse extends CoreResponseBase {
        public ArrayList<CaObjectItem> Value;
    }

    /**
     * FinalWIPSave
     */
    public static class FinalWIPSave {
        /**
         * Combines the case id with RequestId, BusCaseId, TenderType and PaymentAmount. As a
         * BigDecimal, the amount keeps a value such as 10.10 exact, where a double would hold only
         * an approximation.
         */
        public Long CaObjectId;
        public Long RequestId;
        public Long BusCaseId;
        public String TenderType;
        public BigDecimal PaymentAmount;
    }

    /**
     * 	FinalWIPSave return object
     */
    public static class FinalWIPSaveResponse extends CoreResponseBase {
        /**
         * Value is typed Object, so its runtime type is not fixed here and a caller tests it with
         * instanceof before casting.
         */
        public Object Value;
    }

    /**
     * 	ExpireWipCases parameters
     */
    public static class ExpireWipCases {
        public Long CaObjectId;
    }

    /**
     * 	ExpireWipCases return object
     */
    public static class ExpireWipCasesResponse extends CoreResponseBase {
        public Integer Value;
    }

    /**
     * ExpireCasesService
     */
    public static class ExpireCasesService {
        /**
         * The only input is a Date; ExpireCases, by contrast, declares no fields at all.
         */
        public Date DateExpired;
    }

    /**
     * 	ExpireCasesService return object
     */
    public static class ExpireCasesServiceResponse extends CoreResponseBase {
        public Integer Value;
    }

    /**
     * 	ExpireCases parameters
     */
    public static class ExpireCases {

    }

    /**
     * 	ExpireCases return object
     */
    public static class ExpireCasesResponse extends CoreResponseBase {
        /**
         * ExpireCases has an empty request, so this Integer is its only payload beyond whatever
         * CoreResponseBase holds.
         */
        public Integer Value;
    }

    /**
     * 	DeleteTmpById parameters
     */
    public static class DeleteTmpById {
        public Long CaObjectId;
    }

    /**
     * 	DeleteTmpById return object
     */
    public static class DeleteTmpByIdResponse extends CoreResponseBase {
        public Integer Value;
    }

    /**
     * 	DeleteParentChildRelationships parameters
     */
    public static class DeleteParentChildRelationships {
        public Long CaObjectId;
    }

    /**
     * 	DeleteParentChildRelationships return object
     */
    public static class DeleteParentChildRelationshipsResponse extends CoreResponseBase {
        public Integer Value;
    }

    /**
     * 	DeleteById parameters
     */
    public static class DeleteById {
        public Long CaObjectId;
    }

    /**
     * 	DeleteById return object
     */
    public static class DeleteByIdResponse extends CoreResponseBase {
        public Integer Value;
    }

    /**
     * Delete
     */
    public static class Delete {
        /**
         * DeleteById and Delete take the same single CaObjectId. DeleteByIdResponse holds an
         * Integer, while DeleteResponse holds a CaObjectItem.
         */
        public Long CaObjectId;
    }

    /**
     * 	Delete return object
     */
    public static class DeleteResponse extends CoreResponseBase {
        public CaObjectItem Value;
    }

    /**
     * CheckCaseStatusForInspection
     */
    public static class CheckCaseStatusForInspection {
        public Long CaObjectId;
    }

    /**
     * 	CheckCaseStatusForInspection return object
     */
    public static class CheckCaseStatusForInspectionResponse extends CoreResponseBase {
        /**
         * Value is a Boolean with three states: true, false, or null when unset. Using it directly
         * as an if condition throws NullPointerException on null.
         */
        public Boolean Value;
    }

    /**
     * CaseRenumber
     */
    public static class CaseRenumber {
        public Long CaObjectId;
    }

    /**
     * 	CaseRenumber return object
     */
    public static class CaseRenumberResponse extends CoreResponseBase {
        /**
         * CaseRenumber answers with a String rather than an item or a count.
         */
        public String Value;
    }

    /**
     * ByIds
     */
    public static class ByIds {
        /**
         * As an ArrayList of Long, CaObjectIds can hold duplicates and null entries, and this type
         * filters neither.
         */
        public ArrayList<Long> CaObjectIds;
    }

    /**
     * 	ByIds return object
     */
    public static class ByIdsResponse extends CoreResponseBase {
        public ArrayList<CaObjectItem> Value;
    }

    /**
     * Add
     */
    public static class Add {
        /**
         * Add declares the same 28 fields in the same order as WIPAdd, and both responses carry a
         * CaObjectItem, so the two pairs differ only in class names.
         */
        public String CaseNumber;
        public String CaseName;
        public Long CaseTypeId;
        public Long SubTypeId;
        public String SubTypeDefText;
        public Long ProjectId;
        public String Location;
        public BigDecimal CX;
        public BigDecimal CY;
        public String IssuedFlag;
        public String BlicenseFlag;
        public String PriorityLevel;
        public String ActiveFlag;
        public String ExpiredFlag;
        public Date DateEntered;
        public String StatusCode;
        public String BusinessName;
        public Date DateIssued;
        public Date DateAccepted;
        public Long EnteredBy;
        public Long AcceptedBy;
        public Long IssuedBy;
        public Date DateExpiration;
        public String StateTaxId;
        public String FedTaxId;
        public String BusinessOrgType;
        public Long OrgId;
        public Long CaseStatusId;
    }

    /**
     * 	Add return object
     */
    public static class AddResponse extends CoreResponseBase {
        public CaObjectItem Value;
    }
}
