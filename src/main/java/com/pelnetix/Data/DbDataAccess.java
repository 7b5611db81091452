/*
 * Stores the app's local data in one SQLite database and queues outgoing server calls alongside
 * it. Each entity goes to and from its table through the matching Contract class's MakeValues and
 * MakeItem. Methods with a createWSR flag also insert a WebServiceRequest row holding a method
 * path, an activity id and a JSON body built with Services.toJson. Every method shares the single
 * handle in db. That handle is fetched again from the helper unless a transaction opened by
 * BeginTransaction is still running, so a multi-step write must be wrapped in BeginTransaction,
 * SetTransactionSuccessful and EndTransaction. Bulk deletes split ids by sign: positive ids queue
 * a server delete, and negative ids cancel the matching queued add.
 */
package com.pelnetix.Data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelnetix.Data.Contracts.AnswerOptionVMContract;
import com.pelnetix.Data.Contracts.CWAttachmentContract;
import com.pelnetix.Data.Contracts.CodeDescContract;
import com.pelnetix.Data.Contracts.CrewContract;
import com.pelnetix.Data.Contracts.Crew_EmployeeBaseContract;
import com.pelnetix.Data.Contracts.Crew_EquipmentBaseContract;
import com.pelnetix.Data.Contracts.Crew_MaterialBaseContract;
import com.pelnetix.Data.Contracts.EmployeeBaseContract;
import com.pelnetix.Data.Contracts.EquipmentBaseContract;
import com.pelnetix.Data.Contracts.EquipmentCostContract;
import com.pelnetix.Data.Contracts.ErrorMessageContract;
import com.pelnetix.Data.Contracts.InspectionContract;
import com.pelnetix.Data.Contracts.MaterialBaseContract;
import com.pelnetix.Data.Contracts.MaterialCostContract;
import com.pelnetix.Data.Contracts.PLL.CaCorrStatusItemContract;
import com.pelnetix.Data.Contracts.PLL.CaCorrectionsItemContract;
import com.pelnetix.Data.Contracts.PLL.CaObjectItemContract;
import com.pelnetix.Data.Contracts.PLL.CaTaskCommentsItemContract;
import com.pelnetix.Data.Contracts.PLL.CaTaskItemContract;
import com.pelnetix.Data.Contracts.PLL.CaTaskResultsItemContract;
import com.pelnetix.Data.Contracts.QuestionVMContract;
import com.pelnetix.Data.Contracts.RecentActivityContract;
import com.pelnetix.Data.Contracts.RequestContract;
import com.pelnetix.Data.Contracts.RequestLaborCostContract;
import com.pelnetix.Data.Contracts.WOTaskContract;
import com.pelnetix.Data.Contracts.WebServiceRequestContract;
import com.pelnetix.Data.Contracts.WorkOrderContract;
import com.pelnetix.Data.Contracts.WorkOrderEntityContract;
import com.pelnetix.Data.Contracts.WorkOrderLaborCostContract;
import com.pelnetix.Model.AnswerOptionVM;
import com.pelnetix.Model.CWAttachment;
import com.pelnetix.Model.ErrorMessage;
import com.pelnetix.Model.Inspection;
import com.pelnetix.Model.Interfaces.IDbDataAccess;
import com.pelnetix.Model.Interfaces.IPreferenceData;
import com.pelnetix.Model.QuestionVM;
import com.pelnetix.Model.Request;
import com.pelnetix.Model.WebServiceRequest;
import com.pelnetix.Model.WorkOrder;
import com.pelnetix.core.AttachmentsService;
import com.pelnetix.core.CaCorrStatusItem;
import com.pelnetix.core.CaCorrectionsItem;
import com.pelnetix.core.CaObjectItem;
import com.pelnetix.core.CaTaskCommentsItem;
import com.pelnetix.core.CaTaskItem;
import com.pelnetix.core.CaTaskResultsitem;
import com.pelnetix.core.CaseCorrectionsService;
import com.pelnetix.core.CaseTaskCommentsService;
import com.pelnetix.core.CaseTaskService;
import com.pelnetix.core.CodeDesc;
import com.pelnetix.core.CrewBase;
import com.pelnetix.core.EmployeeBase;
import com.pelnetix.core.EquipmentBase;
import com.pelnetix.core.EquipmentCost;
import com.pelnetix.core.EquipmentCostService;
import com.pelnetix.core.InspectionAnswer;
import com.pelnetix.core.InspectionService;
import com.pelnetix.core.LaborCostService;
import com.pelnetix.core.MaterialBase;
import com.pelnetix.core.MaterialCost;
import com.pelnetix.core.MaterialCostService;
import com.pelnetix.core.RecentActivity;
import com.pelnetix.core.RequestLaborCost;
import com.pelnetix.core.ServiceRequestService;
import com.pelnetix.core.Services;
import com.pelnetix.core.TasksService;
import com.pelnetix.core.WOTask;
import com.pelnetix.core.WorkOrderEntity;
import com.pelnetix.core.WorkOrderLaborCost;
import com.pelnetix.core.WorkOrderService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements IDbDataAccess with raw SQLiteDatabase calls. The lookup methods check the cursor for
 * null before reading it, but close it outside that check; the warning suppression keeps
 * null-check inspections quiet about that pattern.
 */
@SuppressWarnings("ConstantConditions")
public class DbDataAccess implements IDbDataAccess
{
	private final String TAG = "CW-DbDataAccess";
	/**
	 * The name and version passed to DatabaseHelper.getHelper; every instance of this class opens
	 * the database with the same pair.
	 */
	private static final String DB_NAME = "CWMobileDB";
	private static final int DB_VERSION = 55;

	/**
	 * Method paths written into the method column of queued WebServiceRequest rows.
	 * DeleteWebServiceRequests matches on that column exactly, so the add paths here must stay the
	 * same strings that were queued for a pending add to be found and cancelled.
	 */
	public static final String WSR_ATTACHMENTS_ADD_INSPECTION_ATTACHMENT = "ams/attachments/addInspectionAttachment";
	public static final String WSR_ATTACHMENTS_ADD_WORK_ORDER_ATTACHMENT = "ams/attachments/addWorkOrderAttachment";
	public static final String WSR_ATTACHMENTS_ADD_REQUEST_ATTACHMENT = "ams/attachments/addRequestAttachment";
	public static final String WSR_ATTACHMENTS_INSPECTION_ATTACHMENTS = "ams/attachments/inspectionAttachments";
	public static final String WSR_ATTACHMENTS_REQUEST_ATTACHMENTS = "ams/attachments/requestAttachments";
	public static final String WSR_ATTACHMENTS_WORK_ORDER_ATTACHMENTS = "ams/attachments/workOrderAttachments";

	public static final String WSR_ATTACHMENTS_DELETE_INSPECTION_ATTACHMENTS = "ams/attachments/deleteInspectionAttachments";
	public static final String WSR_ATTACHMENTS_DELETE_REQUEST_ATTACHMENTS = "ams/attachments/deleteRequestAttachments";
	public static final String WSR_ATTACHMENTS_DELETE_WORK_ORDER_ATTACHMENTS = "ams/attachments/deleteWorkOrderAttachments";

	public static final String WSR_CREW_BY_IDS = "ams/crew/byIds";
	public static final String WSR_CREW_EMPLOYEES = "ams/crew/employees";
	public static final String WSR_CREW_MATERIAL = "ams/crew/material";
	public static final String WSR_CREW_EQUIPMENT = "ams/crew/equipment";
	public static final String WSR_CREW_FOR_EMPLOYEE = "ams/crew/forEmployee";

	public static final String WSR_EMPLOYEE_BY_IDS = "ams/employee/byIds";

	public static final String WSR_EQUIPMENT_ADD_WORK_ORDER_COSTS = "ams/equipment/addWorkOrderCosts";
	public static final String WSR_EQUIPMENT_BY_IDS = "ams/equipment/byIds";
	public static final String WSR_EQUIPMENT_DELETE_WORK_ORDER_COSTS = "ams/equipment/deleteWorkOrderCosts";
	public static final String WSR_EQUIPMENT_WORK_ORDER_COSTS_BY_WORK_ORDER = "ams/equipment/workOrderCostsByWorkOrder";

	public static final String WSR_INSP_ANSWERS =  "ams/inspection/answers";
	public static final String WSR_INSP_BYIDS = "ams/inspection/byids";
	public static final String WSR_INSP_SEARCH = "ams/inspection/search";
	public static final String WSR_INSP_UPDATE = "ams/inspection/update";
	public static final String WSR_INSP_QA = "ams/inspection/qa";

	/**
	 * The add paths for labor, material and equipment costs are also the keys used to cancel a
	 * queued add when a cost with a negative id is deleted. Changing one changes which queued rows
	 * those deletes match.
	 */
	public static final String WSR_LABOR_ADD_REQUEST_COSTS = "ams/labor/addRequestCosts";
	public static final String WSR_LABOR_ADD_WORK_ORDER_COSTS = "ams/labor/addWorkOrderCosts";
	public static final String WSR_LABOR_DELETE_REQUEST_COSTS = "ams/labor/deleteRequestCosts";
	public static final String WSR_LABOR_DELETE_WORK_ORDER_COSTS = "ams/labor/deleteWorkOrderCosts";
	public static final String WSR_LABOR_REQUEST_COSTS_BY_REQUEST = "ams/labor/requestCostsByRequest";
	public static final String WSR_LABOR_WORK_ORDER_COSTS_BY_WORK_ORDER = "ams/labor/workOrderCostsByWorkOrder";

	public static final String WSR_MATERIAL_ADD_WORK_ORDER_COSTS = "ams/material/addWorkOrderCosts";
	public static final String WSR_MATERIAL_BY_IDS = "ams/material/byIds";
	public static final String WSR_MATERIAL_DELETE_WORK_ORDER_COSTS = "ams/material/deleteWorkOrderCosts";
	public static final String WSR_MATERIAL_WORK_ORDER_COSTS_BY_WORK_ORDER = "ams/material/workOrderCostsByWorkOrder";

	public static final String WSR_RECENT_CASE_VIEWED = "ams/recentActivity/caseViewed";
	public static final String WSR_RECENT_INSP_VIEWED = "ams/recentActivity/inspectionViewed";
	public static final String WSR_RECENT_SR_VIEWED = "ams/recentActivity/requestViewed";
	public static final String WSR_RECENT_USER = "ams/recentActivity/user";
	public static final String WSR_RECENT_WO_VIEWED = "ams/recentActivity/workOrderViewed";

	public static final String WSR_SR_ADD_COMMENTS = "ams/serviceRequest/addComments";
	public static final String WSR_SR_BYIDS = "ams/serviceRequest/byIds";
	public static final String WSR_SR_COMMENTS_BY_IDS = "ams/serviceRequest/commentsByIds";
	public static final String WSR_SR_SEARCH = "ams/serviceRequest/search";
	public static final String WSR_SR_UPDATE = "ams/serviceRequest/update";

	public static final String WSR_WOTASK_BY_WORK_ORDER = "ams/tasks/byWorkOrder";
	public static final String WSR_WOTASK_UPDATE = "ams/tasks/update";

