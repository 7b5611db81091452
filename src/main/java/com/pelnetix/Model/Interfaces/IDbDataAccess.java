/*
 * Declares the local data store used across the app. It covers transactions, temporary ids, recent
 * activity, inspections with their question and answer view models, attachments, crews and the
 * employees, equipment and materials linked to them, queued web service requests, work orders,
 * requests, costs, tasks, cases and error messages. Many mutators come in pairs, where one
 * overload adds a trailing boolean createWSR. Transactions are split into three separate calls,
 * BeginTransaction, SetTransactionSuccessful and EndTransaction, that the caller drives in turn.
 */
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
 * Every method is implicitly public and abstract, so a method added here must be added to each
 * implementing class before it compiles again.
 */
public interface IDbDataAccess {
	/**
	 * Nothing in the signatures ties the three transaction calls together, so a caller that begins
	 * one is responsible for reaching EndTransaction itself, for example from a finally block.
	 */
	public void BeginTransaction();

	public void SetTransactionSuccessful();

	public void EndTransaction();

	/**
	 * Differs from ClearAllCachedData at the end of the interface only by name; both take no
	 * arguments, so what each clears is fixed by the implementation alone.
	 */
	public void ClearCachedSyncData();

	/**
	 * Takes no input and returns a primitive int, so repeated calls are the only way a caller
	 * obtains further ids.
	 */
	public int GetNextTempId();

	public void AddRecentActivity(RecentActivity ra);

	/**
	 * maxRecentActivity is an int limit; the signature defines no ordering and no meaning for zero
	 * or negative values.
	 */
	public ArrayList<RecentActivity> GetRecentActivity(int maxRecentActivity);

	/**
	 * The entry is identified by the String pair activityId and kind, and the Date is the new
	 * timestamp.
	 */
	public void UpdateRecentActivity(Date dateTimeStamp, String activityId,
			String kind);

	/**
	 * Keyed by the String work order id, the same key type that GetTasksForWorkOrder and
	 * GetLaborForWorkOrder take.
	 */
	public ArrayList<WorkOrderEntity> GetEntitiesForWorkOrder(String workOrderId);

	/**
	 * The first overload takes only the branching model flag; the others take inspector, dates and
	 * answers, and the last adds a createWSR flag.
	 */
	public void UpdateInspectionBase(int inspId, boolean branchingModel);

	/**
	 * inspectedBy is a boxed Integer and may be passed null, unlike the primitive int inspId.
	 */
	public void UpdateInspectionBase(int inspId, Integer inspectedBy,
			Date inspectionDate, Date actFinishDate, ArrayList<InspectionAnswer> answers);

	public void UpdateInspectionBase(int inspId, Integer inspectedBy,
			Date inspectionDate, Date actFinishDate,
			ArrayList<InspectionAnswer> answers, boolean createWSR);

	public void AddInspectionBase(Inspection inspection);

	public void DeleteInspectionBase(int inspectionId);

	public void AddQuestionVM(QuestionVM questionVM);

	/**
	 * Keyed by questionVMId; AddAnswerOptionVM and GetAnswerVMsForQuestionVM take the same int
	 * key.
	 */
	public void DeleteAnswerOptionVMsForQuestionVM(int questionVMId);

	/**
	 * The question key is passed apart from the AnswerOptionVM, so the caller supplies the link to
	 * its question.
	 */
	public void AddAnswerOptionVM(int questionVMId,
			AnswerOptionVM answerOptionVM);

	public ArrayList<AnswerOptionVM> GetAnswerVMsForQuestionVM(
			int questionVMId);

	public ArrayList<QuestionVM> GetQuestionVMsForInspections(int inspectionSid);

	public ArrayList<Inspection> GetInspections();

	public Inspection GetInspectionBase(int inspectionSid);

	/**
	 * Both keys are Strings, so one method serves every activity type by its activityType value.
	 */
	public ArrayList<CWAttachment> GetCWAttachmentsForActivity(
			String activityId, String activityType);

	/**
	 * Lookup needs both the attachment id and the activityType string.
	 */
	public CWAttachment GetCWAttachment(int attachmentId,
										String activityType);

	/**
	 * Single-argument form of the pair; the next line adds the createWSR flag.
	 */
	public void AddCWAttachment(CWAttachment attachment);
	public void AddCWAttachment(CWAttachment attachment, boolean createWSR);

	/**
	 * Finds the attachment the same way GetCWAttachment does, by int id plus activityType, and
	 * sets its String localPath.
	 */
	public void UpdateCWAttachment(int attachmentId, String activityType,
			String localPath);

	/**
	 * Removes several attachments in one call, all under the single activityType given.
	 */
	public void DeleteCWAttachments(List<Integer> attachmentSids,
			String activityType);

	public void AddCrewBase(CrewBase crewBase);

