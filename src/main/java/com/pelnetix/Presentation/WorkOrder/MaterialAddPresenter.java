/*
 * Drives a screen that adds material costs to a work order or a work-order task, with units only
 * and a storeroom source. Init restores a MaterialAddViewState from JSON or builds one from the
 * crews, the last-used crew preference and the GL accounts. CrewSelected fills the material rows,
 * and MaterialCostChanged records edited units. DoneClicked saves one MaterialCost per view row
 * with nonzero units, using the selected crew's default storeroom as the source, then closes the
 * screen. defaultStoreRoom lives outside the JSON state, so after a restore it stays null until
 * CrewSelected runs.
 */
package com.pelnetix.Presentation.WorkOrder;

import com.pelnetix.Model.Interfaces.IDbDataAccess;
import com.pelnetix.Model.Interfaces.INavigator;
import com.pelnetix.Model.Interfaces.IPreferenceData;
import com.pelnetix.Model.Interfaces.IResources;
import com.pelnetix.core.CodeDesc;
import com.pelnetix.core.CrewBase;
import com.pelnetix.core.MaterialBase;
import com.pelnetix.core.MaterialCost;
import com.pelnetix.core.Services;
import com.pelnetix.core.WOTask;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

public class MaterialAddPresenter
{
	/**
	 * Accepted values for the materialType passed to Init; with the task type the activity id must
	 * parse as an integer task id.
	 */
	public static final String MATERIAL_TYPE_WO = "argMaterialTypeWO";
	public static final String MATERIAL_TYPE_WOTASK = "argMaterialTypeWOTask";
	
	private final IMaterialAddView view;
	private final IDbDataAccess dbData;
	private final IPreferenceData prefs;
	private final INavigator nav;
	private final IResources res;
	
	private String activityId;
	private String materialType;
	/**
	 * Copied from the selected crew's DefaultStoreroom and written into each cost's Source.
	 */
	private String defaultStoreRoom;
	private MaterialAddViewState viewState;
	
	public MaterialAddPresenter(IMaterialAddView materialAddView,IDbDataAccess dataAccess, 
								IPreferenceData preferenceData, INavigator navigator, IResources resources)
	{
		this.view = materialAddView;
		this.dbData = dataAccess;
		this.prefs = preferenceData;
		this.nav = navigator;
		this.res = resources;
	}
	
