package com.pelnetix.core;

import java.net.URL;

/**
 * Client-side entry point for the PLL services. Every method is a single call to makeRequest with
 * a fixed path, the request object and the expected response class. Nothing here validates input,
 * retries or catches errors, so whatever makeRequest does on failure reaches the caller unchanged.
 */
public class ServicesPLLImpl extends ServicesBase implements ServicesPLL
{
	/**
	 * Supplies only the parser and leaves the endpoint to ServicesBase. Use the two-argument form
	 * to target a specific server URL.
	 */
	public ServicesPLLImpl(ServicesJsonParser parser)
	{
		super(parser);
	}

	/**
	 * Both arguments are passed straight to ServicesBase, and this class keeps no copy of either.
	 */
	public ServicesPLLImpl(URL endpoint, ServicesJsonParser parser)
	{
		super(endpoint, parser);
	}

	/**
	 * The path, request type and response class must stay in step. The path is "PLL/", then the
	 * service class name without "Service", then "/" and the request class name. For example,
	 * CaseCorrectionsService.Add maps to "PLL/CaseCorrections/Add" and expects
	 * CaseCorrectionsService.AddResponse. The cast assumes makeRequest returns an instance of the
	 * class passed as its third argument. If the cast type and that class ever differ, the error
	 * appears only at runtime, not at compile time.
	 */
	@SuppressWarnings("unchecked")
	public CaseCorrectionsService.AddResponse CaseCorrections(CaseCorrectionsService.Add operation)
	{
		return (CaseCorrectionsService.AddResponse)makeRequest("PLL/CaseCorrections/Add", operation, CaseCorrectionsService.AddResponse.class);
	}
	/**
	 * Within one service all methods share a name and differ only in the request type. The
	 * overload is therefore chosen from the argument's static type. A bare null argument does not
	 * compile, because it matches every overload; cast it to the intended request class.
	 */
	@SuppressWarnings("unchecked")
	public CaseCorrectionsService.ApplyMobileChangesResponse CaseCorrections(CaseCorrectionsService.ApplyMobileChanges operation)
	{
		return (CaseCorrectionsService.ApplyMobileChangesResponse)makeRequest("PLL/CaseCorrections/ApplyMobileChanges", operation, CaseCorrectionsService.ApplyMobileChangesResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseCorrectionsService.ByCaTaskIdsResponse CaseCorrections(CaseCorrectionsService.ByCaTaskIds operation)
	{
		return (CaseCorrectionsService.ByCaTaskIdsResponse)makeRequest("PLL/CaseCorrections/ByCaTaskIds", operation, CaseCorrectionsService.ByCaTaskIdsResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseCorrectionsService.DeleteResponse CaseCorrections(CaseCorrectionsService.Delete operation)
	{
		return (CaseCorrectionsService.DeleteResponse)makeRequest("PLL/CaseCorrections/Delete", operation, CaseCorrectionsService.DeleteResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseCorrectionsService.GetListResponse CaseCorrections(CaseCorrectionsService.GetList operation)
	{
		return (CaseCorrectionsService.GetListResponse)makeRequest("PLL/CaseCorrections/GetList", operation, CaseCorrectionsService.GetListResponse.class);
	}
	/**
	 * ApplyMobileChanges and GetMobileChanges also exist in CaseObject and CaseTask, each with its
	 * own request and response classes. A request built from one service's class only ever reaches
	 * that service's path.
	 */
	@SuppressWarnings("unchecked")
	public CaseCorrectionsService.GetMobileChangesResponse CaseCorrections(CaseCorrectionsService.GetMobileChanges operation)
	{
		return (CaseCorrectionsService.GetMobileChangesResponse)makeRequest("PLL/CaseCorrections/GetMobileChanges", operation, CaseCorrectionsService.GetMobileChangesResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseCorrectionsService.SearchObjectResponse CaseCorrections(CaseCorrectionsService.SearchObject operation)
	{
		return (CaseCorrectionsService.SearchObjectResponse)makeRequest("PLL/CaseCorrections/SearchObject", operation, CaseCorrectionsService.SearchObjectResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseCorrectionsService.UpdateResponse CaseCorrections(CaseCorrectionsService.Update operation)
	{
		return (CaseCorrectionsService.UpdateResponse)makeRequest("PLL/CaseCorrections/Update", operation, CaseCorrectionsService.UpdateResponse.class);
	}
	/**
	 * The CaseCorrStatus group follows the same pattern. Its path segment is the class name
	 * without "Service", here "CaseCorrStatus", not the longer "CaseCorrections" used above.
	 */
	@SuppressWarnings("unchecked")
	public CaseCorrStatusService.AddResponse CaseCorrStatus(CaseCorrStatusService.Add operation)
	{
		return (CaseCorrStatusService.AddResponse)makeRequest("PLL/CaseCorrStatus/Add", operation, CaseCorrStatusService.AddResponse.class);
	}
	/**
	 * The path copies the request class name exactly, including the plural "Ids" in
	 * ByCaCorrectionsIds.
	 */
	@SuppressWarnings("unchecked")
	public CaseCorrStatusService.ByCaCorrectionsIdsResponse CaseCorrStatus(CaseCorrStatusService.ByCaCorrectionsIds operation)
	{
		return (CaseCorrStatusService.ByCaCorrectionsIdsResponse)makeRequest("PLL/CaseCorrStatus/ByCaCorrectionsIds", operation, CaseCorrStatusService.ByCaCorrectionsIdsResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseCorrStatusService.DeleteResponse CaseCorrStatus(CaseCorrStatusService.Delete operation)
	{
		return (CaseCorrStatusService.DeleteResponse)makeRequest("PLL/CaseCorrStatus/Delete", operation, CaseCorrStatusService.DeleteResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseCorrStatusService.GetListResponse CaseCorrStatus(CaseCorrStatusService.GetList operation)
	{
		return (CaseCorrStatusService.GetListResponse)makeRequest("PLL/CaseCorrStatus/GetList", operation, CaseCorrStatusService.GetListResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseCorrStatusService.SearchObjectResponse CaseCorrStatus(CaseCorrStatusService.SearchObject operation)
	{
		return (CaseCorrStatusService.SearchObjectResponse)makeRequest("PLL/CaseCorrStatus/SearchObject", operation, CaseCorrStatusService.SearchObjectResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseCorrStatusService.UpdateResponse CaseCorrStatus(CaseCorrStatusService.Update operation)
	{
		return (CaseCorrStatusService.UpdateResponse)makeRequest("PLL/CaseCorrStatus/Update", operation, CaseCorrStatusService.UpdateResponse.class);
	}
	/**
	 * CaseObject has the most endpoints, and several names differ by only one word, such as
	 * Delete, DeleteById and DeleteTmpById. When copying a method to add a new endpoint, change
	 * all three of the path, request class and response class together. A stale path would send
	 * the new request type to an existing endpoint.
	 */
	@SuppressWarnings("unchecked")
	public CaseObjectService.AddResponse CaseObject(CaseObjectService.Add operation)
	{
		return (CaseObjectService.AddResponse)makeRequest("PLL/CaseObject/Add", operation, CaseObjectService.AddResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseObjectService.ByIdsResponse CaseObject(CaseObjectService.ByIds operation)
	{
		return (CaseObjectService.ByIdsResponse)makeRequest("PLL/CaseObject/ByIds", operation, CaseObjectService.ByIdsResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseObjectService.CaseRenumberResponse CaseObject(CaseObjectService.CaseRenumber operation)
	{
		return (CaseObjectService.CaseRenumberResponse)makeRequest("PLL/CaseObject/CaseRenumber", operation, CaseObjectService.CaseRenumberResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseObjectService.CheckCaseStatusForInspectionResponse CaseObject(CaseObjectService.CheckCaseStatusForInspection operation)
	{
		return (CaseObjectService.CheckCaseStatusForInspectionResponse)makeRequest("PLL/CaseObject/CheckCaseStatusForInspection", operation, CaseObjectService.CheckCaseStatusForInspectionResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseObjectService.DeleteResponse CaseObject(CaseObjectService.Delete operation)
	{
		return (CaseObjectService.DeleteResponse)makeRequest("PLL/CaseObject/Delete", operation, CaseObjectService.DeleteResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseObjectService.DeleteByIdResponse CaseObject(CaseObjectService.DeleteById operation)
	{
		return (CaseObjectService.DeleteByIdResponse)makeRequest("PLL/CaseObject/DeleteById", operation, CaseObjectService.DeleteByIdResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseObjectService.DeleteParentChildRelationshipsResponse CaseObject(CaseObjectService.DeleteParentChildRelationships operation)
	{
		return (CaseObjectService.DeleteParentChildRelationshipsResponse)makeRequest("PLL/CaseObject/DeleteParentChildRelationships", operation, CaseObjectService.DeleteParentChildRelationshipsResponse.class);
	}
	/**
	 * "Tmp" here and in GetTmpList differs from "Temp" in SearchTemp. Each path copies its own
	 * class name as it stands, so keep both spellings if either class is renamed.
	 */
	@SuppressWarnings("unchecked")
	public CaseObjectService.DeleteTmpByIdResponse CaseObject(CaseObjectService.DeleteTmpById operation)
	{
		return (CaseObjectService.DeleteTmpByIdResponse)makeRequest("PLL/CaseObject/DeleteTmpById", operation, CaseObjectService.DeleteTmpByIdResponse.class);
	}
	/**
	 * ExpireCases and ExpireCasesService are separate request types with separate paths. Which one
	 * is called depends only on the request class the caller builds.
	 */
	@SuppressWarnings("unchecked")
	public CaseObjectService.ExpireCasesResponse CaseObject(CaseObjectService.ExpireCases operation)
	{
		return (CaseObjectService.ExpireCasesResponse)makeRequest("PLL/CaseObject/ExpireCases", operation, CaseObjectService.ExpireCasesResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseObjectService.ExpireCasesServiceResponse CaseObject(CaseObjectService.ExpireCasesService operation)
	{
		return (CaseObjectService.ExpireCasesServiceResponse)makeRequest("PLL/CaseObject/ExpireCasesService", operation, CaseObjectService.ExpireCasesServiceResponse.class);
	}
	/**
	 * The path copies the class name's casing exactly: "Wip" here, but "WIP" in FinalWIPSave,
	 * WIPAdd and WIPUpdate. If either class is renamed, keep the string identical to the class
	 * name.
	 */
	@SuppressWarnings("unchecked")
	public CaseObjectService.ExpireWipCasesResponse CaseObject(CaseObjectService.ExpireWipCases operation)
	{
		return (CaseObjectService.ExpireWipCasesResponse)makeRequest("PLL/CaseObject/ExpireWipCases", operation, CaseObjectService.ExpireWipCasesResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseObjectService.FinalWIPSaveResponse CaseObject(CaseObjectService.FinalWIPSave operation)
	{
		return (CaseObjectService.FinalWIPSaveResponse)makeRequest("PLL/CaseObject/FinalWIPSave", operation, CaseObjectService.FinalWIPSaveResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseObjectService.GetCloneCasesByIdResponse CaseObject(CaseObjectService.GetCloneCasesById operation)
	{
		return (CaseObjectService.GetCloneCasesByIdResponse)makeRequest("PLL/CaseObject/GetCloneCasesById", operation, CaseObjectService.GetCloneCasesByIdResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseObjectService.GetInfoResponse CaseObject(CaseObjectService.GetInfo operation)
	{
		return (CaseObjectService.GetInfoResponse)makeRequest("PLL/CaseObject/GetInfo", operation, CaseObjectService.GetInfoResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseObjectService.GetListResponse CaseObject(CaseObjectService.GetList operation)
	{
		return (CaseObjectService.GetListResponse)makeRequest("PLL/CaseObject/GetList", operation, CaseObjectService.GetListResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseObjectService.GetMobileChangesResponse CaseObject(CaseObjectService.GetMobileChanges operation)
	{
		return (CaseObjectService.GetMobileChangesResponse)makeRequest("PLL/CaseObject/GetMobileChanges", operation, CaseObjectService.GetMobileChangesResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseObjectService.GetPaymentListResponse CaseObject(CaseObjectService.GetPaymentList operation)
	{
		return (CaseObjectService.GetPaymentListResponse)makeRequest("PLL/CaseObject/GetPaymentList", operation, CaseObjectService.GetPaymentListResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseObjectService.GetSrByIdResponse CaseObject(CaseObjectService.GetSrById operation)
	{
		return (CaseObjectService.GetSrByIdResponse)makeRequest("PLL/CaseObject/GetSrById", operation, CaseObjectService.GetSrByIdResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseObjectService.GetTmpListResponse CaseObject(CaseObjectService.GetTmpList operation)
	{
		return (CaseObjectService.GetTmpListResponse)makeRequest("PLL/CaseObject/GetTmpList", operation, CaseObjectService.GetTmpListResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseObjectService.GetWithFeesDueResponse CaseObject(CaseObjectService.GetWithFeesDue operation)
	{
		return (CaseObjectService.GetWithFeesDueResponse)makeRequest("PLL/CaseObject/GetWithFeesDue", operation, CaseObjectService.GetWithFeesDueResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseObjectService.GetWoByIdResponse CaseObject(CaseObjectService.GetWoById operation)
	{
		return (CaseObjectService.GetWoByIdResponse)makeRequest("PLL/CaseObject/GetWoById", operation, CaseObjectService.GetWoByIdResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseObjectService.SearchObjectResponse CaseObject(CaseObjectService.SearchObject operation)
	{
		return (CaseObjectService.SearchObjectResponse)makeRequest("PLL/CaseObject/SearchObject", operation, CaseObjectService.SearchObjectResponse.class);
	}
	/**
	 * SearchTemp and SearchObject return different response classes, so a result from one cannot
	 * be cast to the other.
	 */
	@SuppressWarnings("unchecked")
	public CaseObjectService.SearchTempResponse CaseObject(CaseObjectService.SearchTemp operation)
	{
		return (CaseObjectService.SearchTempResponse)makeRequest("PLL/CaseObject/SearchTemp", operation, CaseObjectService.SearchTempResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseObjectService.UpdateResponse CaseObject(CaseObjectService.Update operation)
	{
		return (CaseObjectService.UpdateResponse)makeRequest("PLL/CaseObject/Update", operation, CaseObjectService.UpdateResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseObjectService.UpdateExpirationDateResponse CaseObject(CaseObjectService.UpdateExpirationDate operation)
	{
		return (CaseObjectService.UpdateExpirationDateResponse)makeRequest("PLL/CaseObject/UpdateExpirationDate", operation, CaseObjectService.UpdateExpirationDateResponse.class);
	}
	/**
	 * UpdateExpireCasesService is a path of its own, separate from ExpireCasesService and from
	 * Update. Do not merge them when refactoring.
	 */
	@SuppressWarnings("unchecked")
	public CaseObjectService.UpdateExpireCasesServiceResponse CaseObject(CaseObjectService.UpdateExpireCasesService operation)
	{
		return (CaseObjectService.UpdateExpireCasesServiceResponse)makeRequest("PLL/CaseObject/UpdateExpireCasesService", operation, CaseObjectService.UpdateExpireCasesServiceResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseObjectService.UpdateUtilityResponse CaseObject(CaseObjectService.UpdateUtility operation)
	{
		return (CaseObjectService.UpdateUtilityResponse)makeRequest("PLL/CaseObject/UpdateUtility", operation, CaseObjectService.UpdateUtilityResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseObjectService.WIPAddResponse CaseObject(CaseObjectService.WIPAdd operation)
	{
		return (CaseObjectService.WIPAddResponse)makeRequest("PLL/CaseObject/WIPAdd", operation, CaseObjectService.WIPAddResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseObjectService.WIPUpdateResponse CaseObject(CaseObjectService.WIPUpdate operation)
	{
		return (CaseObjectService.WIPUpdateResponse)makeRequest("PLL/CaseObject/WIPUpdate", operation, CaseObjectService.WIPUpdateResponse.class);
	}
	/**
	 * CaseTaskComments offers both Search and SearchObject, each with its own path and response
	 * class. The same pair appears in CaseTask and CaseTaskResults.
	 */
	@SuppressWarnings("unchecked")
	public CaseTaskCommentsService.AddResponse CaseTaskComments(CaseTaskCommentsService.Add operation)
	{
		return (CaseTaskCommentsService.AddResponse)makeRequest("PLL/CaseTaskComments/Add", operation, CaseTaskCommentsService.AddResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseTaskCommentsService.ByCaTaskIdsResponse CaseTaskComments(CaseTaskCommentsService.ByCaTaskIds operation)
	{
		return (CaseTaskCommentsService.ByCaTaskIdsResponse)makeRequest("PLL/CaseTaskComments/ByCaTaskIds", operation, CaseTaskCommentsService.ByCaTaskIdsResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseTaskCommentsService.DeleteResponse CaseTaskComments(CaseTaskCommentsService.Delete operation)
	{
		return (CaseTaskCommentsService.DeleteResponse)makeRequest("PLL/CaseTaskComments/Delete", operation, CaseTaskCommentsService.DeleteResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseTaskCommentsService.GetListResponse CaseTaskComments(CaseTaskCommentsService.GetList operation)
	{
		return (CaseTaskCommentsService.GetListResponse)makeRequest("PLL/CaseTaskComments/GetList", operation, CaseTaskCommentsService.GetListResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseTaskCommentsService.SearchResponse CaseTaskComments(CaseTaskCommentsService.Search operation)
	{
		return (CaseTaskCommentsService.SearchResponse)makeRequest("PLL/CaseTaskComments/Search", operation, CaseTaskCommentsService.SearchResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseTaskCommentsService.SearchObjectResponse CaseTaskComments(CaseTaskCommentsService.SearchObject operation)
	{
		return (CaseTaskCommentsService.SearchObjectResponse)makeRequest("PLL/CaseTaskComments/SearchObject", operation, CaseTaskCommentsService.SearchObjectResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseTaskCommentsService.UpdateResponse CaseTaskComments(CaseTaskCommentsService.Update operation)
	{
		return (CaseTaskCommentsService.UpdateResponse)makeRequest("PLL/CaseTaskComments/Update", operation, CaseTaskCommentsService.UpdateResponse.class);
	}
	/**
	 * CaseTask has both ByIds and ByCaObjectId, and both Delete and DeleteByCaObjectId. Each is
	 * keyed by a different request class and returns a different response class.
	 */
	@SuppressWarnings("unchecked")
	public CaseTaskService.AddResponse CaseTask(CaseTaskService.Add operation)
	{
		return (CaseTaskService.AddResponse)makeRequest("PLL/CaseTask/Add", operation, CaseTaskService.AddResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseTaskService.ApplyMobileChangesResponse CaseTask(CaseTaskService.ApplyMobileChanges operation)
	{
		return (CaseTaskService.ApplyMobileChangesResponse)makeRequest("PLL/CaseTask/ApplyMobileChanges", operation, CaseTaskService.ApplyMobileChangesResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseTaskService.ByCaObjectIdResponse CaseTask(CaseTaskService.ByCaObjectId operation)
	{
		return (CaseTaskService.ByCaObjectIdResponse)makeRequest("PLL/CaseTask/ByCaObjectId", operation, CaseTaskService.ByCaObjectIdResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseTaskService.ByIdsResponse CaseTask(CaseTaskService.ByIds operation)
	{
		return (CaseTaskService.ByIdsResponse)makeRequest("PLL/CaseTask/ByIds", operation, CaseTaskService.ByIdsResponse.class);
	}
	/**
	 * CancelInspection and InspectionRequest are separate paths with separate response types.
	 * Neither call is routed through Update.
	 */
	@SuppressWarnings("unchecked")
	public CaseTaskService.CancelInspectionResponse CaseTask(CaseTaskService.CancelInspection operation)
	{
		return (CaseTaskService.CancelInspectionResponse)makeRequest("PLL/CaseTask/CancelInspection", operation, CaseTaskService.CancelInspectionResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseTaskService.DeleteResponse CaseTask(CaseTaskService.Delete operation)
	{
		return (CaseTaskService.DeleteResponse)makeRequest("PLL/CaseTask/Delete", operation, CaseTaskService.DeleteResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseTaskService.DeleteByCaObjectIdResponse CaseTask(CaseTaskService.DeleteByCaObjectId operation)
	{
		return (CaseTaskService.DeleteByCaObjectIdResponse)makeRequest("PLL/CaseTask/DeleteByCaObjectId", operation, CaseTaskService.DeleteByCaObjectIdResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseTaskService.GetListResponse CaseTask(CaseTaskService.GetList operation)
	{
		return (CaseTaskService.GetListResponse)makeRequest("PLL/CaseTask/GetList", operation, CaseTaskService.GetListResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseTaskService.GetMobileChangesResponse CaseTask(CaseTaskService.GetMobileChanges operation)
	{
		return (CaseTaskService.GetMobileChangesResponse)makeRequest("PLL/CaseTask/GetMobileChanges", operation, CaseTaskService.GetMobileChangesResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseTaskService.InspectionRequestResponse CaseTask(CaseTaskService.InspectionRequest operation)
	{
		return (CaseTaskService.InspectionRequestResponse)makeRequest("PLL/CaseTask/InspectionRequest", operation, CaseTaskService.InspectionRequestResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseTaskService.SearchResponse CaseTask(CaseTaskService.Search operation)
	{
		return (CaseTaskService.SearchResponse)makeRequest("PLL/CaseTask/Search", operation, CaseTaskService.SearchResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseTaskService.SearchObjectResponse CaseTask(CaseTaskService.SearchObject operation)
	{
		return (CaseTaskService.SearchObjectResponse)makeRequest("PLL/CaseTask/SearchObject", operation, CaseTaskService.SearchObjectResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseTaskService.SetResultResponse CaseTask(CaseTaskService.SetResult operation)
	{
		return (CaseTaskService.SetResultResponse)makeRequest("PLL/CaseTask/SetResult", operation, CaseTaskService.SetResultResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseTaskService.UpdateResponse CaseTask(CaseTaskService.Update operation)
	{
		return (CaseTaskService.UpdateResponse)makeRequest("PLL/CaseTask/Update", operation, CaseTaskService.UpdateResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseTaskService.UpdateStartEndPointsResponse CaseTask(CaseTaskService.UpdateStartEndPoints operation)
	{
		return (CaseTaskService.UpdateStartEndPointsResponse)makeRequest("PLL/CaseTask/UpdateStartEndPoints", operation, CaseTaskService.UpdateStartEndPointsResponse.class);
	}
	/**
	 * The CaseTaskResults group mirrors the CaseTaskComments group: Add, ByCaTaskIds, Delete,
	 * GetList, Search, SearchObject and Update, each with a matching Response class.
	 */
	@SuppressWarnings("unchecked")
	public CaseTaskResultsService.AddResponse CaseTaskResults(CaseTaskResultsService.Add operation)
	{
		return (CaseTaskResultsService.AddResponse)makeRequest("PLL/CaseTaskResults/Add", operation, CaseTaskResultsService.AddResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseTaskResultsService.ByCaTaskIdsResponse CaseTaskResults(CaseTaskResultsService.ByCaTaskIds operation)
	{
		return (CaseTaskResultsService.ByCaTaskIdsResponse)makeRequest("PLL/CaseTaskResults/ByCaTaskIds", operation, CaseTaskResultsService.ByCaTaskIdsResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseTaskResultsService.DeleteResponse CaseTaskResults(CaseTaskResultsService.Delete operation)
	{
		return (CaseTaskResultsService.DeleteResponse)makeRequest("PLL/CaseTaskResults/Delete", operation, CaseTaskResultsService.DeleteResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseTaskResultsService.GetListResponse CaseTaskResults(CaseTaskResultsService.GetList operation)
	{
		return (CaseTaskResultsService.GetListResponse)makeRequest("PLL/CaseTaskResults/GetList", operation, CaseTaskResultsService.GetListResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseTaskResultsService.SearchResponse CaseTaskResults(CaseTaskResultsService.Search operation)
	{
		return (CaseTaskResultsService.SearchResponse)makeRequest("PLL/CaseTaskResults/Search", operation, CaseTaskResultsService.SearchResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseTaskResultsService.SearchObjectResponse CaseTaskResults(CaseTaskResultsService.SearchObject operation)
	{
		return (CaseTaskResultsService.SearchObjectResponse)makeRequest("PLL/CaseTaskResults/SearchObject", operation, CaseTaskResultsService.SearchObjectResponse.class);
	}
	@SuppressWarnings("unchecked")
	public CaseTaskResultsService.UpdateResponse CaseTaskResults(CaseTaskResultsService.Update operation)
	{
		return (CaseTaskResultsService.UpdateResponse)makeRequest("PLL/CaseTaskResults/Update", operation, CaseTaskResultsService.UpdateResponse.class);
	}
}
