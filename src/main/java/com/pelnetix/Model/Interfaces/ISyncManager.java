/*
 * Declares sync setup by URL and auth token, a Sync that reports progress and returns error
 * messages, and a preference sync.
 */
package com.pelnetix.Model.Interfaces;

import com.pelnetix.Model.ErrorMessage;
import com.pelnetix.core.AuthToken;

import java.net.URL;
import java.util.ArrayList;

public interface ISyncManager {
	void SetUrl(URL url);

	ArrayList<ErrorMessage> Sync(IProgressUpdater updater);

	void SetAuthToken(AuthToken authToken);

    void SyncPreferences();
}
