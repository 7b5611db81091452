/*
 * Records views of work orders by String id, and of requests, inspections and cases by int.
 */
package com.pelnetix.Model.Interfaces;

public interface IRecentsManager {
	void WorkOrderViewed(String uniqueId);

	void ServiceRequestViewed(int smRequestId);

	void InspectionViewed(int smInspectionId);

	void CaseViewed(int caseId);
}