	public ArrayList<CrewBase> GetAllCrews();

	public CrewBase GetCrewBase(int crewSid);

	public void AddEmployeeBase(EmployeeBase employeeBase);

	public EmployeeBase GetEmployeeBase(int employeeSid);

	/**
	 * Batch lookup by an ArrayList of Integer ids, the same shape the Get…SidsInCrew methods
	 * return.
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
	 * The employee link takes primitive ints, while the equipment and material links and their
	 * getters take boxed Integer, so only the latter accept null.
	 */
	public void AddCrew_EmployeeBase(int crewSid, int employeeSid);

	/**
	 * Returns bare ids only; GetEmployeeBases turns them into EmployeeBase objects.
	 */
	public ArrayList<Integer> GetEmployeeSidsInCrew(int crewSid);

	public void AddCrew_EquipmentBase(Integer crewSid, Integer equipmentSid);

	public ArrayList<Integer> GetEquipmentSidsInCrew(Integer crewSid);

	public void AddCrew_MaterialBase(Integer crewSid, Integer materialSid);

	public ArrayList<Integer> GetMaterialSidsInCrew(Integer crewSid);

	/**
	 * Returns an int, the same type DeleteWebServiceRequest takes as its id.
	 */
	public int AddWebServiceRequest(WebServiceRequest wsr);
	
	/**
	 * Queued requests are matched by method plus a list of activityIds, here and in
	 * DeleteWebServiceRequests.
	 */
	public ArrayList<WebServiceRequest> GetWebServiceRequests(String method,
			ArrayList<String> activityIds);

	public void DeleteWebServiceRequest(int id);

	public void DeleteWebServiceRequests(String method,
			ArrayList<String> activityIds);

	/**
	 * Takes no filter, unlike GetWebServiceRequests, which matches by method and activity ids.
	 */
	public ArrayList<WebServiceRequest> GetQueuedWebServiceRequests();

	public ArrayList<WorkOrder> GetWorkOrders();

	public void AddWorkOrder(WorkOrder wo);

	/**
	 * Work orders are keyed by a String woUniqueID, while GetRequest below takes an int smid.
	 */
	public WorkOrder GetWorkOrder(String woUniqueID);

	public void AddCodeDesc(CodeDesc cd);

	/**
	 * GetPriorities, GetPriority (looked up by a String code) and GetGLAccounts all return the
	 * CodeDesc type that AddCodeDesc takes.
	 */
	public ArrayList<CodeDesc> GetPriorities();

	public CodeDesc GetPriority(String priority);

	public Request GetRequest(int smid);

	public ArrayList<Request> GetRequests();

	public ArrayList<CodeDesc> GetGLAccounts();

	/**
	 * completedBy is a primitive int, so it has no null value.
	 */
	public void UpdateWorkOrder(String woUniqueID, Date actualDate,
			int completedBy);

	/**
	 * Overloads with a trailing createWSR flag differ from their shorter forms only by that flag;
	 * change both when a signature changes.
	 */
	public void UpdateWorkOrder(String woUniqueID, Date actualDate,
			int completedBy, boolean createWSR);

	public void AddWorkOrderComment(String woUniqueID, String comment);

	public void AddWorkOrderComment(String woUniqueID, String comment, boolean createWSR);

	/**
	 * Each cost delete takes an ArrayList of Integer ids, so several items of one kind are removed
	 * in one call.
	 */
	public void DeleteWorkOrderLaborCost(ArrayList<Integer> laborItemSids);

	public void DeleteEquipmentCosts(ArrayList<Integer> equipmentItemSids);

	public void DeleteMaterialCosts(ArrayList<Integer> materialItemSids);

	public void AddWorkOrderEntity(WorkOrderEntity wo);

	/**
	 * The entity is identified by three Strings, woUniqueID, entityType and entityId, and the
	 * boolean sets workCompleted.
	 */
	public void UpdateWorkOrderEntity(String woUniqueID, String entityType,
			String entityId, boolean workCompleted);

	public void UpdateWorkOrderEntity(String woUniqueID, String entityType,
			String entityId, boolean workCompleted, boolean createWSR);

	public void AddEquipmentCost(EquipmentCost emc);

	public void AddEquipmentCost(EquipmentCost emc, boolean createWSR);

	public void AddMaterialCost(MaterialCost mtc);

	public void AddMaterialCost(MaterialCost mtc, boolean createWSR);

	public ArrayList<EquipmentCost> GetEquipmentCostsForWorkOrder(
			String woUniqueID);

	public ArrayList<MaterialCost> GetMaterialCostsForWorkOrder(
			String woUniqueID);

	public void AddWOTask(WOTask task);

	/**
	 * Tasks are updated by an int smTaskId, but GetWOTask fetches one by a boxed Integer taskSid.
	 */
	public void UpdateWOTask(int smTaskId, Date completedDate, String comments);

