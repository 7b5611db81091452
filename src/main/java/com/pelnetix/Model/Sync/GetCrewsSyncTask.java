/*
 * Downloads the current user's crews from the AMS service, then each crew's employees, material
 * and equipment, and saves the records and the crew-to-item link pairs through IDbDataAccess. Run
 * chains the steps: crew ids from GetCrewIds feed GetCrews and the three id lookups, and each
 * lookup's deduplicated ids feed the matching record fetch. Every step adds failures to the shared
 * errorList and runs only while that list is empty, so the first failed request skips all later
 * requests. Progress advances once per step whether or not the step ran.
 */
package com.pelnetix.Model.Sync;

import com.pelnetix.Model.ErrorMessage;
import com.pelnetix.Model.Interfaces.IDbDataAccess;
import com.pelnetix.Model.Interfaces.ILogger;
import com.pelnetix.Model.Interfaces.IPreferenceData;
import com.pelnetix.Model.Interfaces.IProgressUpdater;
import com.pelnetix.Model.Interfaces.ISyncTask;
import com.pelnetix.core.CWUser;
import com.pelnetix.core.CoreResponseStatus;
import com.pelnetix.core.CrewBase;
import com.pelnetix.core.CrewService;
import com.pelnetix.core.EmployeeBase;
import com.pelnetix.core.EmployeeService;
import com.pelnetix.core.EquipmentBase;
import com.pelnetix.core.EquipmentService;
import com.pelnetix.core.MaterialBase;
import com.pelnetix.core.MaterialService;
import com.pelnetix.core.Services;

import java.util.ArrayList;
import java.util.Map;

public class GetCrewsSyncTask implements ISyncTask {
	private static final String TAG = "CW-GetCrewsSyncTask";
	private final ILogger log;
	private final Services svc;
	private final IDbDataAccess dbData;
	private final IPreferenceData prefs;
	/**
	 * Holds one ErrorMessage per failed request; GetErrorMessages hands out this same list and Run
	 * reports success only when it is empty.
	 */
	private ArrayList<ErrorMessage> errorList = new ArrayList<ErrorMessage>();

	public GetCrewsSyncTask(ILogger log, Services svc, IDbDataAccess dbData, IPreferenceData prefs) {
		this.log = log;
		this.svc = svc;
		this.dbData = dbData;
		this.prefs = prefs;
	}
	
	@Override
	public boolean Run(IProgressUpdater progressUpdater) {
		log.i(TAG, "Getting crews");
		ArrayList<Integer> crewIds = new ArrayList<Integer>();
		if (errorList.size() == 0)
			crewIds = GetCrewIds();
		progressUpdater.FinishedTask();
		
		if (errorList.size() == 0 && crewIds.size() > 0)
			GetCrews(crewIds);
		progressUpdater.FinishedTask();

		ArrayList<Integer> crewMemeberIds = new ArrayList<Integer>();
		// The member, material and equipment lookups depend only on crewIds and on errorList being
		// empty. An empty result from one kind does not stop the lookups for the other kinds.
		if (errorList.size() == 0 && crewIds.size() > 0)
			crewMemeberIds = GetCrewMemberIds(crewIds);
		progressUpdater.FinishedTask();

		if (errorList.size() == 0 && crewMemeberIds.size() > 0)
			GetCrewMembers(crewMemeberIds);
		progressUpdater.FinishedTask();

		ArrayList<Integer> crewMaterialIds = new ArrayList<Integer>();
		if (errorList.size() == 0 && crewIds.size() > 0)
			crewMaterialIds = GetCrewMaterialIds(crewIds);
		progressUpdater.FinishedTask();

		if (errorList.size() == 0 && crewMaterialIds.size() > 0)
			GetCrewMaterial(crewMaterialIds);
		progressUpdater.FinishedTask();

		ArrayList<Integer> crewEquipmentIds = new ArrayList<Integer>();
		if (errorList.size() == 0 && crewIds.size() > 0)
			crewEquipmentIds = GetCrewEquipmentIds(crewIds);
		progressUpdater.FinishedTask();
		
		if (errorList.size() == 0 && crewEquipmentIds.size() > 0)
			GetCrewEquipment(crewEquipmentIds);
		progressUpdater.FinishedTask();

		return errorList.size() == 0;
	}