	public void Init(String jsonState, String activityId, String materialType)
	{
		this.activityId = activityId;
		this.materialType = materialType;
		
		// A null or empty string means a fresh start; any other value must be JSON from GetState.
		if(jsonState != null && jsonState.length() > 0)
		{
			viewState = Services.fromJson(jsonState,MaterialAddViewState.class);		
		}
		else
		{
			viewState = new MaterialAddViewState();
			viewState.ItemList = new ArrayList<MaterialItem>();
			viewState.CrewList = dbData.GetAllCrews();
			
			int lastCrewId = prefs.GetLastUsedCrewId();

            // Labelled block: a matching remembered crew sets both the selection and the
            // storeroom, then skips the fallback to the first crew. With no crews, both stay null.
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
							defaultStoreRoom = item.DefaultStoreroom;
                            break defaultSelection;
                        }
                    }
                }
                if (viewState.CrewList.size() > 0)
                {
                    viewState.SelectedCrew = viewState.CrewList.get(0);
                    defaultStoreRoom = viewState.SelectedCrew.DefaultStoreroom;
                }
            }
			viewState.AccountList = dbData.GetGLAccounts();
		}
	
		// Material rows are not loaded here; they are built only when CrewSelected runs.
		view.LoadCrewList(viewState.CrewList, viewState.SelectedCrew);
		view.LoadAccountList(viewState.AccountList);
	}
	
	public void CrewSelected(CrewBase selectedCrew)
	{
		viewState.SelectedCrew = selectedCrew;
		defaultStoreRoom = selectedCrew.DefaultStoreroom;
		// Stored so that the next fresh Init defaults to this crew.
		prefs.SetLastUsedCrewId(selectedCrew.CrewId);
		InitMaterial();
	}
	
	/**
	 * Removes any earlier entry with the same sid, then appends the model with its new units, so
	 * there is one entry per sid and the latest edit is last. The model object itself is changed.
	 */
	public void MaterialCostChanged(MaterialItem model, Double Units)
	{
		if (viewState.ItemList.size() > 0)
		{
			for(int i = 0; i < viewState.ItemList.size(); i++)
			{
				if (viewState.ItemList.get(i).MaterialSid == model.MaterialSid)
				{
					viewState.ItemList.remove(i);
					break;
				}
			}
		}
		model.Units = Units;
		viewState.ItemList.add(model);
	}
	
	public void DoneClicked()
	{
		// Costs come from the view's current rows, not from viewState.ItemList.
		MaterialAddViewData vd = view.GetViewData();
		
		for(MaterialItem itemView : vd.ItemList)
		{
			// Rows with null or zero units are skipped. An unknown type throws only at the first
			// row with units, before any cost is added.
			if(itemView.Units != null && itemView.Units != 0)
			{
				if(materialType.equals(MATERIAL_TYPE_WO)
					|| materialType.equals(MATERIAL_TYPE_WOTASK))
				{
						MaterialCost materialCost = new MaterialCost();
						materialCost.MaterialCostId = dbData.GetNextTempId();
						materialCost.MaterialSid = itemView.MaterialSid;
						materialCost.Description = itemView.Description;
						// Example: Units 3.0 gives UnitsRequired 3.0. There is no hours check
						// here, so every row with nonzero units is saved.
						materialCost.UnitsRequired = BigDecimal.valueOf(itemView.Units);
						if(vd.SelectedAccount != null)
						{
							materialCost.AcctNum = vd.SelectedAccount.Code;
						}
						else
						{
							materialCost.AcctNum = "";
						}
						materialCost.TransDate = new Date();
						// Null after a restore unless a crew has since been selected.
						materialCost.Source = defaultStoreRoom;
						
						if (materialType.equals(MATERIAL_TYPE_WO))
						{
							materialCost.WorkOrderId = activityId;
						}
						else if (materialType.equals(MATERIAL_TYPE_WOTASK))
						{
							// Example: activityId "42" gives task 42, whose work order id is
							// copied onto the cost; a non-numeric id throws NumberFormatException.
							materialCost.WOTaskId = Integer.parseInt(activityId);
							
							WOTask wotask = dbData.GetWOTask(materialCost.WOTaskId);
							materialCost.WorkOrderId = wotask.WorkOrderId;
							
						}
						
						dbData.AddMaterialCost(materialCost, true);						
				}
				else
				{
					throw new RuntimeException("Unknown material type! [" + materialType + "]");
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
	 * Row i copies the saved item with the same sid as material base i, otherwise it uses material
	 * base i. A saved item's Units must be non-null here, because doubleValue is called on it.
	 */
	private void InitMaterial()
	{
		ArrayList<Integer> materialIds = dbData.GetMaterialSidsInCrew(viewState.SelectedCrew.CrewId);
		
		ArrayList<MaterialItem> materialList = new ArrayList<MaterialItem>();
	
		ArrayList<MaterialBase> materialBases = dbData.GetMaterialBases(materialIds);
		
		for (int i=0; i< materialBases.size(); i++)
		{
			MaterialItem matItem = new MaterialItem();
			MaterialItem savedItem = null;
			for (MaterialItem item : viewState.ItemList)
			{
				// The first saved item with this sid wins.
				if (item.MaterialSid == materialBases.get(i).MaterialSid)
				{
					savedItem = item;
					break;
				}
			}
            if(savedItem != null)
            {
                matItem.MaterialSid = savedItem.MaterialSid;
                // The description comes from the saved item, not the base.
                matItem.Description = savedItem.Description;
                matItem.Units = savedItem.Units.doubleValue();
                materialList.add(matItem);
            }
            else
            {
                // An unedited row leaves Units null.
                matItem.MaterialSid = materialBases.get(i).MaterialSid;
                matItem.Description = materialBases.get(i).Description;
                materialList.add(matItem);
			}						
		}
				
		view.LoadMaterialList(materialList);
	}
	
	public interface IMaterialAddView
	{
		void LoadCrewList(ArrayList<CrewBase> crewList, CrewBase selectedCrew);
		void LoadAccountList(ArrayList<CodeDesc> accountList);
		void LoadMaterialList(ArrayList<MaterialItem> materialList);
		MaterialAddViewData GetViewData();
		void ShowError(String title, String message);
	}
	
	public class MaterialItem
	{
		public int MaterialSid;
		public String Description;
		public Double Units;
	}
	
	public  static class MaterialAddViewData
	{
		public ArrayList<MaterialItem> ItemList;
		public CodeDesc SelectedAccount;
	}
	
	public class MaterialAddViewState
	{
		/**
		 * Private, but the presenter can still reach it because this is an inner class.
		 */
		private ArrayList<CrewBase> CrewList;
		public CrewBase SelectedCrew;
		public ArrayList<MaterialItem> ItemList;
		public ArrayList<CodeDesc> AccountList;
	}
}
