/*
 * Lets the user enter quantities of material items for one activity, picking a crew and an
 * account, as the view side of MaterialAddPresenter. onCreate replaces the action bar with Done
 * and Cancel buttons that forward to the presenter, requires the two intent extras, builds the
 * presenter from Resolver services and calls Init last. The presenter then drives the screen
 * through the IMaterialAddView methods: LoadCrewList, LoadAccountList and LoadMaterialList fill
 * the widgets, GetViewData reads them back, and ShowError reports problems. Quantity edits are
 * written straight into the presenter's MaterialItem objects and reported to it as they happen.
 * Presenter state survives recreation as a JSON string kept in the saved-instance Bundle.
 */
package com.pelnetix.View.Activities.WorkOrder;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelnetix.Presentation.WorkOrder.MaterialAddPresenter;
import com.pelnetix.View.Activities.BaseFragmentActivity;
import com.pelnetix.android2014.R;
import com.pelnetix.core.CodeDesc;
import com.pelnetix.core.CrewBase;

import java.util.ArrayList;

public class MaterialAddActivity extends BaseFragmentActivity implements MaterialAddPresenter.IMaterialAddView {
	
	/**
	 * The starting intent must supply both extras as strings, or onCreate throws.
	 * EXTRA_ACTIVITY_TYPE is read as the labor type.
	 */
	public static final String EXTRA_ACTIVITY_TYPE = "extraLaborType";
	public static final String EXTRA_ACTIVITY_ID = "extraActivityId";
	
	// Attributes for the state of the activity
	private static final String PRESENTER_STATE = "presenterState";
	
	// Graphical
	MaterialAddPresenter presenter;
	private Spinner spnCrew;
	private Spinner spnAccount;
	private LinearLayout itemListPlaceholder;
	
	// Data
	private ArrayList<MaterialAddPresenter.MaterialItem> itemList;
	private CrewAdapter crewAdapter;
	private AccountAdapter accountAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		  
		 // Inflating through the action bar's themed context gives the custom view the action
		 // bar's styling rather than the window's.
		 LayoutInflater inflator = (LayoutInflater) getActionBar().getThemedContext()
	                .getSystemService(LAYOUT_INFLATER_SERVICE);
		 View customActionBarView = inflator.inflate(R.layout.actionbar_custom_view_done_cancel, null);
		 
		 customActionBarView.findViewById(R.id.actionbar_done).setOnClickListener(new View.OnClickListener() {
		     @Override
		     public void onClick(View v) {
		         presenter.DoneClicked();
		     }
		 });
		 
		 customActionBarView.findViewById(R.id.actionbar_cancel).setOnClickListener(new View.OnClickListener() {
		     @Override
		     public void onClick(View v) {
		         presenter.CancelClicked();
		     }
		 });
		 
