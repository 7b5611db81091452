package com.pelnetix.Model.Interfaces;

import com.pelnetix.Model.AnswerOptionVM;
import com.pelnetix.Model.CWAttachment;
import com.pelnetix.Model.ErrorMessage;
import com.pelnetix.Model.Inspection;
import com.pelnetix.Model.QuestionVM;
import com.pelnetix.Model.Request;
import com.pelnetix.Model.WebServiceRequest;
import com.pelnetix.Model.WorkOrder;
import com.pelnetix.core.CaCorrStatusItem;
import com.pelnetix.core.CaCorrectionsItem;
import com.pelnetix.core.CaObjectItem;
import com.pelnetix.core.CaTaskCommentsItem;
import com.pelnetix.core.CaTaskItem;
import com.pelnetix.core.CaTaskResultsitem;
import com.pelnetix.core.CodeDesc;
import com.pelnetix.core.CrewBase;
import com.pelnetix.core.EmployeeBase;
import com.pelnetix.core.EquipmentBase;
import com.pelnetix.core.EquipmentCost;
import com.pelnetix.core.InspectionAnswer;
import com.pelnetix.core.MaterialBase;
import com.pelnetix.core.MaterialCost;
import com.pelnetix.core.RecentActivity;
import com.pelnetix.core.RequestLaborCost;
import com.pelnetix.core.WOTask;
import com.pelnetix.core.WorkOrderEntity;
import com.pelnetix.core.WorkOrderLaborCost;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Local store for work activities, lookup data, attachments and queued web service requests.
 */
public interface IDbDataAccess {
	/**
	 * Begin, SetTransactionSuccessful and End are three separate calls, so the caller must keep
	 * them in order; nothing here enforces it.
	 */
	public void BeginTransaction();

	public void SetTransactionSuccessful();

	public void EndTransaction();

	/**
	 * ClearCachedSyncData and ClearAllCachedData are distinct; the interface does not say which
	 * data each removes.
	 */
	public void ClearCachedSyncData();

	public int GetNextTempId();

	public void AddRecentActivity(RecentActivity ra);

	/**
	 * maxRecentActivity is an int cap on how many entries are wanted.
	 */
	public ArrayList<RecentActivity> GetRecentActivity(int maxRecentActivity);

	public void UpdateRecentActivity(Date actualDate, String activityType,
			String activityId);

	public ArrayList<WorkOrderEntity> GetEntitiesForWorkOrder(String workOrderId);

	/**
	 * The first overload takes only completion state; the others also take inspector, times and
	 * answers, and the last adds a tempId flag.
	 */
	public void UpdateInspectionBase(int requestId, boolean completed);

	public void UpdateInspectionBase(int requestId, Integer inspectorSid,
			Date startedAt, Date completedAt, ArrayList<InspectionAnswer> answers);

	public void UpdateInspectionBase(int requestId, Integer inspectorSid,
			Date startedAt, Date completedAt,
			ArrayList<InspectionAnswer> answers, boolean tempId);

	public void AddInspectionBase(Inspection inspection);

	public void DeleteInspectionBase(int inspectionId);

	public void AddQuestionVM(QuestionVM questionVM);

	/**
	 * Keyed by inspectionId whatever the name says; AddAnswerOptionVM and
	 * GetAnswerVMsForQuestionVM take the same int key.
	 */
	public void DeleteAnswerOptionVMsForQuestionVM(int inspectionId);

	public void AddAnswerOptionVM(int inspectionId,
			AnswerOptionVM answerOptionVM);

	public ArrayList<AnswerOptionVM> GetAnswerVMsForQuestionVM(
			int inspectionSid);

	public ArrayList<QuestionVM> GetQuestionVMsForInspections(int inspectionSid);

	public ArrayList<Inspection> GetInspections();

	public Inspection GetInspectionBase(int inspectionSid);

	public ArrayList<CWAttachment> GetCWAttachmentsForActivity(
			String activityType, String activitySid);

	/**
	 * Lookup needs both the attachment id and the currentSavedFile string.
	 */
	public CWAttachment GetCWAttachment(int attachmentTid,
										String currentSavedFile);

	public void AddCWAttachment(CWAttachment attachment);
	public void AddCWAttachment(CWAttachment attachment, boolean syncing);

	public void UpdateCWAttachment(int attachmentSid, String fileName,
			String description);

