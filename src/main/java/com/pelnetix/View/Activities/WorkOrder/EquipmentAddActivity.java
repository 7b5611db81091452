/*
 * Collects units and hours for a list of equipment items against one activity, with a crew and an
 * account picked from spinners. onCreate swaps the action bar for done and cancel buttons wired to
 * EquipmentAddPresenter, requires the activity type and id extras, and passes them with any saved
 * JSON state to presenter.Init. The presenter fills the screen through LoadCrewList,
 * LoadAccountList and LoadEquipmentList. Each edit to a row's units or hours is parsed, written
 * straight into the shared EquipmentItem and reported, while GetViewData hands back that same item
 * list plus the account the spinner currently shows. Crew changes reach the presenter as they
 * happen; the account is read only on request.
 */
package com.pelnetix.View.Activities.WorkOrder;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Context;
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

import com.pelnetix.Presentation.WorkOrder.EquipmentAddPresenter;
import com.pelnetix.Presentation.WorkOrder.EquipmentAddPresenter.EquipmentItem;
import com.pelnetix.View.Activities.BaseFragmentActivity;
import com.pelnetix.android2014.R;
import com.pelnetix.core.CodeDesc;
import com.pelnetix.core.CrewBase;

import java.util.ArrayList;

/**
 * EquipmentAddActivity class.
 */
