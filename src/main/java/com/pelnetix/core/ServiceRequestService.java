/*
 * Request and response shapes for service request calls, grouped as static nested classes so that
 * each is named through ServiceRequestService. Most call types come as a pair: an input class
 * holding the arguments, and a class named after it with a Response suffix that extends
 * CoreResponseBase and puts its result in a field called Value. Some Value types line up across
 * calls. The Integer id list that SearchResponse returns has the same type as the RequestIds field
 * of ByIds, Cancel, Close and the other list-based inputs, so it can be passed on to them
 * unchanged. The classes have no logic or shared state, so no order of calls is enforced here.
 */
package com.pelnetix.core;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

/**
 * The outer class has no fields or methods of its own; it only groups the nested types, so it is
 * never needed as an instance.
 */
public class ServiceRequestService {

	/**
	 * A list of ids goes in and a list of RequestBase comes back. Nothing here ties the output's
	 * length or order to the input list.
	 */
	public static class ByIds
	{
		public ArrayList<Integer> RequestIds;
	}

	public static class ByIdsResponse extends CoreResponseBase
	{
		public ArrayList<RequestBase> Value;
	}

	public static class ById
	{
		/**
		 * This is a boxed Integer, so it can be null, unlike an int, which would always hold a
		 * value such as 0. The same holds for every Integer, Boolean and Double field in this
		 * file.
		 */
		public Integer RequestId;
	}

	public static class ByIdResponse extends CoreResponseBase
	{
		public RequestBase Value;
	}

	/**
	 * This lookup needs both fields together. Its response carries a single RequestBase rather
	 * than a list.
	 */
	public static class ByIncidentAndEmail
	{
		public String EmailAddress;
		public Integer IncidentNumber;
	}

	public static class ByIncidentAndEmailResponse extends CoreResponseBase
	{
		public RequestBase Value;
	}

	public static class ByOtherSystemId
	{
		public String OtherSystemId;
	}

	public static class ByOtherSystemIdResponse extends CoreResponseBase
	{
		public RequestBase Value;
	}

	/**
	 * One reason and one date apply to every id in RequestIds, and the response returns a list of
	 * RequestBase.
	 */
	public static class Cancel
	{
		public String CancelReason;
		public Date DateCancelled;
		public ArrayList<Integer> RequestIds;
	}

	public static class CancelResponse extends CoreResponseBase
	{
		public ArrayList<RequestBase> Value;
	}

	public static class ChangeProblem
	{
		public Integer ProblemSid;
		public Integer RequestId;
	}

	public static class ChangeProblemResponse extends CoreResponseBase
	{
		public RequestBase Value;
	}

	public static class Close
	{
		public ArrayList<Integer> RequestIds;
	}

	public static class CloseResponse extends CoreResponseBase
	{
		public ArrayList<RequestBase> Value;
	}

	public static class Comments
	{
		public Integer RequestId;
	}

	public static class CommentsResponse extends CoreResponseBase
	{
		/**
		 * A single request's comments come back as one String. CommentsByRequestIdsResponse below
		 * keys one String per Integer in a Map instead.
		 */
		public String Value;
	}

	public static class CommentsByRequestIds
	{
		public ArrayList<Integer> RequestIds;
	}

	public static class CommentsByRequestIdsResponse extends CoreResponseBase
	{
		public Map<Integer, String> Value;
	}

	/**
	 * SearchResponse returns only Integer ids, not full records. ByIds can fetch the records from
	 * that list.
	 */
	public static class SearchResponse extends CoreResponseBase
	{
		public ArrayList<Integer> Value;
	}

	/**
	 * Most criteria are lists, so one field can match several values, for example Status holding
	 * two codes. Canceled, Closed and the other Boolean fields hold one flag each, and MaxResults
	 * caps the number of ids returned.
	 */
	public static class Search
	{
		public ArrayList<String> CallerEmail;
		public Boolean Canceled;
		public Boolean Closed;
		public Boolean DateInvtDoneIsNull;
		public ArrayList<Integer> DispatchTo;
		public GISExtent Extent;
		public Boolean FieldInvtDone;
		public Integer MaxResults;
		public ArrayList<Integer> ProblemSid;
		public ArrayList<Integer> RequestIds;
		public ArrayList<String> Status;
		public ArrayList<Integer> SubmitTo;
	}

