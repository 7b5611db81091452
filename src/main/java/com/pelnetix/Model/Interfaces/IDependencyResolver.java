/*
 * Declares the accessors for the app's shared services: navigation, work activities, sync,
 * tracking, files, preferences, map tools, dispatch, logging, resources, local data and recents.
 */
package com.pelnetix.Model.Interfaces;

import com.pelnetix.core.Services;

public interface IDependencyResolver {
	Services Services();

	INavigator Navigator();

	IWorkActivityManager WorkActivityManager();

	ISyncManager SyncManager();

	IEasyTracker EasyTracker();

	IFileManager FileManager();

	IPreferenceData PreferenceData();

	IMapTools MapTools();

	IDispatcher Dispatcher();

	ILogger Logger();

	IResources Resources();

	IDbDataAccess DbDataAccess();

	IRecentsManager RecentsManager();
}
