/*
 * Init either shows the login controls, prefilled from preferences with passed-in host, site and
 * SSL values taking precedence, or opens the main screen when a token is already stored. Login
 * saves the user's choices and hands background work to the dispatcher. A plain login points the
 * services at the chosen server and runs LoginDispatchable. A CWOL login runs
 * CWOLShowSitesDispatchable, whose chosen site leads through CWOLSiteClicked to
 * CWOLLoginDispatchable and then to LoginDispatchable with the CWOL token as password. Each
 * dispatchable keeps what execute gets in its own fields for postExecute to read.
 */
package com.pelnetix.Presentation;

import com.pelnetix.Model.Interfaces.IDispatchable;
import com.pelnetix.Model.Interfaces.IDispatcher;
import com.pelnetix.Model.Interfaces.ILogger;
import com.pelnetix.Model.Interfaces.INavigator;
import com.pelnetix.Model.Interfaces.IPreferenceData;
import com.pelnetix.Model.Interfaces.IProgressUpdater;
import com.pelnetix.Model.Interfaces.IResources;
import com.pelnetix.Model.Interfaces.ISyncManager;
import com.pelnetix.View.Tools.Functions;
import com.pelnetix.android2014.R;
import com.pelnetix.core.AuthToken;
import com.pelnetix.core.AuthenticationService;
import com.pelnetix.core.CoreResponseStatus;
import com.pelnetix.core.PelnetixOnlineSite;
import com.pelnetix.core.Services;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

/**
 * Drives the login screen: a plain server login or a Pelnetix Online (CWOL) site login, then the
 * main screen.
 */
public class LoginPresenter {

	public interface ILoginView {
	    void SetUserName(String userName);
	    void SetHostName(String hostName);
	    void SetSiteName(String siteName);
	    void SetUseSSL(boolean isChecked);
	    void SetUseCWOL(boolean isChecked);

	    void LoadSiteList(ArrayList<PelnetixOnlineSite> list);

	    void SetSitePickListVisibility(boolean visible);

	    void SetLoadingSpinnerVisibility(boolean visible);
	    void SetErrorMessageVisibility(boolean visible);
	    void SetErrorMessage(String message);
	    void SetLoginButtonVisibility(boolean visible);
	    void SetAdvancedSettingsVisibility(boolean visible);
	    void SetLoginControlsVisibility(boolean visible);

	    void HideSoftKeyboard();
	    String GetPassword();
	}

	private final ILoginView view;
	private final Services svc;
	private final IPreferenceData prefs;
	private final ISyncManager sync;
	private final IResources res;
	private final ILogger log;
	private final IDispatcher dispatcher;
	private final INavigator nav;

	private final String TAG = "CW-LoginPresenter";

	public LoginPresenter(ILoginView view, Services svc, IPreferenceData prefs, ISyncManager sync, IResources res, ILogger log, IDispatcher dispatcher, INavigator nav)
	{
		this.view = view;
		this.svc = svc;
		this.prefs = prefs;
		this.sync = sync;
		this.res = res;
		this.log = log;
		this.dispatcher = dispatcher;
		this.nav = nav;
	}

	public void Init(String host, String site, String useSSL){
		AuthToken authToken = this.prefs.GetToken();
		// A missing token, or one with empty text, counts as logged out.
		if (authToken == null || authToken.Token.isEmpty()){
			log.i(TAG, "No token found");

			this.view.SetLoginControlsVisibility(true);
			this.view.SetUserName(this.prefs.GetLoginUserName());

			boolean useCWOL = this.prefs.GetUseCWOL();
			String hostName = this.prefs.GetHostName();
			String siteName = this.prefs.GetSiteName();
			boolean useSSLTemp = this.prefs.GetUseSSL();

			// passed-in values override the stored ones
			if (host != null && host.length() > 0) { hostName = host; }
			if (site != null && site.length() > 0) { siteName = site; }
			// Only the exact strings "true" and "false" change the SSL flag; any other text, such
			// as "TRUE", keeps the stored value.
			if (useSSL != null && useSSL.length() > 0) {
				if (useSSL.equals("true")) { useSSLTemp = true; }
				if (useSSL.equals("false")) { useSSLTemp = false; }
			}

			this.view.SetUseCWOL(useCWOL);
			this.view.SetHostName(hostName);
			this.view.SetSiteName(siteName);
			this.view.SetUseSSL(useSSLTemp);

			// Advanced settings start open only when no host name is known from preferences or the
			// caller.
			this.view.SetAdvancedSettingsVisibility(hostName == null || hostName.length() == 0);
		} else {
			log.i(TAG, "Token found");

			this.StartMainActivity();
		}
	}