	public void UpdateWOTask(int smTaskId, Date completedDate, String comments, boolean createWSR);

	public ArrayList<WOTask> GetTasksForWorkOrder(String workOrderId);

	public WOTask GetWOTask(Integer taskSid);

	public void AddRequestLaborCost(RequestLaborCost rlc);

	/**
	 * After createWSR, eight booleans follow in a fixed order: regular, overtime, holiday,
	 * benefit, standby, shiftDiff, overhead, other. All share one type, so swapping two of them at
	 * a call site still compiles.
	 */
	public void AddRequestLaborCost(RequestLaborCost rlc, boolean createWSR, boolean regular, boolean overtime, boolean holiday, boolean benefit, boolean standby, boolean shiftDiff, boolean overhead, boolean other);

	public void AddWorkOrderLaborCost(WorkOrderLaborCost rlc);

	/**
	 * Takes the same eight flags in the same order as AddRequestLaborCost; keep the two signatures
	 * in step.
	 */
	public void AddWorkOrderLaborCost(WorkOrderLaborCost rlc, boolean createWSR, boolean regular, boolean overtime, boolean holiday, boolean benefit, boolean standby, boolean shiftDiff, boolean overhead, boolean other);

	public void AddRequest(Request smreq);

	public void UpdateRequest(int smId, boolean invtComplete, Date invtCompleteDate, boolean createWSR);

    public void UpdateRequest(int smId, boolean invtComplete, Date invtCompleteDate);

	public void DeleteRequestLaborCost(ArrayList<Integer> laborCostSids);

	/**
	 * Overloaded on a String and an int request id; Java picks the form by the static type of the
	 * argument, so an int literal selects the int form.
	 */
	public ArrayList<RequestLaborCost> GetLaborForRequest(String requestId);

	public ArrayList<RequestLaborCost> GetLaborForRequest(int requestId);

	public RequestLaborCost GetRequestLaborCost(int laborCostId);

	public ArrayList<WorkOrderLaborCost> GetLaborForWorkOrder(
			String workOrderId);

	public WorkOrderLaborCost GetWorkOrderLaborCost(int laborCostId);

	public void AddRequestComment(int smid, String comment);

	public void AddRequestComment(int smid, String comment, boolean createWSR);

	public void AddCaObjectItem(CaObjectItem cio);

	public void AddCaTaskItem(CaTaskItem items);

	/**
	 * Case keys mix types: UpdateCaseTask and GetCommentsForTask take a boxed Long, GetCaseTask a
	 * primitive long, and GetCase an int.
	 */
	public void UpdateCaseTask(Long taskSid, String resultCode, boolean createWSR);

	public ArrayList<CaTaskItem> GetCaseTasksForCase(Long caseSid);

	/**
	 * Declared only in this form, so createWSR is always given explicitly.
	 */
	public void AddCaTaskCommentsItem(CaTaskCommentsItem cc, boolean createWSR);
	
	/**
	 * Deletes by an ArrayList of Long comment ids.
	 */
	public void DeleteCaTaskCommentItems(ArrayList<Long> commentIds);

	/**
	 * Takes no arguments, while DeleteErrorMessage on the next line removes one entry by its int
	 * uniqueId.
	 */
	public void DeleteErrorMessages();

	public void DeleteErrorMessage(int uniqueId);

	public void AddErrorMessage(ErrorMessage em);

	public ArrayList<ErrorMessage> GetErrorMessages();

	public ErrorMessage GetErrorMessage(int errorMessageId);


	public ArrayList<CaTaskCommentsItem> GetCommentsForTask(Long taskSid);

	public ArrayList<CaObjectItem> GetCases();

	public CaObjectItem GetCase(int caseSid);

	public void AddCaCorrectionsItem(CaCorrectionsItem item);

	public CaTaskItem GetCaseTask(long caseTaskSid);

	public CaCorrectionsItem GetCaseCorrectionItem(Long correctionSid);

	public ArrayList<CaCorrectionsItem> GetCaseCorrectionItems(long caTaskId);

	/**
	 * Both ids are primitive long, and the status id and commentText are passed together in a
	 * single call.
	 */
	public void UpdateCaseCorrection(long caCorrectionsId, long corrStatusId,
			String commentText, boolean createWSR);

	public ArrayList<CaTaskResultsitem> GetCaTaskResultsItems(long caTaskId);

	public void AddCaTaskResultsItem(CaTaskResultsitem item);

	public void AddCaCorrStatusItem(CaCorrStatusItem item);

	/**
	 * Takes a list of correction ids.
	 */
	public ArrayList<CaCorrStatusItem> GetCaseCorrStatusItems(
			ArrayList<Long> caCorrectionIds);
	
	public boolean isIncomplete(long caseSid);

	public void ClearAllCachedData();

}
