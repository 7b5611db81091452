/*
 * Declares one contract that groups operations by entity. Each group uses one method name,
 * overloaded on request types nested in a matching service class, and returns that class's paired
 * response type. The caller picks the operation by the static type of the request it passes, not
 * by the method name. Two setters take a token and a URL that an implementation can keep as shared
 * state for every call. The interface itself sets no call order between those setters and the
 * operations.
 */
package com.pelnetix.core;

import java.net.URL;

/**
 * Every member is abstract, so transport, error handling and what happens when an operation runs
 * before setToken or setUrl are all left to each implementation.
 */
public interface ServicesPLL
{
    /**
     * Takes an AuthToken object; whether null clears the token or is rejected is up to the
     * implementing class.
     */
    void setToken(AuthToken token);

	/**
	 * Takes a java.net.URL, so a malformed address fails with MalformedURLException when the
	 * caller builds the URL, before it can reach this setter.
	 */
	void setUrl(URL url);
    //* CaseCorrStatus port methods
    CaseCorrStatusService.AddResponse CaseCorrStatus(CaseCorrStatusService.Add request);
    /**
     * All CaseCorrStatus overloads share one name, so a bare null call such as
     * CaseCorrStatus(null) fails to compile as ambiguous; cast null to the intended request type
     * instead.
     */
    CaseCorrStatusService.ByCaCorrectionsIdsResponse CaseCorrStatus(
            CaseCorrStatusService.ByCaCorrectionsIds request);
    CaseCorrStatusService.DeleteResponse CaseCorrStatus(CaseCorrStatusService.Delete request);
    CaseCorrStatusService.GetListResponse CaseCorrStatus(CaseCorrStatusService.GetList request);
    CaseCorrStatusService.SearchObjectResponse CaseCorrStatus(CaseCorrStatusService.SearchObject request);
    CaseCorrStatusService.UpdateResponse CaseCorrStatus(CaseCorrStatusService.Update request);
    //* CaseCorrections port methods
    CaseCorrectionsService.AddResponse CaseCorrections(CaseCorrectionsService.Add request);
    /**
     * A new operation needs its own request type, because Java rejects two overloads that take the
     * same parameter type and differ only in return type.
     */
    CaseCorrectionsService.ApplyMobileChangesResponse CaseCorrections(CaseCorrectionsService.ApplyMobileChanges request);
    CaseCorrectionsService.ByCaTaskIdsResponse CaseCorrections(
            CaseCorrectionsService.ByCaTaskIds request);
    CaseCorrectionsService.DeleteResponse CaseCorrections(CaseCorrectionsService.Delete request);
    CaseCorrectionsService.GetListResponse CaseCorrections(CaseCorrectionsService.GetList request);
    CaseCorrectionsService.GetMobileChangesResponse CaseCorrections(CaseCorrectionsService.GetMobileChanges request);
    CaseCorrectionsService.SearchObjectResponse CaseCorrections(CaseCorrectionsService.SearchObject request);
    CaseCorrectionsService.UpdateResponse CaseCorrections(CaseCorrectionsService.Update request);
    //* CaseObject port methods
    CaseObjectService.AddResponse CaseObject(CaseObjectService.Add request);
    /**
     * Choosing between ByIds and other lookups here means changing the argument's class, not the
     * method name, because the compiler resolves the overload from the argument's static type.
     */
    CaseObjectService.ByIdsResponse CaseObject(CaseObjectService.ByIds request);
    CaseObjectService.CaseRenumberResponse CaseObject(CaseObjectService.CaseRenumber request);
    CaseObjectService.CheckCaseStatusForInspectionResponse CaseObject(CaseObjectService.CheckCaseStatusForInspection request);
    /**
     * DeleteById, Delete and DeleteTmpById are distinct request types, so the compiler keeps these
     * deletes apart; an object of one cannot be passed where another is expected without a compile
     * error.
     */
    CaseObjectService.DeleteByIdResponse CaseObject(
            CaseObjectService.DeleteById request);
    CaseObjectService.DeleteParentChildRelationshipsResponse CaseObject(CaseObjectService.DeleteParentChildRelationships request);
    CaseObjectService.DeleteResponse CaseObject(CaseObjectService.Delete request);
    CaseObjectService.DeleteTmpByIdResponse CaseObject(
            CaseObjectService.DeleteTmpById request);
    CaseObjectService.ExpireCasesResponse CaseObject(CaseObjectService.ExpireCases request);
    CaseObjectService.ExpireCasesServiceResponse CaseObject(CaseObjectService.ExpireCasesService request);
    CaseObjectService.ExpireWipCasesResponse CaseObject(CaseObjectService.ExpireWipCases request);
    CaseObjectService.FinalWIPSaveResponse CaseObject(CaseObjectService.FinalWIPSave request);
    CaseObjectService.GetCloneCasesByIdResponse CaseObject(CaseObjectService.GetCloneCasesById request);
    CaseObjectService.GetInfoResponse CaseObject(CaseObjectService.GetInfo request);
    CaseObjectService.GetListResponse CaseObject(CaseObjectService.GetList request);
    CaseObjectService.GetMobileChangesResponse CaseObject(CaseObjectService.GetMobileChanges request);
    CaseObjectService.GetPaymentListResponse CaseObject(
             CaseObjectService.GetPaymentList request);
    CaseObjectService.GetSrByIdResponse CaseObject(
            CaseObjectService.GetSrById request);
    CaseObjectService.GetTmpListResponse CaseObject(CaseObjectService.GetTmpList request);
    CaseObjectService.GetWithFeesDueResponse CaseObject(CaseObjectService.GetWithFeesDue request);
    CaseObjectService.GetWoByIdResponse CaseObject(
            CaseObjectService.GetWoById request);
    CaseObjectService.SearchObjectResponse CaseObject(CaseObjectService.SearchObject request);
    CaseObjectService.SearchTempResponse CaseObject(CaseObjectService.SearchTemp request);
    CaseObjectService.UpdateExpirationDateResponse CaseObject(CaseObjectService.UpdateExpirationDate request);
    CaseObjectService.UpdateExpireCasesServiceResponse CaseObject(CaseObjectService.UpdateExpireCasesService request);
    CaseObjectService.UpdateResponse CaseObject(CaseObjectService.Update request);
    CaseObjectService.UpdateUtilityResponse CaseObject(CaseObjectService.UpdateUtility request);
    /**
     * Each response class is nested in the same service class as its request, so a WIPAdd request
     * returns a CaseObjectService.WIPAddResponse and cannot be assigned to another group's
     * response type.
     */
    CaseObjectService.WIPAddResponse CaseObject(CaseObjectService.WIPAdd request);
    CaseObjectService.WIPUpdateResponse CaseObject(CaseObjectService.WIPUpdate request);
    //* CaseTask port methods
    CaseTaskService.AddResponse CaseTask(CaseTaskService.Add request);
    /**
     * GetMobileChanges appears in the CaseCorrections, CaseObject and CaseTask groups, and
     * ApplyMobileChanges appears only in CaseCorrections and CaseTask; each group has its own
     * request classes, so a CaseTask request cannot bind to a CaseCorrections overload.
     */
    CaseTaskService.ApplyMobileChangesResponse CaseTask(CaseTaskService.ApplyMobileChanges request);
    CaseTaskService.ByCaObjectIdResponse CaseTask(CaseTaskService.ByCaObjectId request);
    CaseTaskService.ByIdsResponse CaseTask(CaseTaskService.ByIds request);
    CaseTaskService.CancelInspectionResponse CaseTask(CaseTaskService.CancelInspection request);
    CaseTaskService.DeleteByCaObjectIdResponse CaseTask(CaseTaskService.DeleteByCaObjectId request);
    CaseTaskService.DeleteResponse CaseTask(CaseTaskService.Delete request);
    CaseTaskService.GetListResponse CaseTask(CaseTaskService.GetList request);
    CaseTaskService.GetMobileChangesResponse CaseTask(CaseTaskService.GetMobileChanges request);
    CaseTaskService.InspectionRequestResponse CaseTask(CaseTaskService.InspectionRequest request);
    CaseTaskService.SearchObjectResponse CaseTask(CaseTaskService.SearchObject request);
    CaseTaskService.SearchResponse CaseTask(CaseTaskService.Search request);
    CaseTaskService.SetResultResponse CaseTask(CaseTaskService.SetResult request);
    CaseTaskService.UpdateResponse CaseTask(CaseTaskService.Update request);
    CaseTaskService.UpdateStartEndPointsResponse CaseTask(CaseTaskService.UpdateStartEndPoints request);
    //* CaseTaskComments port methods
    CaseTaskCommentsService.AddResponse CaseTaskComments(CaseTaskCommentsService.Add request);
    /**
     * The nested name ByCaTaskIds exists in CaseCorrectionsService, CaseTaskCommentsService and
     * CaseTaskResultsService, so qualifying it with the service class is what selects this group's
     * method.
     */
    CaseTaskCommentsService.ByCaTaskIdsResponse CaseTaskComments(CaseTaskCommentsService.ByCaTaskIds request);
    CaseTaskCommentsService.DeleteResponse CaseTaskComments(CaseTaskCommentsService.Delete request);
    CaseTaskCommentsService.GetListResponse CaseTaskComments(CaseTaskCommentsService.GetList request);
    CaseTaskCommentsService.SearchObjectResponse CaseTaskComments(CaseTaskCommentsService.SearchObject request);
    CaseTaskCommentsService.SearchResponse CaseTaskComments(
            CaseTaskCommentsService.Search request);
    CaseTaskCommentsService.UpdateResponse CaseTaskComments(CaseTaskCommentsService.Update request);
    //* CaseTaskResults port methods
    CaseTaskResultsService.AddResponse CaseTaskResults(CaseTaskResultsService.Add request);
    CaseTaskResultsService.ByCaTaskIdsResponse CaseTaskResults(
            CaseTaskResultsService.ByCaTaskIds request);
    CaseTaskResultsService.DeleteResponse CaseTaskResults(CaseTaskResultsService.Delete request);
    CaseTaskResultsService.GetListResponse CaseTaskResults(
            CaseTaskResultsService.GetList request);
    CaseTaskResultsService.SearchObjectResponse CaseTaskResults(CaseTaskResultsService.SearchObject request);
    /**
     * Search and SearchObject are separate overloads here, as in the CaseTask and CaseTaskComments
     * groups, and the request type alone decides which one runs.
     */
    CaseTaskResultsService.SearchResponse CaseTaskResults(CaseTaskResultsService.Search request);
    CaseTaskResultsService.UpdateResponse CaseTaskResults(CaseTaskResultsService.Update request);
}
