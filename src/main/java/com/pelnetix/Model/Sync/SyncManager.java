/*
 * Runs a full sync: it sends queued local edits first, then runs download tasks, chosen by the
 * current user's license flags, that fill the local store. The tasks share one SyncData and stop
 * downloading after the first error. Uploads and downloads use separate database transactions.
 * Sync commits or rolls back the download transaction that SyncTheData leaves open, then logs the
 * errors in a transaction of their own.
 */
package com.pelnetix.Model.Sync;

import com.pelnetix.Model.ErrorMessage;
import com.pelnetix.Model.Interfaces.IDbDataAccess;
import com.pelnetix.Model.Interfaces.IFileManager;
import com.pelnetix.Model.Interfaces.ILogger;
import com.pelnetix.Model.Interfaces.IPreferenceData;
import com.pelnetix.Model.Interfaces.IProgressUpdater;
import com.pelnetix.Model.Interfaces.ISyncManager;
import com.pelnetix.Model.Interfaces.ISyncTask;
import com.pelnetix.core.AuthToken;
import com.pelnetix.core.CWUserLicense;
import com.pelnetix.core.CoreResponseStatus;
import com.pelnetix.core.MapServiceService;
import com.pelnetix.core.PreferencesService;
import com.pelnetix.core.Services;

import java.net.URL;
import java.util.ArrayList;
import java.util.Date;

public class SyncManager implements ISyncManager {
	private final String TAG = "CW-SyncManager";
	private final Services svc;
	private IDbDataAccess dbData;
	private IPreferenceData prefs;
	private IFileManager fileMgr;
	private final ILogger log;
	
	public SyncManager(Services svc, IDbDataAccess dbData, IPreferenceData prefs, IFileManager fileMgr, ILogger log) {
		this.svc = svc;
		this.dbData = dbData;
		this.prefs = prefs;
		this.fileMgr = fileMgr;
		this.log = log;
	}
	
	@Override
	public ArrayList<ErrorMessage> Sync(IProgressUpdater updater) {
		ArrayList<ErrorMessage> errorList = new ArrayList<ErrorMessage>();
		Date startTime = new Date();
		log.i(TAG, "Sync started.........");
		
		SyncTheData(updater, errorList);
		
		// The download transaction begun in SyncTheData is still open here; without
		// SetTransactionSuccessful, EndTransaction rolls it back, so any error discards all
		// downloaded data along with the cache clear.
		if( errorList.size() == 0) {
			dbData.SetTransactionSuccessful();
		} else {
			log.e(TAG, "There was a problem syncing, rolling back transaction.");
		}

		dbData.EndTransaction();
		
		Date endTime = new Date();
		// Milliseconds to seconds: a sync of 2500 ms logs 2.5.
		double seconds = (endTime.getTime() - startTime.getTime())/1000.0;
		log.i(TAG, String.format("Sync finished! %s seconds", seconds) );
		
		//Post errors (if any) into their own transaction
		//This avoids rolling back error messages on transaction failures
		dbData.BeginTransaction();
		
		// Every collected error is logged, upload errors included, and this transaction is always
		// committed.
		for(ErrorMessage msg : errorList) {
			log.ErrorLog(msg);
		}
		
        dbData.SetTransactionSuccessful();
        dbData.EndTransaction();
        
		return errorList;
	}
	

	@Override
	public void SyncPreferences() {
		// The two lookups are independent: a status other than Ok leaves the matching stored
		// preferences unchanged and does not stop the other lookup.
		PreferencesService.UserResponse prefsResponse = svc.AMS.Preferences(new PreferencesService.User());
		if( prefsResponse.Status == CoreResponseStatus.Ok) {
			prefs.SetSpatialReference(prefsResponse.Value.SpatialReference);
		}
		
		MapServiceService.UserResponse mapResponse = svc.GIS.MapService(new MapServiceService.User());
		if( mapResponse.Status == CoreResponseStatus.Ok) {
			prefs.SetMapServiceURL(mapResponse.Value.PublicService.ServiceUrl);
			prefs.SetMapServiceType(mapResponse.Value.PublicService.ServiceType);
		}
	}
	
	
	@Override
	public void SetAuthToken(AuthToken token) {
		svc.setAuthToken(token);
	}
	
