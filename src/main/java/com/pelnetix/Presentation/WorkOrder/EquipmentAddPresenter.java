/*
 * Drives a screen that adds equipment costs to a work order or a work-order task. Init either
 * restores an EquipmentAddViewState from JSON made by GetState or builds a fresh one from the
 * crews, the last-used crew preference and the GL accounts. It then pushes the crews and accounts
 * to the view. CrewSelected remembers the crew and fills the equipment rows, merging amounts
 * already entered, and EquipmentUnitsChanged and EquipmentHoursChanged keep those amounts in the
 * state. DoneClicked turns each view row that has nonzero units and non-null hours into a saved
 * EquipmentCost, then closes the screen. Init must run before any other call, because the other
 * methods read the state or type it sets.
 */
package com.pelnetix.Presentation.WorkOrder;

import com.pelnetix.Model.Interfaces.IDbDataAccess;
import com.pelnetix.Model.Interfaces.INavigator;
import com.pelnetix.Model.Interfaces.IPreferenceData;
import com.pelnetix.Model.Interfaces.IResources;
import com.pelnetix.core.CodeDesc;
import com.pelnetix.core.CrewBase;
import com.pelnetix.core.EquipmentBase;
import com.pelnetix.core.EquipmentCost;
import com.pelnetix.core.Services;
import com.pelnetix.core.WOTask;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

public class EquipmentAddPresenter
{
	/**
	 * Accepted values for the equipmentType passed to Init. DoneClicked compares against them with
	 * equals, and with the task type the activity id must parse as an integer task id.
	 */
	public static final String EQUIPMENT_TYPE_WO = "argEquipmentTypeWO";
	public static final String EQUIPMENT_TYPE_WOTASK = "argEquipmentTypeWOTask";
	
	private final IEquipmentAddView view;
	private final IDbDataAccess dbData;
	private final IPreferenceData prefs;
	private final INavigator nav;
	private final IResources res;
	
	/**
	 * Set on every Init, including restores, because they are not part of the JSON state.
	 */
	private String activityId;
	private String equipmentType;
	/**
	 * Holds the crews, the selection, the accounts and the edited rows. GetState serializes it so
	 * that a later Init can rebuild the screen.
	 */
	private EquipmentAddViewState viewState;
	
	public EquipmentAddPresenter(IEquipmentAddView equipmentAddView, IDbDataAccess dataAccess,
								 IPreferenceData preferenceData, INavigator navigator, IResources resources)
	{
		this.view = equipmentAddView;
		this.dbData = dataAccess;
		this.prefs = preferenceData;
		this.nav = navigator;
		this.res = resources;
	}
	
	public void Init(String jsonState, String activityId, String equipmentType)
	{
		this.activityId = activityId;
		this.equipmentType = equipmentType;
		
		// A null or empty string means a fresh start; any other value must be JSON from GetState.
		if (jsonState != null && jsonState.length() > 0)
		{
			viewState = Services.fromJson(jsonState, EquipmentAddViewState.class);		
		}
		else
		{
			viewState = new EquipmentAddViewState();
			viewState.ItemList = new ArrayList<EquipmentItem>();
			viewState.CrewList = dbData.GetAllCrews();
			
			int lastCrewId = prefs.GetLastUsedCrewId();

            // Labelled block: finding the remembered crew breaks out past the fallback. Example:
            // last id 7 with crews 3 and 7 selects crew 7; last id -1, or no match, selects crew
            // 3; an empty crew list leaves SelectedCrew null.
            defaultSelection:
            {
                // default selected crew
                if (lastCrewId > -1)
                {
                    // set the last crew used as the default
                    for (CrewBase item : viewState.CrewList)
                    {
                        if (item.CrewId != null && item.CrewId == lastCrewId)
                        {
                            viewState.SelectedCrew = item;
                            break defaultSelection;
                        }
                    }
                }
                if (viewState.CrewList.size() > 0)
                {
                    viewState.SelectedCrew = viewState.CrewList.get(0);
                }
            }
			
			viewState.AccountList = dbData.GetGLAccounts();
		}
	
		// Equipment rows are not loaded here; they are built only when CrewSelected runs.
		view.LoadCrewList(viewState.CrewList, viewState.SelectedCrew);
		view.LoadAccountList(viewState.AccountList);
	}
	