	@Override
	public ArrayList<ErrorMessage> GetErrorMessages() {
		return errorList;
	}

	@Override
	public int GetTotalProgressCount() {
		// Matches the eight FinishedTask calls in Run.
		return 8;
	}
	
	/**
	 * Looks up crew ids by the current user's employee sid and domain id. On failure it returns an
	 * empty list and logs the error with the serialized response rather than the request.
	 */
	private ArrayList<Integer> GetCrewIds() {
		ArrayList<Integer> crewIds = new ArrayList<Integer>();
		CrewService.ByEmployee request = new CrewService.ByEmployee();
		CWUser user = prefs.GetCurrentUser();
		request.EmployeeSid = user.EmployeeSid;
		request.DomainId = user.DomainId;
		CrewService.ByEmployeeResponse response = svc.AMS.Crew(request);
		if (response.Status == CoreResponseStatus.Ok) {
			crewIds = response.Value;
		} else {
			log.e(TAG, "Error! " + response.Message);
			errorList.add(new ErrorMessage("ams/crew/forEmployee", Services.toJson(response),
					response.Status, response.Message));
		}
		return crewIds;
	}
	
	private void GetCrews(ArrayList<Integer> crewIds) {
		CrewService.ByIds request = new CrewService.ByIds();
		request.CrewIds = crewIds;
		CrewService.ByIdsResponse response = svc.AMS.Crew(request);
		if (response.Status == CoreResponseStatus.Ok) {
			for (CrewBase base : response.Value)
				dbData.AddCrewBase(base);
		} else {
			log.e(TAG, "Error! " + response.Message);
			errorList.add(new ErrorMessage("ams/crew/byIds", Services.toJson(response),
					response.Status, response.Message));
		}
	}

	/**
	 * The response maps each crew id to its employee sids. Every crew/employee pair is written to
	 * the link table, and the unique sids are returned for GetCrewMembers. For {1:[5,7], 2:[7]},
	 * the pairs (1,5), (1,7) and (2,7) are stored and [5,7] is returned.
	 */
	private ArrayList<Integer> GetCrewMemberIds(ArrayList<Integer> crewIds) {
		ArrayList<Integer> idList = new ArrayList<Integer>();
		CrewService.Employees request = new CrewService.Employees();
		request.CrewIds = crewIds;
		CrewService.EmployeesResponse response = svc.AMS.Crew(request);
		if (response.Status == CoreResponseStatus.Ok) {
			// Ids are deduplicated so that an employee on several crews is requested only once.
			idList = GetUniqueIds(response.Value);
			// record bridge table
			for (Integer i : response.Value.keySet())
				for (Integer j : response.Value.get(i)) {
					dbData.AddCrew_EmployeeBase(i, j);
				}
		} else {
			log.e(TAG, "Error! " + response.Message);
			errorList.add(new ErrorMessage("ams/crew/employees", Services.toJson(response),
					response.Status, response.Message));
		}
		return idList;
	}
	
	/**
	 * Fetches the employee records for the unique sids and stores each one; a failure only adds to
	 * errorList.
	 */
	private void GetCrewMembers(ArrayList<Integer> employeeSids) {
		EmployeeService.ByIds request = new EmployeeService.ByIds();
		request.EmployeeSids = employeeSids;
		EmployeeService.ByIdsResponse response = svc.AMS.Employee(request);
		if (response.Status == CoreResponseStatus.Ok) {
			for (EmployeeBase employee : response.Value)
				dbData.AddEmployeeBase(employee);
		} else {
			log.e(TAG, "Error! " + response.Message);
			errorList.add(new ErrorMessage("ams/employee/byIds", Services.toJson(response),
					response.Status, response.Message));
		}
	}

