/*
 * Stores app settings, session data and sync state in the context's default SharedPreferences,
 * implementing IPreferenceData with a getter and a setter for each key. Every setter writes with
 * commit, which saves synchronously before returning. The auth token and current user are stored
 * as JSON strings through Services.toJson and read back with Services.fromJson, and the last sync
 * time is stored as a date string. ClearPrefs wipes everything except the login name and the
 * server connection settings.
 */
package com.pelnetix.Data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.pelnetix.Model.Interfaces.ILogger;
import com.pelnetix.Model.Interfaces.IPreferenceData;
import com.pelnetix.core.AuthToken;
import com.pelnetix.core.CWUser;
import com.pelnetix.core.Services;

import java.util.Date;

public class PreferenceData implements IPreferenceData {
    private final ILogger log;
    SharedPreferences prefs;
    Context context;
    private static final String TAG = "CW-PreferenceData";
    /**
     * These key strings are what is saved on the device, so changing the text of any of them,
     * siteNAme included, leaves values already stored under the old text unread.
     */
    private static final String USERNAME = "username";
    private static final String USE_CWOL = "userCWOL";
    private static final String HOST_NAME = "hostName";
    private static final String SITE_NAME = "siteNAme";
    private static final String USE_SSL = "useSSL";
    /**
     * Public, unlike the other keys, so code outside this class can use this key name directly.
     */
    public static final String LABS_ENABLED = "labsEnabled";
    private static final String TOKEN = "token";
    private static final String SPATIAL_REFERENCE = "spatialReference";
    private static final String MAP_SERVICE_URL = "mapServiceUrl";
    private static final String MAP_SERVICE_TYPE = "mapServiceType";
    private static final String CWOL_SITE_URL = "cwolSiteUrl";
    private static final String CURRENT_USER = "currentUser";
    private static final String CURRENT_TEMP_ID = "currentTempId";
    private static final String LAST_MAP_STATE = "lastMapExtent";
    private static final String LAST_USED_CREW_ID = "lastUsedCrewId";
    private static final String LAST_SYNC = "lastSync";

    public PreferenceData(Context context, ILogger log) {
        this.context = context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        this.log = log;
    }

    @Override
    public void ClearPrefs() {
        log.i(TAG, "ClearPrefs");
        // retrieve values not to be erased and reset them back
        String username = GetLoginUserName();
        boolean useCWOL = GetUseCWOL();
        String host = GetHostName();
        String site = GetSiteName();
        boolean useSSL = GetUseSSL();

        // this removes all prefs
        prefs.edit().clear().commit();

        // Each setter commits on its own, so the five kept values are written back in five
        // separate commits after the clear.
        SetLoginUserName(username);
        SetUseCWOL(useCWOL);
        SetHostName(host);
        SetSiteName(site);
        SetUseSSL(useSSL);
    }

    @Override
    public String GetLoginUserName() {
        return prefs.getString(USERNAME, "");
    }

    @Override
    public void SetLoginUserName(String value) {
        prefs.edit().putString(USERNAME, value).commit();
    }

    @Override
    public boolean GetUseCWOL() {
        return prefs.getBoolean(USE_CWOL, false);
    }

    @Override
    public void SetUseCWOL(boolean value) {
        prefs.edit().putBoolean(USE_CWOL, value).commit();
    }

    @Override
    public String GetHostName() {
        return prefs.getString(HOST_NAME, "");
    }

    @Override
    public void SetHostName(String value) {
        prefs.edit().putString(HOST_NAME, value).commit();
    }

    @Override
    public String GetSiteName() {
        return prefs.getString(SITE_NAME, "");
    }

    @Override
    public void SetSiteName(String value) {
        prefs.edit().putString(SITE_NAME, value).commit();
    }

    @Override
    public boolean GetUseSSL() {
        return prefs.getBoolean(USE_SSL, false);
    }

    @Override
    public void SetUseSSL(boolean value) {
        prefs.edit().putBoolean(USE_SSL, value).commit();
    }