	public void Login(String username, boolean useCWOL, String hostName, String siteName, boolean useSSL){
		// Both are saved before dispatching because the dispatchables read the login name back
		// from preferences rather than from this call.
		this.prefs.SetLoginUserName(username);
		this.prefs.SetUseCWOL(useCWOL);

		String password = view.GetPassword();
		if (useCWOL){
			log.i(TAG, "Begin logging in using CWOL");

			dispatcher.dispatch(new CWOLShowSitesDispatchable(password));
		} else {
			log.i(TAG, "Begin logging in");

			this.prefs.SetHostName(hostName);
			this.prefs.SetSiteName(siteName);
			this.prefs.SetUseSSL(useSSL);

			// The sync and service clients get the same URL, built from the SSL flag, host and
			// site, before the login job is dispatched.
			sync.SetUrl(Functions.MakeUrl(useSSL, hostName, siteName));
			svc.setUrl(Functions.MakeUrl(useSSL, hostName, siteName));

			dispatcher.dispatch(new LoginDispatchable(password));
		}
	}

	public void CWOLSiteClicked(PelnetixOnlineSite site){
		log.i(TAG, "CWOL Site selected: " + site.Url);

		URL siteUrl;
		try {
			// A malformed site URL is printed and rethrown as an unchecked exception, so the login
			// does not continue.
			siteUrl = new URL(site.Url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
			throw new RuntimeException();
		}
		this.svc.setUrl(siteUrl);
		this.sync.SetUrl(siteUrl);

		this.prefs.SetCWOLSiteUrl(site.Url);

		String password = view.GetPassword();
		dispatcher.dispatch(new CWOLLoginDispatchable(password));
	}

	private void StartMainActivity(){
		// Opens the map when a map service URL is configured, and the inbox otherwise.
		String mapUrl = this.prefs.GetMapServiceURL();
		if (mapUrl != null && mapUrl.length() > 0){
			nav.Map();
		} else {
			nav.Inbox();
		}
	}

	/**
	 * Second CWOL step: authenticates the stored login name and password through the service,
	 * whose URL CWOLSiteClicked has just set to the chosen site, and on success starts the normal
	 * login.
	 */
	private class CWOLLoginDispatchable implements IDispatchable{
		private final String password;
		private AuthenticationService.PelnetixOnlineAuthenticateResponse cwolResponse;
		private String cwolToken;

		public CWOLLoginDispatchable(String password){
			super();
			this.password = password;
		}

		@Override
		public void preExecute(){

		}

		@Override
		public void execute(IProgressUpdater progUpdater) {
			AuthenticationService.PelnetixOnlineAuthenticate cwolRequest = new AuthenticationService.PelnetixOnlineAuthenticate();
			cwolRequest.LoginName = prefs.GetLoginUserName();
			cwolRequest.Password = this.password;
			cwolResponse = svc.Authentication(cwolRequest);
		}

		@Override
		public void progressUpdate(int progress) {

		}

		@Override
		public void postExecute(){
			if (cwolResponse.Status == CoreResponseStatus.Ok) {
				log.i(TAG, "PelnetixOnlineAuthenticate call succeded. Got CWOLToken");

				// The CWOL token is passed as the password for the normal login sequence.
				dispatcher.dispatch(new LoginDispatchable(cwolResponse.Value.Token));
			} else {
				view.SetLoginButtonVisibility(true);
				view.SetErrorMessageVisibility(true);
				// Any failure brings the button back; a connection failure shows connection_error
				// and every other status shows login_error.
				view.SetErrorMessage(res.getString(cwolResponse.Status == CoreResponseStatus.ConnectionError ? R.string.connection_error : R.string.login_error));
			}
		}
	}

	/**
	 * First CWOL step: fetches the sites the user may sign in to, then either picks the only one
	 * or shows a list to choose from.
	 */
	private class CWOLShowSitesDispatchable implements IDispatchable{
		private String password;
		private AuthenticationService.PelnetixOnlineSitesResponse cwolSitesResponse;
		private ArrayList<PelnetixOnlineSite> sites;

		public CWOLShowSitesDispatchable(String password){
			super();
			this.password = password;
			sites = new ArrayList<PelnetixOnlineSite>();
		}

		@Override
		public void preExecute(){
			view.HideSoftKeyboard();
			view.SetAdvancedSettingsVisibility(false);
			view.SetLoadingSpinnerVisibility(true);
			view.SetErrorMessageVisibility(false);
			view.SetLoginButtonVisibility(false);
		}

		@Override
		public void execute(IProgressUpdater progUpdater) {
			AuthenticationService.PelnetixOnlineSites cwolSitesRequest = new AuthenticationService.PelnetixOnlineSites();
			cwolSitesRequest.LoginName = prefs.GetLoginUserName();
			cwolSitesRequest.Password = this.password;
			cwolSitesResponse = svc.Authentication(cwolSitesRequest);
		}

		@Override
		public void progressUpdate(int progress) {

		}

		@Override
		public void postExecute(){
			view.SetLoadingSpinnerVisibility(false);

			if (cwolSitesResponse.Status == CoreResponseStatus.Ok) {
				sites = cwolSitesResponse.Value;
				// Exactly one site is chosen automatically through CWOLSiteClicked; zero or
				// several sites go to the pick list, which is empty for zero.
				if (sites.size() == 1) {
					CWOLSiteClicked(sites.get(0));
				} else {
					view.LoadSiteList(sites);
					view.SetSitePickListVisibility(true);
				}
			} else if (cwolSitesResponse.Status == CoreResponseStatus.Error) {
				// Error and Unauthorized both show login_error, while ConnectionError shows
				// connection_error.
				view.SetLoginButtonVisibility(true);
				view.SetErrorMessageVisibility(true);
				view.SetErrorMessage(res.getString(R.string.login_error));
			} else if (cwolSitesResponse.Status == CoreResponseStatus.ConnectionError) {
				view.SetLoginButtonVisibility(true);
				view.SetErrorMessageVisibility(true);
				view.SetErrorMessage(res.getString(R.string.connection_error));
			} else if (cwolSitesResponse.Status == CoreResponseStatus.Unauthorized) {
				view.SetLoginButtonVisibility(true);
				view.SetErrorMessageVisibility(true);
				view.SetErrorMessage(res.getString(R.string.login_error));
			}
		}
	}

	/**
	 * Normal login job used by both paths. execute runs four steps in order: server version check,
	 * authentication, user and license lookup, and preference sync. Each step runs only while
	 * errorMessage is still null, so the first failure skips the rest and postExecute reports it.
	 */
	private class LoginDispatchable implements IDispatchable{
		private String password;
		private String errorMessage;

		public LoginDispatchable(String password){
			super();
			this.password = password;
		}

		@Override
		public void preExecute(){
			view.HideSoftKeyboard();
			view.SetAdvancedSettingsVisibility(false);
			view.SetLoadingSpinnerVisibility(true);
			view.SetErrorMessageVisibility(false);
			view.SetLoginButtonVisibility(false);
		}

		@Override
		public void execute(IProgressUpdater progUpdater) {
			if (errorMessage == null){
		    	AuthenticationService.Version versionRequest = new AuthenticationService.Version();
		    	AuthenticationService.VersionResponse response = svc.Authentication(versionRequest);
		    	// Status 0 is success and -1 a connection failure; any other status is a login
		    	// error.
		    	if (response.Status == 0) {
		    		String version = "";
		    		String firstPart = "";
		    		// After upper-casing, the version must start with 2014 or equal 2013 R3 or
		    		// TRUNK. For example, "2014 SP1" gives firstPart "2014" and passes, "trunk"
		    		// becomes "TRUNK" and passes, and "2012" fails. A null value, or one under
		    		// four characters, leaves both strings empty and fails.
		    		if (response.Value != null && response.Value.length() >= 4){
		    			version = response.Value.toUpperCase();
		    			firstPart = version.substring(0, 4).toUpperCase();
		    		}

		    		if (!firstPart.equals("2014") && !version.equals("2013 R3") && !version.equals("TRUNK")){
		    			String msg = res.getString(R.string.not_compatible_with_server_version);
		    			// The server's version text, as sent, fills the placeholder in the
		    			// incompatibility message.
		    			errorMessage = String.format(msg, response.Value);
		    		}
		    	} else if (response.Status == -1) {
		    		errorMessage = res.getString(R.string.connection_error);
		    	} else {
		    		errorMessage = res.getString(R.string.login_error);
		    	}
			}

			if (errorMessage == null){
		    	String username = prefs.GetLoginUserName();
		    	AuthenticationService.Authenticate authRequest = new AuthenticationService.Authenticate();
		    	authRequest.LoginName = username;
		    	authRequest.Password = this.password;

		    	AuthenticationService.AuthenticateResponse response = svc.Authentication(authRequest);
		    	// Success also needs a non-empty token, which is then stored in preferences and
		    	// given to both the service and sync clients.
		    	if (response.Status == 0 && response.Value.Token != null && response.Value.Token.length() > 0){
		    		log.i(TAG, "Authenticate succeeded. Got AuthToken");

		    		prefs.SetToken(response.Value);
		    		svc.setAuthToken(response.Value);
		    		sync.SetAuthToken(response.Value);
		    		errorMessage = null;
		    	} else if (response.Status == -1) {
		    		errorMessage = res.getString(R.string.connection_error);
		    		log.e(TAG, String.format("Error calling Authenticate: %s", response.Message));
		    	} else {
		    		errorMessage = res.getString(R.string.login_error);
		    		log.e(TAG, String.format("Error calling Authenticate: %s", response.Message));
		    	}
			}

			if (errorMessage == null){
    			log.i(TAG, "Calling User");

    			AuthenticationService.User userRequest = new AuthenticationService.User();
    			AuthenticationService.UserResponse userResponse = svc.Authentication(userRequest);
    			if (userResponse.Status == 0) {
    				// Access needs the MobileAndroid license plus at least one of the AMSEditPlus
    				// or PLLEditPlus licenses.
    				if (userResponse.Value.License.MobileAndroid && (userResponse.Value.License.AMSEditPlus || userResponse.Value.License.PLLEditPlus)) {
    					prefs.SetCurrentUser(userResponse.Value);
    				} else {
    					errorMessage = "You are not licensed for this app.";
    				}
    			} else if (userResponse.Status == -1){
    				errorMessage = res.getString(R.string.connection_error);
    			} else {
    				// Other failures show the server's own message text.
    				errorMessage = userResponse.Message;
    			}
			}

			if (errorMessage == null) {
				// Preferences are synced only after every earlier step has succeeded.
				sync.SyncPreferences();
			}
		}

		@Override
		public void progressUpdate(int progress) {

		}

		@Override
		public void postExecute(){
			if (errorMessage == null){
	    		view.SetErrorMessageVisibility(false);
				// The spinner stays visible while the main screen is opened.
				view.SetLoadingSpinnerVisibility(true);

				StartMainActivity();
			} else {
				// Any failure clears the stored token, even one saved by a successful authenticate
				// step, so a later Init shows the login controls rather than skipping ahead.
				prefs.SetToken(null);

				view.SetErrorMessage(errorMessage);
	    		view.SetErrorMessageVisibility(true);
				view.SetLoadingSpinnerVisibility(false);
				view.SetLoginButtonVisibility(true);
			}
		}
	}
}
