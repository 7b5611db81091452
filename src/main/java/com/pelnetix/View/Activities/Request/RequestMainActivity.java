/*
 * Hosts one service request as four tabs (general details, comments, attachments and labor), each
 * a fragment, driven by a RequestMainPresenter. onCreate reads the request id from the intent,
 * builds the fragments and the tab helper, then creates the presenter and hands it the id plus any
 * saved JSON state. The presenter pushes data back through the IRequestMainView methods, which
 * forward to the matching fragment, while fragment callbacks and menu actions go the other way
 * into the presenter. The action bar shows save and navigate on the details tab and only add on
 * the list tabs, and saveEnabled remembers the save state across tab switches.
 */
package com.pelnetix.View.Activities.Request;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.pelnetix.Model.Request;
import com.pelnetix.Presentation.Common.LaborCost;
import com.pelnetix.Presentation.Navigator;
import com.pelnetix.Presentation.Request.RequestMainPresenter;
import com.pelnetix.View.Activities.BaseFragmentActivity;
import com.pelnetix.View.Activities.Common.AttachmentsFragment;
import com.pelnetix.View.Activities.Common.CommentsFragment;
import com.pelnetix.View.Activities.Common.LaborListFragment;
import com.pelnetix.View.Controls.AddTaskCommentDialogFragment;
import com.pelnetix.View.Controls.ListNavigationHelper;
import com.pelnetix.View.Controls.ListNavigationSection;
import com.pelnetix.android2014.R;

import java.util.ArrayList;

/**
 * RequestMainActivity class.
 */