	@Override
	public void SetUrl(URL url) {
		svc.setUrl(url);
	}
	
	private void SyncTheData(IProgressUpdater updater, ArrayList<ErrorMessage> errorList) {
		SyncData data = new SyncData();
		ArrayList<ISyncTask> syncTaskList = new ArrayList<ISyncTask>();
		// The license comes from the stored current user; with a null license neither block below
		// runs, and only the ID task is listed.
		CWUserLicense license = prefs.GetCurrentUser().License;
		
		//Setup sync--must run first to gather IDs for the rest of the sync
		syncTaskList.add( new GetIdsSyncTask(log, prefs, svc, dbData, data));
		
		//AMS List Syncs
		if (license != null && license.AMSEditPlus) {
			// These tasks run in list order after the ID task and share its SyncData.
			syncTaskList.add( new GetInspectionBaseSyncTask(log, svc, dbData, data));
			syncTaskList.add( new GetInspectionQASyncTask(log, svc, dbData, data));
			syncTaskList.add( new GetWorkOrderBaseSyncTask(log, svc, dbData, data));
			syncTaskList.add( new GetWorkOrderRelatedSyncTask(log,svc, dbData, data) );
			syncTaskList.add( new GetRequestBaseSyncTask(log, svc, dbData, data));
			syncTaskList.add( new GetCrewsSyncTask(log, svc, dbData, prefs));
			syncTaskList.add( new GetCodesSyncTask(log, svc, dbData));
			syncTaskList.add( new GetLaborCostsSyncTask(log, svc, dbData, data));
			syncTaskList.add( new GetMaterialCostsSyncTask(log, svc, dbData, data));
			syncTaskList.add( new GetEquipmentCostsSyncTask(log, svc, dbData, data));
			syncTaskList.add( new GetAttachmentsSyncTask(log, svc, dbData, data));
		}
		
		//PLL List Syncs
		if (license != null && license.PLLEditPlus) {
			syncTaskList.add( new GetCaseTaskItemSyncTask(log, svc, dbData, data));
			syncTaskList.add( new GetCaseTaskRelatedSyncTask(log, svc, dbData, data));
			syncTaskList.add( new GetCaseTaskCorrectionsSyncTask(log, svc, dbData, data));
		}
		
	    //Always run this one, before the downloads
		QueuedUpdatesSyncTask queuedUpdatesTask = new QueuedUpdatesSyncTask(log, svc, dbData);
		// The progress total is the number of queued requests plus the steps of every listed task,
		// all summed before any task runs.
		updater.AddTaskCount(queuedUpdatesTask.GetTotalProgressCount());
		
		//Gather total progress count
		for(ISyncTask task : syncTaskList) {
			updater.AddTaskCount(task.GetTotalProgressCount());
		}
		
		//Begin a new transaction for the outgoing data that gets synced (WebServiceRequests)
		dbData.BeginTransaction();
		
		// Step 1: Send all queued work edits
		if ( queuedUpdatesTask.Run(updater) == false) {
			errorList.addAll(queuedUpdatesTask.GetErrorMessages());
		}
		
		// Committed even when some requests were rejected, because sent and rejected requests have
		// already been deleted from the queue, and those deletions must survive a later rollback
		// of the downloads.
		dbData.SetTransactionSuccessful();
        dbData.EndTransaction();
        
        
        //Begin new transaction for the downloaded data
        dbData.BeginTransaction();
        // Clearing inside the download transaction means a rollback also brings back the data
        // cached before.
        dbData.ClearCachedSyncData();
		
		// Step 2: Download all of the sync data
		for( ISyncTask task : syncTaskList ) {
			//Only grab more data if there hasn't been an error yet
			if( errorList.size() == 0 ) {
				//Run the task and add any errors
				if ( task.Run(updater) == false ) {
					// An error from the queued step already counts here, so in that case no
					// download task runs.
					errorList.addAll(task.GetErrorMessages());
				}
			}
		}
		
		// Runs whether or not the sync failed, using whatever ids were gathered; the lists are
		// empty when an upload error stopped every download task.
		fileMgr.clearAttachmentDirectories(data.woIdList, data.inspIdList, data.srIdList);
	}
	

}