	public static final String WSR_WO_ADD_COMMENTS = "ams/workOrder/addComments";
	public static final String WSR_WO_BYIDS = "ams/workOrder/byids";
	public static final String WSR_WO_COMMENTS_BY_IDS = "ams/workOrder/commentsByIds";
	public static final String WSR_WO_ENTITIES = "ams/workOrder/entities";
	public static final String WSR_WO_INSTRUCTIONS_BY_IDS = "ams/workOrder/instructionsByIds";
	public static final String WSR_WO_SEARCH = "ams/workOrder/search";
	public static final String WSR_WO_UPDATE = "ams/workOrder/update";
	public static final String WSR_WO_UPDATE_ENTITY = "ams/workOrder/updateEntity";

	public static final String WSR_CODES_BY_CODE_TYPE = "ams/codes/byCodeType";
	
	/**
	 * Supplies database handles through getWritableDatabase and getReadableDatabase, and the
	 * tableList that ClearCachedSyncData walks through.
	 */
	private DatabaseHelper dbHelper;
	/**
	 * Holds the counter behind GetNextTempId; nothing else in this class reads it.
	 */
	private final IPreferenceData prefs;
	/**
	 * The one handle shared by every method. GetWritableDatabase and GetReadableDatabase replace
	 * it unless a transaction is running on it, which is how the calls made inside
	 * BeginTransaction and EndTransaction all reach the same transaction.
	 */
	SQLiteDatabase db;
	
	/**
	 * Only fetches the helper; no handle is opened until the first data method calls
	 * GetWritableDatabase or GetReadableDatabase.
	 */
	public DbDataAccess(Context cntx, IPreferenceData prefs)
	{
		dbHelper = DatabaseHelper.getHelper(cntx, DB_NAME, DB_VERSION);
		this.prefs = prefs;
	}
	
	/**
	 * Reads a column by name. getColumnIndex returns -1 for a column the cursor lacks, and
	 * getString then throws instead of returning null.
	 */
	public static String getString(Cursor cursor, String colName){
		return cursor.getString(cursor.getColumnIndex(colName));
	}
	
	@Override
	public void ClearAllCachedData() {
		GetWritableDatabase();
		db.delete("WebServiceRequest",null,null);
        CloseIfNotInTrans();
		ClearCachedSyncData();
	}
	
	@Override
	public void ClearCachedSyncData() {
		GetWritableDatabase();
		// A list is used so more tables can be spared by adding names. A table missing from
		// tableList is never cleared here.
		ArrayList<String> excludedTables = new ArrayList<String>();
		excludedTables.add("WebServiceRequest");
		for(String tableName : dbHelper.tableList){
			if(!excludedTables.contains(tableName)){
				db.delete(tableName, null, null);
			}
		}
        CloseIfNotInTrans();
	}
	
	@Override
	public void AddInspectionBase(Inspection insp){
		GetWritableDatabase();
		ContentValues values = InspectionContract.MakeValues(insp);
		db.insert("Inspection", null, values);
        CloseIfNotInTrans();
	}
	@Override
	public Inspection GetInspectionBase(int inspId){
		GetReadableDatabase();
		Inspection insp = null;
		String[] args = {String.valueOf(inspId)};
		Cursor cursor = db.query(true, "Inspection", null, "inspectionId= ?", args, null, null, null, null);
		if (cursor != null){
			if (cursor.getCount() > 0){
		        cursor.moveToFirst();
		        insp = InspectionContract.MakeItem(cursor);
			}
		}
		cursor.close();
        CloseIfNotInTrans();
		return insp;
	}
	@Override
	public ArrayList<Inspection> GetInspections(){
		GetReadableDatabase();
		ArrayList<Inspection> inspList = new ArrayList<Inspection>();
        Cursor cursor = db.query("Inspection", null, null, null, null, null, null);
        if (cursor != null){
	        while (cursor.moveToNext()){
	        	Inspection insp = InspectionContract.MakeItem(cursor);
	        	inspList.add(insp);
	        }
        }
		cursor.close();
		CloseIfNotInTrans();
		return inspList;
	}
	@Override
	public void DeleteInspectionBase(int inspId){
		GetWritableDatabase();
		String[] ids = {String.valueOf(inspId)};
		db.delete("Inspection", "inspectionId= ?", ids);
		CloseIfNotInTrans();
	}
	@Override
	public void AddWorkOrder(WorkOrder wo){
		GetWritableDatabase();
		ContentValues values = WorkOrderContract.MakeValues(wo);
		db.insert("WorkOrder", null, values);
		CloseIfNotInTrans();
	}
	@Override
	public WorkOrder GetWorkOrder(String woId){
		GetReadableDatabase();
		WorkOrder wo = null;
		String[] args = {String.valueOf(woId)};
		Cursor cursor = db.query(true, "WorkOrder", null, "workOrderId= ?", args, null, null, null, null);
		if (cursor != null){
			if (cursor.getCount() > 0){
		        cursor.moveToFirst();
		        wo = WorkOrderContract.MakeItem(cursor);
			}
		}
		cursor.close();
		CloseIfNotInTrans();
		return wo;
	}
	@Override
	public ArrayList<WorkOrder> GetWorkOrders(){
		GetReadableDatabase();
		ArrayList<WorkOrder> list = new ArrayList<WorkOrder>();
        Cursor cursor = db.query("WorkOrder", null, null, null, null, null, null,null);
        if (cursor != null){
	        while (cursor.moveToNext()){
	        	WorkOrder wo = WorkOrderContract.MakeItem(cursor);
	        	list.add(wo);
	        }
        }
		cursor.close();
		CloseIfNotInTrans();
		return list;
	}
	@Override
	public void UpdateWorkOrder(String woId, Date actualFinish, int completedBy) {
		UpdateWorkOrder(woId, actualFinish, completedBy, false);
	}
	@Override
	public int AddWebServiceRequest(WebServiceRequest request){
		GetWritableDatabase();
		ContentValues values = WebServiceRequestContract.MakeValues(request);
		db.insert("WebServiceRequest", null, values);
		CloseIfNotInTrans();
		return 0;
	}
	@Override
	public ArrayList<WebServiceRequest> GetQueuedWebServiceRequests(){
		GetReadableDatabase();
		ArrayList<WebServiceRequest> list = new ArrayList<WebServiceRequest>();
        Cursor cursor = db.query("WebServiceRequest", null, null, null, null, null, null, null);
        if (cursor != null){
	        while (cursor.moveToNext()){
	        	WebServiceRequest req = WebServiceRequestContract.MakeItem(cursor);
	        	list.add(req);
	        }
        }
		cursor.close();
		CloseIfNotInTrans();
		return list;
	}
	@Override
	public ArrayList<WebServiceRequest> GetWebServiceRequests(String method, ArrayList<String> activityIds) {
		GetReadableDatabase();
		ArrayList<WebServiceRequest> list = new ArrayList<WebServiceRequest>();
		// the last argument binds the method
		String[] ids = new String[activityIds.size() + 1];
		for(int i=0; i<activityIds.size(); i++){
			ids[i] = String.valueOf(activityIds.get(i));
		}
		ids[activityIds.size()] = method;
		// For ids ["-3","-7"] and method M this builds "activityId in (?,?) and method = ?", bound
		// to ["-3","-7",M]; the method must come last in the argument array to line up with the
		// final placeholder.
		String whereClause = String.format("%s in %s and %s = ?"
				, "activityId", makePlaceHolderString(activityIds.size()), "method");
        Cursor cursor = db.query(true, "WebServiceRequest", null, whereClause, ids, null, null, null, null);
        if (cursor != null){
	        while (cursor.moveToNext()){
	        	WebServiceRequest req = WebServiceRequestContract.MakeItem(cursor);
	        	list.add(req);
	        }
        }
		cursor.close();
		CloseIfNotInTrans();
		return list;
	}
	@Override
	public void DeleteWebServiceRequests(String method, ArrayList<String> activityIds) {
		GetWebServiceRequests(method, activityIds);
		GetWritableDatabase();
		// the last argument binds the method
		String[] ids = new String[activityIds.size() + 1];
		for(int i=0; i<activityIds.size(); i++){
			ids[i] = activityIds.get(i);
		}
		ids[activityIds.size()] = method;
		String whereClause = String.format("%s in %s and %s = ?"
								, "activityId"
								, makePlaceHolderString(activityIds.size())
								, "method");
		db.delete("WebServiceRequest", whereClause, ids);
		CloseIfNotInTrans();
	}
	@Override
	public void DeleteWebServiceRequest(int requestId) {
		GetWritableDatabase();
		String[] args = {String.valueOf(requestId)};
		db.delete("WebServiceRequest", "requestId= ?", args);
		CloseIfNotInTrans();
	}
	@Override
	public ArrayList<CodeDesc> GetPriorities() {
		ArrayList<CodeDesc> list = new ArrayList<CodeDesc>();
		GetReadableDatabase();
		String[] args = {"APRIORIT"};
        Cursor cursor = db.query(true, "CodeDesc", null, "codeType= ?", args, null, null, null, null);
        if (cursor != null){
	        if (cursor.getCount() > 0){
	        	while(cursor.moveToNext()){
	        		list.add(CodeDescContract.MakeItem(cursor));
	        	}
	        }
        }
		cursor.close();
		CloseIfNotInTrans();
		return list;
	}
	@Override
	public CodeDesc GetPriority(String code) {
		CodeDesc item = new CodeDesc();
		GetReadableDatabase();
		String[] args = {"APRIORIT",code};
        Cursor cursor = db.query(true, "CodeDesc", null, "codeType= ? AND code= ?", args, null, null, null, null);
        if (cursor != null){
	        if (cursor.getCount() > 0){
		        cursor.moveToFirst();
		        item = CodeDescContract.MakeItem(cursor);
	        }
        }
		cursor.close();
		CloseIfNotInTrans();
		return item;
	}
	@Override
	public void BeginTransaction() {
		if(db==null || !db.isOpen()){
			GetWritableDatabase();
		}
		if(db.inTransaction()){
			throw new RuntimeException("sqlite doesn't support nested transactions!");
		}
		db.beginTransaction();
	}
	@Override
	public void SetTransactionSuccessful() {
		db.setTransactionSuccessful();
	}
	@Override
	public void EndTransaction() {
		db.endTransaction();
	}
	@Override
	public void UpdateInspectionBase(int inspId, Integer inspectedBy, Date inspectionDate, Date actFinishDate, ArrayList<InspectionAnswer> answers) {
		UpdateInspectionBase(inspId, inspectedBy, inspectionDate, actFinishDate, answers, false);
	}
	
	@Override
	public void UpdateInspectionBase(int inspId, boolean branchingModel) {
		GetWritableDatabase();
		String[] args = {String.valueOf(inspId)};
		ContentValues values = new ContentValues();
		values.put("branchingModel",branchingModel);
		db.update("Inspection", values, "inspectionId= ?", args);
		CloseIfNotInTrans();
	}

