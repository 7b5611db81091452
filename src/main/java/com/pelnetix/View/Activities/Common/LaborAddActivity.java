/*
 * Lets the user enter labor for one activity: picking a crew and an account, choosing rate types,
 * writing a description and giving each employee a number of hours. The screen reads two required
 * intent extras, builds a LaborAddPresenter, and the presenter drives the screen through the
 * ILaborAddView callbacks. User actions go back to the presenter: crew selection, per-employee
 * hour edits, the add-hours-to-all dialog, and Done/Cancel in a custom action bar. Presenter state
 * is saved as a string in the Bundle and passed back into Init on recreation. EmployeeList is set
 * by LoadEmployeeList and later read by UpdateEmployeeItemHours and GetViewData, so it must be
 * loaded before either runs.
 */
package com.pelnetix.View.Activities.Common;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelnetix.Presentation.Common.LaborAddPresenter;
import com.pelnetix.View.Activities.BaseFragmentActivity;
import com.pelnetix.View.Controls.AddCrewHoursDialogFragment;
import com.pelnetix.android2014.R;
import com.pelnetix.core.CodeDesc;
import com.pelnetix.core.CrewBase;

import java.util.ArrayList;

public class LaborAddActivity extends BaseFragmentActivity implements LaborAddPresenter.ILaborAddView, AddCrewHoursDialogFragment.AddCrewHoursDialogListener {
	
	/**
	 * Intent extra keys; onCreate throws a RuntimeException if either is absent.
	 */
	final static public String EXTRA_ACTIVITY_TYPE = "extraLaborType";
	final static public String EXTRA_ACTIVITY_ID = "extraActivityId";

	CheckBox chkRateRegular;
	CheckBox chkRateOvertime;
	CheckBox chkRateHoliday;
	CheckBox chkRateBenefit;
	CheckBox chkRateStandby;
	CheckBox chkRateShiftDiff;
	CheckBox chkRateOverhead;
	CheckBox chkRateOther;
	
	EditText txtDescription;
	private LinearLayout employeePlaceholder;
	private Button btnAddHoursToAll;
	
	LaborAddPresenter presenter;
	private CrewAdapter crewAdapter;
	private Spinner spnCrew;
	private Spinner spnAccount;
	private AccountAdapter accountAdapter;
	
	/**
	 * The list shown as hour rows; it stays null until LoadEmployeeList runs, and GetViewData
	 * returns this same list object rather than a copy.
	 */
	private ArrayList<LaborAddPresenter.EmployeeItem> EmployeeList;
	
	/**
	 * Bundle key under which the presenter's state string is saved and restored.
	 */
	private final static String PRESENTER_STATE = "presenterState";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//Inflate the custom action bar
		LayoutInflater inflater = (LayoutInflater)getActionBar().getThemedContext().getSystemService(LAYOUT_INFLATER_SERVICE);
		// Inflated with the action bar's themed context so the Done/Cancel view takes the action
		// bar's styling.
		View customActionBarView = inflater.inflate(R.layout.actionbar_custom_view_done_cancel, null);
		