	public static class RemoveWorkOrders
	{
		public Integer RequestId;
		/**
		 * Work order ids are Strings here while inspection ids in RemoveInspections are Integers.
		 * Each response's Value uses the same element type as its input list.
		 */
		public ArrayList<String> WorkOrderIds;
	}

	public static class RemoveWorkOrdersResponse extends CoreResponseBase
	{
		public ArrayList<String> Value;
	}

	public static class RemoveInspections
	{
		public ArrayList<Integer> InspectionIds;
		public Integer RequestId;
	}

	public static class RemoveInspectionsResponse extends CoreResponseBase
	{
		public ArrayList<Integer> Value;
	}

	public static class RequestWorkOrders
	{
		public ArrayList<Integer> RequestIds;
	}

	public static class RequestWorkOrdersResponse extends CoreResponseBase
	{
		public ArrayList<RequestWorkOrder> Value;
	}

	public static class RequestInspections
	{
		public ArrayList<Integer> RequestIds;
	}

	public static class RequestInspectionsResponse extends CoreResponseBase
	{
		public ArrayList<RequestInspection> Value;
	}

	/**
	 * Create has no RequestId, because the new record comes back as RequestBase in CreateResponse.
	 * Text1 to Text20 are declared in string sort order, so Text10 follows Text1; declaration
	 * order has no effect in Java.
	 */
	public static class Create
	{
		public String Address;
		public ArrayList<ServiceRequestAnswer> Answers;
		public String AptNum;
		public String CallerAcctNum;
		public String CallerAddress;
		public String CallerAptNum;
		public Date CallerCallTime;
		public String CallerCellPhone;
		public String CallerCity;
		public String CallerComments;
		public String CallerDistrict;
		public String CallerEmail;
		public String CallerFax;
		public String CallerFirstName;
		public String CallerHomePhone;
		public Boolean CallerIsFollowUpCall;
		public Boolean CallerIsOwner;
		public String CallerLastName;
		public String CallerMiddleInitial;
		public String CallerOtherPhone;
		public String CallerState;
		public String CallerText1;
		public String CallerText2;
		public String CallerText3;
		public String CallerText4;
		public String CallerText5;
		public String CallerType;
		public String CallerWorkPhone;
		public String CallerZip;
		public String City;
		public String Comments;
		/**
		 * Keys are Integer and values are String, so a numeric or date custom value has to be
		 * passed in text form.
		 */
		public Map<Integer, String> CustomFieldValues;
		public Date Date1;
		public Date Date2;
		public Date Date3;
		public Date Date4;
		public Date Date5;
		public String Details;
		public Integer DispatchTo;
		public String District;
		public String InitiatedByApp;
		public String Landmark;
		public String Location;
		public String MapPage;
		public Double Num1;
		public Double Num2;
		public Double Num3;
		public Double Num4;
		public Double Num5;
		public String OtherSystemId;
		public String Priority;
		public Integer ProblemSid;
		public String Shop;
		public String State;
		public String StreetName;
		public Integer SubmitTo;
		public String Text1;
		public String Text10;
		public String Text11;
		public String Text12;
		public String Text13;
		public String Text14;
		public String Text15;
		public String Text16;
		public String Text17;
		public String Text18;
		public String Text19;
		public String Text2;
		public String Text20;
		public String Text3;
		public String Text4;
		public String Text5;
		public String Text6;
		public String Text7;
		public String Text8;
		public String Text9;
		public String TileNo;
		public Double X;
		public Double Y;
		public String Zip;
	}

	public static class CreateResponse extends CoreResponseBase
	{
		public RequestBase Value;
	}

	public static class AddComments
	{
		public String Comments;
		public Integer RequestId;
	}

	/**
	 * This response declares no Value. Only what CoreResponseBase defines comes back from adding
	 * comments.
	 */
	public static class AddCommentsResponse extends CoreResponseBase
	{

	}

	public static class AssociateInspections
	{
		public ArrayList<Integer> InspectionIds;
		public Integer RequestId;
	}

	public static class AssociateInspectionsResponse extends CoreResponseBase
	{
		public ArrayList<Integer> Value;
	}

