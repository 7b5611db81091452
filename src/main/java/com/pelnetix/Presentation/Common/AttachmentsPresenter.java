/*
 * Shows the attachments of one activity and handles opening, downloading, deleting, photographing
 * and picking files for them. Init stores the activity id and type and loads the list into the
 * view sorted newest first. Every later method uses those two fields, so Init must run before any
 * call that reaches activityType.equals. DownloadClicked starts or stops a
 * DownloadAsyncResponseHandler, which sends progress, completion and failure back to the view and
 * records the local path in the database. A picked file goes through ChooseFileComplete to
 * CopyAttachmentLocallyDispatcher, which copies it, adds a record and reloads the list.
 */
package com.pelnetix.Presentation.Common;

import android.util.Log;

import com.pelnetix.Model.CWAttachment;
import com.pelnetix.Model.Interfaces.IDbDataAccess;
import com.pelnetix.Model.Interfaces.IDispatchable;
import com.pelnetix.Model.Interfaces.IDispatcher;
import com.pelnetix.Model.Interfaces.IFileManager;
import com.pelnetix.Model.Interfaces.ILogger;
import com.pelnetix.Model.Interfaces.INavigator;
import com.pelnetix.Model.Interfaces.IPreferenceData;
import com.pelnetix.Model.Interfaces.IProgressUpdater;
import com.pelnetix.Model.Interfaces.IResources;
import com.pelnetix.View.Tools.FileManager;
import com.pelnetix.core.AttachmentsService;
import com.pelnetix.core.CoreResponseBase;
import com.pelnetix.core.CoreResponseStatus;
import com.pelnetix.core.Custom.AsyncRequestHandle;
import com.pelnetix.core.Custom.FileDownloadAsyncResponseHandler;
import com.pelnetix.core.Services;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class AttachmentsPresenter {

    /**
     * Callbacks the presenter uses to push the sorted list and per-item download state to the
     * screen. The view also holds the path of a picture being taken so it can be read back when
     * the camera returns.
     */
    public interface IAttachmentsView {
        void LoadAttachments(List<CWAttachment> attachmentList);
        void SetDownloadProgress(CWAttachment item, float progressFactor);
        void DownloadCompleted(CWAttachment attachment);
        void DownloadCancelled(CWAttachment item);
        void DownloadFailed(CWAttachment item);
        String GetAttachmentImageName();
        void SaveAttachmentImageName(String name);
    }

    private static final String TAG = "CW-AttachmentsPresenter";
    private final IAttachmentsView view;
    private final IDbDataAccess data;
    private final INavigator nav;
    private final IResources res;
    private final IFileManager fileMgr;
    private final IPreferenceData prefs;
    private final ILogger log;
    private final Services svc;
    /**
     * Set only by Init and null until then. The type is compared case-sensitively against "WO",
     * "SR" and "INSP" everywhere.
     */
    private String activityId;
    private String activityType;
    /**
     * Replaced on each InitAttachmentList. DownloadComplete and
     * DownloadFromCWDispatcher.postExecute look items up here by Id.
     */
    private ArrayList<CWAttachment> attachmentList;
    private File imageFile;
    private IDispatcher dispatcher;

    private static final String JPEG_FILE_PREFIX = "IMG_";
    private static final String JPEG_FILE_SUFFIX = ".jpg";

    /**
     * These values match Android's Activity result codes and are compared with the resultCode
     * passed to the *Complete methods.
     */
    public static final int RESULT_CANCELED = 0;
    public static final int RESULT_OK = -1;

    public AttachmentsPresenter(IAttachmentsView view, IDbDataAccess data, INavigator nav, IResources res, IFileManager fileMgr, IPreferenceData prefs, ILogger log, IDispatcher dispatcher, Services svc) {
        this.view = view;
        this.data = data;
        this.nav = nav;
        this.res = res;
        this.fileMgr = fileMgr;
        this.prefs = prefs;
        this.log = log;
        this.dispatcher = dispatcher;
        this.svc = svc;
    }

    public void Init(String activityId, String activityType) {
        this.activityId = activityId;
        this.activityType = activityType;
        InitAttachmentList();
    }

    /**
     * Rebuilds the path from the activity's directory plus FileManager.GetFileName of LocalPath,
     * rather than opening LocalPath as stored. A null or empty LocalPath means there is no local
     * copy, so the method only logs.
     */
    public void ItemClicked(CWAttachment item) {
        if (item.LocalPath != null && item.LocalPath.length() > 0 ) {
            String fileDir = GetFileDir(item);
            File destFile = new File(fileDir, FileManager.GetFileName(item.LocalPath));
            nav.OpenFile(destFile);
        } else {
            log.e(TAG, "error opening file.");
        }
    }

    /**
     * isDownloading comes from the caller and chooses between starting a new download and
     * cancelling the current one.
     */
    public void DownloadClicked(CWAttachment item, boolean isDownloading) {
        if (!isDownloading) {
            String serverPath = item.Attachment;
            String fileDir = GetFileDir(item);
            // The local file is named from the server path, so it lands in the same directory that
            // ItemClicked later searches.
            File destFile = new File(fileDir, FileManager.GetFileName(serverPath));

            // The handler is stored on the item and passed to CWAttachment before start. This lets
            // a later click with isDownloading true reach the same handler and call stop.
            item.DownloadHandler = new DownloadAsyncResponseHandler(item, destFile);
            item.DownloadProgress = 0.0f;
            CWAttachment.AddDownloadHandler(item);
            CWAttachment.AddDownloadProgress(item);
            ((DownloadAsyncResponseHandler)item.DownloadHandler).start();
        } else {
            // A null handler means no download was started, or onSuccess or clearLocalFile has
            // already reset it.
            if (item.DownloadHandler != null) {
                ((DownloadAsyncResponseHandler) item.DownloadHandler).stop();
            }
        }
    }

    /**
     * Types other than the three known strings fall back to the default directory, so "wo" in
     * lower case also goes there.
     */
    private String GetFileDir(CWAttachment item) {
        String fileDir;
        if (activityType.equals("WO")) {
            fileDir = fileMgr.GetWODirectory(activityId);
        } else if (activityType.equals("SR")) {
            fileDir = fileMgr.GetSRDirectory(activityId);
        } else if (activityType.equals("INSP")) {
            fileDir = fileMgr.GetInspDirectory(activityId);
        } else {
            fileDir = fileMgr.GetDefaultDirectory();
        }
        return fileDir;
    }

    /**
     * A status of 0 counts as success. The database row is updated even if no item in
     * attachmentList has that id.
     */
    public void DownloadComplete(int attachmentId, File destFile, int status) {
        if (status == 0) {
            for (CWAttachment item : attachmentList) {
                if (item.Id == attachmentId) {
                    item.LocalPath = destFile.getAbsolutePath();
                    break;
                }
            }
            data.UpdateCWAttachment(attachmentId, activityType, destFile.getAbsolutePath());
        }
    }

    public void DeleteAttachmentsClicked(List<Integer> idList) {
        data.DeleteCWAttachments(idList, activityType);
        // The list is reloaded so the view drops the deleted rows.
        InitAttachmentList();
    }

    public void ChooseFileClicked(){
        nav.ChooseFile();
    }

    public void TakePictureClicked(){
        // The name is IMG_ plus a second-resolution stamp plus .jpg, so two pictures taken in the
        // same second get the same file name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = JPEG_FILE_PREFIX + timeStamp;
        String activityDir;
        if (activityType.equals("WO")){
            activityDir = fileMgr.GetWODirectory(activityId);
        } else if (activityType.equals("SR")){
            activityDir = fileMgr.GetSRDirectory(activityId);
        } else if (activityType.equals("INSP")){
            activityDir = fileMgr.GetInspDirectory(activityId);
        } else {
            activityDir = fileMgr.GetDefaultDirectory();
            // Unlike GetFileDir, this branch logs the unknown type.
            log.e(TAG, "Unknown activityType: " + activityType + ". File stored in Default directory");
        }
        imageFile = new File(activityDir, imageFileName + JPEG_FILE_SUFFIX);

        // TakePictureComplete reads the path back from the view, not from imageFile.
        view.SaveAttachmentImageName(imageFile.getPath());

        nav.TakePicture(imageFile);
    }

    public void TakePictureComplete(int resultCode) {
        if (resultCode == RESULT_OK) {
            log.i(TAG, "take picture succeeded! getAbsolutePath:" + view.GetAttachmentImageName());
            // On RESULT_OK the saved path becomes a new local attachment, and the list is reloaded
            // so it appears. Other codes only log.
            AddAttachment(view.GetAttachmentImageName());
            InitAttachmentList();
        } else if (resultCode == RESULT_CANCELED) {
            log.i(TAG, "take picture canceled");
        } else {
            log.e(TAG, "error taking picture");
        }
    }

    public void ChooseFileComplete(int resultCode, String uriString){
        if (resultCode == RESULT_OK) {
            // The copy is handed to the dispatcher with the current activityId. The dispatcher's
            // own execute and postExecute do the copy, insert and reload.
            dispatcher.dispatch(new CopyAttachmentLocallyDispatcher(uriString, activityId));
        } else if (resultCode == RESULT_CANCELED) {
            log.i(TAG, "choose file canceled");
        } else {
            log.e(TAG, "error choosing file!");
        }
    }

    /**
     * Builds a record that exists only locally. Attachment is empty because there is no server
     * copy, and Id comes from GetNextTempId.
     */
    private void AddAttachment(String localPath){
        CWAttachment attachment = new CWAttachment();
        attachment.ActivityId = activityId;
        attachment.ActivityType = activityType;
        attachment.AttachedBy = prefs.GetCurrentUser().FullName;
        attachment.DateTimeAttached = new Date();
        attachment.Attachment = "";
        attachment.LocalPath = localPath;
        attachment.Id = data.GetNextTempId();
        data.AddCWAttachment(attachment, true);
    }

    /**
     * Sorts newest first. Attachments with no date come last, and Collections.sort is stable, so
     * they keep their loaded order.
     */
    private class AttachmentsComparator implements Comparator<CWAttachment> {
        /**
         * Dated pairs compare in reverse, so the later date sorts first. If only m1 is null,
         * Boolean.compare(true, false) gives 1 and m1 sorts after m2. Two nulls compare as 0.
         */
        public int compare(CWAttachment m1, CWAttachment m2) {
            if (m1.DateTimeAttached != null && m2.DateTimeAttached != null) {
                return m2.DateTimeAttached.compareTo(m1.DateTimeAttached);
            } else {
                return Boolean.compare(m1.DateTimeAttached == null, m2.DateTimeAttached == null);
            }
        }
    }

    /**
     * Each reload fetches fresh items from the database, sorts them, and hands the same list
     * object to the view and to attachmentList.
     */
    private void InitAttachmentList() {
        attachmentList = data.GetCWAttachmentsForActivity(activityId, activityType);
        Collections.sort(attachmentList, new AttachmentsComparator());
        view.LoadAttachments(attachmentList);
    }

    /**
     * Downloads one attachment with a single call to svc.AMS.Attachments(request, destFile). On an
     * Ok response it records the local path in memory and in the database, then opens the file.
     */
    public class DownloadFromCWDispatcher implements IDispatchable {
        private final int attachmentId;
        private final File destFile;
        private CoreResponseBase response;

        public DownloadFromCWDispatcher(int attachmentId, File destFile) {
            this.attachmentId = attachmentId;
            this.destFile = destFile;
        }

        @Override
        public void preExecute() {

        }

        @Override
        public void execute(IProgressUpdater progUpdater) {
            // The request class depends on activityType. Each request carries only the attachment
            // id, and the response is kept for postExecute.
            if (activityType.equals("WO")) {
                AttachmentsService.DownloadWorkOrderAttachment request = new AttachmentsService.DownloadWorkOrderAttachment();
                request.AttachmentId = attachmentId;
                response = svc.AMS.Attachments(request, destFile);
            } else if (activityType.equals("SR")){
                AttachmentsService.DownloadRequestAttachment request = new AttachmentsService.DownloadRequestAttachment();
                request.AttachmentId = attachmentId;
                response = svc.AMS.Attachments(request, destFile);
            } else if (activityType.equals("INSP")){
                AttachmentsService.DownloadInspectionAttachment request = new AttachmentsService.DownloadInspectionAttachment();
                request.AttachmentId = attachmentId;
                response = svc.AMS.Attachments(request, destFile);
            }
        }

        @Override
        public void progressUpdate(int percentCompleted) {

        }

        @Override
        public void postExecute() {
            // Other activity types send no request and leave response null.
            if (response != null && response.Status == CoreResponseStatus.Ok) {
                for (CWAttachment item : attachmentList) {
                    if (item.Id == attachmentId) {
                        item.LocalPath = destFile.getAbsolutePath();
                        break;
                    }
                }
                data.UpdateCWAttachment(attachmentId, activityType, destFile.getAbsolutePath());
                // The file is opened only after its path is saved.
                nav.OpenFile(destFile);
            }
        }
    }

    /**
     * Copies a picked file into the activity directory and adds a local attachment for it.
     * activityId is captured when the dispatcher is created, while activityType is read from the
     * presenter when execute runs.
     */
    public class CopyAttachmentLocallyDispatcher implements IDispatchable {
        private final String uriString;
        private final String activityId;

        public CopyAttachmentLocallyDispatcher(String uriString, String activityId) {
            this.uriString = uriString;
            this.activityId = activityId;
        }

        @Override
        public void preExecute() {

        }

        @Override
        public void execute(IProgressUpdater progUpdater) {
            // An IOException is only printed, so no record is added. postExecute still reloads the
            // list.
            try {
                String fileDir;
                if (activityType.equals("WO")) {
                    fileDir = fileMgr.GetWODirectory(activityId);
                }  else if (activityType.equals("SR")) {
                    fileDir = fileMgr.GetSRDirectory(activityId);
                }else if (activityType.equals("INSP")) {
                    fileDir = fileMgr.GetInspDirectory(activityId);
                } else {
                    fileDir = fileMgr.GetDefaultDirectory();
                }
                // progUpdater is passed through so the copy can report progress to the dispatcher.
                File dest = fileMgr.CopyFile(uriString, fileDir, progUpdater);
                AddAttachment(dest.getPath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void progressUpdate(int percentCompleted) {

        }

        @Override
        public void postExecute() {
            // Reloads whether or not the copy succeeded.
            InitAttachmentList();
        }
    }

    /**
     * Connects the asynchronous file download of one attachment to that item's fields,
     * CWAttachment's download tracking, the view and the database.
     */
    public class DownloadAsyncResponseHandler implements FileDownloadAsyncResponseHandler {
        private final CWAttachment attachment;
        private final File destFile;
        private AsyncRequestHandle requestHandle;

        public DownloadAsyncResponseHandler(CWAttachment attachment, File destFile) {
            this.attachment = attachment;
            this.destFile = destFile;
            this.requestHandle = null;
        }

        @Override
        public void onProgress(int current, int total) {
            // For example, 512 of 2048 gives 0.25. A total of 0 gives NaN or Infinity under float
            // division.
            float progressFactor = (float)current / (float)total;
            attachment.DownloadProgress = progressFactor;
            CWAttachment.AddDownloadProgress(attachment);
            view.SetDownloadProgress(attachment, progressFactor);
        }

        @Override
        public void onFailure(int statusCode, Throwable error, File entityFile) {
            Log.e(TAG, "AsyncRequestHandle.onFailure");
            // The partial file and the item's download state are cleared before the view is told.
            clearLocalFile();
            view.DownloadFailed(attachment);
        }

        @Override
        public void onSuccess(int statusCode, File entityFile) {
            Log.i(TAG, "AsyncRequestHandle.onSuccess");
            // A download that finishes after stop cancelled it is deleted instead of being
            // recorded.
            if (!requestHandle.isCancelled()) {
                attachment.LocalPath = destFile.getAbsolutePath();
                attachment.DownloadProgress = 0.0f;
                attachment.DownloadHandler = null;
                // The handler and progress are reset and registered again so the tracked state
                // shows no download in progress.
                CWAttachment.AddDownloadHandler(attachment);
                CWAttachment.AddDownloadProgress(attachment);
                data.UpdateCWAttachment(attachment.Id, activityType, destFile.getAbsolutePath());
                view.DownloadCompleted(attachment);
            } else {
                clearLocalFile();
            }
        }

        /**
         * Unknown activity types send no request and leave requestHandle null, so a later stop
         * does nothing.
         */
        public void start()  {
            if (activityType.equals("WO")) {
                AttachmentsService.DownloadWorkOrderAttachment request = new AttachmentsService.DownloadWorkOrderAttachment();
                request.AttachmentId = attachment.Id;
                requestHandle = svc.AMS.Attachments(request, destFile, this);
            } else if (activityType.equals("SR")) {
                AttachmentsService.DownloadRequestAttachment request = new AttachmentsService.DownloadRequestAttachment();
                request.AttachmentId = attachment.Id;
                requestHandle = svc.AMS.Attachments(request, destFile, this);
            } else if (activityType.equals("INSP")){
                AttachmentsService.DownloadInspectionAttachment request = new AttachmentsService.DownloadInspectionAttachment();
                request.AttachmentId = attachment.Id;
                requestHandle = svc.AMS.Attachments(request, destFile, this);
            }
        }

        /**
         * Runs the cancel and the file cleanup on a new thread. Nothing happens if no request was
         * made or it is already cancelled.
         */
        public void stop() {
            if ((requestHandle != null) && !requestHandle.isCancelled()) {
                Thread t = new Thread() {
                    public void run() {
                        requestHandle.cancel(true);
                        clearLocalFile();
                    }
                };
                t.start();
            }
        }

        private void clearLocalFile() {
            // The file is deleted only when LocalPath is non-empty. The path, progress and handler
            // are then reset and registered again in every case.
            if (attachment.LocalPath != null && attachment.LocalPath.length() > 0) {
                fileMgr.DeleteFileIfExists(GetFileDir(attachment), attachment.LocalPath);
            }
            attachment.LocalPath = "";
            attachment.DownloadProgress = 0.0f;
            attachment.DownloadHandler = null;
            CWAttachment.AddDownloadHandler(attachment);
            CWAttachment.AddDownloadProgress(attachment);
        }
    }
}
