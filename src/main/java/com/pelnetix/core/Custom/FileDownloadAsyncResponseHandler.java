/*
 * Callbacks that report an asynchronous file download's progress and its success or failure, with
 * a status code.
 */
package com.pelnetix.core.Custom;

import java.io.File;

public interface FileDownloadAsyncResponseHandler {
    void onProgress(int progress, int total);
    void onSuccess(int statusCode, File file);
    void onFailure(int statusCode, Throwable error, File file);

}
