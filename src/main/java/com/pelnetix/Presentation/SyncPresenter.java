/*
 * Runs a background sync with the server and reports the outcome to a view and a listener.
 * BeginSync checks the stored token. Reauthenticate logs in with a password and stores the new
 * token. Both hand a SyncDispatcher to the dispatcher, whose preExecute, execute, progressUpdate
 * and postExecute hooks drive the view. execute checks the token, then the user's license, and
 * syncs only when both pass, recording connection failures apart from service errors. postExecute
 * shows one outcome chosen by priority, stamps the last sync time and calls the listener. Init
 * starts a sync on first run and otherwise only reports whether queued requests are pending.
 */
package com.pelnetix.Presentation;

import com.pelnetix.Model.ErrorMessage;
import com.pelnetix.Model.Interfaces.IDbDataAccess;
import com.pelnetix.Model.Interfaces.IDispatchable;
import com.pelnetix.Model.Interfaces.IDispatcher;
import com.pelnetix.Model.Interfaces.IPreferenceData;
import com.pelnetix.Model.Interfaces.IProgressUpdater;
import com.pelnetix.Model.Interfaces.IResources;
import com.pelnetix.Model.Interfaces.ISyncManager;
import com.pelnetix.Model.WebServiceRequest;
import com.pelnetix.android2014.R;
import com.pelnetix.core.AuthenticationService;
import com.pelnetix.core.Services;

import java.util.ArrayList;
import java.util.Date;

public class SyncPresenter {
    //region Helpers
    public interface ISyncableView {
        public void SetSyncProgressVisibility(boolean isVisible);
        public void SetSyncProgress(int value);
        public void ShowSyncError(String title, String message, boolean showMoreBtn);
        public void ShowPendingUpdate(boolean isPending);
        public void ShowReauthenticateForm(String userName);
    }

    public interface ISyncFinishedListener {
        public void SyncFinished(boolean success, boolean initialSync);
    }

    /**
     * A new instance is made for each sync, so its flags start false on every run.
     */
    private class SyncDispatcher implements IDispatchable {

        public SyncDispatcher() {
            super();
            this.password = null;
        }

        public SyncDispatcher(String password) {
            super();
            this.password = password;
        }

        /**
         * Null until execute runs; postExecute treats null the same as an empty list.
         */
        private ArrayList<ErrorMessage> errors;
        private boolean userIsLicensed = false;
        private boolean tokenIsValid = false;
        private boolean connectionError = false;

        private final String password;

        @Override
        public void preExecute() {
            view.SetSyncProgressVisibility(true);
        }

        @Override
        public void execute(IProgressUpdater progUpdater) {
            errors = new ArrayList<>();

            // A password means a full login; without one the stored token is only validated.
            if (password != null) {
                // Authenticate
                AuthenticationService.Authenticate request = new AuthenticationService.Authenticate();
                request.LoginName = prefs.GetCurrentUser().LoginName;
                request.Password = password;
                AuthenticationService.AuthenticateResponse authResponse = svc.Authentication(request);
                // Status 0 means success, -1 a connection failure, and any other value is kept as
                // a service error. The new token is stored in prefs, the service and the sync
                // manager, so the license check and the sync both use it.
                if (authResponse.Status == 0) {
                    prefs.SetToken(authResponse.Value);
                    svc.setAuthToken(authResponse.Value);
                    sync.SetAuthToken(authResponse.Value);
                    tokenIsValid = true;
                }
                else if (authResponse.Status == -1) {
                    connectionError = true;
                }
                else {
                    errors.add(new ErrorMessage("", "", authResponse.Status, authResponse.Message));
                }
            }
            else { //No password so just validate
                AuthenticationService.Validate request = new AuthenticationService.Validate();
                request.Token = prefs.GetToken().Token;
                AuthenticationService.ValidateResponse validateResponse = svc.Authentication(request);
                // Value tells whether the token is still valid; a failure or connection error
                // leaves tokenIsValid false.
                if (validateResponse.Status == 0) {
                    tokenIsValid = validateResponse.Value;
                }
                else if (validateResponse.Status == -1) {
                    connectionError = true;
                }
                else {
                    errors.add(new ErrorMessage("", "", validateResponse.Status, validateResponse.Message));
                }
            }

            // The license check runs only with a valid token and no errors so far.
            if (errors.size() == 0 && tokenIsValid) {
                //Determine if license is valid
                AuthenticationService.User userRequest = new AuthenticationService.User();
                AuthenticationService.UserResponse userResponse = svc.Authentication(userRequest);
                if (userResponse.Status == 0) {
                    // A user is licensed only with MobileAndroid plus at least one of the two
                    // edit-plus flags. For example, MobileAndroid true, AMSEditPlus false and
                    // PLLEditPlus true counts as licensed.
                    if (userResponse.Value.License.MobileAndroid && (userResponse.Value.License.AMSEditPlus || userResponse.Value.License.PLLEditPlus)) {
                        userIsLicensed = true;
                    }
                    else {
                        userIsLicensed = false;
                    }
                }
                else if (userResponse.Status == -1) {
                    connectionError = true;
                }
                else {
                    errors.add(new ErrorMessage("", "", userResponse.Status, userResponse.Message));
                }
            }

            if (errors.size() == 0 && userIsLicensed && tokenIsValid) {
                // The list the sync returns replaces errors, so its entries drive the message in
                // postExecute.
                errors = sync.Sync(progUpdater);
            }
        }

