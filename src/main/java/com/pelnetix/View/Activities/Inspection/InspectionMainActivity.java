/*
 * Hosts an inspection screen with two sections, general details and attachments, switched through
 * ListNavigationHelper. It connects InspectionDetailPresenter and the details fragment. Presenter
 * view calls are forwarded to detailsFragment, and the fragment's callbacks are forwarded to the
 * presenter. Presenter state is saved as a JSON string, together with the save-enabled flag, in
 * the instance bundle and given back to InitMain when the activity is recreated. Menu items are
 * cached when the menu is created, and which ones are shown depends on the active section.
 */
package com.pelnetix.View.Activities.Inspection;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.pelnetix.Model.Inspection;
import com.pelnetix.Model.QuestionVM;
import com.pelnetix.Presentation.Inspection.InspectionDetailPresenter;
import com.pelnetix.Presentation.Navigator;
import com.pelnetix.View.Activities.BaseFragmentActivity;
import com.pelnetix.View.Activities.Common.AttachmentsFragment;
import com.pelnetix.View.Controls.ListNavigationHelper;
import com.pelnetix.View.Controls.ListNavigationSection;
import com.pelnetix.android2014.R;

import java.util.ArrayList;

public class InspectionMainActivity extends BaseFragmentActivity implements InspectionDetailPresenter.IInspectionMainView, InspectionDetailFragment.IDetailEventListener {
    /**
     * Intent extra holding the inspection id; when it is absent, -1 is passed to the presenter and
     * to the attachments fragment unchanged.
     */
    public static final String EXTRA_INSP_ID = "inspId";
    private static final String TAG = "CW-InspectionMainActivity";
    private static final String PRESENTER_STATE = "presenterState";
    private static final String SAVE_ENABLED = "saveEnabled";
    InspectionDetailFragment detailsFragment;
    private InspectionDetailPresenter presenter;
    private ListNavigationHelper listNavHelper;
    private MenuItem saveMenuItem;
    /**
     * Kept apart from the menu item because the presenter may call SetSaveEnabled before the menu
     * exists; onCreateOptionsMenu applies it later.
     */
    private boolean saveEnabled;
    private AttachmentsFragment attachmentsFragment;
    private MenuItem navigateMenuItem;
    private MenuItem addMenuItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_detail);

        String jsonState = null;
        if (savedInstanceState != null) {
            saveEnabled = savedInstanceState.getBoolean(SAVE_ENABLED);
            jsonState = savedInstanceState.getString(PRESENTER_STATE);
        }

        // Create the fragments
        int inspId = getIntent().getIntExtra(EXTRA_INSP_ID, -1);

        ArrayList<ListNavigationSection> sections = new ArrayList<>();
        // On recreation the framework re-attaches saved fragments during super.onCreate, and
        // onAttachFragment stores them in these fields, so these checks reuse those fragments
        // instead of creating new ones.
        if (detailsFragment == null)
            detailsFragment = new InspectionDetailFragment();
        if (attachmentsFragment == null) {
            attachmentsFragment = new AttachmentsFragment();
            Bundle args = new Bundle();
            // The attachments fragment receives the inspection id as a string and the activity
            // type "INSP".
            args.putString("activityId", String.valueOf(inspId));
            args.putString("activityType", "INSP");
            attachmentsFragment.setArguments(args);
        }

        sections.add(new ListNavigationSection(getString(R.string.general), detailsFragment));
        sections.add(new ListNavigationSection(getString(R.string.attachments), attachmentsFragment));

        listNavHelper = new ListNavigationHelper(this, getActionBar(), sections, new ListNavigationHelper.ListNavListener() {
            @Override
            public void FragmentChanged() {
                SetMenuVisibility();
            }
        });

        // Create and initialize the presenter
        presenter = new InspectionDetailPresenter(this, Resolver.DbDataAccess(), Resolver.PreferenceData(), Resolver.Logger(), Resolver.RecentsManager(), Resolver.Navigator(), Resolver.MapTools());
        // jsonState is null on a first launch and holds the saved presenter state after
        // recreation.
        presenter.InitMain(inspId, jsonState);

        invalidateOptionsMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle your other action bar items...
        switch (item.getItemId()) {
            case android.R.id.home:
                ClearFocus();
                break;
            case R.id.menu_navigate:
                presenter.Navigate();
                break;
            case R.id.menu_add:
                // Add acts only while the attachments section is active.
                if (listNavHelper.ActiveFragment == attachmentsFragment)
                    attachmentsFragment.AddClicked();
                break;
            case R.id.menu_save:
                ClearFocus();
                presenter.Save();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_inspection_main, menu);
        saveMenuItem = menu.findItem(R.id.menu_save);
        navigateMenuItem = menu.findItem(R.id.menu_navigate);
        addMenuItem = menu.findItem(R.id.menu_add);
        // Re-applies the remembered flag to the newly created save item before visibility is set.
        SetSaveEnabled(saveEnabled);
        SetMenuVisibility();
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case Navigator.ACTION_TAKE_PICTURE:
                attachmentsFragment.TakePictureComplete(resultCode);
                break;
            case Navigator.ACTION_CHOOSE_FILE:
                // data or its uri may be null, for example when the chooser is cancelled; the uri
                // is then passed on as null.
                String uri=null;
                if (data!=null && data.getData()!=null)
                    uri=data.getData().toString();
                attachmentsFragment.ChooseFileComplete(resultCode, uri);
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        String jsonState = presenter.GetState();
        Log.i("InspectionMainActivity", "onSaveInstanceState. jsonState.length=" + jsonState.length());
        // Saved so that onCreate can restore the presenter and the save button after recreation.
        outState.putString(PRESENTER_STATE, jsonState);
        outState.putBoolean(SAVE_ENABLED, saveEnabled);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        Class fragClass = fragment.getClass();
        // Compares exact classes, so a subclass of either fragment would not be captured.
        if (fragClass == InspectionDetailFragment.class) {
            detailsFragment = (InspectionDetailFragment) fragment;
        } else if (fragClass == AttachmentsFragment.class) {
            attachmentsFragment = (AttachmentsFragment) fragment;
        }
    }

    /**
     * Hides all three items, then shows add for the attachments section, or save and navigate for
     * the details section. It does nothing until the menu has been created; checking saveMenuItem
     * is enough because all three items are set together.
     */
    private void SetMenuVisibility() {
        if (saveMenuItem != null) {
            saveMenuItem.setVisible(false);
            navigateMenuItem.setVisible(false);
            addMenuItem.setVisible(false);

            if (listNavHelper.ActiveFragment == attachmentsFragment) {
                addMenuItem.setVisible(true);
                // The save item stays hidden here but is left enabled.
                saveMenuItem.setEnabled(true);
            } else {
                saveMenuItem.setVisible(true);
                navigateMenuItem.setVisible(true);
                SetSaveEnabled(saveEnabled);
            }
        }
    }

    @Override
    public void SetSaveEnabled(boolean state) {
        // The flag is always recorded, even when no menu exists yet.
        saveEnabled = state;
        if (saveMenuItem != null)
            saveMenuItem.setEnabled(state);
    }

    @Override
    public void LoadInspection(Inspection insp) {
        detailsFragment.LoadInspection(insp);
    }

    @Override
    public void LoadQuestionsAndAnswers(ArrayList<QuestionVM> questions) {
        detailsFragment.LoadQuestionsAndAnswers(questions);
    }

    @Override
    public ArrayList<QuestionVM> GetQuestionsAndAnswers() {
        return detailsFragment.GetQuestionsAndAnswers();
    }

    @Override
    public void SetHeaderText(String text) {
        detailsFragment.SetHeaderText(text);
    }

    @Override
    public void SetCompleteSwitch(boolean inspComplete) {
        detailsFragment.SetCompleteSwitch(inspComplete);
    }

    public void inspection_detail_container_OnClick(View view) {
        ClearFocus();
    }

    private void ClearFocus() {
    }

    @Override
    public void DetailViewCreated() {
        presenter.InitDetails();
    }

    @Override
    public void DetailCompleteChanged(boolean checked) {
        presenter.CompleteChanged(checked);
    }

    @Override
    public void DetailObservationChanged() {
        presenter.ObservationChanged();
    }
}