    @Override
    public AuthToken GetToken() {
        AuthToken token = null;
        String jsonVal = "";
        try {
            // With no stored token the string passed on is null, and the result then depends on
            // Services.fromJson. Any exception during parsing is logged and the method returns
            // null.
            jsonVal = prefs.getString(TOKEN, null);
            token = Services.fromJson(jsonVal, AuthToken.class);
        }
        catch (Exception exc) {
            // something happened with the json
            log.i(TAG, "Parsing JSON AuthToken failed");
        }
        return token;
    }

    @Override
    public void SetToken(AuthToken value) {
        String json = Services.toJson(value);
        prefs.edit().putString(TOKEN, json).commit();
    }

    @Override
    public int GetSpatialReference() {
        // Returns -1 when no value has been saved; GetLastUsedCrewId and GetCurrentTempId use the
        // same default.
        return prefs.getInt(SPATIAL_REFERENCE, -1);
    }

    @Override
    public void SetSpatialReference(int value) {
        prefs.edit().putInt(SPATIAL_REFERENCE, value).commit();
    }

    @Override
    public String GetMapServiceURL() {
        // Map service URL, map service type and last map state return null when unset, while the
        // other string settings default to an empty string.
        return prefs.getString(MAP_SERVICE_URL, null);
    }

    @Override
    public void SetMapServiceURL(String value) {
        prefs.edit().putString(MAP_SERVICE_URL, value).commit();
    }

    @Override
    public String GetMapServiceType() {
        return prefs.getString(MAP_SERVICE_TYPE, null);
    }

    @Override
    public void SetMapServiceType(String serviceType) {
        prefs.edit().putString(MAP_SERVICE_TYPE, serviceType).commit();
    }

    @Override
    public String GetLastMapState() {
        return prefs.getString(LAST_MAP_STATE, null);
    }

    @Override
    public void SetLastMapState(String state) {
        prefs.edit().putString(LAST_MAP_STATE, state).commit();
    }

    @Override
    public String GetCWOLSiteUrl() {
        return prefs.getString(CWOL_SITE_URL, "");
    }

    @Override
    public void SetCWOLSiteUrl(String url) {
        log.i(TAG, "SetCWOLSiteUrl: " +url);
        prefs.edit().putString(CWOL_SITE_URL, url).commit();
    }

    @Override
    public void SetLastUsedCrewId(int crewId) {
        prefs.edit().putInt(LAST_USED_CREW_ID, crewId).commit();
    }

    @Override
    public int GetLastUsedCrewId() {
        return prefs.getInt(LAST_USED_CREW_ID, -1);
    }

    @Override
    public int GetCurrentTempId() {
        return prefs.getInt(CURRENT_TEMP_ID, -1);
    }

    @Override
    public void SetCurrentTempId(int id) {
        prefs.edit().putInt(CURRENT_TEMP_ID, id).commit();
    }

    @Override
    public CWUser GetCurrentUser() {
        // Defaults to an empty JSON object, so with no saved user fromJson is given {} rather than
        // null; unlike GetToken, an exception while parsing is not caught here.
        String jsonVal = prefs.getString(CURRENT_USER, "{}");
        return Services.fromJson(jsonVal, CWUser.class);
    }

    @Override
    public void SetCurrentUser(CWUser value) {
        String jsonVal = Services.toJson(value);
        prefs.edit().putString(CURRENT_USER, jsonVal).commit();
    }

    @Override
    public boolean GetLabsEnabled() {
        return prefs.getBoolean(LABS_ENABLED, false);
    }

    @Override
    public void SetLabsEnabled(boolean state) {
        prefs.edit().putBoolean(LABS_ENABLED, state).commit();
    }

    @Override
    public Date GetLastSync() {
        Date lastSync = null;
        String dateString = prefs.getString(LAST_SYNC, "");
        // An empty string, whether the key was never set or SetLastSync was given null, means no
        // sync and returns null.
        if (dateString.length() > 0) {
            lastSync = Services.stringToDate(dateString);
        }
        return lastSync;
    }

    @Override
    public void SetLastSync(Date lastSync) {
        // A null date is stored as an empty string so that GetLastSync reads it back as null.
        String dateString = "";
        if (lastSync != null) {
            dateString = Services.dateToString(lastSync);
        }
        prefs.edit().putString(LAST_SYNC, dateString).commit();
    }
}
