/*
 * Shows one labor record read-only. The screen requires a labor id and a labor type in the intent,
 * then builds a LaborDetailPresenter and calls Init. The presenter fills the screen by calling
 * LoadLabor. Presenter state is saved to the Bundle as a string and passed back into Init when the
 * activity is recreated. LoadLabor hides the panels whose optional fields are empty, and shows the
 * task and entity panels only for work-order labor types.
 */
package com.pelnetix.View.Activities.Common;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnetix.Presentation.Common.LaborCost;
import com.pelnetix.Presentation.Common.LaborDetailPresenter;
import com.pelnetix.View.Activities.BaseFragmentActivity;
import com.pelnetix.android2014.R;

public class LaborDetailActivity extends BaseFragmentActivity implements LaborDetailPresenter.ILaborDetailView {
	
	final static public String EXTRA_LABOR_ID = "extraLaborId";
	final static public String EXTRA_LABOR_TYPE = "extraLaborType";
	final static public String EXTRA_WAS_DELETED = "extraWasDeleted";

	TextView lblName;
	TextView lblTaskName;
	TextView lblDescription;
	TextView lblHours;
	TextView lblEntityNameId;
	TextView lblStartDate;
	TextView lblFinishDate;
	
    LinearLayout pnlTaskName;
	LinearLayout pnlDescription;
    LinearLayout pnlEntity;

	private LaborDetailPresenter presenter;
	private final static String PRESENTER_STATE = "presenterState";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_labor_detail);
		
        // 0 is the marker for a missing extra: server ids are positive and local temp ids start at -1.
        final int laborId = getIntent().getIntExtra(LaborDetailActivity.EXTRA_LABOR_ID, 0);
		if (laborId == 0) throw new RuntimeException("EXTRA_LABOR_ID was not supplied!");
        final String laborType = getIntent().getStringExtra(LaborDetailActivity.EXTRA_LABOR_TYPE);
		// A null type fails here, before any view is bound or the presenter is created.
		if (laborType == null) throw new RuntimeException("EXTRA_Labor_TYPE was not supplied!");

		lblName = (TextView) findViewById(R.id.lblName);
		lblTaskName = (TextView) findViewById(R.id.lblTaskName);
		lblDescription = (TextView) findViewById(R.id.lblDescription);
		lblHours = (TextView) findViewById(R.id.lblHours);
		lblEntityNameId = (TextView) findViewById(R.id.lblEntityNameId);
		lblStartDate = (TextView) findViewById(R.id.lblStartDate);
		lblFinishDate = (TextView) findViewById(R.id.lblFinishDate);
		pnlTaskName = (LinearLayout) findViewById(R.id.pnlTaskName);
		pnlDescription = (LinearLayout) findViewById(R.id.pnlDescription);
		pnlEntity = (LinearLayout) findViewById(R.id.pnlEntity);
		
		presenter = new LaborDetailPresenter(this, Resolver.DbDataAccess());
        
        String jsonState = null;
        if (savedInstanceState != null) {
        	jsonState = savedInstanceState.getString(PRESENTER_STATE);
        }
        
        // savedInstanceState is null on a first launch, so Init receives a null state then.
        presenter.Init(jsonState, laborId, laborType);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the presenter's current state so a recreated activity resumes where it was.
		String jsonState = presenter.GetState();
		outState.putString(PRESENTER_STATE, jsonState);
	}

	@Override
	public void LoadLabor(LaborCost labor) {
		lblName.setText(labor.Name);
		// Hours is dereferenced with toString, so LoadLabor requires a non-null value.
		lblHours.setText(labor.Hours.toString());
		if (labor.Description!= null && !labor.Description.isEmpty()) {
			lblDescription.setText(labor.Description);
		}
		else
		{
			pnlDescription.setVisibility(View.GONE);
		}
		// The pattern comes from a string resource, so the date and time layout can differ by
		// locale.
		lblStartDate.setText(DateFormat.format(getString(R.string.date_short_with_time), labor.StartDate));
		lblFinishDate.setText(DateFormat.format(getString(R.string.date_short_with_time), labor.FinishDate));
		
		// equals is called on LaborType, so it must be non-null. Only the two work-order types
		// keep the task and entity panels.
		if (labor.LaborType.equals("laborTypeWO") || labor.LaborType.equals("laborTypeWOTask")) {
			if (labor.TaskName != null && !labor.TaskName.isEmpty()) {
				lblTaskName.setText(labor.TaskName);
			}
			else
			{
				pnlTaskName.setVisibility(View.GONE);
			}
			if (labor.EntityType != null && labor.EntityUid != null 
					&& !labor.EntityType.isEmpty()  && !labor.EntityUid.isEmpty()) {					
				// For example, EntityType "Valve" and EntityUid "42" display as "Valve #42".
				lblEntityNameId.setText(String.format("%s #%s", labor.EntityType, labor.EntityUid));		
			}
			else 
			{
				pnlEntity.setVisibility(View.GONE);
			}
		}
		else
		{
			// For types other than the two work-order types, the task and entity panels are hidden
			// whatever their field values are.
			pnlTaskName.setVisibility(View.GONE);
			pnlEntity.setVisibility(View.GONE);
		}			
	}

}
