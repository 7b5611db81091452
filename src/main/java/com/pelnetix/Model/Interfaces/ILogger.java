/*
 * Declares logging of ErrorMessage objects, plus tagged error and info log lines.
 */
package com.pelnetix.Model.Interfaces;

import com.pelnetix.Model.ErrorMessage;

public interface ILogger {
	void ErrorLog(ErrorMessage em);

	void e(String tag, String message);

	public void i(String tag, String message);
}