	public void CrewSelected(CrewBase selectedCrew)
	{
		viewState.SelectedCrew = selectedCrew;
		// Stored so that the next fresh Init defaults to this crew.
		prefs.SetLastUsedCrewId(selectedCrew.CrewId);
		InitEquipment();
	}
	
	public void DoneClicked()
	{
		// Costs come from the view's current rows, not from viewState.ItemList.
		EquipmentAddViewData vd = view.GetViewData();
		
		for (EquipmentItem itemView : vd.ItemList)
		{
			// Rows with null or zero units are skipped. The type check sits inside this branch, so
			// an unknown type throws only when some row has units, and then at the first such row,
			// before any cost is added.
			if(itemView.Units != null && itemView.Units != 0)
			{
				if (equipmentType.equals(EQUIPMENT_TYPE_WO)
					|| equipmentType.equals(EQUIPMENT_TYPE_WOTASK))
				{
						// A row with units but null hours is skipped without notice.
						if (itemView.Units != null && itemView.Hours != null)
						{
							EquipmentCost equipmentCost = new EquipmentCost();
							equipmentCost.EquipmentCostId = dbData.GetNextTempId();
							equipmentCost.EquipmentSid = itemView.EquipmentSid;
							equipmentCost.Description = itemView.Description;
							// Example: Units 2.5 and Hours 4.0 give UnitsRequired 2.5 and
							// HoursRequired 4.0, built from the doubles' string forms by
							// BigDecimal.valueOf.
							equipmentCost.UnitsRequired = BigDecimal.valueOf(itemView.Units);
							equipmentCost.HoursRequired =  BigDecimal.valueOf(itemView.Hours);
							if (vd.SelectedAccount != null)
							{
								equipmentCost.AcctNum = vd.SelectedAccount.Code;
							}
							else
							{
								equipmentCost.AcctNum = "";
							}
							// Both dates are the time Done is pressed.
							equipmentCost.StartDate = new Date();
							equipmentCost.FinishDate = new Date();
							
							if (equipmentType.equals(EQUIPMENT_TYPE_WO))
							{
								equipmentCost.WorkOrderId = activityId;
							}
							else if (equipmentType.equals(EQUIPMENT_TYPE_WOTASK))
							{
								// Example: activityId "42" gives task 42, whose work order id is
								// looked up and copied so the cost carries both ids; a non-numeric
								// id throws NumberFormatException.
								equipmentCost.WOTaskId = Integer.parseInt(activityId);
								
								WOTask wotask = dbData.GetWOTask(equipmentCost.WOTaskId);
								equipmentCost.WorkOrderId = wotask.WorkOrderId;
								
							}
							
							dbData.AddEquipmentCost(equipmentCost, true);					
						}			
				}
				else
				{
					throw new RuntimeException("Unknown equipment type! [" + equipmentType + "]");
				}
			}
		}
		
		nav.Finish();
	}
	
	public void CancelClicked()
	{
		nav.Finish();
	}
	
	public String GetState()
	{
		// Output is the jsonState that Init accepts for a restore.
		return Services.toJson(viewState);
	}
	