        @Override
        public void progressUpdate(int progressValue) {
            view.SetSyncProgress(progressValue);
        }

        @Override
        public void postExecute() {

            boolean hasErrors = errors != null && errors.size() > 0;
            // Success needs no errors, a valid token, a license and no connection failure, all at
            // once.
            boolean success = !hasErrors && tokenIsValid && userIsLicensed && !connectionError;

            view.SetSyncProgress(0);
            view.SetSyncProgressVisibility(false);

            // Priority order is: connection failure, then invalid token (shows the login form),
            // then no license, then service errors, else the pending flag is cleared. A service
            // error during authentication leaves the token invalid, so the login form shows
            // instead of that error text.
            if (connectionError) {
                view.ShowSyncError(res.getString(R.string.sync_error), res.getString(R.string.unable_to_connect_error), false);
            }
            else if (!tokenIsValid) {
                view.ShowReauthenticateForm(prefs.GetCurrentUser().LoginName);
            }
            else if (!userIsLicensed) {
                view.ShowSyncError(res.getString(R.string.sync_error), res.getString(R.string.not_licensed_error), false);
            }
            else if (hasErrors) {
                // Messages are joined with CRLF, so errors "A" and "B" become "A\r\nB"; only this
                // case offers the more button.
                String message = errors.get(0).Message;
                for (int i = 1; i < errors.size(); i++) {
                    message += "\r\n" + errors.get(i).Message;
                }
                view.ShowSyncError(res.getString(R.string.sync_error), message, true);
            }
            else {
                view.ShowPendingUpdate(false);
            }

            // Worked out before the stamp below, so the first sync reports initialSync true. The
            // stamp is written even when the sync failed.
            boolean initialSync = prefs.GetLastSync() == null;
            prefs.SetLastSync(new Date());

            listener.SyncFinished(success, initialSync);
        }
    }

//endregion

    //region Fields
    private final ISyncableView view;
    private final ISyncManager sync;
    private final IResources res;
    private final Services svc;
    private final IDbDataAccess data;
    private final IDispatcher dispatcher;
    private final IPreferenceData prefs;
    private final ISyncFinishedListener listener;

    //endregion

    //region Constructors and Initializers
    public SyncPresenter(
            ISyncableView view,
            ISyncManager sync,
            IResources res,
            Services svc,
            IDispatcher dispatcher,
            IDbDataAccess data,
            ISyncFinishedListener listener,
            IPreferenceData prefs) {
        this.view = view;
        this.sync = sync;
        this.res = res;
        this.svc = svc;
        this.listener = listener;
        this.dispatcher = dispatcher;
        this.data = data;
        this.prefs = prefs;
    }

    public void Init() {
        Date lastSync = prefs.GetLastSync();
        // No record of any earlier sync, so this is a first run.
        if (lastSync == null) {
            // No previous sync record so start a sync
            BeginSync();
        }
        else {
            CheckPendingUpdates();
        }
    }

    public void CheckPendingUpdates() {
        boolean hasPendingUpdates = false;
        ArrayList<WebServiceRequest> updates = data.GetQueuedWebServiceRequests();
        for (WebServiceRequest update : updates) {
            // Queued recent-activity "viewed" requests don't count as pending; any other method
            // does. A queue holding only caseViewed entries reports nothing pending.
            if (!update.Method.equals("ams/recentActivity/inspectionViewed") && !update.Method.equals("ams/recentActivity/workOrderViewed")
                    && !update.Method.equals("ams/recentActivity/requestViewed") && !update.Method.equals("ams/recentActivity/caseViewed")) {
                hasPendingUpdates = true;
                break;
            }
        }
        view.ShowPendingUpdate(hasPendingUpdates);
    }
    //endregion

    //region View Dependendent Functionality

    public void BeginSync() {
        // With no password the dispatcher only validates the stored token.
        dispatcher.dispatch(new SyncDispatcher());
    }

    public void Reauthenticate(String password) {
        dispatcher.dispatch(new SyncDispatcher(password));
    }

    //endregion
}
