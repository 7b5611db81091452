/*
 * Shows one work order, chosen by the WOID intent extra, as seven sections picked from an action
 * bar drop-down list, with each section shown by swapping its fragment into one container. The
 * activity is the view for WorkOrderMainPresenter. Presenter calls such as LoadWorkOrder or
 * LoadLabor are forwarded to the matching fragment, and fragment and dialog events are forwarded
 * back to presenter methods. The presenter's state travels through saved instance state as a JSON
 * string and is handed to InitMain when the activity is recreated. Menu item visibility follows
 * the active fragment, while the save item's enabled flag is kept in a field so it survives menu
 * rebuilds.
 */
package com.pelnetix.View.Activities.WorkOrder;

import android.app.ActionBar;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;

import com.pelnetix.Model.WorkOrder;
import com.pelnetix.Presentation.Common.LaborCost;
import com.pelnetix.Presentation.Navigator;
import com.pelnetix.Presentation.WorkOrder.WorkOrderMainPresenter;
import com.pelnetix.View.Activities.BaseFragmentActivity;
import com.pelnetix.View.Activities.Common.AttachmentsFragment;
import com.pelnetix.View.Activities.Common.CommentsFragment;
import com.pelnetix.View.Activities.Common.LaborListFragment;
import com.pelnetix.View.Controls.AddTaskCommentDialogFragment;
import com.pelnetix.View.Controls.ListNavigationSection;
import com.pelnetix.android2014.R;
import com.pelnetix.core.EquipmentCost;
import com.pelnetix.core.MaterialCost;

import java.util.ArrayList;

