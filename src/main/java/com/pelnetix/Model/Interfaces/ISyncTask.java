/*
 * Declares a sync step whose Run returns a boolean, with a total progress count and collected
 * error messages.
 */
package com.pelnetix.Model.Interfaces;

import com.pelnetix.Model.ErrorMessage;

import java.util.ArrayList;

public interface ISyncTask {
	boolean Run(IProgressUpdater updater);

	int GetTotalProgressCount();

	ArrayList<ErrorMessage> GetErrorMessages();
}