	/**
	 * Builds one row per equipment base in the crew. Row i copies the saved item with the same sid
	 * as base i, with null Units or Hours shown as 0. Rows with no saved item take sid and
	 * description from the base and leave Units and Hours null.
	 */
	private void InitEquipment()
	{
		ArrayList<Integer> equipmentIds = dbData.GetEquipmentSidsInCrew(viewState.SelectedCrew.CrewId);
		
		ArrayList<EquipmentItem> equipmentList = new ArrayList<EquipmentItem>();
	
		ArrayList<EquipmentBase> equipmentBases = dbData.GetEquipmentBases(equipmentIds);
		
		for (int i=0; i< equipmentBases.size(); i++)
		{
			EquipmentItem equipItem = new EquipmentItem();
			EquipmentItem savedItem = null;
			for (EquipmentItem item : viewState.ItemList)
			{
				// The first saved item with this sid wins, and its description is used instead of
				// the base's.
				if (item.EquipmentSid == equipmentBases.get(i).EquipmentSid)
				{
					savedItem = item;
					break;
				}
			}
			
            if(savedItem != null)
            {
				// A saved item exists only after a units or hours edit, so the field that was not
				// edited may be null; it is shown as 0.
				if (savedItem.Units != null)
  			  	{
  	       			equipItem.Units = savedItem.Units;
 	       		}
				else
  				{
					  equipItem.Units = 0.0;
				}
  	       		if (savedItem.Hours != null)
  			  	{
  				 	equipItem.Hours = savedItem.Hours;
 	       		}
  				else
  				{
  					   equipItem.Hours = 0.0;
  				}
                equipItem.EquipmentSid = savedItem.EquipmentSid;
                equipItem.Description = savedItem.Description;
				equipmentList.add(equipItem);
            }
            else
            {
                equipItem.EquipmentSid = equipmentBases.get(i).EquipmentSid;
                equipItem.Description = equipmentBases.get(i).Description;
                equipmentList.add(equipItem);
			}						
		}
				
		view.LoadEquipmentList(equipmentList);
	}
	
	public void EquipmentUnitsChanged(EquipmentItem model, Double Units)
	{
		// Removes any earlier entry with the same sid, then appends the model, so the list keeps
		// one entry per sid and the latest edit moves to the end. The model is changed in place
		// and keeps its Hours.
		if (viewState.ItemList.size() > 0)
		{
			for(int i = 0; i < viewState.ItemList.size(); i++)
			{
				if (viewState.ItemList.get(i).EquipmentSid == model.EquipmentSid)
				{
					viewState.ItemList.remove(i);
					break;
				}
			}
		}
		model.Units = Units;
		viewState.ItemList.add(model);
	}
	
	public void EquipmentHoursChanged(EquipmentItem model, Double Hours)
	{
		// Same replace-and-append as EquipmentUnitsChanged, but this sets Hours and keeps the
		// model's Units.
		if (viewState.ItemList.size() > 0)
		{
			for(int i = 0; i < viewState.ItemList.size(); i++)
			{
				if (viewState.ItemList.get(i).EquipmentSid == model.EquipmentSid)
				{
					viewState.ItemList.remove(i);
					break;
				}
			}
		}
		model.Hours = Hours;
		viewState.ItemList.add(model);
	}
	
	public interface IEquipmentAddView
	{
		void LoadCrewList(ArrayList<CrewBase> crewList, CrewBase selectedCrew);
		void LoadAccountList(ArrayList<CodeDesc> accountList);
		void LoadEquipmentList(ArrayList<EquipmentItem> equipmentList);
		EquipmentAddViewData GetViewData();
		void ShowError(String title, String message);
	}
	
	public class EquipmentItem
	{
		public int EquipmentSid;
		public String Description;
		public Double Units;
		public Double Hours;
	}
	
	public static class EquipmentAddViewData
	{
		public ArrayList<EquipmentItem> ItemList;
		public CodeDesc SelectedAccount;
	}
	
	public class EquipmentAddViewState
	{
		/**
		 * Private, but the presenter can still reach it because this is an inner class.
		 */
		private ArrayList<CrewBase> CrewList;
		public CrewBase SelectedCrew;
		public ArrayList<EquipmentItem> ItemList;
		public ArrayList<CodeDesc> AccountList;
	}
}