	@Override
	public void AddRecentActivity(RecentActivity recent) {
		GetWritableDatabase();
		ContentValues values = RecentActivityContract.MakeValues(recent);
		db.insert("RecentActivity", null, values);
		CloseIfNotInTrans();
	}
	@Override
	public ArrayList<RecentActivity> GetRecentActivity(int maxRecentActivityCount) {
		GetReadableDatabase();
		ArrayList<RecentActivity> list = new ArrayList<RecentActivity>();
		String limit = maxRecentActivityCount > 0 ? String.valueOf(maxRecentActivityCount) : null;
        Cursor cursor = db.query("RecentActivity", null, null, null, null, null, "dateTimeStamp DESC", limit);
        if (cursor != null){
	        while (cursor.moveToNext()){
	        	RecentActivity recent = RecentActivityContract.MakeItem(cursor);
	        	list.add(recent);
	        }
        }
		cursor.close();
		CloseIfNotInTrans();
		return list;
	}

	@Override
	public void UpdateRecentActivity(Date dateTimeStamp, String activityId, String kind){
		GetWritableDatabase();
		String[] args = {activityId,kind};
		ContentValues values = new ContentValues();
		values.put("dateTimeStamp",Services.dateToString(dateTimeStamp));
		db.update("RecentActivity", values
					, String.format("%s = ? and %s = ?", "activityId", "kind")
					, args);
		CloseIfNotInTrans();
	}

	@Override
	public void AddQuestionVM(QuestionVM question) {
		GetWritableDatabase();
		ContentValues values = QuestionVMContract.MakeValues(question);
		long rowId = db.insert("QuestionVM", null, values);
		question.QuestionVMId = (int)rowId;
		CloseIfNotInTrans();
	}

	@Override
	public ArrayList<QuestionVM> GetQuestionVMsForInspections(int inspectionId) {
		GetReadableDatabase();
		ArrayList<QuestionVM> list = new ArrayList<QuestionVM>();
		String[] args = {String.valueOf(inspectionId)};
        Cursor cursor = db.query(true, "QuestionVM", null, "inspectionId= ?", args, null, null, null, null);
        if (cursor != null){
	        while (cursor.moveToNext()){
	        	QuestionVM question = QuestionVMContract.MakeItem(cursor);
	        	list.add(question);
	        }
        }
		cursor.close();
		CloseIfNotInTrans();
		return list;
	}

	@Override
	public void AddAnswerOptionVM(int questionVMId, AnswerOptionVM answer) {
		GetWritableDatabase();
		answer.QuestionVMId = questionVMId;
		ContentValues values = AnswerOptionVMContract.MakeValues(answer);
		db.insert("AnswerOptionVM", null, values);
		CloseIfNotInTrans();
	}

	@Override
	public ArrayList<AnswerOptionVM> GetAnswerVMsForQuestionVM(int questionVMId) {
		GetReadableDatabase();
		ArrayList<AnswerOptionVM> list = new ArrayList<AnswerOptionVM>();
		String[] args = {String.valueOf(questionVMId)};
        Cursor cursor = db.query(true, "AnswerOptionVM", null, AnswerOptionVMContract.QuestionVMId+"= ?", args, null, null, null, null);
        if (cursor != null){
	        while (cursor.moveToNext()){
	        	AnswerOptionVM answer = AnswerOptionVMContract.MakeItem(cursor);
	        	list.add(answer);
	        }
        }
		cursor.close();
		CloseIfNotInTrans();
		return list;
	}

	@Override
	public void DeleteAnswerOptionVMsForQuestionVM(int questionVMId) {
		GetWritableDatabase();
		String[] args = {String.valueOf(questionVMId)};
        db.delete("AnswerOptionVM", AnswerOptionVMContract.QuestionVMId+"= ?", args);
		CloseIfNotInTrans();
	}

	@Override
	public void AddWorkOrderEntity(WorkOrderEntity entity) {
		GetWritableDatabase();
		ContentValues values = WorkOrderEntityContract.MakeValues(entity);
		db.insert("WorkOrderEntity", null, values);
		CloseIfNotInTrans();
	}

	@Override
	public ArrayList<WorkOrderEntity> GetEntitiesForWorkOrder(String woId) {
		GetReadableDatabase();
		ArrayList<WorkOrderEntity> list = new ArrayList<WorkOrderEntity>();
		String[] args = {woId};
        Cursor cursor = db.query(true, "WorkOrderEntity", null, "workOrderId= ?", args, null, null, null, null);
        if (cursor != null){
	        while (cursor.moveToNext()){
	        	WorkOrderEntity item = WorkOrderEntityContract.MakeItem(cursor);
	        	list.add(item);
	        }
        }
		cursor.close();
		CloseIfNotInTrans();
		return list;
	}

	@Override
	public void UpdateWorkOrderEntity(String woId, String entityType, String entityUid, boolean workCompleted) {
		UpdateWorkOrderEntity(woId, entityType, entityUid, workCompleted, false);
	}

	@Override
	public void AddWorkOrderComment(String workOrderId,String comment) {
		AddWorkOrderComment(workOrderId, comment, false);
	}

	@Override
	public void AddWorkOrderComment(String workOrderId,String comment, boolean createWSR) {
		WorkOrder wo = GetWorkOrder(workOrderId);
		GetWritableDatabase();
		String[] args = {workOrderId};
		ContentValues values = new ContentValues();
		// With no earlier comments the new one stands alone, without a leading CRLF or "null".
		values.put("comments",wo.Comments == null || wo.Comments.isEmpty() ? comment : wo.Comments+"\r\n"+comment);
		db.update("WorkOrder", values, "workOrderId= ?", args);
		CloseIfNotInTrans();
		// The queued call carries only the new text, not the combined comments. For stored "A" and
		// new "B", the local column becomes "A\r\nB" while the request sends "B".
		if(createWSR){
			WorkOrderService.AddComments request = new WorkOrderService.AddComments();
			request.WorkOrderId = workOrderId;
			request.Comments = comment;
			WebServiceRequest webReq = new WebServiceRequest(WSR_WO_ADD_COMMENTS,workOrderId,Services.toJson(request));
			AddWebServiceRequest(webReq);
		}
	}

	@Override
	public void AddErrorMessage(ErrorMessage msg) {
		GetWritableDatabase();
		ContentValues values = ErrorMessageContract.MakeValues(msg);
		db.insert("ErrorMessage", null, values);
		CloseIfNotInTrans();
	}

	@Override
	public ErrorMessage GetErrorMessage(int id) {
		GetReadableDatabase();
		ErrorMessage item = null;
		String[] args = {String.valueOf(id)};
        Cursor cursor = db.query(true, "ErrorMessage", null, "id= ?", args, null, null, null, null);
        if (cursor != null){
        	if (cursor.getCount() > 0){
		        cursor.moveToFirst();
		        item = ErrorMessageContract.MakeItem(cursor);
        	}
        }
		cursor.close();
		CloseIfNotInTrans();
		return item;
	}

	@Override
	public ArrayList<ErrorMessage> GetErrorMessages() {
		GetReadableDatabase();
		ArrayList<ErrorMessage> list = new ArrayList<ErrorMessage>();
        Cursor cursor = db.query("ErrorMessage", null, null, null, null, null, null,null);
        if (cursor != null){
	        while (cursor.moveToNext()){
	        	ErrorMessage item = ErrorMessageContract.MakeItem(cursor);
	        	list.add(item);
	        }
        }
		cursor.close();
		CloseIfNotInTrans();
		return list;
	}

	@Override
	public void DeleteErrorMessage(int id) {
		GetWritableDatabase();
		String[] ids = {String.valueOf(id)};
		db.delete("ErrorMessage", "id= ?", ids);
		CloseIfNotInTrans();
		
	}

	@Override
	public void DeleteErrorMessages() {
		GetWritableDatabase();
		db.delete("ErrorMessage", null, null);
		CloseIfNotInTrans();
	}

	@Override
	public void AddRequest(Request item) {
		GetWritableDatabase();
		ContentValues values = RequestContract.MakeValues(item);
		db.insert("Request", null, values);
		CloseIfNotInTrans();
	}

	@Override
	public Request GetRequest(int srId) {
		GetReadableDatabase();
		Request item = null;
		String[] args = {String.valueOf(srId)};
        Cursor cursor = db.query(true, "Request", null, "requestId= ?", args, null, null, null, null);
        if (cursor != null){
        	if (cursor.getCount() > 0){
		        cursor.moveToFirst();
		        item = RequestContract.MakeItem(cursor);
        	}
        }
		cursor.close();
		CloseIfNotInTrans();
		return item;
	}

	@Override
	public void UpdateRequest(int requestId, boolean invtComplete, Date invtCompleteDate) {
		UpdateRequest(requestId, invtComplete, invtCompleteDate, false);
	}

	@Override
	public void AddRequestComment(int requestId, String newComments) {
		AddRequestComment(requestId, newComments, false);
	}

	@Override
	public ArrayList<Request> GetRequests() {
		GetReadableDatabase();
		ArrayList<Request> list = new ArrayList<Request>();
        Cursor cursor = db.query("Request", null, null, null, null, null, null, null);
        if (cursor != null){
	        while (cursor.moveToNext()){
	        	Request sr = RequestContract.MakeItem(cursor);
	        	list.add(sr);
	        }
        }
		cursor.close();
		CloseIfNotInTrans();
		return list;
	}

	@Override
	public void AddWOTask(WOTask task) {
		GetWritableDatabase();
		ContentValues values = WOTaskContract.MakeValues(task);
		db.insert("WOTASK", null, values);
		CloseIfNotInTrans();
	}

	@Override
	public WOTask GetWOTask(Integer woTaskId) {
		GetReadableDatabase();
		WOTask item = new WOTask();
		String[] args = {woTaskId.toString()};
        Cursor cursor = db.query(true, "WOTASK", null, "woTaskId= ?", args, null, null, null, null);
        if (cursor != null){
        	if (cursor.getCount() > 0){
		        cursor.moveToFirst();
		        item = WOTaskContract.MakeItem(cursor);
        	}
        }
		cursor.close();
		CloseIfNotInTrans();
		return item;
	}

	@Override
	public ArrayList<WOTask> GetTasksForWorkOrder(String woId) {
		GetReadableDatabase();
		ArrayList<WOTask> list = new ArrayList<WOTask>();
		String[] args = {woId};
        Cursor cursor = db.query(true, "WOTASK", null, "workOrderId= ?", args, null, null, null, null);
        if (cursor != null){
	        while (cursor.moveToNext()){
	        	WOTask item = WOTaskContract.MakeItem(cursor);
	        	list.add(item);
	        }
        }
		cursor.close();
		CloseIfNotInTrans();
		return list;
	}

	@Override
	public void UpdateWOTask(int woTaskId, Date actualFinishDate, String comments) {
		UpdateWOTask(woTaskId, actualFinishDate, comments, false);
	}

	@Override
	public void AddCWAttachment(CWAttachment attachment) {
		AddCWAttachment(attachment,false);
	}

