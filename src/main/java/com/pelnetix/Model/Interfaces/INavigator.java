/*
 * Declares navigation targets: login, logout, recents, inbox, map, labs and the error log. It also
 * covers detail screens keyed by id, add screens for equipment, material and labor, file, camera
 * and email actions, and finishing.
 */
package com.pelnetix.Model.Interfaces;

import java.io.File;

public interface INavigator {
	void Login();

	void Recents();

    void TurnByTurnNavigateTo(double latitude, double longitude);

	/**
	 * Detail ids differ in type: a work order takes a String, requests, inspections, errors and
	 * cases an int, and a case task a boxed Long.
	 */
	void WorkOrderDetail(String workOrderSid);

	void RequestDetail(int requestSid);

	void InspectionDetail(int inspectionSid);

	void ErrorDetail(int uniqueId);

	void CaseDetail(int uniqueId);

	void Logout();

	void Map();

    void OpenFile(File file);

    void EquipmentAdd(String activityId, String activityType);

    void MaterialAdd(String activityId, String activityType);

    void LaborAdd(String activityId, String activityType);

    /**
     * Pairs an int laborCostId with the String activity type.
     */
    void LaborDetail(int laborCostId, String activityType);

    void LaborDetailWasDeletedResult(boolean result);

    void TakePicture(File file);

    void ChooseFile();

    void Labs();

    void CaseTaskDetail(Long taskSid);

    /**
     * Recipients are a String array, so several addresses go in one call.
     */
    void SendEmail(String[] to, String subject, String text);

    void Inbox();

	void ErrorLog();
    public void Finish();
}