	/**
	 * Follows the same pattern as GetCrewMemberIds: it stores each crew/material pair and returns
	 * the unique material sids for GetCrewMaterial.
	 */
	private ArrayList<Integer> GetCrewMaterialIds(ArrayList<Integer> crewIds) {
		ArrayList<Integer> list = new ArrayList<Integer>();
		CrewService.Material request = new CrewService.Material();
		request.CrewIds = crewIds;
		CrewService.MaterialResponse response = svc.AMS.Crew(request);
		if (response.Status == CoreResponseStatus.Ok) {
			list = GetUniqueIds(response.Value);
			// record bridge table
			for (Integer i : response.Value.keySet())
				for (Integer j : response.Value.get(i)) {
					dbData.AddCrew_MaterialBase(i, j);
				}
		} else {
			log.e(TAG, "Error! " + response.Message);
			errorList.add(new ErrorMessage("ams/crew/material", Services.toJson(response),
					response.Status, response.Message));
		}
		return list;
	}
	
	private void GetCrewMaterial(ArrayList<Integer> materialIds) {
		MaterialService.ByIds request = new MaterialService.ByIds();
		request.MaterialSids = materialIds;
		MaterialService.ByIdsResponse response = svc.AMS.Material(request);
		if (response.Status == CoreResponseStatus.Ok) {
			for (MaterialBase mat : response.Value)
				dbData.AddMaterialBase(mat);
		} else {
			log.e(TAG, "Error! " + response.Message);
			errorList.add(new ErrorMessage("ams/material/byIds", Services.toJson(response),
					response.Status, response.Message));
		}
	}

	/**
	 * Follows the same pattern for equipment: it stores each crew/equipment pair and returns the
	 * unique equipment sids for GetCrewEquipment.
	 */
	private ArrayList<Integer> GetCrewEquipmentIds(ArrayList<Integer> crewIds) {
		ArrayList<Integer> list = new ArrayList<Integer>();
		CrewService.Equipment request = new CrewService.Equipment();
		request.CrewIds = crewIds;
		CrewService.EquipmentResponse response = svc.AMS.Crew(request);
		if (response.Status == CoreResponseStatus.Ok) {
			list = GetUniqueIds(response.Value);
			// record bridge table
			for (Integer i : response.Value.keySet())
				for (Integer j : response.Value.get(i)) {
					dbData.AddCrew_EquipmentBase(i, j);
				}
		} else {
			log.e(TAG, "Error! " + response.Message);
			errorList.add(new ErrorMessage("ams/crew/equipment", Services.toJson(response),
					response.Status, response.Message));
		}
		return list;
	}
	
	private void GetCrewEquipment(ArrayList<Integer> equipmentIds) {
		EquipmentService.ByIds request = new EquipmentService.ByIds();
		request.EquipmentSids = equipmentIds;
		EquipmentService.ByIdsResponse response = svc.AMS.Equipment(request);
		if (response.Status == CoreResponseStatus.Ok) {
			for (EquipmentBase equip : response.Value)
				dbData.AddEquipmentBase(equip);
		} else {
			log.e(TAG, "Error! " + response.Message);
			errorList.add(new ErrorMessage("ams/equipment/byIds", Services.toJson(response),
					response.Status, response.Message));
		}
	}
	
	/**
	 * Flattens the map's value lists into one list and keeps the first occurrence of each id, in
	 * key-iteration order. With keys visited as 2 then 3, {2:[9,4], 3:[4,6]} yields [9,4,6]. The
	 * contains check scans the whole list each time, so the cost grows with the square of the id
	 * count.
	 */
	private ArrayList<Integer>GetUniqueIds(Map<Integer, ArrayList<Integer>> value) {
		ArrayList<Integer> idList = new ArrayList<Integer>();
		for (Integer i : value.keySet()) {
			for (Integer j : value.get(i)) {
				if (!idList.contains(j)) {
					idList.add(j);
				}
			}	
		}

		return idList;
	}
}