	@Override
	public void AddCWAttachment(CWAttachment attachment, boolean createWSR) {
		GetWritableDatabase();
		ContentValues values = CWAttachmentContract.MakeValues(attachment);
		db.insert("CWAttachment", null, values);
		CloseIfNotInTrans();
		if(createWSR){
			WebServiceRequest webReq = null;
			// Both WO and WOTASK attachments go through the work-order attachment call; the branch
			// below decides whether the activity id is the work order or a task.
			if(attachment.ActivityType.equals("WO") || attachment.ActivityType.equals("WOTASK")){
				AttachmentsService.AddWorkOrderAttachment request = new AttachmentsService.AddWorkOrderAttachment();
				request.Filename = attachment.LocalPath;
				request.Comments = attachment.Comments;
				if(attachment.ActivityType.equals("WO")){
					request.WorkOrderId = attachment.ActivityId;
				}else{
					// For a task, ActivityId must parse as an integer, or Integer.valueOf throws
					// NumberFormatException. The task row is then read only to fill in its work
					// order id, which is left at the WOTask default when the task is not cached.
					request.TaskId = Integer.valueOf(attachment.ActivityId);
                    WOTask task = GetWOTask(request.TaskId);
                    request.WorkOrderId = task.WorkOrderId;
				}
				webReq = new WebServiceRequest(WSR_ATTACHMENTS_ADD_WORK_ORDER_ATTACHMENT,String.valueOf(attachment.Id),Services.toJson(request));
			}else if(attachment.ActivityType.equals("SR")){
				AttachmentsService.AddRequestAttachment request = new AttachmentsService.AddRequestAttachment();
				request.Filename = attachment.LocalPath;
				request.Comments = attachment.Comments;
				// Request and inspection activity ids must be numeric strings for Integer.valueOf
				// to succeed.
				request.RequestId = Integer.valueOf(attachment.ActivityId);
				webReq = new WebServiceRequest(WSR_ATTACHMENTS_ADD_REQUEST_ATTACHMENT,String.valueOf(attachment.Id),Services.toJson(request));
			}else if(attachment.ActivityType.equals("INSP")){
				AttachmentsService.AddInspectionAttachment request = new AttachmentsService.AddInspectionAttachment();
				request.Filename = attachment.LocalPath;
				request.Comments = attachment.Comments;
				request.InspectionId = Integer.valueOf(attachment.ActivityId);
				webReq = new WebServiceRequest(WSR_ATTACHMENTS_ADD_INSPECTION_ATTACHMENT,String.valueOf(attachment.Id),Services.toJson(request));
			}
			AddWebServiceRequest(webReq);
		}
	}

	@Override
	public void UpdateCWAttachment(int attachmentId, String activityType, String localPath) {
		GetWritableDatabase();
		String[] args = {String.valueOf(attachmentId)};
		ContentValues values = new ContentValues();
		values.put("activityType",activityType);
		values.put("localPath",localPath);
		db.update("CWAttachment", values, "id= ?", args);
		CloseIfNotInTrans();
	}

	@Override
	public ArrayList<CWAttachment> GetCWAttachmentsForActivity(String activityId, String activityType) {
		GetReadableDatabase();
		ArrayList<CWAttachment> list = new ArrayList<CWAttachment>();
		String[] args = {activityId,activityType};
        Cursor cursor = db.query(true, "CWAttachment", null, String.format("%s = ? AND %s = ?", "activityId","activityType"), args, null, null, null, null);
        if (cursor != null){
	        while (cursor.moveToNext()){
	        	CWAttachment item = CWAttachmentContract.MakeItem(cursor);
	        	list.add(item);
	        }
        }
		cursor.close();
		CloseIfNotInTrans();
		return list;
	}

	@Override
	public CWAttachment GetCWAttachment(int attachmentId, String activityType) {
		GetReadableDatabase();
		CWAttachment item = null;
		String[] args = {String.valueOf(attachmentId),activityType};
        Cursor cursor = db.query(true, "CWAttachment", null, String.format("%s = ? AND %s = ?", "id","activityType"), args, null, null, null, null);
        if (cursor != null){
	        if (cursor.getCount() > 0){
		        cursor.moveToFirst();
		        item = CWAttachmentContract.MakeItem(cursor);
	        }
        }
		cursor.close();
		CloseIfNotInTrans();
		return item;
	}

	@Override
	public void DeleteCWAttachments(List<Integer> idList, String activityType) {
		GetWritableDatabase();
		ArrayList<Integer> idsToDeleteFromServer = new ArrayList<Integer>();
		ArrayList<String> idsToDeleteLocally = new ArrayList<String>();
		
		// The activityType goes first because it comes first in the where clause. For ids [4,-2]
		// and type SR the clause is "activityType = ? and id in (?,?)", bound to ["SR","4","-2"].
		String[] args = new String[idList.size()+1];
		args[0] = activityType;
		for(int i = 0; i < idList.size(); i++){
			int id = idList.get(i);
			args[i+1] = String.valueOf(id);
			if(id > 0){
				idsToDeleteFromServer.add(id);
			}else if(id < 0){
				idsToDeleteLocally.add(String.valueOf(id));
			}
		}
		String where = String.format("%s = ? and %s in %s", "activityType","id",makePlaceHolderString(idList.size()));
        db.delete("CWAttachment", where, args);
		CloseIfNotInTrans();
		if(idsToDeleteFromServer.size() > 0){
			WebServiceRequest webReq = null;
			// The queued delete carries "" as its activityId, since one request covers several
			// attachments.
			if(activityType.equals("WO") || activityType.equals("WOTASK")){
				AttachmentsService.DeleteWorkOrderAttachments request = new AttachmentsService.DeleteWorkOrderAttachments();
				request.AttachmentIds = idsToDeleteFromServer;
				webReq = new WebServiceRequest(WSR_ATTACHMENTS_DELETE_WORK_ORDER_ATTACHMENTS,"",Services.toJson(request));
			}else if(activityType.equals("SR")){
				AttachmentsService.DeleteRequestAttachments request = new AttachmentsService.DeleteRequestAttachments();
				request.AttachmentIds = idsToDeleteFromServer;
				webReq = new WebServiceRequest(WSR_ATTACHMENTS_DELETE_REQUEST_ATTACHMENTS,"",Services.toJson(request));
			}else if(activityType.equals("INSP")){
				AttachmentsService.DeleteInspectionAttachments request = new AttachmentsService.DeleteInspectionAttachments();
				request.AttachmentIds = idsToDeleteFromServer;
				webReq = new WebServiceRequest(WSR_ATTACHMENTS_DELETE_INSPECTION_ATTACHMENTS,"",Services.toJson(request));
			}
			AddWebServiceRequest(webReq);
		}
		// A negative id means the add was never sent, so the pending add row is removed instead of
		// sending a delete. The string form, for example "-2", has to equal the activityId queued
		// by AddCWAttachment.
		if(idsToDeleteLocally.size() > 0){
			if(activityType.equals("WO") || activityType.equals("WOTASK")){
				DeleteWebServiceRequests(WSR_ATTACHMENTS_ADD_WORK_ORDER_ATTACHMENT,idsToDeleteLocally);
			}else if(activityType.equals("SR")){
				DeleteWebServiceRequests(WSR_ATTACHMENTS_ADD_REQUEST_ATTACHMENT,idsToDeleteLocally);
			}else if(activityType.equals("INSP")){
				DeleteWebServiceRequests(WSR_ATTACHMENTS_ADD_INSPECTION_ATTACHMENT,idsToDeleteLocally);
			}
		}
	}
	@Override
	public void AddCrewBase(CrewBase crew) {
		GetWritableDatabase();
		ContentValues values = CrewContract.MakeValues(crew);
		db.insert("Crew", null, values);
		CloseIfNotInTrans();
	}
	@Override
	public CrewBase GetCrewBase(int crewId) {
		GetReadableDatabase();
		CrewBase item = new CrewBase();
		String[] args = {String.valueOf(crewId)};
        Cursor cursor = db.query(true, "Crew", null, "crewId= ?", args, null, null, null, null);
        if (cursor != null){
        	if (cursor.getCount() > 0){
		        cursor.moveToFirst();
		        item = CrewContract.MakeItem(cursor);
        	}
        }
		cursor.close();
		CloseIfNotInTrans();
		return item;
	}
	@Override
	public ArrayList<CrewBase> GetAllCrews() {
		GetReadableDatabase();
		ArrayList<CrewBase> list = new ArrayList<CrewBase>();
        Cursor cursor = db.query(true, "Crew", null, null, null, null, null, null, null);
        if (cursor != null){
	        while (cursor.moveToNext()){
	        	CrewBase item = CrewContract.MakeItem(cursor);
	        	list.add(item);
	        }
        }
		cursor.close();
		CloseIfNotInTrans();
		return list;
	}
	@Override
	public void AddEmployeeBase(EmployeeBase emp) {
		GetWritableDatabase();
		ContentValues values = EmployeeBaseContract.MakeValues(emp);
		db.insert("EmployeeBase", null, values);
		CloseIfNotInTrans();
	}
	@Override
	public EmployeeBase GetEmployeeBase(int employeeSid) {
		GetReadableDatabase();
		EmployeeBase item = new EmployeeBase();
		String[] args = {String.valueOf(employeeSid)};
        Cursor cursor = db.query(true, "EmployeeBase", null, "employeeSid= ?", args, null, null, null, null);
        if (cursor != null){
        	if (cursor.getCount() > 0){
		        cursor.moveToFirst();
		        item = EmployeeBaseContract.MakeItem(cursor);
        	}
        }
		cursor.close();
		CloseIfNotInTrans();
		return item;
	}
	@Override
	public ArrayList<EmployeeBase> GetEmployeeBases(ArrayList<Integer> employeeSidList) {
		ArrayList<EmployeeBase> itemList = new ArrayList<EmployeeBase>();
		if(employeeSidList.size() > 0){
			GetReadableDatabase();
			String[] args = new String[employeeSidList.size()];
			for(int i = 0; i < employeeSidList.size(); i++){
				args[i] = employeeSidList.get(i).toString();
			}
	        Cursor cursor = db.query(true, "EmployeeBase", null, "employeeSid in "+makePlaceHolderString(employeeSidList.size()), args, null, null, null, null);
	        if (cursor != null){
	        	if (cursor.getCount() > 0){
		        	while(cursor.moveToNext()){
		        		itemList.add(EmployeeBaseContract.MakeItem(cursor));
		        	}
	        	}
	        }
			cursor.close();
			CloseIfNotInTrans();
		}
		return itemList;
	}
	@Override
	public void AddCrew_EmployeeBase(int crewId, int employeeSid) {
		GetWritableDatabase();
		ContentValues values = Crew_EmployeeBaseContract.MakeValues(crewId,employeeSid);
		db.insert("Crew_EmployeeBase", null, values);
		CloseIfNotInTrans();
	}
	
	@Override
	public ArrayList<Integer> GetEmployeeSidsInCrew(int crewId) {
		ArrayList<Integer> employeeSidList = new ArrayList<Integer>();
		GetReadableDatabase();
		String[] args = {String.valueOf(crewId)};
        Cursor cursor = db.query(true, "Crew_EmployeeBase", null, "crewId= ?", args, null, null, null, null);
        if (cursor != null){
        	if (cursor.getCount() > 0){
	        	while(cursor.moveToNext()){
	        		employeeSidList.add(Crew_EmployeeBaseContract.MakeItem(cursor));
	        	}
        	}
        }
		cursor.close();
		CloseIfNotInTrans();
		return employeeSidList;
	}

	@Override
	public void AddWorkOrderLaborCost(WorkOrderLaborCost labor) {
		AddWorkOrderLaborCost(labor,false,false,false,false,false,false,false,false,false);
	}