public class EquipmentAddActivity extends BaseFragmentActivity
        implements EquipmentAddPresenter.IEquipmentAddView
{
    // CONSTANTS
    public static final String EXTRA_ACTIVITY_TYPE = "extraLaborType";
    /**
     * EXTRA_ACTIVITY_TYPE's key string is "extraLaborType", so callers must put the type under the
     * constant, not under a key that matches its name.
     */
    public static final String EXTRA_ACTIVITY_ID = "extraActivityId";
    private final static String PRESENTER_STATE = "presenterState";

    // Presenter
    EquipmentAddPresenter presenter;

    // UI
    private Spinner spnCrew;
    private Spinner spnAccount;
    /**
     * Container that LoadEquipmentList refills with one row per item, plus dividers between rows.
     */
    private LinearLayout itemListPlaceholder;

    // Adapters
    private CrewAdapter crewAdapter;
    private AccountAdapter accountAdapter;

    // UI DATA
    private ArrayList<EquipmentItem> itemList;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // setup custom action bar
        LayoutInflater inflater = (LayoutInflater) getActionBar()
                .getThemedContext().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the action bar attaches it through setCustomView below.
        final View customActionBarView = inflater.inflate(
                R.layout.actionbar_custom_view_done_cancel, null);
        // Done and cancel only notify the presenter; what happens next, such as validating or
        // closing, is up to it.
        customActionBarView.findViewById(R.id.actionbar_done)
                .setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        presenter.DoneClicked();
                    }
                });

        customActionBarView.findViewById(R.id.actionbar_cancel)
                .setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        presenter.CancelClicked();
                    }
                });

        ActionBar actionBar = this.getActionBar();
        // The mask lists three flags but the options set only DISPLAY_SHOW_CUSTOM, so the custom
        // view is shown and the home icon and title are turned off.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM,
                ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_HOME
                        | ActionBar.DISPLAY_SHOW_TITLE);
        actionBar.setCustomView(customActionBarView, new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT));
        actionBar.setDisplayHomeAsUpEnabled(false);

        setContentView(R.layout.activity_equipment_add);

        this.itemListPlaceholder = (LinearLayout)this.findViewById(R.id.equipmentPlaceholder);

        String laborType = this.getIntent().getStringExtra(EXTRA_ACTIVITY_TYPE);
        // Both extras are mandatory; a missing one throws during onCreate, before the presenter
        // exists.
        if(laborType == null)
        {
            throw new RuntimeException("EXTRA_ACTIVITY_TYPE was not supplied!");
        }

        String activityId = this.getIntent().getStringExtra(
                EXTRA_ACTIVITY_ID);
        if (activityId == null)
        {
            throw new RuntimeException("EXTRA_ACTIVITY_ID was not supplied!");
        }

        presenter =
                new EquipmentAddPresenter(this,
                        Resolver.DbDataAccess(),
                        Resolver.PreferenceData(),
                        Resolver.Navigator(),
                        Resolver.Resources());

        this.spnCrew = (Spinner)this.findViewById(R.id.spnCrew);
        // Registered after the presenter exists because the callbacks use it; onNothingSelected
        // reports a null crew.
        spnCrew.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                CrewBase crew = (CrewBase)parent.getItemAtPosition(position);
                presenter.CrewSelected(crew);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
                presenter.CrewSelected(null);
            }
        });
        spnAccount = (Spinner)this.findViewById(R.id.spnAccount);

        String jsonState = null;
        if(savedInstanceState != null)
        {
            jsonState = savedInstanceState.getString(EquipmentAddActivity.PRESENTER_STATE);
        }
        // Init runs last, once both spinners and the placeholder are assigned, so any Load call it
        // makes finds them set.
        presenter.Init(jsonState, activityId, laborType);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Save UI state changes to the savedInstanceState.
        String jsonState = this.presenter.GetState();
        outState.putString(PRESENTER_STATE, jsonState);
    }

    @Override
    public void LoadCrewList(ArrayList<CrewBase> crewList, CrewBase selectedCrew)
    {
        // A new adapter each call; getPosition looks the crew up by equals and gives -1 when it is
        // not in the list.
        this.crewAdapter = new CrewAdapter(crewList);
        this.spnCrew.setAdapter(this.crewAdapter);

        if(selectedCrew != null)
        {
            int pos = this.crewAdapter.getPosition(selectedCrew);
            this.spnCrew.setSelection(pos);
        }
    }

    @Override
    public void LoadAccountList(ArrayList<CodeDesc> accountList)
    {
        // No preselection is applied here, unlike the crew spinner.
        this.accountAdapter = new AccountAdapter(accountList);
        this.spnAccount.setAdapter(this.accountAdapter);
    }

    @Override
    public void LoadEquipmentList(ArrayList<EquipmentItem> itemList)
    {
        // Kept by reference: the text watchers below change these same EquipmentItem objects and
        // GetViewData returns this list.
        this.itemList = itemList;

        // load equipment items
        this.itemListPlaceholder.removeAllViewsInLayout();
        this.itemListPlaceholder.invalidate();

        // The previous row's hours field, used to chain keyboard focus from one row to the next.
        EditText previousHours = null;
        if(itemList.size() > 0)
        {
            // declare the LayoutInflater
            LayoutInflater inflater = this.getLayoutInflater();

            View rowView;
            int i = 0;
            for(i = 0; i < itemList.size(); i++)
            {
                final EquipmentItem item = itemList.get(i);

                rowView = inflater.inflate(R.layout.template_item_equipment_units, null);

                // Each row is tagged with its EquipmentSid.
                rowView.setTag(item.EquipmentSid);

                // EQUIPMENT DESCRIPTION
                TextView lblDescription = (TextView) rowView.findViewById(R.id.lblDescription);
                //noinspection ConstantConditions
                lblDescription.setText(item.Description);

                //EditText
                EditText txtUnits = (EditText) rowView.findViewById(R.id.txtUnits);
                // Every row comes from the same template and would share view ids; unique
                // generated ids let setNextFocusDownId target the right field.
                txtUnits.setId(View.generateViewId());
                txtUnits.setTag(item);
                // A null Units leaves the field empty; the watcher is attached after setText, so
                // filling in the initial value does not notify the presenter.
                if (item.Units != null)
                {
                    txtUnits.setText(item.Units.toString());
                }
                txtUnits.addTextChangedListener(new TextWatcher()
                {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count,
                                                  int after)
                    {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count)
                    {

                    }

                    @Override
                    public void afterTextChanged(Editable editable)
                    {
                        // Any parse failure, including an empty field, yields 0: "2.5" gives 2.5,
                        // while "" or "abc" give 0.0, never null.
                        double units = 0;

                        try
                        {
                            units = Double.parseDouble(editable.toString());
                        }
                        catch(Exception ex)
                        {

                        }

                        // Writes into the shared item before notifying, so GetViewData sees the
                        // edit even if the presenter ignores the call.
                        item.Units = units;
                        presenter.EquipmentUnitsChanged(item, item.Units);
                    }
                });

                EditText txtHours = (EditText) rowView.findViewById(R.id.txtHours);
                txtHours.setId(View.generateViewId());
                txtHours.setTag(item);
                if (item.Hours != null)
                {
                    txtHours.setText(item.Hours.toString());
                }
                txtHours.addTextChangedListener(new TextWatcher()
                {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count,
                                                  int after)
                    {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before,
                                              int count)
                    {

                    }

                    @Override
                    public void afterTextChanged(Editable editable)
                    {
                        // Same parsing rule as units: an empty or invalid entry stores 0.0 in
                        // Hours.
                        double hours = 0;

                        try
                        {
                            hours = Double.parseDouble(editable.toString());
                        }
                        catch (Exception ex)
                        {

                        }

                        item.Hours = hours;
                        presenter.EquipmentHoursChanged(item, item.Hours);
                    }
                });

                // setup 'next' key actions
                if (previousHours != null)
                {
                    previousHours.setNextFocusDownId(txtUnits.getId());
                }
                txtUnits.setNextFocusDownId(txtHours.getId());
                previousHours = txtHours;

                this.itemListPlaceholder.addView(rowView);

                // A divider goes only between rows, so n items give n-1 dividers; inflating with
                // the placeholder as root attaches it directly.
                if(i < itemList.size() - 1)
                {
                    // ADD DIVIDER
                    inflater.inflate(R.layout.template_list_divider, this.itemListPlaceholder);
                }
            }
        }
    }

    @Override
    public EquipmentAddPresenter.EquipmentAddViewData GetViewData()
    {
        EquipmentAddPresenter.EquipmentAddViewData vd = new EquipmentAddPresenter.EquipmentAddViewData();
        // Whatever the account spinner shows right now; getSelectedItem gives null when nothing is
        // selected.
        vd.SelectedAccount = (CodeDesc)spnAccount.getSelectedItem();
        // The same list LoadEquipmentList received, with all edits applied in place, or null if it
        // has not run yet.
        vd.ItemList = itemList;
        return vd;
    }

    @Override
    public void ShowError(String title, String msg)
    {
        // Cancelable warning dialog; the OK handler is empty, so pressing it just closes the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(msg);

        builder.setIcon(R.drawable.ic_action_warning);
        builder.setCancelable(true);

        builder.setPositiveButton(R.string.ok,
                new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialogInterface, int i)
                    {

                    }
                });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    // **** Adapters ***********************************************************

    public class CrewAdapter extends ArrayAdapter<CrewBase>
    {
        private final ArrayList<CrewBase> crewList;

        public CrewAdapter(ArrayList<CrewBase> crewList)
        {
            // The dropdown resource given to the base class is not used for drawing, since both
            // view methods below inflate their own template.
            super(EquipmentAddActivity.this.getApplicationContext(),
                    android.R.layout.simple_spinner_item,
                    android.R.layout.simple_spinner_dropdown_item,
                    crewList);
            this.crewList = crewList;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // A recycled view is reused when the spinner passes one; otherwise the template is
            // inflated, and its root must be a TextView for the cast below.
            View itemView = convertView;
            if (itemView == null)
            {
                itemView = EquipmentAddActivity.this.getLayoutInflater()
                        .inflate(R.layout.template_spinner_dropdown_item, null);
            }

            // Lookup view for data population
            TextView crewNameView = (TextView) itemView;

            CrewBase crew = crewList.get(position);

            // Populate the data into the template view using the data object
            crewNameView.setText(crew.CrewName);

            // Return the completed view to render on screen
            return itemView;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent)
        {
            // Same view logic as getView, so the closed spinner and its dropdown rows look alike.
            View itemView = convertView;
            if (itemView == null)
            {
                itemView = EquipmentAddActivity.this.getLayoutInflater()
                        .inflate(R.layout.template_spinner_dropdown_item, null);
            }

            // Lookup view for data population
            TextView crewNameView = (TextView) itemView;

            CrewBase crew = crewList.get(position);

            // Populate
            crewNameView.setText(crew.CrewName);

            // Return
            return itemView;
        }
    }

    /**
     * Same pattern as CrewAdapter, but each row shows the CodeDesc Description.
     */
    public class AccountAdapter extends ArrayAdapter<CodeDesc>
    {
        private final ArrayList<CodeDesc> itemList;

        public AccountAdapter(ArrayList<CodeDesc> itemList)
        {
            super(EquipmentAddActivity.this.getApplicationContext(),
                    android.R.layout.simple_spinner_item,
                    android.R.layout.simple_spinner_dropdown_item,
                    itemList);
            this.itemList = itemList;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // A recycled view is reused, otherwise the template is inflated; the template's root
            // must be a TextView for the cast.
            View itemView = convertView;
            if (itemView == null)
            {
                itemView = EquipmentAddActivity.this.getLayoutInflater()
                        .inflate(R.layout.template_spinner_dropdown_item, null);
            }

            // Lookup view for data population
            TextView itemDisplay = (TextView) itemView;

            // Populate the data into the template view using the data object
            itemDisplay.setText(this.itemList.get(position).Description);

            // Return the completed view to render on screen
            return itemView;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent)
        {
            View itemView = convertView;
            if (itemView == null)
            {
                itemView = EquipmentAddActivity.this.getLayoutInflater()
                        .inflate(R.layout.template_spinner_dropdown_item, null);
            }

            // Lookup view for data population
            TextView itemDisplay = (TextView) itemView;

            // Populate
            itemDisplay.setText(this.itemList.get(position).Description);

            // Return
            return itemView;
        }
    }
}