	public void DeleteCWAttachments(List<Integer> attachmentSids,
			String description);

	public void AddCrewBase(CrewBase crewBase);

	public ArrayList<CrewBase> GetAllCrews();

	public CrewBase GetCrewBase(int crewSid);

	public void AddEmployeeBase(EmployeeBase employeeBase);

	public EmployeeBase GetEmployeeBase(int employeeSid);

	/**
	 * Batch lookup by a list of sids; this interface does not define the order of the results.
	 */
	public ArrayList<EmployeeBase> GetEmployeeBases(
			ArrayList<Integer> employeeSids);

	public void AddMaterialBase(MaterialBase materialBase);

	public ArrayList<MaterialBase> GetMaterialBases(
			ArrayList<Integer> materialSids);

	public void AddEquipmentBase(EquipmentBase equipmentBase);

	public ArrayList<EquipmentBase> GetEquipmentBases(
			ArrayList<Integer> equipmentSids);

	/**
	 * Employee links take int, while equipment and material links take Integer, so those callers
	 * can pass null and the implementation decides what happens.
	 */
	public void AddCrew_EmployeeBase(int crewSid, int employeeSid);

	public ArrayList<Integer> GetEmployeeSidsInCrew(int crewSid);

	public void AddCrew_EquipmentBase(Integer crewSid, Integer equipmentSid);

	public ArrayList<Integer> GetEquipmentSidsInCrew(Integer crewSid);

	public void AddCrew_MaterialBase(Integer crewSid, Integer materialSid);

	public ArrayList<Integer> GetMaterialSidsInCrew(Integer crewSid);

	public int AddWebServiceRequest(WebServiceRequest wsr);
	
	/**
	 * Queued requests are matched by primaryKeyX plus a list of primaryKeyIDs, here and in
	 * DeleteWebServiceRequests.
	 */
	public ArrayList<WebServiceRequest> GetWebServiceRequests(String primaryKeyX,
			ArrayList<String> primaryKeyIDs);

	public void DeleteWebServiceRequest(int id);

	public void DeleteWebServiceRequests(String primaryKeyX,
			ArrayList<String> primaryKeyIDs);

	public ArrayList<WebServiceRequest> GetQueuedWebServiceRequests();

	public ArrayList<WorkOrder> GetWorkOrders();

	public void AddWorkOrder(WorkOrder wo);

	public WorkOrder GetWorkOrder(String woUniqueID);

	public void AddCodeDesc(CodeDesc cd);

	public ArrayList<CodeDesc> GetPriorities();

	public CodeDesc GetPriority(String priority);

	/**
	 * Requests are keyed by int smid, while work orders use a String woUniqueID; keep the key
	 * types apart when adding methods.
	 */
	public Request GetRequest(int smid);

	public ArrayList<Request> GetRequests();

	public ArrayList<CodeDesc> GetGLAccounts();

	public void UpdateWorkOrder(String woUniqueID, Date actualDate,
			int priorityId);

	/**
	 * Overloads with a trailing tempId flag differ from their shorter forms only by that flag;
	 * change both when a signature changes.
	 */
	public void UpdateWorkOrder(String woUniqueID, Date actualDate,
			int priorityId, boolean tempId);

	public void AddWorkOrderComment(String woUniqueID, String comment);

	public void AddWorkOrderComment(String woUniqueID, String comment, boolean tempId);

	public void DeleteWorkOrderLaborCost(ArrayList<Integer> laborItemSids);

	public void DeleteEquipmentCosts(ArrayList<Integer> equipmentItemSids);

	public void DeleteMaterialCosts(ArrayList<Integer> materialItemSids);

	public void AddWorkOrderEntity(WorkOrderEntity wo);

	public void UpdateWorkOrderEntity(String woUniqueID, String entityType,
			String entityId, boolean deleted);

	public void UpdateWorkOrderEntity(String woUniqueID, String entityType,
			String entityId, boolean deleted, boolean tempId);

	public void AddEquipmentCost(EquipmentCost emc);

	public void AddEquipmentCost(EquipmentCost emc, boolean tempId);

	public void AddMaterialCost(MaterialCost mtc);

	public void AddMaterialCost(MaterialCost mtc, boolean tempId);

	public ArrayList<EquipmentCost> GetEquipmentCostsForWorkOrder(
			String woUniqueID);

	public ArrayList<MaterialCost> GetMaterialCostsForWorkOrder(
			String woUniqueID);

