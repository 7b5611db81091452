/*
 * Turns each typed PLL request into a call on the inherited makeRequest, pairing it with a fixed
 * relative path and the response class to decode into, and returns that result unchanged. Callers
 * pick an operation purely by overload: the method name chooses the service group and the static
 * type of the argument chooses the operation, so no caller builds a path or names a response
 * class. The only state is what the constructors hand to ServicesBase, a parser and optionally an
 * endpoint URL. The methods here keep no state of their own and need no call order.
 */
package com.pelnetix.core;

import java.net.URL;

/**
 * Implementing ServicesPLL ties each method signature here to one declared in that interface; an
 * overload added only in this class is not visible to code that holds a ServicesPLL reference.
 */
public class ServicesPLLImpl extends ServicesBase implements ServicesPLL
{
	/**
	 * Passes the parser on without an endpoint, so the endpoint used is whatever the one-argument
	 * constructor of ServicesBase sets up.
	 */
	public ServicesPLLImpl(ServicesJsonParser parser)
	{
		super(parser);
	}

	/**
	 * Passes both the endpoint URL and the parser to ServicesBase unchanged; neither is checked or
	 * stored in this class.
	 */
	public ServicesPLLImpl(URL endpoint, ServicesJsonParser parser)
	{
		super(endpoint, parser);
	}

