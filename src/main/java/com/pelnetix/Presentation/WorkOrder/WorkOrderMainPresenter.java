package com.pelnetix.Presentation.WorkOrder;

import android.text.format.DateFormat;

import com.pelnetix.Model.Interfaces.IDbDataAccess;
import com.pelnetix.Model.Interfaces.IMapTools;
import com.pelnetix.Model.Interfaces.INavigator;
import com.pelnetix.Model.Interfaces.IPreferenceData;
import com.pelnetix.Model.Interfaces.IRecentsManager;
import com.pelnetix.Model.Interfaces.IResources;
import com.pelnetix.Model.WorkOrder;
import com.pelnetix.Presentation.Common.LaborCost;
import com.pelnetix.android2014.R;
import com.pelnetix.core.CodeDesc;
import com.pelnetix.core.EquipmentCost;
import com.pelnetix.core.MaterialCost;
import com.pelnetix.core.Services;
import com.pelnetix.core.WOTask;
import com.pelnetix.core.WorkOrderEntity;
import com.pelnetix.core.WorkOrderLaborCost;
import com.esri.core.geometry.Point;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public class WorkOrderMainPresenter 
{	
	private static final String STATUS_CURRENT="CURRENT";

	private final IWorkOrderView view;
	private final IRecentsManager rmgr;
	private final IDbDataAccess data;
	private final INavigator nav;
	private final IMapTools mapTools;
	private final IPreferenceData prefs;
	private final IResources res;
	
	private WOViewModel detailVM;
	private String instructions;
	
	final String newLine = "\r\n";
	
	public WorkOrderMainPresenter(IWorkOrderView view, IDbDataAccess dataAccess, 
			INavigator nav, IRecentsManager rmgr, 
			IMapTools mapTools, IPreferenceData prefs, IResources res){
		this.view = view;
		this.data = dataAccess;
		this.nav = nav;
		this.rmgr = rmgr;
		this.mapTools = mapTools;
		this.prefs = prefs;
		this.res = res;
	}
	
	public void InitMain(String workOrderId, String jsonState)
	{
		// A non-empty jsonState restores everything GetState saved, including cached lists, change
		// flags and unsaved comments. Otherwise the state starts empty.
		if (jsonState != null && jsonState.length() > 0)
			detailVM = Services.fromJson(jsonState,WOViewModel.class);
		else
		{
			detailVM = new WOViewModel();
		}
		
		// The work order is loaded only when the restored state lacks one, so a restored copy is
		// never reloaded from the database.
		if (detailVM.WO == null)
		{
			detailVM.WO = data.GetWorkOrder(workOrderId);
			
			//For display... see if we can get "desc" value of priority code...
			CodeDesc cd = data.GetPriority(detailVM.WO.Priority);
			// If the priority code has no lookup entry, the raw code is shown instead.
			if (cd!=null)
				detailVM.WO.PriorityDisplay = cd.Description;
			else
				detailVM.WO.PriorityDisplay = detailVM.WO.Priority;
			// The complete switch starts from the stored finish date.
			detailVM.WOComplete = detailVM.WO.ActualFinishDate != null && !detailVM.WO.ActualFinishDate.equals(Services.nullDate());
		}
		
		rmgr.WorkOrderViewed(workOrderId);
	}
	
	public String GetState()
	{
		// This JSON is what InitMain expects as jsonState on the next start.
		return Services.toJson(detailVM);
	}
	
	public void InitDetails()
	{
		if (detailVM.WO != null)
		{
			//set header text when data first loaded...
			view.SetHeaderText(String.format("%s #%s",detailVM.WO.Description, detailVM.WO.WorkOrderId));
			view.LoadWorkOrder(detailVM.WO);
		}
		
		// The entity and task lists are read from the database only when they are not cached. A
		// restored state therefore keeps the user's unsaved checks.
		if (detailVM.EntityList == null)
		{
			//get list from database and then use for display...
			ArrayList<WorkOrderEntity> woels =  data.GetEntitiesForWorkOrder(detailVM.WO.WorkOrderId);
			
			detailVM.EntityList = new ArrayList<EntityItem>();
			for (WorkOrderEntity item : woels)
				detailVM.EntityList.add(new EntityItem(item));
		}
		//load this list into the view...
		view.LoadEntityList(detailVM.EntityList);
		
		if (detailVM.TaskList == null)
		{
			ArrayList<WOTask> wotasks = data.GetTasksForWorkOrder(detailVM.WO.WorkOrderId);
			
			detailVM.TaskList = new ArrayList<TaskItem>();
			int currentUserSid = prefs.GetCurrentUser().EmployeeSid;
			for (WOTask item : wotasks)
			{	
				detailVM.TaskList.add(new TaskItem(item));
				
				//interested in the current task, if any...
				if (item.AssignedTo == currentUserSid && item.Status.equals(STATUS_CURRENT))
					detailVM.CurrentWOTaskId = item.WOTaskId;
			}
		}
		//load this list into the view...
		view.LoadTaskList(detailVM.TaskList);

		//check for enabling "complete" switch...
		view.SetCompleteSwitchEnabled(AllTasksCompleted());			 
		// Save-button state is set last, so loading the screen never counts as a change.
		view.SetCompleteSwitch(detailVM.WOComplete);

		//called once all the detail data is loaded/displayed; a restored state keeps its changes...
		SetFormModified(detailVM.WOChanged || detailVM.EntitiesChanged || detailVM.TasksChanged);
	}
	
	public void InitComments()
	{
		//update the existing comments...
		if (detailVM.WO != null)
			detailVM.ExistingComments = detailVM.WO.Comments;
		
		LoadComments();
	}
	
	public void InitInstructions()
	{
		if (detailVM.WO != null)
			this.instructions = detailVM.WO.Instructions;
				
		view.LoadInstructions(instructions);
		
		// The instructions section is hidden when instructions are null or empty.
		boolean isVisible = (this.instructions != null && this.instructions.length()>0 ) ? true : false;
		view.ShowInstructions(isVisible);
	}
	
	public void InitLabor()
	{
		if (detailVM.WO != null)
		{
			ArrayList<LaborCost> laborList = new ArrayList<LaborCost>();
			
			//get the labor for this WO from the local database...
			ArrayList<WorkOrderLaborCost> wolcs = data.GetLaborForWorkOrder(detailVM.WO.WorkOrderId);
			
			for(WorkOrderLaborCost item : wolcs)
				laborList.add(new LaborCost(item));

			//sort the list of labor
			Collections.sort(laborList, new LaborComparator());
			
			//send the labor items to the view...
			view.LoadLabor(laborList);
		}	
	}
	
	
	private class LaborComparator implements Comparator<LaborCost>{

		@Override
		public int compare(LaborCost lhs, LaborCost rhs) {
			
			// Newest finish date sorts first; for example, an entry finishing on the 10th comes
			// before one finishing on the 3rd. Entries with no finish date come last.
			if (lhs.FinishDate != null && rhs.FinishDate != null)
				//sort in descending order - by Finish date. Latest is first...
				return rhs.FinishDate.compareTo(lhs.FinishDate);
			else return Boolean.compare(lhs.FinishDate == null, rhs.FinishDate == null);
		}	
	}
	
	public void TaskCompleted()
	{
		//1) Mark the tasks as changed
		TasksChanged();
		//2) See if all Tasks are complete, and we can now enable the switch...
		view.SetCompleteSwitchEnabled(AllTasksCompleted());
	}
	
	private boolean AllTasksCompleted()
	{
		// An empty task list counts as all complete, so the complete switch is enabled.
		boolean allTaskComplete = true;
		for (TaskItem item : detailVM.TaskList)
		{
			if (!item.Complete)
			{
				allTaskComplete = false;
				break;
			}
		}
		return allTaskComplete;
	}
	
	public void TasksChanged()
	{
		detailVM.TasksChanged = true;
		SetFormModified(true);
	}
	
	public void EntityCompleteChecked()
	{
		detailVM.EntitiesChanged = true;
		SetFormModified(true);
	}
	
	public void CompleteClicked(boolean isChecked)
	{
		detailVM.WOComplete = isChecked;
		detailVM.WOChanged = true;

		SetFormModified(true);
	}
	
	public void LaborItemClicked(LaborCost item)
	{
		String type;
		// Labor is tied to the user's current task when there is one, otherwise to the work order.
		if (detailVM.CurrentWOTaskId > 0)
			type = "laborTypeWOTask";
		else
			type = "laborTypeWO";
		
		nav.LaborDetail(item.LaborCostId, type);
	}
	
	public void LaborDetailFinished(boolean delete)
	{
		// The labor list is reloaded only after a delete. Other edits in the detail screen leave
		// it as is.
		if (delete)
			InitLabor();
	}
	
	public void LaborAddClicked()
	{
		String laborId;
		String laborType;
		
		if (detailVM.CurrentWOTaskId > 0)
		{
			laborId = String.valueOf(detailVM.CurrentWOTaskId);
			laborType = "laborTypeWOTask";
		}
		else
		{
			laborId = String.valueOf(detailVM.WO.WorkOrderId);
			laborType = "laborTypeWO";
		}
		
		nav.LaborAdd(laborId, laborType);
	}
	
	public void LaborDeleteClicked(ArrayList<Integer> ids)
	{
		data.DeleteWorkOrderLaborCost(ids);
		InitLabor();
	}
	
	public void LaborAddFinished()
	{
		InitLabor();
	}
	
	public void Navigate()
	{
		Point cwXY = new Point(detailVM.WO.WOXCoordinate, detailVM.WO.WOYCoordinate);
		Point latLong = mapTools.ProjectCWToLatLong(cwXY);
		nav.TurnByTurnNavigateTo(latLong.getX(), latLong.getY());
	}
	
	public void Save()
	{
		//update WO Complete...
		if (detailVM.WOChanged)
		{
			// Un-completing stores the null-date sentinel and employee 0 in place of a finish date
			// and user.
			if (detailVM.WOComplete)
				data.UpdateWorkOrder(detailVM.WO.WorkOrderId, new Date(), prefs.GetCurrentUser().EmployeeSid, true);
			else
				data.UpdateWorkOrder(detailVM.WO.WorkOrderId, Services.nullDate(), 0, true);// null date...
		}

		if (detailVM.EntitiesChanged)
		{
			ArrayList<EntityItem> elist = detailVM.EntityList;
			for(EntityItem ei : elist)
			{
				data.UpdateWorkOrderEntity(detailVM.WO.WorkOrderId, 
						ei.EntityType,
						ei.EntityUid,
						ei.WorkCompleted, 
						true);
			}
		}
		if (detailVM.TasksChanged)
		{
			// Tasks are read back from the view rather than the cached list, so edits made in the
			// view are saved. Every complete task is stamped with the time of this save.
			ArrayList<TaskItem> tasks = view.GetTasks();
			
			for (TaskItem item : tasks)
			{
				if (item.Complete)
					data.UpdateWOTask(item.WOTaskId, new Date(), item.Comments, true);
				else
					data.UpdateWOTask(item.WOTaskId, Services.nullDate(), item.Comments, true);
			}
		}
		//check for any new comments to add to WO
		if (detailVM.NewComments != null && detailVM.NewComments.length()>0)
		{
			data.AddWorkOrderComment(detailVM.WO.WorkOrderId, detailVM.NewComments, true);
			// Saved comments become existing ones, so the next save does not send them again.
			detailVM.WO.Comments = detailVM.ExistingComments = data.GetWorkOrder(detailVM.WO.WorkOrderId).Comments;
			detailVM.NewComments = null;
		}
	}
	
	public void AddNewComment()
	{
		String comments = view.GetNewComment();
		AddNewComment(comments);
	}
	public void AddNewComment(String comments)
	{
		// Comments accumulate, joined by CRLF; for example, "a" then "b" gives "a\r\nb".
		if (comments != null && comments.length()>0)
		{
			if (detailVM.NewComments == null)
				detailVM.NewComments = comments;
			else
				detailVM.NewComments += newLine + comments;
			
			LoadComments();
			SetFormModified(true);
		}
		// The input box is cleared even when the comment was empty and ignored.
		view.SetNewComment("");
	}
	
	private void LoadComments()
	{	
		String comments = "";
		if (detailVM.ExistingComments != null)
			comments += detailVM.ExistingComments;
		// Existing comments come first, then new ones, with one CRLF between them only when both
		// are present.
		if (detailVM.NewComments != null && detailVM.NewComments.length()>0)
		{
			if (comments.length() > 0)
				comments += newLine;
			
			comments+= detailVM.NewComments;
		}
		
		//now use the comments to set the view
		if (comments.length()>0)
		{
			view.LoadComments(comments);
			view.ShowComments(true);
		}
		else
			view.ShowComments(false);
	}
	
	public void InitMaterialCosts()
	{
		if (detailVM.WO != null)
		{
			ArrayList<MaterialCost> mcosts = data.GetMaterialCostsForWorkOrder(detailVM.WO.WorkOrderId);
		
			view.LoadMaterialCosts(mcosts);
		}
	}
	
	public void MaterialCostClicked(MaterialCost item){}
	
	public void MaterialAddClicked()
	{
		String type = "argMaterialTypeWO";
		nav.MaterialAdd(detailVM.WO.WorkOrderId, type);		
	}
	
	public void MaterialAddFinished()
	{
		InitMaterialCosts();
	}
	
	public void MaterialDeleteClicked(ArrayList<Integer> ids)
	{
		data.DeleteMaterialCosts(ids);
		InitMaterialCosts();
	}
	
	
	
	public void InitEquipmentCosts()
	{
		if (detailVM.WO != null)
		{
			ArrayList<EquipmentCost> ecosts = data.GetEquipmentCostsForWorkOrder(detailVM.WO.WorkOrderId);
		
			view.LoadEquipmentCosts(ecosts);
		}
	}
	
	public void EquipmentCostClicked(EquipmentCost item){}
	
	public void EquipmentAddClicked()
	{
		String type = "argEquipmentTypeWO";
		nav.EquipmentAdd(detailVM.WO.WorkOrderId, type);		
	}
	
	public void EquipmentAddFinished()
	{
		InitEquipmentCosts();
	}
	
	public void EquipmentDeleteClicked(ArrayList<Integer> ids)
	{
		data.DeleteEquipmentCosts(ids);
		InitEquipmentCosts();
	}
	
	/**
	 * The Save button tracks unsaved changes: enabled after any edit, disabled after loading.
	 */
	public void SetFormModified(boolean modified)
	{
		view.SetSaveEnabled(modified);
	}
	
	
	public interface IWorkOrderView
	{
		//text at the top of each page that indicates the WO#
		void SetHeaderText(String WoDesc);
		
		//set up entire screen based on Work Order record
		void LoadWorkOrder(WorkOrder wo);
		
		//Fill Entities list based on Entities table for WO#
		void LoadEntityList(ArrayList<EntityItem> entities);
		
		//Get any entity content that user may have updated
		ArrayList<EntityItem> GetEntities();
		
		//Fill Tasks list based on Tasks table for WO#
		void LoadTaskList(ArrayList<TaskItem> tasks);
		
		//Get any task content that user may have updated
		ArrayList<TaskItem> GetTasks();
		
		//set "complete" WO switch enable/disabled
		void SetCompleteSwitchEnabled(boolean enable);
				
		//set "on/off" of Complete switch 
		void SetCompleteSwitch(boolean enable);
		
		//enable/disable the SAVE button
		void SetSaveEnabled(boolean enable);
		
		void LoadInstructions(String instructions);
		
		void LoadMaterialCosts(ArrayList<MaterialCost> items);
		
		void LoadEquipmentCosts(ArrayList<EquipmentCost> items);
		
		void LoadLabor(ArrayList<LaborCost> items);
		
		void LoadComments(String comments);
		
		void ShowInstructions(boolean visible);
		
		void ShowComments(boolean visible);
		
		String GetNewComment();

		void SetNewComment(String comment);
	}
	
	public class WOViewModel
	{	
		private WorkOrder WO;
		
		//caching entityList and tasks...
		private ArrayList<EntityItem> EntityList;
		private ArrayList<TaskItem> TaskList;
		
		private boolean WOChanged;	
		private boolean EntitiesChanged;
		private boolean TasksChanged;
		private boolean WOComplete;
		
		//caching comments...
		String ExistingComments;
		String NewComments;
		
		public int CurrentWOTaskId;
	}
	
	/**
	 * This is an inner class because it needs the presenter's resources to format the warranty
	 * date. Null fields become "".
	 */
	public class EntityItem
	{
		public String EntityType = "";
		public String EntityUid = "";
		public String Location = "";
		public boolean WorkCompleted;
		public String WarrantyDate = "";
		
		public EntityItem (WorkOrderEntity item)
		{
			if (item.EntityType != null)
				this.EntityType = item.EntityType;
			if (item.EntityUid != null)
				this.EntityUid = item.EntityUid;
			
			this.WorkCompleted = item.WorkCompleted;
			
			if (item.Location != null)
				this.Location = item.Location;
			
			// A warranty date equal to the null-date sentinel leaves WarrantyDate blank.
			if (!item.WarrantyDate.equals(Services.nullDate()))
				this.WarrantyDate = (String) android.text.format.DateFormat.format(
					res.getString(R.string.date_short),item.WarrantyDate);
		}
	}
	
	public static class TaskItem
	{
		public int WOTaskId;
		public String Title;
		public String AssignedToName;
		public String Comments;
		public boolean Complete;
		
		public TaskItem ()
		{	
		}
		
		public TaskItem (WOTask task)
		{
			WOTaskId = task.WOTaskId;
			
			// The title is the description, else the task name, else "".
			if (task.Description != null && task.Description.length() > 0)
				Title = task.Description;
			else if (task.TaskName != null && task.TaskName.length() > 0)
				Title = task.TaskName;
			else Title = ""; 
			
			if (task.AssignedToName != null && task.AssignedToName.length() > 0)
				AssignedToName = task.AssignedToName;
			else AssignedToName = "";
			
			if (task.Comments != null && task.Comments.length() > 0)
				Comments = task.Comments;
			else Comments = "";
						
			// A task counts as complete when its actual finish date differs from the null-date
			// sentinel.
			Complete = !task.ActFinishDate.equals(Services.nullDate());
		}
		
	}

	
}
