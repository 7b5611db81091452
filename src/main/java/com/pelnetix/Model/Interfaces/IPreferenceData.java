/*
 * Declares stored preferences as getter and setter pairs. They cover site, host, SSL and CWOL
 * settings, the auth token, current user and login name, spatial reference, map service and last
 * map state. Also stored are the last sync time, last used crew, the current temp id and the labs
 * flag.
 */
package com.pelnetix.Model.Interfaces;

import com.pelnetix.core.AuthToken;
import com.pelnetix.core.CWUser;

import java.util.Date;

public interface IPreferenceData {

	Date GetLastSync();

	/**
	 * The temp id is a primitive int here, the same type IDbDataAccess.GetNextTempId returns.
	 */
	void SetCurrentTempId(int value);

	int GetCurrentTempId();

	/**
	 * Takes no arguments, so it offers no way to clear only some of the preferences.
	 */
	void ClearPrefs();

	void SetSiteName(String siteName);

	void SetHostName(String hostName);

	void SetToken(AuthToken authToken);

	void SetUseSSL(boolean useSSL);

	void SetLoginUserName(String loginUserName);

	void SetSpatialReference(int spatialReference);

	void SetMapServiceURL(String mapServiceURL);

	void SetMapServiceType(String mapServiceType);

	void SetLastUsedCrewId(int value);

	void SetCurrentUser(CWUser currentUser);

	AuthToken GetToken();

	int GetSpatialReference();

	String GetHostName();

	String GetSiteName();

	boolean GetUseSSL();

	String GetLoginUserName();

	int GetLastUsedCrewId();

	void SetLastSync(Date lastSync);

	CWUser GetCurrentUser();

	String GetMapServiceURL();

	String GetMapServiceType();

	boolean GetLabsEnabled();

	void SetLabsEnabled(boolean checked);

	void SetUseCWOL(boolean checked);

	void SetCWOLSiteUrl(String url);

	boolean GetUseCWOL();

	String GetLastMapState();
	
	void SetLastMapState(String lastMapState);

	String GetCWOLSiteUrl();
}