	@Override
	public void AddWorkOrderLaborCost(WorkOrderLaborCost labor, boolean createWSR, boolean regular, boolean overtime,
										boolean holiday, boolean benefit, boolean standby, boolean shiftDiff,
										boolean overhead, boolean other) {
		GetWritableDatabase();
		ContentValues values = WorkOrderLaborCostContract.MakeValues(labor);
		db.insert("WorkOrderLaborCost", null, values);
		CloseIfNotInTrans();
		
		if(createWSR){
			LaborCostService.AddWorkOrderCosts request = new LaborCostService.AddWorkOrderCosts();
			request.Hours = labor.Hours;
			request.Description = labor.Description;
			request.AcctNum = labor.AcctNum;
			request.WorkOrderId = labor.WorkOrderId;
			// TaskIds is filled only when the labor row has a task. Otherwise it is not set here,
			// and the request covers the work order as a whole.
			if(labor.WOTaskId != null){
				request.TaskIds = new ArrayList<Integer>();
				request.TaskIds.add(labor.WOTaskId);
			}
			request.StartDate = labor.StartDate;
			request.FinishDate = labor.FinishDate;
			request.EmployeeSids = new ArrayList<Integer>();
			request.EmployeeSids.add(labor.LaborSid);
			request.EmployeeRegular = regular;
			request.EmployeeOvertime = overtime;
			request.EmployeeHoliday = holiday;
			request.EmployeeBenefit = benefit;
			request.EmployeeStandby = standby;
			request.EmployeeShiftDiff = shiftDiff;
			request.EmployeeOverhead = overhead;
			request.EmployeeOther = other;
			WebServiceRequest webReq = new WebServiceRequest(WSR_LABOR_ADD_WORK_ORDER_COSTS,String.valueOf(labor.LaborCostId),Services.toJson(request));
			AddWebServiceRequest(webReq);
		}
	}

	@Override
	public ArrayList<WorkOrderLaborCost> GetLaborForWorkOrder(String workOrderId) {
		ArrayList<WorkOrderLaborCost> laborCostList = new ArrayList<WorkOrderLaborCost>();
		GetReadableDatabase();
		String[] args = {String.valueOf(workOrderId)};
        Cursor cursor = db.query(true, "WorkOrderLaborCost", null, "workOrderId= ?", args, null, null, null, null);
        if (cursor != null){
        	if (cursor.getCount() > 0){
	        	while(cursor.moveToNext()){
	        		laborCostList.add(WorkOrderLaborCostContract.MakeItem(cursor));
	        	}
        	}
        }
		cursor.close();
		CloseIfNotInTrans();
		return laborCostList;
	}
	
	@Override
	public WorkOrderLaborCost GetWorkOrderLaborCost(int laborCostId) {
		GetReadableDatabase();
		WorkOrderLaborCost item = null;
		String[] args = {String.valueOf(laborCostId)};
        Cursor cursor = db.query(true, "WorkOrderLaborCost", null, "laborCostId= ?", args, null, null, null, null);
        if (cursor != null){
        	if (cursor.getCount() > 0){
		        cursor.moveToFirst();
		        item = WorkOrderLaborCostContract.MakeItem(cursor);
        	}
        }
		cursor.close();
		CloseIfNotInTrans();
		return item;
	}
	
	@Override
	public void DeleteWorkOrderLaborCost(ArrayList<Integer> idList) {
		GetWritableDatabase();
		ArrayList<Integer> idsToDeleteFromServer = new ArrayList<Integer>();
		ArrayList<String> idsToDeleteLocally = new ArrayList<String>();
		String[] ids = new String[idList.size()];
		for(int i=0; i<idList.size(); i++){
			int id = idList.get(i);
			ids[i] = String.valueOf(id);
			if(id > 0){
				idsToDeleteFromServer.add(id);
			}else if(id < 0){
				idsToDeleteLocally.add(String.valueOf(id));
			}
		}
		// One IN clause with a placeholder per id, so the number of ids is bounded by SQLite's
		// limit on bound parameters.
		db.delete("WorkOrderLaborCost", "laborCostId in "+makePlaceHolderString(idList.size()), ids);
		CloseIfNotInTrans();
		if(idsToDeleteFromServer.size() > 0){
			LaborCostService.DeleteWorkOrderCosts request = new LaborCostService.DeleteWorkOrderCosts();
			request.LaborCostIds = idsToDeleteFromServer;
			WebServiceRequest webReq = new WebServiceRequest(WSR_LABOR_DELETE_WORK_ORDER_COSTS,"",Services.toJson(request));
			AddWebServiceRequest(webReq);
		}
		if(idsToDeleteLocally.size() > 0){
			DeleteWebServiceRequests(WSR_LABOR_ADD_WORK_ORDER_COSTS,idsToDeleteLocally);
		}
	}

	@Override
	public ArrayList<RequestLaborCost> GetLaborForRequest(int requestId) {
		ArrayList<RequestLaborCost> laborCostList = new ArrayList<RequestLaborCost>();
		GetReadableDatabase();
		String[] args = {String.valueOf(requestId)};
        Cursor cursor = db.query(true, "RequestLaborCost", null, "requestId= ?", args, null, null, null, null);
        if (cursor != null){
        	if (cursor.getCount() > 0){
	        	while(cursor.moveToNext()){
	        		laborCostList.add(RequestLaborCostContract.MakeItem(cursor));
	        	}
        	}
        }
		cursor.close();
		CloseIfNotInTrans();
		return laborCostList;
	}

	@Override
	public void AddRequestLaborCost(RequestLaborCost labor) {
		AddRequestLaborCost(labor,false,false,false,false,false,false,false,false,false);
	}

	@Override
	public void AddRequestLaborCost(RequestLaborCost labor, boolean createWSR, boolean regular, boolean overtime,
										boolean holiday, boolean benefit, boolean standby, boolean shiftDiff,
										boolean overhead, boolean other) {
		GetWritableDatabase();
		ContentValues values = RequestLaborCostContract.MakeValues(labor);
		db.insert("RequestLaborCost", null, values);
		CloseIfNotInTrans();
		
		if(createWSR){
			LaborCostService.AddRequestCosts request = new LaborCostService.AddRequestCosts();
			// Unlike the work-order version, Hours is wrapped with BigDecimal.valueOf before
			// serialising, and the start and finish come from StartTime and FinishTime.
			request.Hours = BigDecimal.valueOf(labor.Hours);
			request.Description = labor.Description;
			request.AcctNum = labor.AcctNum;
			request.RequestId = labor.RequestId;
			request.StartDate = labor.StartTime;
			request.FinishDate = labor.FinishTime;
			request.EmployeeSids = new ArrayList<Integer>();
			request.EmployeeSids.add(labor.LaborSid);
			request.EmployeeRegular = regular;
			request.EmployeeOvertime = overtime;
			request.EmployeeHoliday = holiday;
			request.EmployeeBenefit = benefit;
			request.EmployeeStandby = standby;
			request.EmployeeShiftDiff = shiftDiff;
			request.EmployeeOverhead = overhead;
			request.EmployeeOther = other;
			WebServiceRequest webReq = new WebServiceRequest(WSR_LABOR_ADD_REQUEST_COSTS,String.valueOf(labor.LaborCostId),Services.toJson(request));
			AddWebServiceRequest(webReq);
		}
		
	}
	@Override
	public ArrayList<RequestLaborCost> GetLaborForRequest(String requestId) {
		ArrayList<RequestLaborCost> laborCostList = new ArrayList<RequestLaborCost>();
		GetReadableDatabase();
		String[] args = {String.valueOf(requestId)};
        Cursor cursor = db.query(true, "RequestLaborCost", null, "requestId= ?", args, null, null, null, null);
        if (cursor != null){
        	if (cursor.getCount() > 0){
	        	while(cursor.moveToNext()){
	        		laborCostList.add(RequestLaborCostContract.MakeItem(cursor));
	        	}
        	}
        }
		cursor.close();
		CloseIfNotInTrans();
		return laborCostList;
	}

	@Override
	public RequestLaborCost GetRequestLaborCost(int laborCostId) {
		GetReadableDatabase();
		RequestLaborCost item = null;
		String[] args = {String.valueOf(laborCostId)};
        Cursor cursor = db.query(true, "RequestLaborCost", null, "laborCostId= ?", args, null, null, null, null);
        if (cursor != null){
        	if (cursor.getCount() > 0){
		        cursor.moveToFirst();
		        item = RequestLaborCostContract.MakeItem(cursor);
        	}
        }
		cursor.close();
		CloseIfNotInTrans();
		return item;
	}

	@Override
	public void DeleteRequestLaborCost(ArrayList<Integer> idList) {
		GetWritableDatabase();
		ArrayList<Integer> idsToDeleteFromServer = new ArrayList<Integer>();
		ArrayList<String> idsToDeleteLocally = new ArrayList<String>();
		String[] ids = new String[idList.size()];
		for(int i=0; i<idList.size(); i++){
			int id = idList.get(i);
			ids[i] = String.valueOf(id);
			if(id > 0){
				idsToDeleteFromServer.add(id);
			}else if(id < 0){
				idsToDeleteLocally.add(String.valueOf(id));
			}
		}
		db.delete("RequestLaborCost", "laborCostId in "+makePlaceHolderString(idList.size()), ids);
		CloseIfNotInTrans();
		if(idsToDeleteFromServer.size() > 0){
			LaborCostService.DeleteRequestCosts request = new LaborCostService.DeleteRequestCosts();
			request.LaborCostIds = idsToDeleteFromServer;
			WebServiceRequest webReq = new WebServiceRequest(WSR_LABOR_DELETE_REQUEST_COSTS,"",Services.toJson(request));
			AddWebServiceRequest(webReq);
		}
		if(idsToDeleteLocally.size() > 0){
			DeleteWebServiceRequests(WSR_LABOR_ADD_REQUEST_COSTS,idsToDeleteLocally);
		}
	}

	@Override
	public void AddMaterialCost(MaterialCost cost) {
		AddMaterialCost(cost, false);
	}
	@Override
	public void AddMaterialCost(MaterialCost cost, boolean createWSR) {
		GetWritableDatabase();
		ContentValues values = MaterialCostContract.MakeValues(cost);
		db.insert("MaterialCost", null, values);
		CloseIfNotInTrans();
		
		if(createWSR){
			MaterialCostService.AddWorkOrderCosts request = new MaterialCostService.AddWorkOrderCosts();
			request.AcctNum = cost.AcctNum;
			request.WorkOrderId = cost.WorkOrderId;
			request.Units = cost.UnitsRequired;
			request.TransDate = cost.TransDate;
			// TaskIds is set only when the cost is tied to a task; otherwise the request names
			// just the work order.
			if(cost.WOTaskId != null){
				request.TaskIds = new ArrayList<Integer>();
				request.TaskIds.add(cost.WOTaskId);
			}
			request.MaterialSids = new ArrayList<Integer>();
			request.MaterialSids.add(cost.MaterialSid);
			request.Source = cost.Source;
			WebServiceRequest webReq = new WebServiceRequest(WSR_MATERIAL_ADD_WORK_ORDER_COSTS,String.valueOf(cost.MaterialCostId),Services.toJson(request));
			AddWebServiceRequest(webReq);
		}
	}