	/**
	 * The path, request type and response class must stay in step. The path is "PLL/", then the
	 * service class name without "Service", then "/" and the request class name. For example,
	 * CaseCorrectionsService.Add maps to "PLL/CaseCorrections/Add" and expects
	 * CaseCorrectionsService.AddResponse. makeRequest returns the type of the class passed as its
	 * third argument, so the compiler checks it against the method's return type.
	 */
	public CaseCorrectionsService.AddResponse CaseCorrections(CaseCorrectionsService.Add operation)
	{
		// The eight CaseCorrections overloads differ only in parameter type, so a call written as
		// CaseCorrections(null) is rejected by the compiler as ambiguous; a null must be cast to
		// one request type to pick an overload.
		return makeRequest("PLL/CaseCorrections/Add", operation, CaseCorrectionsService.AddResponse.class);
	}
	/**
	 * CaseCorrectionsService.ApplyMobileChanges and CaseTaskService.ApplyMobileChanges share a
	 * simple name but are different nested types, so each resolves to its own group and path:
	 * PLL/CaseCorrections/ApplyMobileChanges here and PLL/CaseTask/ApplyMobileChanges further
	 * down.
	 */
	public CaseCorrectionsService.ApplyMobileChangesResponse CaseCorrections(CaseCorrectionsService.ApplyMobileChanges operation)
	{
		return makeRequest("PLL/CaseCorrections/ApplyMobileChanges", operation, CaseCorrectionsService.ApplyMobileChangesResponse.class);
	}
	/**
	 * The request name ByCaTaskIds also appears under CaseTaskComments and CaseTaskResults, and
	 * only the group segment changes, for example PLL/CaseCorrections/ByCaTaskIds here against
	 * PLL/CaseTaskResults/ByCaTaskIds below.
	 */
	public CaseCorrectionsService.ByCaTaskIdsResponse CaseCorrections(CaseCorrectionsService.ByCaTaskIds operation)
	{
		return makeRequest("PLL/CaseCorrections/ByCaTaskIds", operation, CaseCorrectionsService.ByCaTaskIdsResponse.class);
	}
	public CaseCorrectionsService.DeleteResponse CaseCorrections(CaseCorrectionsService.Delete operation)
	{
		return makeRequest("PLL/CaseCorrections/Delete", operation, CaseCorrectionsService.DeleteResponse.class);
	}
	/**
	 * Within each group the overloads run in alphabetical order of the request class name, from
	 * Add through Update here, so the place for a new operation follows from its name.
	 */
	public CaseCorrectionsService.GetListResponse CaseCorrections(CaseCorrectionsService.GetList operation)
	{
		return makeRequest("PLL/CaseCorrections/GetList", operation, CaseCorrectionsService.GetListResponse.class);
	}
	public CaseCorrectionsService.GetMobileChangesResponse CaseCorrections(CaseCorrectionsService.GetMobileChanges operation)
	{
		return makeRequest("PLL/CaseCorrections/GetMobileChanges", operation, CaseCorrectionsService.GetMobileChangesResponse.class);
	}
	/**
	 * Path and response class are written as literals, so renaming SearchObject in
	 * CaseCorrectionsService needs the string here edited too; the compiler checks the class names
	 * but not the path text.
	 */
	public CaseCorrectionsService.SearchObjectResponse CaseCorrections(CaseCorrectionsService.SearchObject operation)
	{
		return makeRequest("PLL/CaseCorrections/SearchObject", operation, CaseCorrectionsService.SearchObjectResponse.class);
	}
	public CaseCorrectionsService.UpdateResponse CaseCorrections(CaseCorrectionsService.Update operation)
	{
		return makeRequest("PLL/CaseCorrections/Update", operation, CaseCorrectionsService.UpdateResponse.class);
	}
	/**
	 * CaseCorrStatusService yields the segment CaseCorrStatus, a separate group from
	 * CaseCorrections despite the shared start. These overloads accept only CaseCorrStatusService
	 * request types, so a CaseCorrectionsService request passed to CaseCorrStatus fails to compile
	 * instead of reaching the wrong path.
	 */
	public CaseCorrStatusService.AddResponse CaseCorrStatus(CaseCorrStatusService.Add operation)
	{
		return makeRequest("PLL/CaseCorrStatus/Add", operation, CaseCorrStatusService.AddResponse.class);
	}
	/**
	 * The request name is copied letter for letter into the path, so ByCaCorrectionsIds gives
	 * PLL/CaseCorrStatus/ByCaCorrectionsIds and not a shortened form.
	 */
	public CaseCorrStatusService.ByCaCorrectionsIdsResponse CaseCorrStatus(CaseCorrStatusService.ByCaCorrectionsIds operation)
	{
		return makeRequest("PLL/CaseCorrStatus/ByCaCorrectionsIds", operation, CaseCorrStatusService.ByCaCorrectionsIdsResponse.class);
	}
	public CaseCorrStatusService.DeleteResponse CaseCorrStatus(CaseCorrStatusService.Delete operation)
	{
		return makeRequest("PLL/CaseCorrStatus/Delete", operation, CaseCorrStatusService.DeleteResponse.class);
	}
	public CaseCorrStatusService.GetListResponse CaseCorrStatus(CaseCorrStatusService.GetList operation)
	{
		return makeRequest("PLL/CaseCorrStatus/GetList", operation, CaseCorrStatusService.GetListResponse.class);
	}
	public CaseCorrStatusService.SearchObjectResponse CaseCorrStatus(CaseCorrStatusService.SearchObject operation)
	{
		return makeRequest("PLL/CaseCorrStatus/SearchObject", operation, CaseCorrStatusService.SearchObjectResponse.class);
	}
	public CaseCorrStatusService.UpdateResponse CaseCorrStatus(CaseCorrStatusService.Update operation)
	{
		return makeRequest("PLL/CaseCorrStatus/Update", operation, CaseCorrStatusService.UpdateResponse.class);
	}
	/**
	 * CaseObject has the most overloads, 29, all in the same three-part shape. A request class
	 * added to CaseObjectService needs a matching response class and a path ending in the
	 * request's exact simple name.
	 */
	public CaseObjectService.AddResponse CaseObject(CaseObjectService.Add operation)
	{
		return makeRequest("PLL/CaseObject/Add", operation, CaseObjectService.AddResponse.class);
	}
	public CaseObjectService.ByIdsResponse CaseObject(CaseObjectService.ByIds operation)
	{
		return makeRequest("PLL/CaseObject/ByIds", operation, CaseObjectService.ByIdsResponse.class);
	}
	/**
	 * CaseRenumber keeps its Case prefix in the path, giving PLL/CaseObject/CaseRenumber; the
	 * group name is not stripped from request names that repeat it.
	 */
	public CaseObjectService.CaseRenumberResponse CaseObject(CaseObjectService.CaseRenumber operation)
	{
		return makeRequest("PLL/CaseObject/CaseRenumber", operation, CaseObjectService.CaseRenumberResponse.class);
	}
	public CaseObjectService.CheckCaseStatusForInspectionResponse CaseObject(CaseObjectService.CheckCaseStatusForInspection operation)
	{
		return makeRequest("PLL/CaseObject/CheckCaseStatusForInspection", operation, CaseObjectService.CheckCaseStatusForInspectionResponse.class);
	}
	public CaseObjectService.DeleteResponse CaseObject(CaseObjectService.Delete operation)
	{
		return makeRequest("PLL/CaseObject/Delete", operation, CaseObjectService.DeleteResponse.class);
	}
	/**
	 * Delete and DeleteById are distinct request types with distinct paths and response classes.
	 * Which one runs is fixed at compile time by the argument's declared type, not by a flag
	 * inside the request.
	 */
	public CaseObjectService.DeleteByIdResponse CaseObject(CaseObjectService.DeleteById operation)
	{
		return makeRequest("PLL/CaseObject/DeleteById", operation, CaseObjectService.DeleteByIdResponse.class);
	}
	public CaseObjectService.DeleteParentChildRelationshipsResponse CaseObject(CaseObjectService.DeleteParentChildRelationships operation)
	{
		return makeRequest("PLL/CaseObject/DeleteParentChildRelationships", operation, CaseObjectService.DeleteParentChildRelationshipsResponse.class);
	}
	/**
	 * Both Tmp and Temp spellings occur, as in DeleteTmpById, GetTmpList and SearchTemp. Each path
	 * copies its class name exactly, so neither form may be normalised to the other.
	 */
	public CaseObjectService.DeleteTmpByIdResponse CaseObject(CaseObjectService.DeleteTmpById operation)
	{
		return makeRequest("PLL/CaseObject/DeleteTmpById", operation, CaseObjectService.DeleteTmpByIdResponse.class);
	}
	public CaseObjectService.ExpireCasesResponse CaseObject(CaseObjectService.ExpireCases operation)
	{
		return makeRequest("PLL/CaseObject/ExpireCases", operation, CaseObjectService.ExpireCasesResponse.class);
	}
	/**
	 * Only the service class sheds its Service suffix. The request class ExpireCasesService keeps
	 * it, so the path is PLL/CaseObject/ExpireCasesService, distinct from
	 * PLL/CaseObject/ExpireCases just above.
	 */
	public CaseObjectService.ExpireCasesServiceResponse CaseObject(CaseObjectService.ExpireCasesService operation)
	{
		return makeRequest("PLL/CaseObject/ExpireCasesService", operation, CaseObjectService.ExpireCasesServiceResponse.class);
	}
	/**
	 * Letter case in the path follows the class name exactly: ExpireWipCases gives ExpireWipCases,
	 * while FinalWIPSave, WIPAdd and WIPUpdate keep WIP in capitals.
	 */
	public CaseObjectService.ExpireWipCasesResponse CaseObject(CaseObjectService.ExpireWipCases operation)
	{
		return makeRequest("PLL/CaseObject/ExpireWipCases", operation, CaseObjectService.ExpireWipCasesResponse.class);
	}
	public CaseObjectService.FinalWIPSaveResponse CaseObject(CaseObjectService.FinalWIPSave operation)
	{
		return makeRequest("PLL/CaseObject/FinalWIPSave", operation, CaseObjectService.FinalWIPSaveResponse.class);
	}
	public CaseObjectService.GetCloneCasesByIdResponse CaseObject(CaseObjectService.GetCloneCasesById operation)
	{
		return makeRequest("PLL/CaseObject/GetCloneCasesById", operation, CaseObjectService.GetCloneCasesByIdResponse.class);
	}
	public CaseObjectService.GetInfoResponse CaseObject(CaseObjectService.GetInfo operation)
	{
		return makeRequest("PLL/CaseObject/GetInfo", operation, CaseObjectService.GetInfoResponse.class);
	}
	public CaseObjectService.GetListResponse CaseObject(CaseObjectService.GetList operation)
	{
		return makeRequest("PLL/CaseObject/GetList", operation, CaseObjectService.GetListResponse.class);
	}
	public CaseObjectService.GetMobileChangesResponse CaseObject(CaseObjectService.GetMobileChanges operation)
	{
		return makeRequest("PLL/CaseObject/GetMobileChanges", operation, CaseObjectService.GetMobileChangesResponse.class);
	}
	public CaseObjectService.GetPaymentListResponse CaseObject(CaseObjectService.GetPaymentList operation)
	{
		return makeRequest("PLL/CaseObject/GetPaymentList", operation, CaseObjectService.GetPaymentListResponse.class);
	}
	public CaseObjectService.GetSrByIdResponse CaseObject(CaseObjectService.GetSrById operation)
	{
		return makeRequest("PLL/CaseObject/GetSrById", operation, CaseObjectService.GetSrByIdResponse.class);
	}
	public CaseObjectService.GetTmpListResponse CaseObject(CaseObjectService.GetTmpList operation)
	{
		return makeRequest("PLL/CaseObject/GetTmpList", operation, CaseObjectService.GetTmpListResponse.class);
	}
	public CaseObjectService.GetWithFeesDueResponse CaseObject(CaseObjectService.GetWithFeesDue operation)
	{
		return makeRequest("PLL/CaseObject/GetWithFeesDue", operation, CaseObjectService.GetWithFeesDueResponse.class);
	}
	public CaseObjectService.GetWoByIdResponse CaseObject(CaseObjectService.GetWoById operation)
	{
		return makeRequest("PLL/CaseObject/GetWoById", operation, CaseObjectService.GetWoByIdResponse.class);
	}
	public CaseObjectService.SearchObjectResponse CaseObject(CaseObjectService.SearchObject operation)
	{
		return makeRequest("PLL/CaseObject/SearchObject", operation, CaseObjectService.SearchObjectResponse.class);
	}
	public CaseObjectService.SearchTempResponse CaseObject(CaseObjectService.SearchTemp operation)
	{
		return makeRequest("PLL/CaseObject/SearchTemp", operation, CaseObjectService.SearchTempResponse.class);
	}
	public CaseObjectService.UpdateResponse CaseObject(CaseObjectService.Update operation)
	{
		return makeRequest("PLL/CaseObject/Update", operation, CaseObjectService.UpdateResponse.class);
	}
	public CaseObjectService.UpdateExpirationDateResponse CaseObject(CaseObjectService.UpdateExpirationDate operation)
	{
		return makeRequest("PLL/CaseObject/UpdateExpirationDate", operation, CaseObjectService.UpdateExpirationDateResponse.class);
	}
	/**
	 * By the same rule as ExpireCasesService, the trailing Service here belongs to the request
	 * name and stays in the path.
	 */
	public CaseObjectService.UpdateExpireCasesServiceResponse CaseObject(CaseObjectService.UpdateExpireCasesService operation)
	{
		return makeRequest("PLL/CaseObject/UpdateExpireCasesService", operation, CaseObjectService.UpdateExpireCasesServiceResponse.class);
	}
	public CaseObjectService.UpdateUtilityResponse CaseObject(CaseObjectService.UpdateUtility operation)
	{
		return makeRequest("PLL/CaseObject/UpdateUtility", operation, CaseObjectService.UpdateUtilityResponse.class);
	}
	public CaseObjectService.WIPAddResponse CaseObject(CaseObjectService.WIPAdd operation)
	{
		return makeRequest("PLL/CaseObject/WIPAdd", operation, CaseObjectService.WIPAddResponse.class);
	}
	public CaseObjectService.WIPUpdateResponse CaseObject(CaseObjectService.WIPUpdate operation)
	{
		return makeRequest("PLL/CaseObject/WIPUpdate", operation, CaseObjectService.WIPUpdateResponse.class);
	}
	/**
	 * CaseTaskComments is its own method name, matching CaseTaskCommentsService, so it shares no
	 * overload set with CaseTask even though one name begins with the other.
	 */
	public CaseTaskCommentsService.AddResponse CaseTaskComments(CaseTaskCommentsService.Add operation)
	{
		return makeRequest("PLL/CaseTaskComments/Add", operation, CaseTaskCommentsService.AddResponse.class);
	}
	public CaseTaskCommentsService.ByCaTaskIdsResponse CaseTaskComments(CaseTaskCommentsService.ByCaTaskIds operation)
	{
		return makeRequest("PLL/CaseTaskComments/ByCaTaskIds", operation, CaseTaskCommentsService.ByCaTaskIdsResponse.class);
	}
	public CaseTaskCommentsService.DeleteResponse CaseTaskComments(CaseTaskCommentsService.Delete operation)
	{
		return makeRequest("PLL/CaseTaskComments/Delete", operation, CaseTaskCommentsService.DeleteResponse.class);
	}
	public CaseTaskCommentsService.GetListResponse CaseTaskComments(CaseTaskCommentsService.GetList operation)
	{
		return makeRequest("PLL/CaseTaskComments/GetList", operation, CaseTaskCommentsService.GetListResponse.class);
	}
	/**
	 * Search and SearchObject are separate operations in this group, each with its own path and
	 * response class; the same pair appears under CaseTask and CaseTaskResults.
	 */
	public CaseTaskCommentsService.SearchResponse CaseTaskComments(CaseTaskCommentsService.Search operation)
	{
		return makeRequest("PLL/CaseTaskComments/Search", operation, CaseTaskCommentsService.SearchResponse.class);
	}
	public CaseTaskCommentsService.SearchObjectResponse CaseTaskComments(CaseTaskCommentsService.SearchObject operation)
	{
		return makeRequest("PLL/CaseTaskComments/SearchObject", operation, CaseTaskCommentsService.SearchObjectResponse.class);
	}
	public CaseTaskCommentsService.UpdateResponse CaseTaskComments(CaseTaskCommentsService.Update operation)
	{
		return makeRequest("PLL/CaseTaskComments/Update", operation, CaseTaskCommentsService.UpdateResponse.class);
	}
	/**
	 * A CaseTaskService.Search passed to CaseTaskResults or CaseTaskComments does not compile,
	 * because those overload sets accept only their own service's nested types; mixing groups
	 * fails at build time rather than reaching the wrong path.
	 */
	public CaseTaskService.AddResponse CaseTask(CaseTaskService.Add operation)
	{
		return makeRequest("PLL/CaseTask/Add", operation, CaseTaskService.AddResponse.class);
	}
	public CaseTaskService.ApplyMobileChangesResponse CaseTask(CaseTaskService.ApplyMobileChanges operation)
	{
		return makeRequest("PLL/CaseTask/ApplyMobileChanges", operation, CaseTaskService.ApplyMobileChangesResponse.class);
	}
	public CaseTaskService.ByCaObjectIdResponse CaseTask(CaseTaskService.ByCaObjectId operation)
	{
		return makeRequest("PLL/CaseTask/ByCaObjectId", operation, CaseTaskService.ByCaObjectIdResponse.class);
	}
	public CaseTaskService.ByIdsResponse CaseTask(CaseTaskService.ByIds operation)
	{
		return makeRequest("PLL/CaseTask/ByIds", operation, CaseTaskService.ByIdsResponse.class);
	}
	public CaseTaskService.CancelInspectionResponse CaseTask(CaseTaskService.CancelInspection operation)
	{
		return makeRequest("PLL/CaseTask/CancelInspection", operation, CaseTaskService.CancelInspectionResponse.class);
	}
	public CaseTaskService.DeleteResponse CaseTask(CaseTaskService.Delete operation)
	{
		return makeRequest("PLL/CaseTask/Delete", operation, CaseTaskService.DeleteResponse.class);
	}
	public CaseTaskService.DeleteByCaObjectIdResponse CaseTask(CaseTaskService.DeleteByCaObjectId operation)
	{
		return makeRequest("PLL/CaseTask/DeleteByCaObjectId", operation, CaseTaskService.DeleteByCaObjectIdResponse.class);
	}
	public CaseTaskService.GetListResponse CaseTask(CaseTaskService.GetList operation)
	{
		return makeRequest("PLL/CaseTask/GetList", operation, CaseTaskService.GetListResponse.class);
	}
	public CaseTaskService.GetMobileChangesResponse CaseTask(CaseTaskService.GetMobileChanges operation)
	{
		return makeRequest("PLL/CaseTask/GetMobileChanges", operation, CaseTaskService.GetMobileChangesResponse.class);
	}
	public CaseTaskService.InspectionRequestResponse CaseTask(CaseTaskService.InspectionRequest operation)
	{
		return makeRequest("PLL/CaseTask/InspectionRequest", operation, CaseTaskService.InspectionRequestResponse.class);
	}
	public CaseTaskService.SearchResponse CaseTask(CaseTaskService.Search operation)
	{
		return makeRequest("PLL/CaseTask/Search", operation, CaseTaskService.SearchResponse.class);
	}
	public CaseTaskService.SearchObjectResponse CaseTask(CaseTaskService.SearchObject operation)
	{
		return makeRequest("PLL/CaseTask/SearchObject", operation, CaseTaskService.SearchObjectResponse.class);
	}
	public CaseTaskService.SetResultResponse CaseTask(CaseTaskService.SetResult operation)
	{
		return makeRequest("PLL/CaseTask/SetResult", operation, CaseTaskService.SetResultResponse.class);
	}
	public CaseTaskService.UpdateResponse CaseTask(CaseTaskService.Update operation)
	{
		return makeRequest("PLL/CaseTask/Update", operation, CaseTaskService.UpdateResponse.class);
	}
	public CaseTaskService.UpdateStartEndPointsResponse CaseTask(CaseTaskService.UpdateStartEndPoints operation)
	{
		return makeRequest("PLL/CaseTask/UpdateStartEndPoints", operation, CaseTaskService.UpdateStartEndPointsResponse.class);
	}
	/**
	 * CaseTaskResults has the same seven operations as CaseTaskComments (Add, ByCaTaskIds, Delete,
	 * GetList, Search, SearchObject and Update) but takes CaseTaskResultsService types, so neither
	 * group can resolve to the other's paths.
	 */
	public CaseTaskResultsService.AddResponse CaseTaskResults(CaseTaskResultsService.Add operation)
	{
		return makeRequest("PLL/CaseTaskResults/Add", operation, CaseTaskResultsService.AddResponse.class);
	}
	public CaseTaskResultsService.ByCaTaskIdsResponse CaseTaskResults(CaseTaskResultsService.ByCaTaskIds operation)
	{
		return makeRequest("PLL/CaseTaskResults/ByCaTaskIds", operation, CaseTaskResultsService.ByCaTaskIdsResponse.class);
	}
	public CaseTaskResultsService.DeleteResponse CaseTaskResults(CaseTaskResultsService.Delete operation)
	{
		return makeRequest("PLL/CaseTaskResults/Delete", operation, CaseTaskResultsService.DeleteResponse.class);
	}
	public CaseTaskResultsService.GetListResponse CaseTaskResults(CaseTaskResultsService.GetList operation)
	{
		return makeRequest("PLL/CaseTaskResults/GetList", operation, CaseTaskResultsService.GetListResponse.class);
	}
	public CaseTaskResultsService.SearchResponse CaseTaskResults(CaseTaskResultsService.Search operation)
	{
		return makeRequest("PLL/CaseTaskResults/Search", operation, CaseTaskResultsService.SearchResponse.class);
	}
	public CaseTaskResultsService.SearchObjectResponse CaseTaskResults(CaseTaskResultsService.SearchObject operation)
	{
		return makeRequest("PLL/CaseTaskResults/SearchObject", operation, CaseTaskResultsService.SearchObjectResponse.class);
	}
	/**
	 * As in every overload, makeRequest's result is returned as is; no checking, wrapping or error
	 * handling happens in this class.
	 */
	public CaseTaskResultsService.UpdateResponse CaseTaskResults(CaseTaskResultsService.Update operation)
	{
		return makeRequest("PLL/CaseTaskResults/Update", operation, CaseTaskResultsService.UpdateResponse.class);
	}
}