public class RequestMainActivity
        extends BaseFragmentActivity
        implements RequestMainPresenter.IRequestMainView,
        RequestDetailFragment.IDetailEventListener,
        CommentsFragment.ICommentsFragmentListener,
        LaborListFragment.ILaborFragmentListener,
        AddTaskCommentDialogFragment.AddTaskCommentDialogListener
{
    // CONSTANTS
    public static final String EXTRA_SRID = "SRID";
    public final static String TAG  = "CW-RequestMainActivity";
    /**
     * Bundle key under which the presenter's JSON state survives recreation of the activity.
     */
    private final static String PRESENTER_STATE = "presenterState";

    // Presenter
    private RequestMainPresenter presenter;

    // UI
    public AttachmentsFragment attachmentsFragment;
    /**
     * These references are replaced in onAttachFragment whenever the system attaches a fragment of
     * the matching class, so they point at the live instances.
     */
    public LaborListFragment laborFragment;
    public RequestDetailFragment detailsFragment;
    public CommentsFragment commentsFragment;
    private ListNavigationHelper listNavHelper;

    // ACTION MENU
    private MenuItem saveMenuItem;
    private MenuItem navigateMenuItem;
    private MenuItem addMenuItem;
    /**
     * Last value given to SetSaveEnabled; kept so it can be applied again when the details tab
     * becomes active or the menu item appears later.
     */
    private boolean saveEnabled;

    /**
     * ON CREATE
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_request_main);

        // Defaults to -1 when the extra is missing; that value flows unchanged to the presenter
        // and into the attachments arguments.
        int sRid = getIntent().getIntExtra(EXTRA_SRID, -1);

        ArrayList<ListNavigationSection> sections = new ArrayList<ListNavigationSection>();

        // The null checks keep any fragment already stored by onAttachFragment and only create the
        // ones that are missing.
        if(detailsFragment == null)
        {
            detailsFragment = new RequestDetailFragment();
        }

        if(commentsFragment == null)
        {
            commentsFragment = new CommentsFragment();
        }

        if(laborFragment == null)
        {
            laborFragment = new LaborListFragment();
        }

        // ATTACHMENTS
        if(attachmentsFragment == null)
        {
            attachmentsFragment = new AttachmentsFragment();

            // Arguments are set only on a newly created attachments fragment: the id as a string
            // (-1 becomes "-1") and the fixed activity type "SR".
            Bundle args = new Bundle();
            args.putString("activityId", String.valueOf(sRid));
            args.putString("activityType", "SR");
            attachmentsFragment.setArguments(args);
        }

        // link the fragments with their tab names to create tab sections
        sections.add(new ListNavigationSection(getString(R.string.general), detailsFragment));
        sections.add(new ListNavigationSection(getString(R.string.comments), commentsFragment));
        sections.add(new ListNavigationSection(getString(R.string.attachments), attachmentsFragment));
        sections.add(new ListNavigationSection(getString(R.string.labor), laborFragment));

        // The FragmentChanged callback recomputes menu visibility on every tab switch, since the
        // available actions depend on the active tab.
        listNavHelper = new ListNavigationHelper(this, getActionBar(), sections,
                new ListNavigationHelper.ListNavListener()
                {
                    @Override
                    public void FragmentChanged()
                    {
                        SetMenuVisibility();
                    }
                });

        presenter = new RequestMainPresenter(this,
                Resolver.DbDataAccess(),
                Resolver.Navigator(),
                Resolver.RecentsManager(),
                Resolver.MapTools());

        // jsonState stays null on a fresh start, so InitMain can tell a first launch from a
        // restore.
        String jsonState = null;
        if(savedInstanceState != null)
        {
            jsonState = savedInstanceState.getString(RequestMainActivity.PRESENTER_STATE);
        }
        presenter.InitMain(sRid, jsonState);

        // Makes sure the action menu is fully created
        invalidateOptionsMenu();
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

                // Add is routed by the active tab; on the details tab it does nothing here, and
                // SetMenuVisibility hides the item there anyway.
                if(listNavHelper.ActiveFragment == attachmentsFragment)
                {
                    attachmentsFragment.AddClicked();
                }
                else if (listNavHelper.ActiveFragment == laborFragment)
                {
                    presenter.LaborAddClicked();
                }
                else if (listNavHelper.ActiveFragment == commentsFragment)
                {
                    // The typed comment comes back through CommentAddClicked once the dialog is
                    // confirmed.
                    DialogFragment addFragment = new AddTaskCommentDialogFragment();
                    addFragment.show(getFragmentManager(), "addTaskComment");
                }

                break;
            case R.id.menu_save:
                presenter.Save();
                break;
        }

        // Every item, handled or not, still goes to the base class, and its result is what gets
        // returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_request_main, menu);
        // Runs before saveMenuItem is reassigned, so it resets the remembered state to false each
        // time the menu is built; save then stays disabled until the presenter enables it again.
        SetSaveEnabled(false);
        saveMenuItem = menu.findItem(R.id.menu_save);
        navigateMenuItem = menu.findItem(R.id.menu_navigate);
        addMenuItem = menu.findItem(R.id.menu_add);

        // Needs the three items found above; before this point SetMenuVisibility does nothing
        // because saveMenuItem is null.
        SetMenuVisibility();

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data)
    {
        // Take-picture and choose-file results go to the attachments fragment; only take-picture
        // forwards resultCode. Labor add and labor detail reach the presenter whatever the resultCode.
        switch (requestCode)
        {
            case Navigator.ACTION_TAKE_PICTURE:
                attachmentsFragment.TakePictureComplete(resultCode);
                break;
            case Navigator.ACTION_LABOR_ADD:
                // no need to pass back result; presenter already has it
                presenter.LaborAddFinished();
                break;
            case Navigator.ACTION_LABOR_DETAIL:
                // Stays false when the labor detail screen returns no intent, e.g. after a back
                // press.
                boolean wasDeleted = false;
                if(data != null)
                {
                    wasDeleted = data.getBooleanExtra("extraWasDeleted", false);
                }
                presenter.LaborDetailFinished(wasDeleted);
                break;
            case Navigator.ACTION_CHOOSE_FILE:
                // fileUri stays null when there is no result intent or no data URI;
                // ChooseFileComplete gets the resultCode alongside it to tell the cases apart.
                String fileUri = null;
                if(data != null && data.getData() != null)
                {
                    fileUri = data.getData().toString();
                }

                attachmentsFragment.ChooseFileComplete(resultCode, fileUri);
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Save UI state changes to the savedInstanceState.
        String jsonState = presenter.GetState();
        Log.i("RequestMainActivity", "onSaveInstanceState. jsonState.length=" + jsonState.length());
        outState.putString(PRESENTER_STATE, jsonState);
    }

    @Override
    public void onAttachFragment(Fragment fragment)
    {
        super.onAttachFragment(fragment);

        // Exact class comparison, so a subclass of one of these fragments would not be stored in
        // any field.
        Class fragClass = fragment.getClass();

        if(fragClass == RequestDetailFragment.class)
        {
            this.detailsFragment = (RequestDetailFragment)fragment;
        }
        else if(fragClass == CommentsFragment.class)
        {
            this.commentsFragment = (CommentsFragment)fragment;
        }
        else if(fragClass == LaborListFragment.class)
        {
            this.laborFragment = (LaborListFragment)fragment;
        }
        else if(fragClass == AttachmentsFragment.class)
        {
            this.attachmentsFragment = (AttachmentsFragment)fragment;
        }
    }

    @Override
    public void LoadRequest(Request request)
    {
        detailsFragment.LoadRequest(request);
    }

    @Override
    public void SetHeaderText(String text)
    {
        detailsFragment.SetHeaderText(text);
    }

    @Override
    public void SetCompleteSwitch(boolean complete)
    {
        detailsFragment.SetCompleteSwitch(complete);
    }

    @Override
    public void LoadComments(String displayedComments)
    {
        this.commentsFragment.LoadComments(displayedComments);
    }

    @Override
    public void LoadLabor(ArrayList<LaborCost> laborList)
    {
        this.laborFragment.LoadLaborList(laborList);
    }

    @Override
    public void ShowComments(boolean show)
    {
        this.commentsFragment.ShowComments(show);
    }

    @Override
    public String GetNewComment()
    {
        return this.commentsFragment.GetNewComment();
    }

    @Override
    public void SetNewComment(String comment)
    {
        this.commentsFragment.SetNewComment(comment);
    }

    /**
     * Details are requested only once the detail fragment reports its views, which keeps the
     * LoadRequest and SetHeaderText forwarding from reaching null views.
     */
    @Override
    public void DetailViewCreated()
    {
        presenter.InitDetails();
    }

    @Override
    public void DetailCompleteChanged(boolean isChecked)
    {
        // Receives every switch change, including those caused by the fragment's own LoadRequest
        // or SetCompleteSwitch.
        presenter.CompleteChanged(isChecked);
    }

    /**
     * Hides all three items, then shows only add on a list tab, or save and navigate on the
     * details tab with save restored to saveEnabled. Example: saveEnabled true, switch to comments
     * (only add shows), back to general (save shows enabled again).
     */
    private void SetMenuVisibility()
    {
        if(saveMenuItem != null)
        {
            saveMenuItem.setVisible(false);
            navigateMenuItem.setVisible(false);
            addMenuItem.setVisible(false);

            if (listNavHelper.ActiveFragment == attachmentsFragment
                    || listNavHelper.ActiveFragment == laborFragment
                    || listNavHelper.ActiveFragment == commentsFragment)
            { // a list fragment is active, only show the + button
                addMenuItem.setVisible(true);
                // Save is enabled but stays hidden on list tabs; its real state comes back from
                // saveEnabled when the details tab returns.
                saveMenuItem.setEnabled(true);
            }
            else
            {
                saveMenuItem.setVisible(true);
                navigateMenuItem.setVisible(true);
                // reset the state of the save menu
                SetSaveEnabled(saveEnabled);
            }
        }
    }

    /**
     * Records the state even while the menu does not exist yet, so a later SetMenuVisibility can
     * apply it.
     */
    @Override
    public void SetSaveEnabled(boolean state)
    {
        Log.i(TAG, "SetSaveEnabled - " + state);
        // Save the state
        saveEnabled = state;
        if (saveMenuItem != null)
        {
            saveMenuItem.setEnabled(state);
        }
    }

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
     * Dialog path: unlike CommentsAddClicked, the given text is added and saved at once.
     */
    @Override
    public void CommentAddClicked(String comment)
    {
        presenter.AddNewComment(comment);
        presenter.Save();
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

    @Override
    public void LaborDeleteClicked(ArrayList<Integer> idList)
    {
        presenter.LaborDeleteClicked(idList);
    }
}