	@Override
	public void DeleteMaterialCosts(ArrayList<Integer> idList) {
		GetWritableDatabase();
		ArrayList<Integer> idsToDeleteFromServer = new ArrayList<Integer>();
		ArrayList<String> idsToDeleteLocally = new ArrayList<String>();
		String[] ids = new String[idList.size()];
		for(int i=0; i<idList.size(); i++){
			int id = idList.get(i);
			ids[i] = String.valueOf(id);
			if(id > 0){
				idsToDeleteFromServer.add(id);
			}else if(id < 0){
				idsToDeleteLocally.add(String.valueOf(id));
			}
		}
		db.delete("MaterialCost", MaterialCostContract.MaterialCostId+" in "+makePlaceHolderString(idList.size()), ids);
		CloseIfNotInTrans();
		if(idsToDeleteFromServer.size() > 0){
			MaterialCostService.DeleteWorkOrderCosts request = new MaterialCostService.DeleteWorkOrderCosts();
			request.MaterialCostIds = idsToDeleteFromServer;
			WebServiceRequest webReq = new WebServiceRequest(WSR_MATERIAL_DELETE_WORK_ORDER_COSTS,"",Services.toJson(request));
			AddWebServiceRequest(webReq);
		}
		if(idsToDeleteLocally.size() > 0){
			DeleteWebServiceRequests(WSR_MATERIAL_ADD_WORK_ORDER_COSTS,idsToDeleteLocally);
		}
	}

	@Override
	public ArrayList<MaterialCost> GetMaterialCostsForWorkOrder(String workOrderId) {
		ArrayList<MaterialCost> list = new ArrayList<MaterialCost>();
		GetReadableDatabase();
		String[] args = {String.valueOf(workOrderId)};
        Cursor cursor = db.query(true, "MaterialCost", null, MaterialCostContract.WorkOrderId+"= ?", args, null, null, null, null);
        if (cursor != null){
        	if (cursor.getCount() > 0){
	        	while(cursor.moveToNext()){
	        		list.add(MaterialCostContract.MakeItem(cursor));
	        	}
        	}
        }
		cursor.close();
		CloseIfNotInTrans();
		return list;
	}

	@Override
	public void AddMaterialBase(MaterialBase item) {
		GetWritableDatabase();
		ContentValues values = MaterialBaseContract.MakeValues(item);
		db.insert("MaterialBase", null, values);
		CloseIfNotInTrans();
	}
	@Override
	public ArrayList<MaterialBase> GetMaterialBases(ArrayList<Integer> idList) {
		ArrayList<MaterialBase> itemList = new ArrayList<MaterialBase>();
		if(idList.size() > 0){
			GetReadableDatabase();
			String[] args = new String[idList.size()];
			for(int i = 0; i < idList.size(); i++){
				args[i] = idList.get(i).toString();
			}
	        Cursor cursor = db.query(true, "MaterialBase", null, MaterialBaseContract.MaterialSid+" in "+makePlaceHolderString(idList.size()), args, null, null, null, null);
	        if (cursor != null){
	        	if (cursor.getCount() > 0){
		        	while(cursor.moveToNext()){
		        		itemList.add(MaterialBaseContract.MakeItem(cursor));
		        	}
	        	}
	        }
			cursor.close();
			CloseIfNotInTrans();
		}
		return itemList;
	}
	@Override
	public void AddCrew_MaterialBase(Integer crewId, Integer materialSid) {
		GetWritableDatabase();
		ContentValues values = Crew_MaterialBaseContract.MakeValues(crewId,materialSid);
		db.insert("Crew_MaterialBase", null, values);
		CloseIfNotInTrans();
	}
	@Override
	public ArrayList<Integer> GetMaterialSidsInCrew(Integer crewId) {
		ArrayList<Integer> idList = new ArrayList<Integer>();
		GetReadableDatabase();
		String[] args = {String.valueOf(crewId)};
        Cursor cursor = db.query(true, "Crew_MaterialBase", null, "crewId= ?", args, null, null, null, null);
        if (cursor != null){
        	if (cursor.getCount() > 0){
	        	while(cursor.moveToNext()){
	        		idList.add(Crew_MaterialBaseContract.MakeItem(cursor));
	        	}
        	}
        }
		cursor.close();
		CloseIfNotInTrans();
		return idList;
	}

	/**
	 * Local-only overload: delegates with createWSR false.
	 */
	@Override public void AddEquipmentCost(EquipmentCost cost) {
		AddEquipmentCost(cost, false);
	}
	/**
	 * Stores an equipment cost and, if asked, queues an add call for the single item in
	 * EquipmentSid, keyed by EquipmentCostId, carrying both units and hours.
	 */
	@Override public void AddEquipmentCost(EquipmentCost cost, boolean createWSR) {
		GetWritableDatabase();
		ContentValues values = EquipmentCostContract.MakeValues(cost);
		db.insert("EquipmentCost", null, values);
		CloseIfNotInTrans();
		
		if(createWSR){
			EquipmentCostService.AddWorkOrderCosts request = new EquipmentCostService.AddWorkOrderCosts();
			request.AcctNum = cost.AcctNum;
			request.WorkOrderId = cost.WorkOrderId;
			request.Units = cost.UnitsRequired;
			request.Hours = cost.HoursRequired;
			request.StartDate = cost.StartDate;
			request.FinishDate = cost.FinishDate;
			if(cost.WOTaskId != null){
				request.TaskIds = new ArrayList<Integer>();
				request.TaskIds.add(cost.WOTaskId);
			}
			request.EquipmentSids = new ArrayList<Integer>();
			request.EquipmentSids.add(cost.EquipmentSid);
			WebServiceRequest webReq = new WebServiceRequest(WSR_EQUIPMENT_ADD_WORK_ORDER_COSTS,String.valueOf(cost.EquipmentCostId),Services.toJson(request));
			AddWebServiceRequest(webReq);
		}
	}

	@Override
	public void DeleteEquipmentCosts(ArrayList<Integer> idList) {
		GetWritableDatabase();
		ArrayList<Integer> idsToDeleteFromServer = new ArrayList<Integer>();
		ArrayList<String> idsToDeleteLocally = new ArrayList<String>();
		String[] ids = new String[idList.size()];
		for(int i=0; i<idList.size(); i++){
			int id = idList.get(i);
			ids[i] = String.valueOf(id);
			if(id > 0){
				idsToDeleteFromServer.add(id);
			}else if(id < 0){
				idsToDeleteLocally.add(String.valueOf(id));
			}
		}
		db.delete("EquipmentCost", EquipmentCostContract.EquipmentCostId+" in "+makePlaceHolderString(idList.size()), ids);
		CloseIfNotInTrans();
		if(idsToDeleteFromServer.size() > 0){
			EquipmentCostService.DeleteWorkOrderCosts request = new EquipmentCostService.DeleteWorkOrderCosts();
			request.EquipmentCostIds = idsToDeleteFromServer;
			WebServiceRequest webReq = new WebServiceRequest(WSR_EQUIPMENT_DELETE_WORK_ORDER_COSTS,"",Services.toJson(request));
			AddWebServiceRequest(webReq);
		}
		if(idsToDeleteLocally.size() > 0){
			DeleteWebServiceRequests(WSR_EQUIPMENT_ADD_WORK_ORDER_COSTS,idsToDeleteLocally);
		}
	}

	@Override
	public ArrayList<EquipmentCost> GetEquipmentCostsForWorkOrder(String workOrderId) {
		ArrayList<EquipmentCost> list = new ArrayList<EquipmentCost>();
		GetReadableDatabase();
		String[] args = {String.valueOf(workOrderId)};
        Cursor cursor = db.query(true, "EquipmentCost", null, EquipmentCostContract.WorkOrderId+"= ?", args, null, null, null, null);
        if (cursor != null){
        	if (cursor.getCount() > 0){
	        	while(cursor.moveToNext()){
	        		list.add(EquipmentCostContract.MakeItem(cursor));
	        	}
        	}
        }
		cursor.close();
		CloseIfNotInTrans();
		return list;
	}

	@Override
	public void AddEquipmentBase(EquipmentBase item) {
		GetWritableDatabase();
		ContentValues values = EquipmentBaseContract.MakeValues(item);
		db.insert("EquipmentBase", null, values);
		CloseIfNotInTrans();
	}
	@Override
	public ArrayList<EquipmentBase> GetEquipmentBases(ArrayList<Integer> idList) {
		ArrayList<EquipmentBase> itemList = new ArrayList<EquipmentBase>();
		if(idList.size() > 0){
			GetReadableDatabase();
			String[] args = new String[idList.size()];
			for(int i = 0; i < idList.size(); i++){
				args[i] = idList.get(i).toString();
			}
	        Cursor cursor = db.query(true, "EquipmentBase", null, EquipmentBaseContract.EquipmentSid+" in "+makePlaceHolderString(idList.size()), args, null, null, null, null);
	        if (cursor != null){
	        	if (cursor.getCount() > 0){
		        	while(cursor.moveToNext()){
		        		itemList.add(EquipmentBaseContract.MakeItem(cursor));
		        	}
	        	}
	        }
			cursor.close();
			CloseIfNotInTrans();
		}
		return itemList;
	}

	@Override
	public void AddCrew_EquipmentBase(Integer crewId, Integer equipmentSid) {
		GetWritableDatabase();
		ContentValues values = Crew_EquipmentBaseContract.MakeValues(crewId,equipmentSid);
		db.insert("Crew_EquipmentBase", null, values);
		CloseIfNotInTrans();
	}
	
	@Override
	public ArrayList<Integer> GetEquipmentSidsInCrew(Integer crewId) {
		ArrayList<Integer> idList = new ArrayList<Integer>();
		GetReadableDatabase();
		String[] args = {String.valueOf(crewId)};
        Cursor cursor = db.query(true, "Crew_EquipmentBase", null, "crewId= ?", args, null, null, null, null);
        if (cursor != null){
        	if (cursor.getCount() > 0){
	        	while(cursor.moveToNext()){
	        		idList.add(Crew_EquipmentBaseContract.MakeItem(cursor));
	        	}
        	}
        }
		cursor.close();
		CloseIfNotInTrans();
		return idList;
	}

	@Override
	public void AddCodeDesc(CodeDesc code) {
		GetWritableDatabase();
		ContentValues values = CodeDescContract.MakeValues(code);
		db.insert("CodeDesc", null, values);
		CloseIfNotInTrans();
	}

	@Override
	public ArrayList<CodeDesc> GetGLAccounts() {
		ArrayList<CodeDesc> list = new ArrayList<CodeDesc>();
		GetReadableDatabase();
		String[] args = {"GLACCOUNT"};
        Cursor cursor = db.query(true, "CodeDesc", null, "codeType= ?", args, null, null, null, null);
        if (cursor != null){
        	if (cursor.getCount() > 0){
	        	while(cursor.moveToNext()){
	        		list.add(CodeDescContract.MakeItem(cursor));
	        	}
        	}
        }
		cursor.close();
		CloseIfNotInTrans();
		return list;
	}

