/*
 * Runs the map screen. onCreate wraps the layout's MapView in a MapViewHelper, builds a
 * MapPresenter and a SyncPresenter, and creates the sync progress, sync error and legend dialogs.
 * The activity is the view that both presenters call back into. Lifecycle events are forwarded:
 * onResume unpauses the map and initializes both presenters, while onPause and onStop notify the
 * map presenter. A finished sync is relayed from the sync presenter to the map presenter through a
 * listener. Menu state that arrives before the options menu exists is kept in fields and applied
 * once the menu is created.
 */
package com.pelnetix.View.Activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.pelnetix.Model.Interfaces.IEasyTracker;
import com.pelnetix.Model.Interfaces.INavigator;
import com.pelnetix.Model.Interfaces.IPreferenceData;
import com.pelnetix.Presentation.MapPresenter;
import com.pelnetix.Presentation.SyncPresenter;
import com.pelnetix.View.Controls.MapViewHelper;
import com.pelnetix.View.Controls.ReauthenticateDialog;
import com.pelnetix.View.Controls.SyncErrorDialog;
import com.pelnetix.View.Controls.SyncProgressDialog;
import com.pelnetix.android2014.R;
import com.pelnetix.core.Services;
import com.esri.android.map.MapView;

import java.util.ArrayList;