		//Done
		customActionBarView.findViewById(R.id.actionbar_done).setOnClickListener(
			new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The presenter field is assigned further down in onCreate, but a click can only
				// arrive after onCreate returns, so it is set by then.
				presenter.DoneClicked();
			}
		});
		
		//Cancel
		customActionBarView.findViewById(R.id.actionbar_cancel).setOnClickListener(
			new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.CancelClicked();
			}
		});
		
		final ActionBar actionBar = getActionBar();
		// The mask names three options and only DISPLAY_SHOW_CUSTOM is set, so the home icon and
		// title are hidden and only the custom view shows.
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE);
		actionBar.setCustomView(customActionBarView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
		actionBar.setDisplayHomeAsUpEnabled(false);

        // Must come before the findViewById calls below, which return null until the layout is
        // set.
        setContentView(R.layout.activity_labor_add);
		
		employeePlaceholder = (LinearLayout) findViewById(R.id.employeePlaceholder);
		btnAddHoursToAll = (Button) findViewById(R.id.btnAddHoursToAll);
		chkRateRegular = (CheckBox) findViewById(R.id.chkRateRegular);
        chkRateOvertime = (CheckBox) findViewById(R.id.chkRateOvertime);
        chkRateHoliday = (CheckBox) findViewById(R.id.chkRateHoliday);
        chkRateBenefit = (CheckBox) findViewById(R.id.chkRateBenefit);
        chkRateStandby = (CheckBox) findViewById(R.id.chkRateStandby);
        chkRateShiftDiff = (CheckBox) findViewById(R.id.chkRateShiftDiff);
        chkRateOverhead = (CheckBox) findViewById(R.id.chkRateOverhead);
        chkRateOther = (CheckBox) findViewById(R.id.chkRateOther);
        txtDescription = (EditText) findViewById(R.id.txtDescription);
        
 		// Both extras are checked before the presenter exists, so a bad launch fails immediately
 		// instead of inside Init.
 		final String laborType = getIntent().getStringExtra(LaborAddActivity.EXTRA_ACTIVITY_TYPE);
		if (laborType == null) throw new RuntimeException("EXTRA_ACTIVITY_TYPE was not supplied!");
        final String activityId = getIntent().getStringExtra(LaborAddActivity.EXTRA_ACTIVITY_ID);
		if (activityId == null) throw new RuntimeException("EXTRA_ACTIVITY_ID was not supplied!");
        
        presenter = new LaborAddPresenter(
			this, 
            Resolver.DbDataAccess(), 
            Resolver.PreferenceData(),
            Resolver.Navigator(),
            Resolver.Resources());
        
        spnCrew = (Spinner) findViewById(R.id.spnCrew);
        // The selected item is cast to CrewBase, and the list always comes from CrewAdapter. When
        // the spinner loses its selection, null is passed, so CrewSelected must accept a null
        // crew.
        spnCrew.setOnItemSelectedListener(
        	new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					CrewBase crew = (CrewBase) parent.getItemAtPosition(position);
					presenter.CrewSelected(crew);
				}
								
				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					presenter.CrewSelected(null);
				}
			});
               
        spnAccount = (Spinner) findViewById(R.id.spnAccount);
        
        // Stays null on a first launch; it is non-null only when the activity is recreated with a
        // saved Bundle.
        String jsonState = null;
        if (savedInstanceState != null) {
        	jsonState = savedInstanceState.getString(PRESENTER_STATE);
        }
        
        // Init runs last, after every view field the ILaborAddView callbacks touch has been bound.
        presenter.Init(jsonState, activityId, laborType);
	}
    
    @Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		String jsonState = presenter.GetState();
		outState.putString(PRESENTER_STATE, jsonState);
	}
	
	/**
	 * Has the public (View) signature of an XML onClick handler; the chosen hours come back
	 * through onPositiveClicked.
	 */
	public void btnAddHoursToAll_OnClick(View view) {
  	    DialogFragment addFragment = new AddCrewHoursDialogFragment();
	    addFragment.show(getFragmentManager(), "addCrewHours");
	}
    
    @Override
	public void LoadCrewList(ArrayList<CrewBase> crewList, CrewBase selectedCrew) {
		// A new adapter is built on each call, which replaces the spinner's previous items.
		crewAdapter = new CrewAdapter(crewList);
		spnCrew.setAdapter(crewAdapter);
		if (selectedCrew != null) {
			// getPosition matches selectedCrew with equals, so it has to match an element of
			// crewList.
			int pos = crewAdapter.getPosition(selectedCrew);
			spnCrew.setSelection(pos);
		}
	}
    
    @Override
    public void LoadAccountList(ArrayList<CodeDesc> accountList) {
    	accountAdapter = new AccountAdapter(accountList);
    	spnAccount.setAdapter(accountAdapter);
    }
			
	@Override
	public void LoadEmployeeList(ArrayList<LaborAddPresenter.EmployeeItem> empItemList) {
	    	
		EmployeeList = empItemList;
		// Clears rows from any earlier call, so calling this again replaces the rows rather than
		// adding to them.
		employeePlaceholder.removeAllViewsInLayout();
		employeePlaceholder.invalidate();

		if (EmployeeList.size() > 0) {
			LayoutInflater inflater = getLayoutInflater();
			
			for (int i=0; i < EmployeeList.size(); i++) {
			    final LaborAddPresenter.EmployeeItem empItem = EmployeeList.get(i);
		        View rowView = inflater.inflate(R.layout.template_item_employee_labor, null);
		        // The EmployeeSid tag lets UpdateEmployeeItemHours find this row with
		        // findViewWithTag, which returns the first match, so each sid needs to be unique.
		        rowView.setTag(empItem.EmployeeSid);
						
				TextView lblName = (TextView)rowView.findViewById(R.id.lblName);				
				lblName.setText(empItem.Name);
		        
		        EditText txtHours = (EditText)rowView.findViewById(R.id.txtHours);
		        txtHours.setTag(empItem);
		        // A null or zero Hours leaves the field blank. For example, 0.0 shows an empty box
		        // and 8.0 shows "8.0".
		        if (empItem.Hours != null && empItem.Hours > 0) txtHours.setText(empItem.Hours.toString());		        
				// The watcher is added after the initial setText, so filling the field here does
				// not report a change to the presenter.
				txtHours.addTextChangedListener(new TextWatcher() {
					
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {}
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
					
					@Override
					public void afterTextChanged(Editable s) {
						double hours = 0;
						try {							
							// Text that does not parse becomes 0. For example, "" or "abc" gives
							// 0, and "7.5" gives 7.5.
							hours = Double.parseDouble(s.toString());
						} catch (Exception ex) {
							hours = 0;
						}
						presenter.EmployeeItemLaborChanged(empItem, hours);
					}
				});
				employeePlaceholder.addView(rowView);
		        
		        // Dividers go only between rows. With three employees, two dividers are added, and
		        // passing the placeholder as root attaches each one directly.
		        if (i < EmployeeList.size() - 1) inflater.inflate(R.layout.template_list_divider, employeePlaceholder);
			}
        }
	}

	@Override
	public void UpdateEmployeeItemHours() {
		for (int i=0; i<EmployeeList.size(); i++) {
			LaborAddPresenter.EmployeeItem empItem = EmployeeList.get(i);
			View rowView = employeePlaceholder.findViewWithTag(empItem.EmployeeSid);
			EditText txtHours = (EditText)rowView.findViewById(R.id.txtHours);
			// setText fires the text watcher, so keep the modified flag as it was
			boolean beforeValue = empItem.ManuallyModified;
			// setText triggers the watcher, which reports the parsed value back to the presenter
			// before ManuallyModified is restored on the next line.
			txtHours.setText(String.valueOf(empItem.Hours));
			empItem.ManuallyModified = beforeValue;
		}
	}

	@Override
	public LaborAddPresenter.LaborAddViewData GetViewData() {
		// Builds a fresh snapshot of the form on each call.
		LaborAddPresenter.LaborAddViewData vd = new LaborAddPresenter.LaborAddViewData();
		vd.Regular = chkRateRegular.isChecked();
		vd.Overtime = chkRateOvertime.isChecked();
		vd.Holiday = chkRateHoliday.isChecked();
		vd.Benefit = chkRateBenefit.isChecked();
		vd.Standby = chkRateStandby.isChecked();
		vd.ShiftDiff = chkRateShiftDiff.isChecked();
		vd.Overhead = chkRateOverhead.isChecked();
		vd.Other = chkRateOther.isChecked();
		vd.Description = txtDescription.getText().toString();
		
		// Gives null when the account spinner has no selection.
		vd.SelectedAccount = (CodeDesc) spnAccount.getSelectedItem();
		vd.EmployeeItemList = EmployeeList;
		return vd;
	}
	
	@Override
	public void ShowError(String title, String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this); 
	    builder.setTitle(title);
	    builder.setMessage(msg);
	    builder.setIcon(R.drawable.ic_action_warning);
	    // The OK button has an empty handler; both OK and Cancel only close the dialog.
	    builder.setCancelable(true);
	    builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {}
        });
	    	        
	    AlertDialog dialog = builder.create();
	    dialog.show();		
	}

	@Override
	public void onPositiveClicked(AddCrewHoursDialogFragment dialog) {
		// When GetHours returns null, no hours are sent to the crew members.
		Double hours = dialog.GetHours();
		if (hours != null) {
			presenter.AddHoursToCrewMembers(hours);
		}
	}

	/**
	 * Shows each account's Description instead of ArrayAdapter's default toString text, and uses
	 * one template for the closed spinner and for its dropdown.
	 */
	public class AccountAdapter extends ArrayAdapter<CodeDesc> {
		private final ArrayList<CodeDesc> itemList;
		
		public AccountAdapter(ArrayList<CodeDesc> itemList) {
			super(getApplicationContext(), 
					android.R.layout.simple_spinner_item, 
					android.R.layout.simple_spinner_dropdown_item, 
					itemList);
			this.itemList = itemList;
		}
		
		@Override
		public View getView (int position, View convertView, ViewGroup parent) {
			View itemView = convertView;
			
			// Reuses convertView when given. The cast means the template's root view has to be a
			// TextView.
			if (itemView == null) itemView = getLayoutInflater().inflate(R.layout.template_spinner_dropdown_item, null);
			((TextView)itemView).setText(itemList.get(position).Description);
			
			return itemView;
			
		}
		
		public View getDropDownView (int position, View convertView, ViewGroup parent) {
			View itemView = convertView;
			
			if (itemView == null) itemView = getLayoutInflater().inflate(R.layout.template_spinner_dropdown_item, null);
			((TextView)itemView).setText(itemList.get(position).Description);
			
			return itemView;
			
		}
	}
	
	/**
	 * Same pattern as AccountAdapter, except it shows each crew's CrewName.
	 */
	public class CrewAdapter extends ArrayAdapter<CrewBase> {
		private final ArrayList<CrewBase> crewList;
		
		public CrewAdapter(ArrayList<CrewBase> crewList) {
			super(getApplicationContext(), 
					android.R.layout.simple_spinner_item, 
					android.R.layout.simple_spinner_dropdown_item, 
					crewList);
			this.crewList = crewList;
		}
		
		@Override
		public View getView (int position, View convertView, ViewGroup parent) {
			View itemView = convertView;
			
			if (itemView == null) itemView = getLayoutInflater().inflate(R.layout.template_spinner_dropdown_item, null);
			((TextView)itemView).setText(crewList.get(position).CrewName);
			
			return itemView;
			
		}
		
		public View getDropDownView (int position, View convertView, ViewGroup parent) {
			View itemView = convertView;
			
			if (itemView == null) itemView = getLayoutInflater().inflate(R.layout.template_spinner_dropdown_item, null);
			((TextView)itemView).setText(crewList.get(position).CrewName);
			
			return itemView;
			
		}
	}



}