	@Override
	public void AddRequestComment(int requestId, String newComments, boolean createWSR) {
		Request sr = GetRequest(requestId);
		GetWritableDatabase();
		String[] args = {String.valueOf(requestId)};
		ContentValues values = new ContentValues();
		// With no earlier comments the new one stands alone, without a leading CRLF or "null".
		values.put("comments",sr.Comments == null || sr.Comments.isEmpty() ? newComments : sr.Comments+"\r\n"+newComments);
		db.update("Request", values, "requestId= ?", args);
		CloseIfNotInTrans();
		if(createWSR){
			ServiceRequestService.AddComments request = new ServiceRequestService.AddComments();
			request.RequestId = requestId;
			request.Comments = newComments;
			WebServiceRequest webReq = new WebServiceRequest(WSR_SR_ADD_COMMENTS,String.valueOf(requestId),Services.toJson(request));
			AddWebServiceRequest(webReq);
		}
	}

	@Override
	public void UpdateInspectionBase(int inspId, Integer inspectedBy, Date inspectionDate, Date actFinishDate,
										ArrayList<InspectionAnswer> answers, boolean createWSR) {
		GetWritableDatabase();
		String[] args = {String.valueOf(inspId)};
		ContentValues values = new ContentValues();
		values.put("inspectedBy",inspectedBy);
		values.put("inspectionDate",Services.dateToString(inspectionDate));
		values.put("actFinishDate",Services.dateToString(actFinishDate));
		db.update("Inspection", values, "inspectionId= ?", args);
		CloseIfNotInTrans();
		if(createWSR){
			InspectionService.Update request = new InspectionService.Update();
			request.InspectionId = inspId;
			request.InspectedBy = inspectedBy;
			request.InspectionDate = inspectionDate;
			request.ActualFinishDate = actFinishDate;
			request.Answers = answers;
			WebServiceRequest webReq = new WebServiceRequest(WSR_INSP_UPDATE,String.valueOf(inspId),Services.toJson(request));
			AddWebServiceRequest(webReq);
		}
	}

	@Override
	public void UpdateRequest(int requestId, boolean invtComplete, Date invtCompleteDate, boolean createWSR) {
		GetWritableDatabase();
		String[] args = {String.valueOf(requestId)};
		ContentValues values = new ContentValues();
		values.put("fieldInvtDone",invtComplete);
		values.put("dateInvtDone",Services.dateToString(invtCompleteDate));
		db.update("Request", values, "requestId= ?", args);
		CloseIfNotInTrans();
		
		if(createWSR){
			ServiceRequestService.Update request = new ServiceRequestService.Update();
			request.RequestId = requestId;
			request.DateInvtDone = invtCompleteDate;
			request.Investigation = invtComplete;
			WebServiceRequest webReq = new WebServiceRequest(WSR_SR_UPDATE,String.valueOf(requestId),Services.toJson(request));
			AddWebServiceRequest(webReq);
		}
	}

	@Override
	public void UpdateWorkOrder(String woId, Date actualFinish, int completedBy, boolean createWSR) {
		GetWritableDatabase();
		String[] args = {woId};
		ContentValues values = new ContentValues();
		values.put("actualFinishDate",Services.dateToString(actualFinish));
		db.update("WorkOrder", values, "workOrderId= ?", args);
		CloseIfNotInTrans();
		
		if(createWSR){
			WorkOrderService.Update request = new WorkOrderService.Update();
			request.WorkOrderId = woId;
			request.ActualFinishDate = actualFinish;
			request.CompletedBy = completedBy;
			WebServiceRequest webReq = new WebServiceRequest(WSR_WO_UPDATE,woId,Services.toJson(request));
			AddWebServiceRequest(webReq);
		}
	}
	@Override
	public void UpdateWorkOrderEntity(String woId, String entityType, String entityUid, boolean workCompleted, boolean createWSR) {
		GetWritableDatabase();
		String[] args = {entityType, entityUid};
		ContentValues values = new ContentValues();
		values.put("workCompleted",workCompleted);
		db.update("WorkOrderEntity", values, String.format("%s= ? AND %s= ?", "entityType","entityUid"), args);
		CloseIfNotInTrans();
		if(createWSR){
			WorkOrderService.UpdateEntity request = new WorkOrderService.UpdateEntity();
			request.WorkOrderId = woId;
			request.EntityType = entityType;
			request.EntityUid = entityUid;
			request.WorkComplete = workCompleted;
			WebServiceRequest webReq = new WebServiceRequest(WSR_WO_UPDATE_ENTITY,woId,Services.toJson(request));
			AddWebServiceRequest(webReq);
		}
	}

	@Override
	public void UpdateWOTask(int woTaskId, Date actualFinishDate, String comments, boolean createWSR) {
		GetWritableDatabase();
		String[] args = {String.valueOf(woTaskId)};
		ContentValues values = new ContentValues();
		values.put("actFinishDate",Services.dateToString(actualFinishDate));
		values.put("comments",comments);
		db.update("WOTASK", values, "woTaskId= ?", args);
		CloseIfNotInTrans();
		
		if(createWSR){
			TasksService.Update request = new TasksService.Update();
			request.WOTaskId = woTaskId;
			request.ActualFinishDate = actualFinishDate;
			request.Comments = comments;
			WebServiceRequest webReq = new WebServiceRequest(WSR_WOTASK_UPDATE,String.valueOf(woTaskId),Services.toJson(request));
			AddWebServiceRequest(webReq);
		}
	}

	@Override
	public int GetNextTempId() {
		int tempId = prefs.GetCurrentTempId();
		prefs.SetCurrentTempId(tempId-1);
		return tempId;
	}

	@Override
	public void AddCaTaskItem(CaTaskItem item) {
		GetWritableDatabase();
		ContentValues values = CaTaskItemContract.MakeValues(item);
		db.insert("CaTaskItem", null, values);
		CloseIfNotInTrans();
	}

	@Override
	public void AddCaObjectItem(CaObjectItem item) {
		GetWritableDatabase();
		ContentValues values = CaObjectItemContract.MakeValues(item);
		db.insert("CaObjectItem", null, values);
		CloseIfNotInTrans();
	}

	@Override
	public void AddCaTaskResultsItem(CaTaskResultsitem item) {
		GetWritableDatabase();
		ContentValues values = CaTaskResultsItemContract.MakeValues(item);
		db.insert("CaTaskResultsitem", null, values);
		CloseIfNotInTrans();
	}

	@Override
	public void AddCaTaskCommentsItem(CaTaskCommentsItem item, boolean createWSR) {
		GetWritableDatabase();
		ContentValues values = CaTaskCommentsItemContract.MakeValues(item);
		db.insert("CaTaskCommentsItem", null, values);
		CloseIfNotInTrans();
		if(createWSR) {
			CaseTaskCommentsService.Add request = new CaseTaskCommentsService.Add();
			request.CaTaskId = item.CaTaskId;
			request.Commenttext = item.Commenttext;
			WebServiceRequest webReq = new WebServiceRequest(WSR.PLL.CASE_TASK_COMMENTS.ADD, String.valueOf(item.CaTaskCommentId), Services.toJson(request));
			AddWebServiceRequest(webReq);
		}
	}

	@Override
	public void DeleteCaTaskCommentItems(ArrayList<Long> idList) {
		GetWritableDatabase();
		ArrayList<Long> idsToDeleteFromServer = new ArrayList<Long>();
		ArrayList<String> idsToDeleteLocally = new ArrayList<String>();
		String[] ids = new String[idList.size()];
		for(int i=0; i<idList.size(); i++){
			Long id = idList.get(i);
			ids[i] = String.valueOf(id);
			if(id > 0){
				idsToDeleteFromServer.add(id);
			}else if(id < 0){
				idsToDeleteLocally.add(String.valueOf(id));
			}
		}
		db.delete("CaTaskCommentsItem", "CaTaskCommentId in "+makePlaceHolderString(idList.size()), ids);
		CloseIfNotInTrans();
		if(idsToDeleteFromServer.size() > 0){
			CaseTaskCommentsService.Delete request = new CaseTaskCommentsService.Delete();
			request.CaTaskIds = idsToDeleteFromServer;
			WebServiceRequest webReq = new WebServiceRequest(WSR.PLL.CASE_TASK_COMMENTS.DELETE,"",Services.toJson(request));
			AddWebServiceRequest(webReq);
		}
		if(idsToDeleteLocally.size() > 0){
			DeleteWebServiceRequests(WSR.PLL.CASE_TASK_COMMENTS.ADD,idsToDeleteLocally);
		}
	}

	@Override
	public ArrayList<CaTaskCommentsItem> GetCommentsForTask(Long caTaskId) {
		GetReadableDatabase();
		ArrayList<CaTaskCommentsItem> list = new ArrayList<CaTaskCommentsItem>();
		String[] args = {String.valueOf(caTaskId)};
		Cursor cursor = db.query(true, "CaTaskCommentsItem", null, "CaTaskId= ?", args, null, null, null, null);
		if (cursor != null){
			while (cursor.moveToNext()){
				CaTaskCommentsItem item = CaTaskCommentsItemContract.MakeItem(cursor);
				list.add(item);
			}
		}
		cursor.close();
		CloseIfNotInTrans();
		return list;
	}

	@Override
	public void AddCaCorrStatusItem(CaCorrStatusItem item) {
		GetWritableDatabase();
		ContentValues values = CaCorrStatusItemContract.MakeValues(item);
		db.insert("CaCorrStatusItem", null, values);
		CloseIfNotInTrans();
	}

	@Override
	public void AddCaCorrectionsItem(CaCorrectionsItem item) {
		GetWritableDatabase();
		ContentValues values = CaCorrectionsItemContract.MakeValues(item);
		db.insert("CaCorrectionsItem", null, values);
		CloseIfNotInTrans();
	}

	@Override
	public ArrayList<CaObjectItem> GetCases() {
		GetReadableDatabase();
		ArrayList<CaObjectItem> list = new ArrayList<CaObjectItem>();

		Cursor cursor = db.query("CaObjectItem", null, null, null, null, null, null, null);
		if (cursor != null){
			while (cursor.moveToNext()){
				CaObjectItem item = CaObjectItemContract.MakeItem(cursor);
				if(isIncomplete(item.CaObjectId)) {
					list.add(item);
				}
			}
		}
		cursor.close();
		CloseIfNotInTrans();
		return list;
	}

	/**
	 * Loop through all tasks for case and check their ResultCode.
	 * If there is a blank for any of them then it is not complete.
     */
	@Override
	public boolean isIncomplete(long caObjectId){
		// Starts false, so a case with no task rows counts as complete and is left out of
		// GetCases. The loop stops at the first task with a blank result: for results ["A", "",
		// "B"] it returns true after the second task.
		boolean result = false;
		GetReadableDatabase();
		String[] args = {String.valueOf(caObjectId)};
		Cursor cursor = db.query(true, "CaTaskItem", null, "CaObjectId= ?", args, null, null, null, null);
		if (cursor != null){
			while (cursor.moveToNext()){
				CaTaskItem item = CaTaskItemContract.MakeItem(cursor);
				if(item.ResultCode == null || item.ResultCode.equals("")) {
					result = true;
					break;
				}else {
					result = false;
				}
			}
		}
		cursor.close();
		CloseIfNotInTrans();

		return result;
	}