public class MapActivity extends BaseActivity implements MapPresenter.IMapView, SyncPresenter.ISyncableView,
        ReauthenticateDialog.IReauthenticateDialogListener {
    private static final String TAG = "CW-MapActivity";
    MapViewHelper mapHelper;
    MapPresenter mapPresenter;

    private INavigator nav;
    SyncPresenter syncPresenter;
    private IPreferenceData prefs;
    private IEasyTracker tracker;
    SyncProgressDialog syncProgressDialog;
    SyncErrorDialog syncErrorDialog;
    LegendDialogFragment legendDialog;
    private MenuItem syncMenuItem;
    private MenuItem locateMenuItem;
    /**
     * Keeps the state passed to ShowPendingUpdate while syncMenuItem is still null, so
     * onCreateOptionsMenu can apply it later.
     */
    private boolean pendingUpdate;
    /**
     * Keeps the state passed to SetLocationIconEnabled while locateMenuItem is still null, so
     * onCreateOptionsMenu can apply it later.
     */
    private boolean locateMenuEnabled;
    private Services svc;
    /**
     * Set to true by onRestart, then read and cleared by onResume.
     */
    private boolean isRestarting;

    /**
     * Initializes an instance of the map activity
     */
    public MapActivity() {
        super(true);
    }

    /**
     * Sets the layout for the map activity, then instantiates the presenters, managers, and other needed objects.
     *
     * @param savedInstanceState Bundle containing activity saved instance data
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        nav = Resolver.Navigator();
        prefs = Resolver.PreferenceData();
        tracker = Resolver.EasyTracker();

        // The lookup has to come after setContentView, because findViewById searches the layout
        // that setContentView installs.
        MapView mapView = (MapView) findViewById(R.id.mapViewInFrag);
        mapHelper = new MapViewHelper(this, mapView);
        mapPresenter = new MapPresenter(this, mapHelper, Resolver.WorkActivityManager(), Resolver.PreferenceData(), Resolver.Logger(), nav, Resolver.DbDataAccess(), Resolver.Services(), Resolver.Resources(), Resolver.FileManager(), Resolver.Dispatcher());

        svc = Resolver.Services();

        // The anonymous listener forwards each sync result, with its success and initial-sync
        // flags, to mapPresenter, which is built just above.
        syncPresenter = new SyncPresenter(this, Resolver.SyncManager(), Resolver.Resources(), svc, Resolver.Dispatcher(), Resolver.DbDataAccess(), new SyncPresenter.ISyncFinishedListener() {
            @Override
            public void SyncFinished(boolean success, boolean initialSync) {
                mapPresenter.SyncFinished(success, initialSync);
            }
        }, Resolver.PreferenceData());
        syncProgressDialog = new SyncProgressDialog(this);
        // When the user taps the view option in the sync error dialog, the tap is handed to
        // mapPresenter rather than handled here.
        syncErrorDialog = new SyncErrorDialog(this, new SyncErrorDialog.ISyncErrorDialogListener() {
            @Override
            public void ViewClicked() {
                mapPresenter.ViewErrorClicked();
            }
        });
        // A single legend fragment is kept for the activity's lifetime, so items given to
        // SetLegendItems are still present whenever LegendClicked shows it.
        legendDialog = new LegendDialogFragment();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    /**
     * Unpauses the map, and initializes the sync presenter and map presenter
     */
    @Override
    public void onResume() {
        super.onResume();
        mapHelper.UnpauseMap();
        // Both presenters are initialized on every resume, including the first one right after
        // onCreate.
        syncPresenter.Init();
        // isRestarting is set in onRestart, which runs before onResume when returning from a
        // stopped state. It is reset here, so a later resume without a restart receives false.
        mapPresenter.Init(isRestarting);
        isRestarting = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        mapPresenter.ActivityStopped();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Handles action bar items: starts a sync, toggles locating the current user, or shows the legend dialog
     *
     * @param featureId the feature id
     * @param item      the item selected
     * @return the super.onMenuItemSelected
     */
    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        // Sync and locate each trigger their presenter action and record a button-press event with
        // value 0. Legend opens the dialog. Every item, handled or not, is then passed to the
        // superclass.
        switch (item.getItemId()) {
            case R.id.menu_sync:
                syncPresenter.BeginSync();
                tracker.TrackEvent("MapActivity", "ButtonPress", "Sync", 0L);
                break;
            case R.id.menu_locate:
                mapPresenter.ToggleLocateClicked();
                tracker.TrackEvent("MapActivity", "ButtonPress", "LocateMe", 0L);
                break;
            case R.id.menu_legend:
                LegendClicked();
                break;
            default:
        }
        return super.onMenuItemSelected(featureId, item);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        isRestarting = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        mapPresenter.ActivityPaused();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_map, menu);
        // The two items are kept so that later presenter calls can change their icons. Any state
        // stored before the menu existed is then replayed through the same setters.
        syncMenuItem = menu.findItem(R.id.menu_sync);
        locateMenuItem = menu.findItem(R.id.menu_locate);
        ShowPendingUpdate(pendingUpdate);
        SetLocationIconEnabled(locateMenuEnabled);
        return true;
    }

    @Override
    public void SetSyncProgressVisibility(boolean value) {
        if (value) {
            syncProgressDialog.show();
        } else {
            syncProgressDialog.hide();
        }
    }

    @Override
    public void SetSyncProgress(int progress) {
        syncProgressDialog.setProgress(progress);
    }

    @Override
    public void ShowSyncError(String title, String message, boolean promptToView) {
        syncErrorDialog.Show(title, message, promptToView);
    }

    @Override
    public void ShowPendingUpdate(boolean state) {
        // If the menu exists, the icon changes at once. Otherwise the state is only stored, and
        // onCreateOptionsMenu applies it later.
        if (syncMenuItem != null) {
            if (state)
                syncMenuItem.setIcon(R.drawable.sync_pending);
            else
                syncMenuItem.setIcon(R.drawable.sync);
        } else {
            pendingUpdate = state;
        }
    }

    @Override
    public void ShowReauthenticateForm(String currentUsername) {
        // A new dialog fragment is created on each call and shown under the tag "reauth". Its
        // login click returns through ReauthenticateLogInClicked.
        DialogFragment reauthenticateDialog = ReauthenticateDialog.newInstance(currentUsername);
        reauthenticateDialog.show(getFragmentManager(), "reauth");
    }

    @Override
    public void SetLegendItems(ArrayList<MapPresenter.LegendLayerItem> legendItems) {
        legendDialog.SetItems(legendItems);
    }

    @Override
    public void ShowToastMessage(String msg) {
        Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void SetLocationIconState(boolean state) {
        // True shows the location-found icon and false shows the searching icon.
        if (state)
            locateMenuItem.setIcon(R.drawable.device_access_location_found_dark);
        else
            locateMenuItem.setIcon(R.drawable.ic_action_location_searching);
    }

    @Override
    public void SetLocationIconEnabled(boolean state) {
        // Follows the same deferral as ShowPendingUpdate: it applies the state directly once the
        // menu exists, and otherwise stores it for onCreateOptionsMenu.
        if (locateMenuItem != null)
            locateMenuItem.setEnabled(state);
        else
            locateMenuEnabled = state;
    }

    private void LegendClicked() {
        legendDialog.show(getFragmentManager(), "legendDialog");
    }

    @Override
    public void ReauthenticateLogInClicked(String password) {
        // The password typed into the reauthenticate dialog is passed to the sync presenter.
        syncPresenter.Reauthenticate(password);
    }

    /**
     * The implementation of LegendDialog
     */
    public static class LegendDialogFragment extends DialogFragment {
        /**
         * ids, names and visible are parallel arrays indexed by position in layers, so row i of
         * the dialog list refers to the layer ids[i].
         */
        private int[] ids;
        private CharSequence[] names;
        private boolean[] visible;
        private ArrayList<MapPresenter.LegendLayerItem> layers;

        /**
         * @param layersItems set layers to layersItems
         */
        public void SetItems(ArrayList<MapPresenter.LegendLayerItem> layersItems) {
            // Only sizes the arrays to the new list; onCreateDialog fills them. It must be called
            // before the dialog is created, because onCreateDialog reads layers.size().
            layers = layersItems;
            names = new String[layers.size()];
            visible = new boolean[layers.size()];
            ids = new int[layers.size()];
        }

        /**
         * Positions of the checked rows. onCreateDialog rebuilds it from each layer's Visible
         * flag, and the checkbox listener updates it.
         */
        ArrayList<Integer> selectedIndexes = new ArrayList<Integer>();

        /**
         * Sets up the alert dialog
         *
         * @param savedInstanceState Bundle containing activity saved instance data
         * @return the legend dialog with OK/cancel buttons and a layer visibility list
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            // OK turns the checked positions into layer ids through ids and passes the whole set
            // to SetLayersVisible. For example, positions [0, 2] with ids {5, 7, 9} give {5, 9}.
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                    int[] selectedLayerIds = new int[selectedIndexes.size()];

                    for (int i = 0; i < selectedIndexes.size(); i++)
                        selectedLayerIds[i] = ids[selectedIndexes.get(i)];

                    ((MapActivity) getActivity()).mapHelper.SetLayersVisible(selectedLayerIds);
                }
            });
            // Cancel applies nothing. Any changed selection is dropped, because the next
            // onCreateDialog clears and rebuilds selectedIndexes.
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                }
            });


            // The selection is rebuilt every time the dialog is created. A layer whose ShowLegend
            // is false leaves its slots at the array defaults and is never preselected.
            selectedIndexes.clear();
            names = new String[layers.size()];
            for (int i = 0; i < layers.size(); i++) {
                MapPresenter.LegendLayerItem layerInfo = layers.get(i);
                if (layerInfo.ShowLegend) {
                    ids[i] = layerInfo.Id;
                    names[i] = layerInfo.Name;
                    visible[i] = layerInfo.Visible;
                    if (layerInfo.Visible)
                        selectedIndexes.add(i);
                }
            }
            // Keeps selectedIndexes in step with the checkboxes: checking adds the position, and
            // unchecking removes it by value through Integer.valueOf, because remove(int) would
            // remove by index instead.
            builder.setMultiChoiceItems(names, visible, new DialogInterface.OnMultiChoiceClickListener() {
                public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                    if (isChecked)
                        selectedIndexes.add(which);
                    else if (selectedIndexes.contains(which))
                        selectedIndexes.remove(Integer.valueOf(which));
                }
            });

            return builder.create();
        }
    }
}