	public void AddWOTask(WOTask task);

	public void UpdateWOTask(int smTaskId, Date completedDate, String description);

	public void UpdateWOTask(int smTaskId, Date completedDate, String description, boolean tempId);

	public ArrayList<WOTask> GetTasksForWorkOrder(String workOrderId);

	public WOTask GetWOTask(Integer taskSid);

	public void AddRequestLaborCost(RequestLaborCost rlc);

	/**
	 * Nine positional booleans follow rlc, in the same order as in AddWorkOrderLaborCost, so two
	 * swapped flags still compile.
	 */
	public void AddRequestLaborCost(RequestLaborCost rlc, boolean isNew, boolean isDeleted, boolean isAltered, boolean isLinked, boolean temp, boolean isAutoAdded, boolean isManuallyAdded, boolean isPseudo, boolean isSyncDeleted);

	public void AddWorkOrderLaborCost(WorkOrderLaborCost rlc);

	public void AddWorkOrderLaborCost(WorkOrderLaborCost rlc, boolean isNew, boolean isDeleted, boolean isAltered, boolean isLinked, boolean temp, boolean isAutoAdded, boolean isManuallyAdded, boolean isPseudo, boolean isSyncDeleted);

	public void AddRequest(Request smreq);

	public void UpdateRequest(int smId, boolean isClosed, Date sentToSmDate, boolean tempId);

    public void UpdateRequest(int smId, boolean isClosed, Date sentToSmDate);

	public void DeleteRequestLaborCost(ArrayList<Integer> laborCostSids);

	public ArrayList<RequestLaborCost> GetLaborForRequest(String requestId);

	/**
	 * Overloaded on String and int request id; both must return the same set for the same id.
	 */
	public ArrayList<RequestLaborCost> GetLaborForRequest(int requestId);

	public RequestLaborCost GetRequestLaborCost(int laborCostId);

	public ArrayList<WorkOrderLaborCost> GetLaborForWorkOrder(
			String workOrderId);

	public WorkOrderLaborCost GetWorkOrderLaborCost(int laborCostId);

	public void AddRequestComment(int smid, String comment);

	public void AddRequestComment(int smid, String comment, boolean tempId);

	public void AddCaObjectItem(CaObjectItem cio);

	public void AddCaTaskItem(CaTaskItem items);

	/**
	 * Case and task sids are Long or long here.
	 */
	public void UpdateCaseTask(Long taskSid, String description, boolean tempId);

	public ArrayList<CaTaskItem> GetCaseTasksForCase(Long caseSid);

	public void AddCaTaskCommentsItem(CaTaskCommentsItem cc, boolean temp);
	
	public void DeleteCaTaskCommentItems(ArrayList<Long> commentIds);

	public void DeleteErrorMessages();

	public void DeleteErrorMessage(int uniqueId);

	public void AddErrorMessage(ErrorMessage em);

	public ArrayList<ErrorMessage> GetErrorMessages();

	public ErrorMessage GetErrorMessage(int errorMessageId);


	public ArrayList<CaTaskCommentsItem> GetCommentsForTask(Long taskSid);

	public ArrayList<CaObjectItem> GetCases();

	/**
	 * GetCase takes an int, so a long case sid above Integer.MAX_VALUE cannot be passed without
	 * narrowing.
	 */
	public CaObjectItem GetCase(int caseSid);

	public void AddCaCorrectionsItem(CaCorrectionsItem item);

	public CaTaskItem GetCaseTask(long caseTaskSid);

	public CaCorrectionsItem GetCaseCorrectionItem(Long correctionSid);

	public ArrayList<CaCorrectionsItem> GetCaseCorrectionItems(long caseSid);

	public void UpdateCaseCorrection(long caseSid, long corrSid,
			String description, boolean tempId);

	public ArrayList<CaTaskResultsitem> GetCaTaskResultsItems(long corrSid);

	public void AddCaTaskResultsItem(CaTaskResultsitem item);

	public void AddCaCorrStatusItem(CaCorrStatusItem item);

	/**
	 * Takes a list of correction sids even though the parameter name is singular.
	 */
	public ArrayList<CaCorrStatusItem> GetCaseCorrStatusItems(
			ArrayList<Long> corrSid);
	
	/**
	 * Per-case check keyed by long caseSid.
	 */
	public boolean isIncomplete(long caseSid);

	public void ClearAllCachedData();

}