	public static class AssociateWorkOrders
	{
		public Integer RequestId;
		public ArrayList<String> WorkOrderIds;
	}

	public static class AssociateWorkOrdersResponse extends CoreResponseBase
	{
		public ArrayList<String> Value;
	}

	/**
	 * Both problem leaf lookups, by ProblemSid or by the three OtherSys strings, return the same
	 * ProblemLeafBase type.
	 */
	public static class ProblemLeafBySid
	{
		public Integer ProblemSid;
	}

	public static class ProblemLeafBySidResponse extends CoreResponseBase
	{
		public ProblemLeafBase Value;
	}

	public static class ProblemLeafByOtherSysCodeDescs
	{
		public String OtherSysCode;
		public String OtherSysDesc1;
		public String OtherSysDesc2;
	}

	public static class ProblemLeafByOtherSysCodeDescsResponse extends CoreResponseBase
	{
		public ProblemLeafBase Value;
	}

	public static class Problems
	{
		public Boolean ForPublicOnly;
	}

	public static class ProblemsResponse extends CoreResponseBase
	{
		public ArrayList<ProblemName> Value;
	}

	public static class QA
	{
		public Integer ProblemSid;
	}

	public static class QAResponse extends CoreResponseBase
	{
		public ProblemQA Value;
	}

	/**
	 * Move has both a WKT string and an X and Y pair next to WKID. The response returns the
	 * resulting location as a GISPoint.
	 */
	public static class Move
	{
		public Integer RequestId;
		public Integer WKID;
		public String WKT;
		public Double X;
		public Double Y;
	}

	public static class MoveResponse extends CoreResponseBase
	{
		public GISPoint Value;
	}

	public static class CustomFieldCategories
	{
		public Boolean IncludeInactive;
	}

	public static class CustomFieldCategoriesResponse extends CoreResponseBase
	{
		public ArrayList<CustFieldCategoryBase> Value;
	}

	public static class CustomFields
	{
		public ArrayList<Integer> RequestIds;
	}

	public static class CustomFieldsResponse extends CoreResponseBase
	{
		/**
		 * One list of ReqCustField is held per Integer key, and the matching input CustomFields
		 * takes a list of request ids.
		 */
		public Map<Integer, ArrayList<ReqCustField>> Value;
	}

	public static class TemplateCustomFields
	{
		public Integer ProblemSid;
	}

	public static class TemplateCustomFieldsResponse extends CoreResponseBase
	{
		public ArrayList<CategoryCustField> Value;
	}

	/**
	 * Statuses has no fields, but the empty class still gives this call its own request type,
	 * distinct from every other call.
	 */
	public static class Statuses
	{

	}

	public static class StatusesResponse extends CoreResponseBase
	{
		public ArrayList<CodeDesc> Value;
	}

	/**
	 * RequestId picks the record to change, and the other fields carry new values. Effort is a
	 * BigDecimal while Num1 to Num5 are Double, so Effort keeps exact decimal digits.
	 */
	public static class Update
	{
		public String Address;
		public Map<Integer, String> CustomFieldValues;
		public Date Date1;
		public Date Date2;
		public Date Date3;
		public Date Date4;
		public Date Date5;
		public Integer DispatchTo;
		public String District;
		public BigDecimal Effort;
		public Boolean Emergency;
		public Boolean Investigation;
		public String MapPage;
		public Double Num1;
		public Double Num2;
		public Double Num3;
		public Double Num4;
		public Double Num5;
		public String OtherSystemId;
		public String Priority;
		public Integer ProjectSid;
		public Date ProjectedFinishDate;
		public Integer RequestId;
		public String Shop;
		public String Status;
		public Integer SubmitTo;
		public Date DateInvtDone;
		public String Text1;
		public String Text10;
		public String Text11;
		public String Text12;
		public String Text13;
		public String Text14;
		public String Text15;
		public String Text16;
		public String Text17;
		public String Text18;
		public String Text19;
		public String Text2;
		public String Text20;
		public String Text3;
		public String Text4;
		public String Text5;
		public String Text6;
		public String Text7;
		public String Text8;
		public String Text9;
		public String TileNo;
		public Boolean WONeeded;
	}

	public static class UpdateResponse extends CoreResponseBase
	{
		public RequestBase Value;
	}
}
