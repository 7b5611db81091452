/*
 * Lazily creates and caches the app's services for one activity; each getter returns the same
 * instance on every later call to this resolver. Getters call each other to wire up dependencies,
 * so one call can build a chain. For example, SyncManager() builds Services, DbDataAccess,
 * PreferenceData, FileManager and Logger if they are not made yet. The navigator gets the
 * activity; the other services get the application.
 */
package com.pelnetix.View.Tools;

import android.app.Activity;
import android.app.Application;

import com.pelnetix.Data.DbDataAccess;
import com.pelnetix.Data.PreferenceData;
import com.pelnetix.Model.Interfaces.IDbDataAccess;
import com.pelnetix.Model.Interfaces.IDependencyResolver;
import com.pelnetix.Model.Interfaces.IDispatcher;
import com.pelnetix.Model.Interfaces.IEasyTracker;
import com.pelnetix.Model.Interfaces.IFileManager;
import com.pelnetix.Model.Interfaces.ILogger;
import com.pelnetix.Model.Interfaces.IMapTools;
import com.pelnetix.Model.Interfaces.INavigator;
import com.pelnetix.Model.Interfaces.IPreferenceData;
import com.pelnetix.Model.Interfaces.IRecentsManager;
import com.pelnetix.Model.Interfaces.IResources;
import com.pelnetix.Model.Interfaces.ISyncManager;
import com.pelnetix.Model.Interfaces.IWorkActivityManager;
import com.pelnetix.Model.RecentsManager;
import com.pelnetix.Model.Sync.SyncManager;
import com.pelnetix.Model.WorkActivityManager;
import com.pelnetix.Presentation.Navigator;
import com.pelnetix.core.Services;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Builds the app's services for one activity. Each is made on first use and then kept, so the
 * screen's presenters, the sync manager and the logger share one Services, one data access and
 * one set of preferences.
 */
public class DependencyResolver implements IDependencyResolver {
    private static final String TAG = "CW-DependencyResolver";

    /**
     * The application context goes to the longer-lived services; the activity goes only to the
     * navigator.
     */
    private final Application app;
    private final Activity activity;

    /**
     * Each field stays null until its getter first runs.
     */
    private Services services;
    private INavigator navigator;
    private IWorkActivityManager workActivityManager;
    private ISyncManager syncManager;
    private IEasyTracker easyTracker;
    private IFileManager fileManager;
    private IPreferenceData preferenceData;
    private IMapTools mapTools;
    private IDispatcher dispatcher;
    private ILogger logger;
    private IResources resources;
    private IDbDataAccess dbDataAccess;
    private IRecentsManager recentsManager;

    public DependencyResolver(Application app, Activity activity) {
        this.app = app;
        this.activity = activity;
    }

    /**
     * Set up from what login stored: the online site URL or host/site/SSL, and the token.
     */
    @Override
    public Services Services() {
        // Built once from the preferences on the first call; later preference changes do not reach
        // this cached Services.
        if (services == null) {
            IPreferenceData prefs = PreferenceData();
            services = new Services();
            // The online site flag wins. Otherwise a non-empty host name builds the URL from SSL,
            // host and site. With neither, Services keeps no URL.
            if (prefs.GetUseCWOL()) {
                try {
                    services.setUrl(new URL(prefs.GetCWOLSiteUrl()));
                } catch (MalformedURLException e) {
                    Logger().i(TAG, "No online site URL stored");
                }
            } else if (prefs.GetHostName() != null && prefs.GetHostName().length() > 0) {
                services.setUrl(Functions.MakeUrl(prefs.GetUseSSL(), prefs.GetHostName(), prefs.GetSiteName()));
            }
            // The token is set whichever branch ran.
            services.setAuthToken(prefs.GetToken());
        }
        return services;
    }

    @Override
    public INavigator Navigator() {
        if (navigator == null) {
            // Given the activity rather than the application, since this is the one service built
            // for the screen.
            navigator = new Navigator(activity);
        }
        return navigator;
    }

    @Override
    public IWorkActivityManager WorkActivityManager() {
        if (workActivityManager == null) {
            workActivityManager = new WorkActivityManager(DbDataAccess(), PreferenceData());
        }
        return workActivityManager;
    }

    @Override
    public ISyncManager SyncManager() {
        if (syncManager == null) {
            // Gets the same Services, data access and preferences as anything else built by this
            // resolver.
            syncManager = new SyncManager(Services(), DbDataAccess(), PreferenceData(), FileManager(), Logger());
        }
        return syncManager;
    }

    @Override
    public IEasyTracker EasyTracker() {
        if (easyTracker == null) {
            easyTracker = new EasyTrackerImpl(app);
        }
        return easyTracker;
    }

    @Override
    public IFileManager FileManager() {
        if (fileManager == null) {
            fileManager = new FileManager(app);
        }
        return fileManager;
    }

    @Override
    public IPreferenceData PreferenceData() {
        if (preferenceData == null) {
            // The first call goes through Logger(), so the logger is built before the preferences.
            preferenceData = new PreferenceData(app, Logger());
        }
        return preferenceData;
    }

    @Override
    public IMapTools MapTools() {
        if (mapTools == null) {
            mapTools = new MapTools(PreferenceData());
        }
        return mapTools;
    }

    @Override
    public IDispatcher Dispatcher() {
        if (dispatcher == null) {
            dispatcher = new Dispatcher(Logger());
        }
        return dispatcher;
    }

    @Override
    public ILogger Logger() {
        if (logger == null) {
            // The logger receives the resolver itself.
            logger = new Logger(this);
        }
        return logger;
    }

    @Override
    public IResources Resources() {
        if (resources == null) {
            resources = new ResourcesImpl(app);
        }
        return resources;
    }

    @Override
    public IDbDataAccess DbDataAccess() {
        if (dbDataAccess == null) {
            // Shares the cached preferences instead of making its own.
            dbDataAccess = new DbDataAccess(app, PreferenceData());
        }
        return dbDataAccess;
    }

    @Override
    public IRecentsManager RecentsManager() {
        if (recentsManager == null) {
            recentsManager = new RecentsManager(DbDataAccess());
        }
        return recentsManager;
    }
}
