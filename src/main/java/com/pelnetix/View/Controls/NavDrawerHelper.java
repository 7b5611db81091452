/*
 * Builds the side menu of the root screens and routes its taps. InitNavDrawer fills the list from
 * two parallel arrays of label strings and icons. A tap closes the drawer and maps the tapped
 * label to a navigator call; log out goes through a yes/no dialog first. The ActionBarDrawerToggle
 * made there ties the drawer to the action bar's home button. The host activity must call
 * InitNavDrawer before forwarding onPostCreate, onOptionsItemSelected and onConfigurationChanged,
 * because all three use that toggle.
 */
package com.pelnetix.View.Controls;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnetix.Model.Interfaces.IDbDataAccess;
import com.pelnetix.Model.Interfaces.IFileManager;
import com.pelnetix.Model.Interfaces.INavigator;
import com.pelnetix.Model.Interfaces.IPreferenceData;
import com.pelnetix.View.Tools.Functions;
import com.pelnetix.android2014.R;

/**
 * The nav drawer of the root-level screens: R.id.drawerLayout holding the R.id.navDrawer list, whose
 * items move between the screens through the navigator. The version is shown in its footer.
 */
public class NavDrawerHelper {
    /**
     * Parallel to ICONS: entry i of each describes list row i, so both arrays must keep the same
     * length and order. A label's index is also the row's click position.
     */
    private static final int[] LABELS = {R.string.map, R.string.inbox, R.string.recent, R.string.error_log, R.string.labs, R.string.log_out};
    private static final int[] ICONS = {R.drawable.map, R.drawable.inbox, R.drawable.recent, R.drawable.error_log, R.drawable.labs, R.drawable.power};

    private final Activity act;
    private final INavigator nav;
    /**
     * Both are set in InitNavDrawer and stay null until then.
     */
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;

    /**
     * Logging out is LogoutActivity's work (it clears the data, preferences and files), so only the
     * navigator is kept.
     */
    public NavDrawerHelper(Activity act, Application app, INavigator nav, IPreferenceData prefs, IDbDataAccess data, IFileManager fileMgr) {
        this.act = act;
        this.nav = nav;
    }

    public void InitNavDrawer() {
        drawerLayout = (DrawerLayout) act.findViewById(R.id.drawerLayout);
        ListView navDrawer = (ListView) act.findViewById(R.id.navDrawer);

        // Inflated with the list as parent but not attached, so the list's layout params apply. It
        // is added before setAdapter, which older ListView versions require for footers.
        View footer = act.getLayoutInflater().inflate(R.layout.menu_footer, navDrawer, false);
        ((TextView) footer.findViewById(R.id.txtVersion)).setText(Functions.GetVersion(act));
        // The footer is not selectable, so tapping the version row fires no click. Every position
        // passed to the listener therefore stays inside LABELS.
        navDrawer.addFooterView(footer, null, false);

        String[] labels = new String[LABELS.length];
        for (int i = 0; i < LABELS.length; i++)
            labels[i] = act.getString(LABELS[i]);
        navDrawer.setAdapter(new ArrayAdapter<String>(act, R.layout.menu_listitem, R.id.menu_label, labels) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The base adapter fills menu_label with the string; only the icon is set here,
                // taken from the same position.
                View row = super.getView(position, convertView, parent);
                ((ImageView) row.findViewById(R.id.menu_icon)).setImageResource(ICONS[position]);
                return row;
            }
        });
        navDrawer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                drawerLayout.closeDrawers();
                // The label resource id picks the action, not the position, so reordering both
                // arrays together keeps each row's behaviour.
                ItemClicked(LABELS[position]);
            }
        });

        drawerToggle = new ActionBarDrawerToggle(act, drawerLayout, R.drawable.ic_drawer, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.setDrawerListener(drawerToggle);
    }

    private void ItemClicked(int label) {
        // Ids not listed fall through with no action.
        switch (label) {
            case R.string.map:
                nav.Map();
                break;
            case R.string.inbox:
                nav.Inbox();
                break;
            case R.string.recent:
                nav.Recents();
                break;
            case R.string.error_log:
                nav.ErrorLog();
                break;
            case R.string.labs:
                nav.Labs();
                break;
            case R.string.log_out:
                ConfirmLogout();
                break;
        }
    }

    private void ConfirmLogout() {
        // Yes is the only path to nav.Logout; No has no listener and just dismisses the dialog.
        new AlertDialog.Builder(act)
                .setTitle(R.string.logout_prompt_title)
                .setView(act.getLayoutInflater().inflate(R.layout.dialog_logout_confirmation, null))
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        nav.Logout();
                    }
                })
                .setNegativeButton(R.string.no, null)
                .show();
    }

    /**
     * Syncs the drawer indicator with the drawer's open state; InitNavDrawer must have run first.
     */
    public void onPostCreate() {
        drawerToggle.syncState();
    }

    /**
     * True when the item was the home button, which opens or closes the drawer.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        return drawerToggle.onOptionsItemSelected(item);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        drawerToggle.onConfigurationChanged(newConfig);
    }
}
