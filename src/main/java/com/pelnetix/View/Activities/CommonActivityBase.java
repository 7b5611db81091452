/*
 * Holds lifecycle behaviour shared by activities, which hand their own callbacks to it rather than
 * inheriting it. onCreate builds the dependency resolver and the tracker, and must run before
 * onPostCreate, onStart and onStop, which use them. Root-level activities get a navigation drawer
 * in onPostCreate. Once that drawer exists, menu and configuration events go to it; otherwise the
 * home button just finishes the activity.
 */
package com.pelnetix.View.Activities;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;

import com.pelnetix.Data.PreferenceData;
import com.pelnetix.Model.Interfaces.IEasyTracker;
import com.pelnetix.View.Controls.NavDrawerHelper;
import com.pelnetix.View.Tools.DependencyResolver;

/**
 * A base class to contain common activity behaviour.
 */
public class CommonActivityBase {
    /**
     * The activity whose lifecycle this object follows; every call acts on it.
     */
    private final Activity act;
    private PreferenceData prefs;
    private DependencyResolver resolver;
    private NavDrawerHelper navDrawerHelper;
    /**
     * Fixed at construction; decides in onPostCreate whether a nav drawer is built.
     */
    private boolean rootLevel;
    /**
     * Set in onCreate and used by onStart and onStop, so onCreate must be called first or those
     * calls dereference null.
     */
    IEasyTracker tracker;

    public CommonActivityBase(Activity act, boolean rootLevel) {
        this.act = act;
        this.rootLevel = rootLevel;
    }

    public void onCreate(Bundle savedInstanceState) {
        resolver = new DependencyResolver(act.getApplication(), act);

        act.getActionBar().setDisplayHomeAsUpEnabled(true);

        prefs = new PreferenceData(act.getApplication(), resolver.Logger());
        tracker = resolver.EasyTracker();
    }

    public void onPostCreate(Bundle savedInstanceState) {
        //if this activity is a root-level activity, create the nav drawer.
        if (rootLevel) {
            // The drawer takes its collaborators from the resolver created in onCreate, so this
            // has to run after it.
            navDrawerHelper = new NavDrawerHelper(act, act.getApplication(), resolver.Navigator(), resolver.PreferenceData(), resolver.DbDataAccess(), resolver.FileManager());
            navDrawerHelper.InitNavDrawer();
            navDrawerHelper.onPostCreate();
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;

        // navDrawerHelper is non-null only for root-level activities after onPostCreate. Those
        // hand every item to the drawer, so the home button there does not simply finish.
        if (navDrawerHelper != null) {
            handled = navDrawerHelper.onOptionsItemSelected(item);
        } else {
            switch (item.getItemId()) {
                case android.R.id.home:
                    act.finish();
                    handled = true;
                    break;
                default:
                    handled = false;
            }
        }
        return handled;
    }

    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        // Always reports the item as unhandled.
        return false;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if(navDrawerHelper != null) {
            navDrawerHelper.onConfigurationChanged(newConfig);
        }
    }

    public void onStart() {
        tracker.ActivityStart(act);
    }

    public void onStop() {
        tracker.ActivityStop(act);
    }
}
