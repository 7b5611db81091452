/*
 * Shows one case and lists its tasks as tappable rows, with CaseMainPresenter doing the loading.
 * onCreate builds the presenter from the Resolver's services and calls InitMain with the case id
 * from the intent and any saved presenter state, then InitDetails. The presenter reports back
 * through the ICaseMainView methods LoadCase and LoadTasks. onSaveInstanceState stores the
 * presenter's state string, so a recreated activity hands it back to InitMain. The navigate menu
 * item, taps on task rows and the return from the task screen are all forwarded to the presenter.
 */
package com.pelnetix.View.Activities.Case;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnetix.Presentation.Case.CaseMainPresenter;
import com.pelnetix.Presentation.Navigator;
import com.pelnetix.View.Activities.BaseActivity;
import com.pelnetix.android2014.R;
import com.pelnetix.core.CaObjectItem;

import java.util.ArrayList;

/**
 * A case: number and name, type, location and its tasks with their results. A tapped task opens
 * the case task screen; coming back from it reloads the tasks.
 */
public class CaseMainActivity extends BaseActivity implements CaseMainPresenter.ICaseMainView {
    /**
     * Intent key for the case id; when the extra is missing, InitMain receives -1.
     */
    public static final String EXTRA_CAOBJECTID = "CAOBJECTID";
    /**
     * Bundle key under which the presenter's state string survives the activity being recreated.
     */
    private static final String PRESENTER_STATE = "presenterState";

    private CaseMainPresenter presenter;

    private TextView txtTitle;
    private TextView txtCaseTypeDesc;
    private TextView txtLocation;
    private LinearLayout pnlLocation;
    private LinearLayout pnlTasks;
    private LinearLayout tasksPlaceHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_main);
        // The case detail layout is inflated into fragment_container of the activity layout. The
        // findViewById calls below rely on it being attached first.
        getLayoutInflater().inflate(R.layout.fragment_case_detail, (ViewGroup) findViewById(R.id.fragment_container));

        txtTitle = (TextView) findViewById(R.id.txtTitle);
        txtCaseTypeDesc = (TextView) findViewById(R.id.txtCaseTypeDesc);
        txtLocation = (TextView) findViewById(R.id.txtLocation);
        pnlLocation = (LinearLayout) findViewById(R.id.pnlLocation);
        pnlTasks = (LinearLayout) findViewById(R.id.pnlTasks);
        tasksPlaceHolder = (LinearLayout) findViewById(R.id.tasksPlaceHolder);

        // Resolver is only set in BaseActivity.onCreate, so the presenter can be built only after
        // super.onCreate. The view fields are all assigned before this point, so any callback the
        // presenter makes during InitMain or InitDetails finds them set.
        presenter = new CaseMainPresenter(this,
                Resolver.DbDataAccess(),
                Resolver.Navigator(),
                Resolver.RecentsManager(),
                Resolver.MapTools());

        // Null on a fresh start; otherwise it holds the string GetState returned before the
        // activity was destroyed.
        String jsonState = null;
        if (savedInstanceState != null) {
            jsonState = savedInstanceState.getString(PRESENTER_STATE);
        }
        presenter.InitMain(getIntent().getIntExtra(EXTRA_CAOBJECTID, -1), jsonState);
        presenter.InitDetails();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(PRESENTER_STATE, presenter.GetState());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_case_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Navigate goes to the presenter, but the item still falls through to super so the base
        // class also sees it.
        if (item.getItemId() == R.id.menu_navigate) {
            presenter.Navigate();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The task screen returns no result; coming back from it is enough to reload the tasks.
        if (requestCode == Navigator.ACTION_CASE_TASK_DETAIL) {
            presenter.CaseTaskDetailFinished();
        }
    }

    @Override
    public void LoadCase(CaObjectItem caseItem) {
        // "CaseNumber CaseName", or the number alone when there is no name.
        String title = caseItem.CaseNumber;
        // Example: number "C-12" with name "Roof" gives "C-12 Roof"; with a null or empty name the
        // title is just "C-12".
        if (caseItem.CaseName != null && caseItem.CaseName.length() > 0)
            title += " " + caseItem.CaseName;
        txtTitle.setText(title);
        txtCaseTypeDesc.setText(caseItem.CaseTypeDesc);

        if (caseItem.Location != null && caseItem.Location.length() > 0) {
            txtLocation.setText(caseItem.Location);
        } else {
            // With no location, the whole location panel is hidden, not just its text.
            pnlLocation.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the task rows; a task without a result shows the "no result" message instead.
     */
    @Override
    public void LoadTasks(ArrayList<CaseMainPresenter.TaskItem> taskItems) {
        // Old rows are removed first, so a reload after returning from the task screen does not
        // duplicate them.
        tasksPlaceHolder.removeAllViews();
        // An empty list hides the tasks panel entirely.
        pnlTasks.setVisibility(taskItems.size() > 0 ? View.VISIBLE : View.GONE);

        LayoutInflater inflater = getLayoutInflater();
        for (int index = 0; index < taskItems.size(); index++) {
            final CaseMainPresenter.TaskItem task = taskItems.get(index);
            // The parent is passed to get the row's layout params, but attaching waits until
            // addView below.
            View rowView = inflater.inflate(R.layout.template_item_case_task, tasksPlaceHolder, false);

            ((TextView) rowView.findViewById(R.id.txtTaskCode)).setText(task.TaskDesc);
            TextView result = (TextView) rowView.findViewById(R.id.txtResult);
            TextView noResult = (TextView) rowView.findViewById(R.id.txtNoResultMessage);
            // A non-null result hides the no-result message; a null result hides the result text
            // and leaves the message showing.
            if (task.Result != null) {
                result.setText(task.Result);
                noResult.setVisibility(View.GONE);
            } else {
                result.setVisibility(View.GONE);
            }

            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // task is a final per-iteration copy, so each row's listener keeps its own
                    // task id.
                    presenter.TaskClicked(task.CaTaskId);
                }
            });

            tasksPlaceHolder.addView(rowView);

            // Dividers go only between rows, so three tasks get two dividers. Inflating with a
            // root attaches the divider straight to the placeholder.
            if (index < taskItems.size() - 1)
                inflater.inflate(R.layout.template_list_divider, tasksPlaceHolder);
        }
    }
}