@SuppressWarnings("UnusedDeclaration")
public class WorkOrderMainActivity extends BaseFragmentActivity implements WorkOrderMainPresenter.IWorkOrderView,
        WorkOrderDetailFragment.IDetailEventListener,
        CommentsFragment.ICommentsFragmentListener,
        WorkOrderInstructionsFragment.IInstructionsEventListener,
        LaborListFragment.ILaborFragmentListener,
        MaterialListFragment.IMaterialListFragmentListener,
        EquipmentListFragment.IEquipmentListFragmentListener,
        AddTaskCommentDialogFragment.AddTaskCommentDialogListener
{
    /**
     * Bundle key for the presenter's JSON state, written in onSaveInstanceState and read back in
     * onCreate.
     */
    private static final String PRESENTER_STATE = "presenterState";
    /**
     * Intent extra holding the work order id; onCreate passes it both into the attachments
     * fragment arguments and to InitMain, and a missing extra is passed on as null.
     */
    public static final String EXTRA_WOID = "WOID";
    public static final String TAG = "CW-WorkOrderMainActivity";

    /**
     * These fields are reassigned by onAttachFragment whenever the framework attaches an instance,
     * so after recreation they point at the restored fragments rather than at new ones.
     */
    public WorkOrderDetailFragment  detailsFragment;
    public CommentsFragment         commentsFragment;
    public WorkOrderInstructionsFragment instructionsFragment;
    public AttachmentsFragment attachmentsFragment;
    public LaborListFragment laborFragment;
    public MaterialListFragment materialFragment;
    public EquipmentListFragment equipmentFragment;
    private WorkOrderMainPresenter presenter;
    private ListNavigationHelper listNavHelper;

    /**
     * Last requested save state, kept apart from the menu item because the item is null until the
     * menu is built and is replaced on every rebuild.
     */
    private boolean saveEnabled;
    /**
     * The menu item fields stay null until onCreateOptionsMenu runs; SetMenuVisibility
     * dereferences all four, so it may only run after that.
     */
    private MenuItem saveMenuItem;
    private MenuItem navigateMenuItem;
    private MenuItem addMenuItem;
    private MenuItem editMenuItem;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_order_main);
        final String woId = this.getIntent().getStringExtra(EXTRA_WOID);

        final ArrayList<ListNavigationSection> sections = new ArrayList<ListNavigationSection>();

        // A fragment is created only when none is held yet; one attached by the framework during
        // super.onCreate has already been stored by onAttachFragment and is reused.
        if (detailsFragment == null)
        {
            detailsFragment = new WorkOrderDetailFragment();
        }

        if (commentsFragment == null)
        {
            commentsFragment = new CommentsFragment();
        }

        if (instructionsFragment == null)
        {
            instructionsFragment = new WorkOrderInstructionsFragment();
        }

        if (attachmentsFragment == null)
        {
            attachmentsFragment = new AttachmentsFragment();
            // Only the attachments fragment receives arguments: the work order id and the fixed
            // type "WO", set before the fragment is first attached.
            final Bundle args = new Bundle();
            args.putString("activityId", woId);
            args.putString("activityType", "WO");
            attachmentsFragment.setArguments(args);
        }

        if (laborFragment == null)
        {
            laborFragment = new LaborListFragment();
        }

        if (materialFragment == null)
        {
            materialFragment = new MaterialListFragment();
        }

        if (equipmentFragment == null)
        {
            equipmentFragment = new EquipmentListFragment();
        }

        //build naving list with fragments
        sections.add(new ListNavigationSection(getString(R.string.general), detailsFragment));
        // List order defines the navigation positions: 0 details, 1 comments, 2 instructions, 3
        // attachments, 4 labor, 5 material, 6 equipment; SwitchToFragment relies on position 0
        // being the details section.
        sections.add(new ListNavigationSection(getString(R.string.comments), commentsFragment));
        sections.add(new ListNavigationSection(getString(R.string.instructions), instructionsFragment));
        sections.add(new ListNavigationSection(getString(R.string.attachments), attachmentsFragment));
        sections.add(new ListNavigationSection(getString(R.string.labor), laborFragment));
        sections.add(new ListNavigationSection(getString(R.string.material), materialFragment));
        sections.add(new ListNavigationSection(getString(R.string.equipment), equipmentFragment));

        // Switches the action bar to list navigation; picking an entry calls SwitchToFragment with
        // that entry's index.
        listNavHelper = new ListNavigationHelper(getActionBar(), sections);

        // The activity is passed as the presenter's view, so the fragment fields above must
        // already be set before the presenter calls back into them.
        presenter = new WorkOrderMainPresenter(this,
                                               Resolver.DbDataAccess(),
                                               Resolver.Navigator(),
                                               Resolver.RecentsManager(),
                                               Resolver.MapTools(),
                                               Resolver.PreferenceData(),
                                               Resolver.Resources());

        // On a fresh start jsonState stays null; after recreation it carries the string saved by
        // onSaveInstanceState.
        String jsonState = null;
        if (savedInstanceState != null)
        {
            jsonState = savedInstanceState.getString(PRESENTER_STATE);
        }

        presenter.InitMain(woId, jsonState);
        // Forces the options menu to be rebuilt, which runs onCreateOptionsMenu and reapplies the
        // stored save flag and the visibility for the active fragment.
        invalidateOptionsMenu();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // The presenter's whole state is saved as one string; the log line calls length() on it,
        // so GetState must not return null here.
        final String jsonState = presenter.GetState();
        Log.i("WorkOrderMainActivity", "onSaveInstanceState. jsonState.length=" + jsonState.length());
        outState.putString(PRESENTER_STATE, jsonState);
    }

    @Override
    public void onAttachFragment(Fragment fragment)
    {
        super.onAttachFragment(fragment);

        // Exact classes are compared with ==, so an instance of a subclass of one of these
        // fragment types would not be stored.
        final Class fragClass = fragment.getClass();

        if (fragClass == AttachmentsFragment.class)
        {
            this.attachmentsFragment = (AttachmentsFragment)fragment;
        }
        else if (fragClass == CommentsFragment.class)
        {
            this.commentsFragment = (CommentsFragment)fragment;
        }
        else if (fragClass == WorkOrderDetailFragment.class)
        {
            this.detailsFragment = (WorkOrderDetailFragment)fragment;
        }
        else if (fragClass == WorkOrderInstructionsFragment.class)
        {
            this.instructionsFragment = (WorkOrderInstructionsFragment)fragment;
        }
        else if (fragClass == LaborListFragment.class)
        {
            this.laborFragment = (LaborListFragment)fragment;
        }
        else if (fragClass == MaterialListFragment.class)
        {
            this.materialFragment = (MaterialListFragment)fragment;
        }
        else if (fragClass == EquipmentListFragment.class)
        {
            this.equipmentFragment = (EquipmentListFragment)fragment;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_work_order_main, menu);

        // Every menu build, including the one forced at the end of onCreate, gives the new item
        // the kept save flag, so a change made before the menu existed can still be saved.
        this.saveMenuItem = menu.findItem(R.id.menu_save);
        this.SetSaveEnabled(this.saveEnabled);
        this.navigateMenuItem = menu.findItem(R.id.menu_navigate);
        this.addMenuItem = menu.findItem(R.id.menu_add);
        this.editMenuItem = menu.findItem(R.id.menu_edit);
        // Needs all four items found above, so it comes after the lookups.
        SetMenuVisibility();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.menu_navigate:
                presenter.Navigate();
                break;
            case R.id.menu_add:
            {
                // Add is routed by the active section: attachments handle it themselves, the three
                // cost lists go through the presenter, and comments open a dialog whose result
                // returns through CommentAddClicked. Details and instructions have no branch here,
                // and the add item is hidden for them.
                if (listNavHelper.ActiveFragment == attachmentsFragment)
                {
                    attachmentsFragment.AddClicked();
                }
                else if (listNavHelper.ActiveFragment == laborFragment)
                {
                    presenter.LaborAddClicked();
                }
                else if (listNavHelper.ActiveFragment == materialFragment)
                {
                    presenter.MaterialAddClicked();
                }
                else if (listNavHelper.ActiveFragment == equipmentFragment)
                {
                    presenter.EquipmentAddClicked();
                }
                else if (listNavHelper.ActiveFragment == commentsFragment)
                {
                    DialogFragment addFragment = new AddTaskCommentDialogFragment();
                    addFragment.show(this.getFragmentManager(), "addTaskComment");
                }
                break;
            }
            case R.id.menu_save:
                presenter.Save();
                break;
        }
        // The base class result is returned after handling, whether or not a case matched.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Request codes come from Navigator; any code not listed here is ignored.
        switch (requestCode)
        {
            //taking a photo
            case Navigator.ACTION_TAKE_PICTURE:
                attachmentsFragment.TakePictureComplete(resultCode);
                break;
            //labor add finished
            case Navigator.ACTION_LABOR_ADD:
                presenter.LaborAddFinished();
                break;
            //file chooser finished
            case Navigator.ACTION_CHOOSE_FILE:
                // uri stays null when the chooser returned no intent or no data URI; the
                // attachments fragment also receives resultCode to judge the outcome.
                String uri = null;
                if (data != null && data.getData() != null)
                {
                    uri = data.getData().toString();
                }
                attachmentsFragment.ChooseFileComplete(resultCode, uri);
                break;
            //material add finished
            case Navigator.ACTION_MATERIAL_ADD:
                presenter.MaterialAddFinished();
                break;
            //equipment add finished
            case Navigator.ACTION_EQUIPMENT_ADD:
                presenter.EquipmentAddFinished();
                break;
            //labor detail fragment finished
            case Navigator.ACTION_LABOR_DETAIL:
                // A missing result intent or a missing extra both count as not deleted.
                boolean wasDeleted = false;
                if (data != null)
                {
                    wasDeleted = data.getBooleanExtra("extraWasDeleted", false);
                }
                presenter.LaborDetailFinished(wasDeleted);
                break;
        }
    }

    /**
     * All four items are hidden first, then shown by active section, and edit is never shown.
     * Attachments, labor, material, equipment and comments show only add. Any other fragment,
     * including details, instructions and a null ActiveFragment before the first selection, shows
     * save and navigate.
     */
    private void SetMenuVisibility()
    {
        saveMenuItem.setVisible(false);
        navigateMenuItem.setVisible(false);
        addMenuItem.setVisible(false);
        editMenuItem.setVisible(false);

        if (listNavHelper.ActiveFragment == attachmentsFragment)
        {
            addMenuItem.setVisible(true);
        }
        else if (listNavHelper.ActiveFragment == laborFragment ||
                 listNavHelper.ActiveFragment == materialFragment ||
                 listNavHelper.ActiveFragment == equipmentFragment ||
                 listNavHelper.ActiveFragment == commentsFragment)
        {
            addMenuItem.setVisible(true);
        }
        else
        {
            saveMenuItem.setVisible(true);
            navigateMenuItem.setVisible(true);
        }
    }

    @Override
    public void SetSaveEnabled(boolean state)
    {
        Log.i(TAG, "SetSaveEnabled - " + state);
        // The flag is stored first, so a call made while saveMenuItem is still null is applied
        // later by onCreateOptionsMenu.
        saveEnabled = state;
        if (saveMenuItem != null)
        {
            saveMenuItem.setEnabled(state);
        }
    }

    /**
     * From here to SetHeaderText, presenter requests are passed straight to a fragment field,
     * using whichever instance onCreate or onAttachFragment last stored.
     */
    @Override
    public void LoadInstructions(String instructions)
    {
        instructionsFragment.LoadInstructions(instructions);

    }

    @Override
    public void ShowInstructions(boolean show)
    {
        instructionsFragment.ShowInstructions(show);
    }

    @Override
    public void LoadComments(String comments)
    {
        commentsFragment.LoadComments(comments);
    }

    @Override
    public void ShowComments(boolean show)
    {
        commentsFragment.ShowComments(show);
    }

    @Override
    public String GetNewComment()
    {
        return commentsFragment.GetNewComment();
    }

    @Override
    public void SetNewComment(String msg)
    {
        commentsFragment.SetNewComment(msg);
    }

    @Override
    public void LoadWorkOrder(WorkOrder wo)
    {
        detailsFragment.LoadWorkOrder(wo);
    }

    @Override
    public void LoadEntityList(ArrayList<WorkOrderMainPresenter.EntityItem> entityList)
    {
        detailsFragment.LoadEntityList(entityList);
    }

    @Override
    public ArrayList<WorkOrderMainPresenter.EntityItem> GetEntities()
    {
        return detailsFragment.GetEntities();
    }

    @Override
    public void LoadTaskList(ArrayList<WorkOrderMainPresenter.TaskItem> taskList)
    {
        detailsFragment.LoadTaskList(taskList);
    }

    @Override
    public ArrayList<WorkOrderMainPresenter.TaskItem> GetTasks()
    {
        return detailsFragment.GetTasks();
    }

    @Override
    public void LoadLabor(ArrayList<LaborCost> laborList)
    {
        laborFragment.LoadLaborList(laborList);
    }

    @Override
    public void LoadMaterialCosts(ArrayList<MaterialCost> list)
    {
        materialFragment.LoadMaterialList(list);
    }

    @Override
    public void LoadEquipmentCosts(ArrayList<EquipmentCost> list)
    {
        equipmentFragment.LoadEquipmentList(list);
    }

    @Override
    public void SetCompleteSwitchEnabled(boolean state)
    {
        detailsFragment.SetCompleteSwitchEnabled(state);
    }

    @Override
    public void SetCompleteSwitch(boolean woComplete)
    {
        detailsFragment.SetCompleteSwitch(woComplete);
    }

    @Override
    public void SetHeaderText(String text)
    {
        detailsFragment.SetHeaderText(text);
    }

    /**
     * Each fragment's view-created callback triggers the presenter's matching Init call, so a
     * section is set up only after its fragment reports that its view exists; onCreate itself
     * calls only InitMain.
     */
    @Override
    public void CommentsViewCreated()
    {
        presenter.InitComments();
    }

    @Override
    public void CommentsAddClicked()
    {
        presenter.AddNewComment();
    }

    /**
     * Result of the add-comment dialog opened from the add menu item: the comment is added and
     * then saved at once, unlike CommentsAddClicked, which only asks the presenter to add.
     */
    @Override
    public void CommentAddClicked(String comment)
    {
        presenter.AddNewComment(comment);
        presenter.Save();
    }

    @Override
    public void DetailCompleteClicked(boolean checked)
    {
        presenter.CompleteClicked(checked);
    }

    @Override
    public void DetailEntityCompleteClicked()
    {
        presenter.EntityCompleteChecked();
    }

    @Override
    public void DetailTasksChanged()
    {
        presenter.TasksChanged();
    }

    @Override
    public void DetailTaskCompleted()
    {
        presenter.TaskCompleted();
    }

    @Override
    public void DetailViewCreated()
    {
        presenter.InitDetails();
    }

    @Override
    public void InstructionsViewCreated()
    {
        presenter.InitInstructions();
    }

    @Override
    public void LaborViewCreated()
    {
        presenter.InitLabor();
    }

    @Override
    public void LaborItemClicked(LaborCost laborItem)
    {
        presenter.LaborItemClicked(laborItem);
    }

    /**
     * The delete callbacks below pass the selected ids to the presenter unchanged.
     */
    @Override
    public void LaborDeleteClicked(ArrayList<Integer> idList)
    {
        presenter.LaborDeleteClicked(idList);
    }

    @Override
    public void MaterialListViewCreated()
    {
        presenter.InitMaterialCosts();
    }

    @Override
    public void MaterialItemClicked(MaterialCost item)
    {
        presenter.MaterialCostClicked(item);
    }

    @Override
    public void MaterialDeleteClicked(ArrayList<Integer> idList)
    {
        presenter.MaterialDeleteClicked(idList);
    }

    @Override
    public void EquipmentListViewCreated()
    {
        presenter.InitEquipmentCosts();
    }

    @Override
    public void EquipmentItemClicked(EquipmentCost item)
    {
        presenter.EquipmentCostClicked(item);
    }

    @Override
    public void EquipmentDeleteClicked(ArrayList<Integer> idList)
    {
        presenter.EquipmentDeleteClicked(idList);
    }

    /**
     * Holds the ordered sections and the fragment now shown; the activity reads ActiveFragment to
     * choose menu items and add actions, and it is null until a section is first selected.
     */
    public class ListNavigationHelper
    {
        private final ArrayList<ListNavigationSection> sections;

        public Fragment ActiveFragment;

        public class Section
        {
            public String Name;
            public Fragment Fragment;

            public Section(){}

            public Section(String name, Fragment fragment)
            {
                Fragment = fragment;
                Name = name;
            }
        }


        /**
         * The sections list is kept by reference, so a position reported by the drop-down indexes
         * straight into it; the drop-down labels come from each section's Name in the same order.
         */
        public ListNavigationHelper(ActionBar actionBar, ArrayList<ListNavigationSection> sections)
        {
            this.sections = sections;

            actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
            final ArrayList<String> strings = new ArrayList<String>();

            for (ListNavigationSection sec : sections)
            {
                strings.add(sec.Name);
            }

            final ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(actionBar.getThemedContext(), android.R.layout.simple_spinner_dropdown_item, strings);

            actionBar.setListNavigationCallbacks(spinnerAdapter, new ActionBar.OnNavigationListener()
            {
                @Override
                public boolean onNavigationItemSelected(int itemPosition, long itemId)
                {
                    //select which list to show (position = index)
                    return SwitchToFragment(itemPosition);
                }
            });
        }

        /**
         * Replaces the container's content with the section at position, tagged with its name. An
         * index outside the list throws from sections.get. Returns true so the action bar treats
         * the selection as handled.
         */
        public boolean SwitchToFragment(int position)
        {
            final FragmentTransaction ft = WorkOrderMainActivity.this.getSupportFragmentManager().beginTransaction();

            //set the active fragment
            final ListNavigationSection activeSection = sections.get(position);
            ActiveFragment = activeSection.Fragment;
            ft.replace(R.id.fragment_container, ActiveFragment, activeSection.Name);

            // Menu updates are skipped while the menu is not yet built; onCreateOptionsMenu later
            // applies visibility from ActiveFragment.
            if (saveMenuItem != null)
            {
                SetMenuVisibility();
                //maintain the flag or save state when switching to tab 1 (details)
                if (position == 0)
                {
                    // Re-applies the stored flag so the details tab shows its own save state
                    // again.
                    WorkOrderMainActivity.this.SetSaveEnabled(WorkOrderMainActivity.this.saveEnabled);
                }
                //in any other tab, save is enabled
                else
                {
                    // Only the menu item is enabled; saveEnabled is left unchanged. For example,
                    // with the flag false, switching to instructions (position 2) shows save
                    // enabled, and switching back to position 0 calls SetSaveEnabled(false), which
                    // disables it again.
                    saveMenuItem.setEnabled(true);
                }

            }

            // Commit the transaction
            ft.commit();

            return true;
        }
    }

}
