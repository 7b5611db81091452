package com.pelnetix.View.Activities;

import android.os.Bundle;

import com.pelnetix.Model.Interfaces.IDbDataAccess;
import com.pelnetix.Model.Interfaces.IFileManager;
import com.pelnetix.Model.Interfaces.INavigator;
import com.pelnetix.Model.Interfaces.IPreferenceData;

import java.util.ArrayList;

/**
 * This class is for logging out the current user, clearing the local database, and files. Afterwards, it navigates the user to the login activity screen
 */
public class LogoutActivity extends BaseActivity {
    IDbDataAccess data;
    IFileManager fileMgr;
    INavigator nav;
    IPreferenceData prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        data = Resolver.DbDataAccess();
        fileMgr = Resolver.FileManager();
        nav = Resolver.Navigator();
        prefs = Resolver.PreferenceData();

        // All cached data, preferences, attachment directories and map cache are cleared before
        // Login is called, so the login screen is reached only after local state has been wiped.
        data.ClearAllCachedData();
        prefs.ClearPrefs();
        // Three empty lists are passed, so no list entries are supplied to this call.
        fileMgr.clearAttachmentDirectories(new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>());
        fileMgr.clearMapCacheDirectories();
        nav.Login();
    }
}
