/*
 * Declares file operations for the app. It copies from a source URI string into a directory with
 * progress reporting, deletes files and directories, renames files, and resolves directories for
 * the map cache, work orders, requests and inspections. Storage readability and writability are
 * exposed as separate boolean checks.
 */
package com.pelnetix.Model.Interfaces;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public interface IFileManager {
    /**
     * Declares IOException, so each caller catches or rethrows it; the IProgressUpdater receives
     * progress during the copy.
     */
    File CopyFile(String sourceUri, String destDir, IProgressUpdater updater) throws IOException;

    boolean isExternalStorageReadable();

    boolean DeleteFileIfExists(String dir, String path);

    String GetMapCacheDirectory();

    String GetWODirectory(String workOrderId);

    String GetSRDirectory(String requestId);

    String GetInspDirectory(String inspectionId);

	void RenameFile(String oldFile, String newFile);

	Uri GetMapCacheDirectoryUri();

    String GetDefaultDirectory();

    /**
     * The three lists are raw ArrayList, so their element types go unchecked at compile time.
     */
    void clearAttachmentDirectories(ArrayList workOrderDirectories,
                                    ArrayList inspectionDirectories, ArrayList requestDirectories);

    void clearMapCacheDirectories();

    File getFilesDir();

    File getExternalFilesDir(String name);

    void DeleteDir(String path);

    boolean isExternalStorageWritable();

    File GetDirectory(String name);

    File getExternalStorageDirectory();

    /**
     * Parameterless overload of GetWODirectory(String) above.
     */
    String GetWODirectory();


}
