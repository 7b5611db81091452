package com.pelnetix.Model.Interfaces;

import java.io.File;

public interface INavigator {
	void Login();

	void Recents();

    void TurnByTurnNavigateTo(double latitude, double longitude);

	/**
	 * Work orders open by String id; requests, inspections, errors and cases open by int;
	 * CaseTaskDetail takes a Long.
	 */
	void WorkOrderDetail(String workOrderSid);

	void RequestDetail(int requestSid);

	void InspectionDetail(int inspectionSid);

	void ErrorDetail(int uniqueId);

	void CaseDetail(int uniqueId);

	void Logout();

	void Map();

    void OpenFile(File file);

    void EquipmentAdd(String workOrderUniqueId, String entityType);

    void MaterialAdd(String workOrderUniqueId, String entityType);

    void LaborAdd(String workOrderUniqueId, String entityType);

    /**
     * Pairs an int tempId with the work order's String unique id.
     */
    void LaborDetail(int tempId, String workOrderUniqueId);

    void LaborDetailWasDeletedResult(boolean result);

    void TakePicture(File file);

    void ChooseFile();

    void Labs();

    void CaseTaskDetail(Long taskSid);

    void SendEmail(String[] to, String subject, String text);

    void Inbox();

	void ErrorLog();
    public void Finish();
}