	@Override
	public CaObjectItem GetCase(int caObjectId) {
		GetReadableDatabase();
		CaObjectItem item = new CaObjectItem();
		String[] args = {String.valueOf(caObjectId)};
		Cursor cursor = db.query(true, "CaObjectItem", null, "CaObjectId= ?", args, null, null, null, null);
		if (cursor != null){
			if (cursor.getCount() > 0){
				cursor.moveToFirst();
				item = CaObjectItemContract.MakeItem(cursor);
			}
		}
		cursor.close();
		CloseIfNotInTrans();
		return item;
	}

	@Override
	public ArrayList<CaTaskItem> GetCaseTasksForCase(Long caObjectId) {
		GetReadableDatabase();
		ArrayList<CaTaskItem> list = new ArrayList<CaTaskItem>();
		String[] args = {String.valueOf(caObjectId)};
		Cursor cursor = db.query(true, "CaTaskItem", null, "CaObjectId= ?", args, null, null, null, null);
		if (cursor != null){
			while (cursor.moveToNext()){
				CaTaskItem item = CaTaskItemContract.MakeItem(cursor);
				list.add(item);
			}
		}
		cursor.close();
		CloseIfNotInTrans();
		return list;
	}

	@Override
	public CaTaskItem GetCaseTask(long caTaskId) {
		GetReadableDatabase();
		CaTaskItem item = null;
		String[] args = {String.valueOf(caTaskId)};
		Cursor cursor = db.query(true, "CaTaskItem", null, "CaTaskId= ?", args, null, null, null, null);
		if (cursor != null){
			if (cursor.getCount() > 0){
				cursor.moveToFirst();
				item = CaTaskItemContract.MakeItem(cursor);
			}
		}
		cursor.close();
		CloseIfNotInTrans();
		return item;
	}

	@Override
	public void UpdateCaseTask(Long caTaskId, String resultCode, boolean createWSR) {
		GetWritableDatabase();
		String[] args = {String.valueOf(caTaskId)};
		ContentValues values = new ContentValues();
		values.put("ResultCode",resultCode);
		db.update("CaTaskItem", values, "CaTaskId= ?", args);
		CloseIfNotInTrans();

		if(createWSR){
			CaseTaskService.SetResult request = new CaseTaskService.SetResult();
			request.CaTaskId = caTaskId;
			request.ResultCode = resultCode;
			WebServiceRequest webReq = new WebServiceRequest(WSR.PLL.CASE_TASK.SET_RESULT,String.valueOf(caTaskId),Services.toJson(request));
			AddWebServiceRequest(webReq);
		}
	}

	@Override
	public ArrayList<CaTaskResultsitem> GetCaTaskResultsItems(long caTaskId) {
		GetReadableDatabase();
		ArrayList<CaTaskResultsitem> list = new ArrayList<CaTaskResultsitem>();
		String[] args = {String.valueOf(caTaskId)};
		Cursor cursor = db.query(true, "CaTaskResultsitem", null, "CaTaskId= ?", args, null, null, null, null);
		if (cursor != null){
			while (cursor.moveToNext()){
				CaTaskResultsitem item = CaTaskResultsItemContract.MakeItem(cursor);
				list.add(item);
			}
		}
		cursor.close();
		CloseIfNotInTrans();
		return list;
	}

	@Override
	public ArrayList<CaCorrectionsItem> GetCaseCorrectionItems(long caTaskId) {
		GetReadableDatabase();
		ArrayList<CaCorrectionsItem> list = new ArrayList<CaCorrectionsItem>();
		String[] args = {String.valueOf(caTaskId)};
		Cursor cursor = db.query(true, "CaCorrectionsItem", null, "CaTaskId= ?", args, null, null, null, null);
		if (cursor != null){
			while (cursor.moveToNext()){
				CaCorrectionsItem item = CaCorrectionsItemContract.MakeItem(cursor);
				list.add(item);
			}
		}
		cursor.close();
		CloseIfNotInTrans();
		return list;
	}

	@Override
	public CaCorrectionsItem GetCaseCorrectionItem(Long caCorrectionsId) {
		GetReadableDatabase();
		CaCorrectionsItem item = new CaCorrectionsItem();
		String[] args = {String.valueOf(caCorrectionsId)};
		Cursor cursor = db.query(true, "CaCorrectionsItem", null, "CaCorrectionsId= ?", args, null, null, null, null);
		if (cursor != null){
			if (cursor.getCount() > 0){
				cursor.moveToFirst();
				item = CaCorrectionsItemContract.MakeItem(cursor);
			}
		}
		cursor.close();
		CloseIfNotInTrans();
		return item;
	}

	@Override
	public ArrayList<CaCorrStatusItem> GetCaseCorrStatusItems(ArrayList<Long> caCorrectionIds) {
		GetReadableDatabase();
		ArrayList<CaCorrStatusItem> list = new ArrayList<CaCorrStatusItem>();
		// An empty id list returns an empty result without a query, since makePlaceHolderString
		// rejects a count of zero.
		if(caCorrectionIds.size() > 0) {
			String[] args = new String[caCorrectionIds.size()];
			for(int i = 0; i < caCorrectionIds.size(); i++){
				args[i] = caCorrectionIds.get(i).toString();
			}
			Cursor cursor = db.query(true, "CaCorrStatusItem", null, "CaCorrectionsId in "+makePlaceHolderString(caCorrectionIds.size()), args, null, null, null, null);
			if (cursor != null) {
				if (cursor.getCount() > 0) {
					while (cursor.moveToNext()) {
						list.add(CaCorrStatusItemContract.MakeItem(cursor));
					}
				}
			}
			cursor.close();
			CloseIfNotInTrans();
		}
		return list;
	}

	@Override
	public void UpdateCaseCorrection(long caCorrectionsId, long corrStatusId, String commentText, boolean createWSR) {
		GetWritableDatabase();
		String[] args = {String.valueOf(caCorrectionsId)};
		ContentValues values = new ContentValues();
		values.put(CaCorrectionsItemContract.CorrStatusId,corrStatusId);
		values.put("CommentText",commentText);
		db.update("CaCorrectionsItem", values, "CaCorrectionsId= ?", args);
		CloseIfNotInTrans();

		if(createWSR){
			CaseCorrectionsService.Update request = new CaseCorrectionsService.Update();
			request.CaCorrectionsId = caCorrectionsId;
			request.CorrStatusId = corrStatusId;
			request.CommentText = commentText;
			WebServiceRequest webReq = new WebServiceRequest(WSR.PLL.CASE_CORRECTIONS.UPDATE, String.valueOf(caCorrectionsId), Services.toJson(request));
			AddWebServiceRequest(webReq);
		}
	}

	/**
	 * Returns all recent activity: -1 maps to a null limit in the overload.
	 */
	public ArrayList<RecentActivity> GetRecentActivity() {
		return GetRecentActivity(-1);
	}

	/**
	 * Builds the parenthesised placeholder list for IN clauses: 1 gives "(?)" and 3 gives
	 * "(?,?,?)". A count below 1 throws, so every caller must pass a non-empty list or guard for
	 * it first.
	 */
	private String makePlaceHolderString(int count) {
		if (count < 1) {
			throw new RuntimeException("No placeholders");
		}else {
			// The capacity is only a starting size; the builder grows past it as "(" and ")" are
			// appended.
			StringBuilder sb = new StringBuilder(count * 2 - 1);
			sb.append("(?");
			for (int i = 1; i < count; i++) {
				sb.append(",?");
			}
			sb.append(")");
			return sb.toString();
		}
	}

	/**
	 * Keeps the current handle only while a transaction is running on it, so every call inside
	 * BeginTransaction and EndTransaction writes through the same connection and joins the
	 * transaction. Outside a transaction a handle is fetched from the helper on every call.
	 */
	private void GetWritableDatabase(){
		if(db==null || !db.isOpen() || !db.inTransaction()){
			db = dbHelper.getWritableDatabase();
		}
	}
	/**
	 * Same rule as GetWritableDatabase. Inside a transaction, reads reuse the transaction's handle
	 * and so see its uncommitted writes.
	 */
	private void GetReadableDatabase(){
		if(db==null || !db.isOpen() || !db.inTransaction()){
			db = dbHelper.getReadableDatabase();
		}
	}
	/**
	 * Called at the end of every data method. Both checks lead to no action, so db keeps its
	 * handle between calls whether or not a transaction is running.
	 */
	private void CloseIfNotInTrans(){
		if(db!=null){
			if(!db.inTransaction()){
			}
		}
	}

	/**
	 * Reads an int column by name; a missing column gives index -1 and the read throws.
	 */
	public int getInt(Cursor cursor, String colName){
		return cursor.getInt(cursor.getColumnIndex(colName));
	}
	public double getDouble(Cursor cursor, String colName){
		return cursor.getDouble(cursor.getColumnIndex(colName));
	}
	public long getLong(Cursor cursor, String colName){
		return cursor.getLong(cursor.getColumnIndex(colName));
	}
	/**
	 * Any positive stored value reads as true; 0 and negatives read as false. This matches
	 * ContentValues storing booleans as 1 and 0.
	 */
	public boolean getBool(Cursor cursor, String colName){
		int retValue = cursor.getInt(cursor.getColumnIndex(colName));
		return (retValue > 0)?true:false;
	}
	/**
	 * Parses text written by Services.dateToString back into a Date through Services.stringToDate,
	 * so both must agree on the format.
	 */
	public Date getDate(Cursor cursor, String colName){
		String dateString = cursor.getString(cursor.getColumnIndex(colName));
		return Services.stringToDate(dateString);
	}

	/**
	 * Method paths for the gis and pll endpoints, grouped by module and resource in nested
	 * classes. The PLL comment, task and correction methods above use these paths, and for
	 * comments the ADD path is also the key for cancelling a queued add.
	 */
	public class WSR{
		public class GIS{
			public class MAP_SERVICE{
				public static final String USER_MOBILE_MAP_CACHE = "gis/mapService/userMobileMapCache";
			}
		}
	
		public class PLL{
			public class CASE_OBJECT{
				public static final String BY_IDS = "pll/caseObject/byIds";
			}
			public class CASE_TASK{
				public static final String SEARCH = "pll/caseTask/search";
				public static final String BY_IDS = "pll/caseTask/byIds";
				public static final String SET_RESULT = "pll/caseTask/setResult";
				public static final String UPDATE = "pll/caseTask/update";
			}
			public class CASE_TASK_COMMENTS{
				public static final String ADD = "pll/caseTaskComments/add";
				public static final String BY_CA_TASK_IDS = "pll/caseTaskComments/byCaTaskIds";
				public static final String DELETE = "pll/caseTaskComments/delete";
			}
			public class CASE_TASK_RESULT{
				public static final String BY_CA_TASK_IDS = "pll/caseTaskResult/byCaTaskIds";
			}
			public class CASE_CORRECTIONS{
				public static final String BY_CA_TASK_IDS = "pll/caseCorrections/byCaTaskIds";
				public static final String UPDATE = "pll/caseCorrections/update";
			}
			public class CASE_CORR_STATUS {
				public static final String BY_CA_CORRECTIONS_IDS = "pll/caseCorrStatus/byCaCorrectionsIds";
			}
		}
	}
}