	     // Show the custom action bar view and hide the normal Home icon and title.
		 final ActionBar actionBar = getActionBar();
	     // The second argument is a mask: SHOW_CUSTOM is turned on, while SHOW_HOME and
	     // SHOW_TITLE, which appear only in the mask, are turned off.
	     actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM,
	    		 					 ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE);
	     actionBar.setCustomView(customActionBarView,
	                             new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
	                                                        ActionBar.LayoutParams.MATCH_PARENT));
	     actionBar.setDisplayHomeAsUpEnabled(false);
	     
		 setContentView(R.layout.activity_material_add);
		 
		 // Graphical components
		 itemListPlaceholder = (LinearLayout) findViewById(R.id.materialPlaceholder);
		 
		 // Get the type and id
		 String laborType = getIntent().getStringExtra(EXTRA_ACTIVITY_TYPE);
		 if (laborType == null)
		 {
			 // No default exists for this value, so a caller that omits the extra stops the
			 // activity here.
			 throw new RuntimeException("EXTRA_ACTIVITY_TYPE was not supplied!");
		 }
		 
		 String activityId = getIntent().getStringExtra(EXTRA_ACTIVITY_ID);
		 if (activityId == null)
		 {
			 throw new RuntimeException("EXTRA_ACTIVITY_ID was not supplied!");
		 }
			 
		 // Initialize the presenter
		 presenter = new MaterialAddPresenter(this, Resolver.DbDataAccess(), Resolver.PreferenceData(), 
				 			Resolver.Navigator(), Resolver.Resources());

		 // Crew spinner
		 spnCrew = (Spinner) findViewById(R.id.spnCrew);
		 // Selection changes go to the presenter. A Spinner also reports its initial selection
		 // once an adapter is set, so LoadCrewList leads to a CrewSelected call too. No selection
		 // is passed on as null.
		 spnCrew.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

	         @Override
	         public void onItemSelected(AdapterView<?> parent,
	             View view, int position, long id) {
	        	 CrewBase crew = (CrewBase)parent.getItemAtPosition(position);
				 presenter.CrewSelected(crew);
	         }

	         @Override
	         public void onNothingSelected(AdapterView<?> parent) {
	        	 presenter.CrewSelected(null);
	         }

	     });
		 
		 // Account spinner
		 spnAccount = (Spinner) findViewById(R.id.spnAccount);
		 
		 // This is null on a first start and holds the JSON saved by onSaveInstanceState after
		 // recreation.
		 String jsonState = null;
		 if (savedInstanceState != null)
	     {
			 jsonState = savedInstanceState.getString(PRESENTER_STATE);
	     }
		 
		 // Init comes last because it may call back into the Load methods, which need spnCrew,
		 // spnAccount and itemListPlaceholder to be found already.
		 presenter.Init(jsonState, activityId, laborType);
    }
    
	@Override
    protected void onSaveInstanceState(Bundle outState){
		super.onSaveInstanceState(outState);
		
    	// The presenter serializes its own state; the activity only stores the string under
    	// PRESENTER_STATE so onCreate can hand it back to Init.
    	String jsonState = presenter.GetState();
    	outState.putString(PRESENTER_STATE, jsonState);
    }
    
	@Override
	public void LoadCrewList(ArrayList<CrewBase> crewList, CrewBase selectedCrew) { 
		// Each call replaces any previous adapter.
		crewAdapter = new CrewAdapter(crewList);
		spnCrew.setAdapter(crewAdapter);
		
		// If a crew is provided, select it
		if (selectedCrew != null)
		{
			// Select the crew
			int pos = crewAdapter.getPosition(selectedCrew);
			// getPosition finds the crew by equals among the adapter's items, so selectedCrew has
			// to match an element of crewList.
			spnCrew.setSelection(pos);
		}
	}
	
	@Override
	public void LoadAccountList(ArrayList<CodeDesc> accountList) { 
		accountAdapter = new AccountAdapter(accountList);
		// No account is preselected here, so the Spinner starts on its first entry.
		spnAccount.setAdapter(accountAdapter);
	}
	
	@Override
	public void LoadMaterialList(ArrayList<MaterialAddPresenter.MaterialItem> itemList) {
		// Store the items; they are returned by GetViewData()
		this.itemList = itemList;
		
		// Clear the previous views and redraw
		itemListPlaceholder.removeAllViewsInLayout();
		// removeAllViewsInLayout does not request a redraw by itself, so invalidate is called to
		// ask for one.
		itemListPlaceholder.invalidate();
		
		// An empty list leaves the placeholder with no rows and no dividers.
		if (itemList.size() > 0)
		{
			LayoutInflater inflater = getLayoutInflater();
			for (int i = 0; i < itemList.size(); i ++)
			{
				final MaterialAddPresenter.MaterialItem item = itemList.get(i);
				
				View rowView = inflater.inflate(R.layout.template_item_material_units, null);
				// The row is tagged with MaterialSid and its EditText with the MaterialItem, which
				// the watcher below also captures through the final local.
				rowView.setTag(item.MaterialSid);
				
				// Material Description
				TextView lblDescription = (TextView)rowView.findViewById(R.id.lblDescription);
				lblDescription.setText(item.Description);
				
				EditText txtUnits = (EditText)rowView.findViewById(R.id.txtUnits);
				txtUnits.setTag(item);
				
				// A null or zero quantity leaves the field blank, and 2.5 shows as "2.5". The text
				// is set before the watcher is added, so filling the field does not report a
				// change to the presenter.
				if (item.Units != null && item.Units != 0.0)
					txtUnits.setText(item.Units.toString());
				
				// Store the quantity when the user changes it
				txtUnits.addTextChangedListener(new TextWatcher(){
	                public void afterTextChanged(Editable s) {
	                	double units = 0;
	                	
	                	try
	                	{
	                		// For example, "2.5" parses to 2.5, while "", "." or "abc" throw and
	                		// leave units at 0.
	                		units = Double.parseDouble(s.toString());
	                	}
	                	catch (Exception ex)
	                	{
	                		// The field is blank, not a valid number, leave at 0
	                	}
	                	
	                	item.Units = units;
	                	
                		// Each edit notifies the presenter with the parsed value, so a blank or
                		// invalid field is reported as 0.
                		presenter.MaterialCostChanged(item, item.Units);
	                }
	                
	                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
	    		    public void onTextChanged(CharSequence s, int start, int before, int count) {}
				});
				
				// Add the view
				itemListPlaceholder.addView(rowView);
				
				// Add a divider unless it's the last one
				if (i < itemList.size() - 1)
				{
					// Passing the placeholder as root attaches the divider directly. Dividers go
					// only between rows, so 3 items give 3 rows and 2 dividers.
					inflater.inflate(R.layout.template_list_divider, itemListPlaceholder);
				}
			} // For each material item
		}	
	}
	
	@Override
	public MaterialAddPresenter.MaterialAddViewData GetViewData() {
		MaterialAddPresenter.MaterialAddViewData vd = new MaterialAddPresenter.MaterialAddViewData();
		// getSelectedItem returns null when the account spinner has no entries.
		vd.SelectedAccount = (CodeDesc)spnAccount.getSelectedItem();
		vd.ItemList = itemList;	// actually updated when the controls fire events
		
		return vd;
	}
	
	@Override
	public void ShowError(String title, String msg)
	{
		// Alert the user of the problem
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setMessage(msg);
		builder.setIcon(R.drawable.ic_action_warning);
		builder.setCancelable(true);
		// The OK button only closes the dialog; because the dialog is cancelable, back does the
		// same.
		builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Do nothing
			}
		});
		
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	public class CrewAdapter extends ArrayAdapter<CrewBase>
	{
		private final ArrayList<CrewBase> crewList;
		
		public CrewAdapter(ArrayList<CrewBase> crewList) {
	        // Both overridden view methods build their rows from template_spinner_dropdown_item
	        // and show CrewName, so the layout ids passed here do not decide what the spinner
	        // displays.
	        super(getApplicationContext(), android.R.layout.simple_spinner_item, android.R.layout.simple_spinner_dropdown_item, crewList);
	        this.crewList = crewList;
	    }
		
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	        View itemView = convertView;
	        
	        if (itemView == null) {
	            // This uses the activity's inflater, not the adapter's application context, so the
	            // row takes the activity's theme.
	            itemView = getLayoutInflater().inflate(R.layout.template_spinner_dropdown_item, null);
	        }
	        
	        // The template's root view must be a TextView, because the whole row is cast to one.
	        TextView lblCode = (TextView)itemView;
	        lblCode.setText(crewList.get(position).CrewName);

	        return itemView;
	    }

	    @Override
	    public View getDropDownView(int position, View convertView, ViewGroup parent) {
	        View itemView = convertView;
	        
	        if (itemView == null) {
	            itemView = getLayoutInflater().inflate(R.layout.template_spinner_dropdown_item, null);
	        }
	        
	        TextView lblCode = (TextView)itemView;
	        lblCode.setText(crewList.get(position).CrewName);

	        return itemView;
	    }
	}
	
	public class AccountAdapter extends ArrayAdapter<CodeDesc>
	{
		private final ArrayList<CodeDesc> itemList;
		
	    public AccountAdapter(ArrayList<CodeDesc> itemList) {
	        // Same pattern as CrewAdapter, showing each CodeDesc's Description both in the closed
	        // spinner and in its drop-down.
	        super(getApplicationContext(), android.R.layout.simple_spinner_item, android.R.layout.simple_spinner_dropdown_item, itemList);
	        this.itemList = itemList;
	    }
	    
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	        View itemView = convertView;
	        
	        if (itemView == null) {
	            itemView = getLayoutInflater().inflate(R.layout.template_spinner_dropdown_item, null);
	        }
	        
	        TextView lblCode = (TextView)itemView;
	        lblCode.setText(itemList.get(position).Description);

	        return itemView;
	    }

	    @Override
	    public View getDropDownView(int position, View convertView, ViewGroup parent) {
	        View itemView = convertView;
	        
	        if (itemView == null) {
	            itemView = getLayoutInflater().inflate(R.layout.template_spinner_dropdown_item, null);
	        }
	        
	        TextView lblCode = (TextView)itemView;
	        lblCode.setText(itemList.get(position).Description);

	        return itemView;
	    }
	}
}
