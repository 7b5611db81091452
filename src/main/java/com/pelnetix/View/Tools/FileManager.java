/*
 * Resolves and manages files under the app's internal files dir, creating each folder when it is
 * first asked for. CopyFile pulls a file or content URI into a folder and reports copy progress.
 * It names the copy from the provider's display name, or else from the URI path. The clear methods
 * prune item folders that are not in a keep list, or wipe the map cache. DeleteDir does the
 * recursive removal they rely on.
 */
package com.pelnetix.View.Tools;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;

import com.pelnetix.Model.Interfaces.IFileManager;
import com.pelnetix.Model.Interfaces.IProgressUpdater;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Files kept under the app's files dir: one attachment folder per work order, request and
 * inspection (e.g. files/WorkOrders/123), a default attachment folder, and the map cache.
 */
public class FileManager implements IFileManager {
    /**
     * Folder names under files/; item folders sit one level below these and are named by id.
     */
    private static final String WO_DIR = "WorkOrders";
    private static final String SR_DIR = "Requests";
    private static final String INSP_DIR = "Inspections";
    private static final String DEFAULT_DIR = "Attachments";
    private static final String MAP_CACHE_DIR = "MapCache";

    private final Context context;

    public FileManager(Context context) {
        this.context = context;
    }

    /**
     * The last segment of a path; server paths may use '\', so "a\b/c.jpg" gives "c.jpg".
     */
    public static String GetFileName(String path) {
        // Whichever separator comes last wins. With neither, i is -1 and the whole string is
        // returned.
        int i = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
        return path.substring(i + 1);
    }

    /**
     * Copies the content or file URI sourceUri into destDir under its display name, reporting the
     * percentage copied through updater, and returns the new file.
     */
    @Override
    public File CopyFile(String sourceUri, String destDir, IProgressUpdater updater) throws IOException {
        Uri uri = Uri.parse(sourceUri);
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        // -1 means the size is unknown, which turns progress reporting off.
        long size = -1;
        // For file URIs the size comes from the file itself, and the name comes from the path
        // further down.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            size = new File(uri.getPath()).length();
        } else {
            // For content URIs the provider may give a display name and a size. Either column can
            // be absent or null, which leaves the defaults.
            Cursor cursor = resolver.query(uri, null, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                    if (nameIndex >= 0) { name = cursor.getString(nameIndex); }
                    if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) { size = cursor.getLong(sizeIndex); }
                }
                cursor.close();
            }
        }
        // Fallback when there is no display name: a path ending in /docs/photo.jpg gives
        // photo.jpg.
        if (name == null || name.length() == 0) {
            name = GetFileName(uri.getPath());
        }

        // An existing file of that name in destDir is overwritten.
        File dest = new File(destDir, name);
        InputStream in = resolver.openInputStream(uri);
        // openInputStream can return null, so that case becomes an IOException here.
        if (in == null) {
            throw new IOException("Cannot open " + sourceUri);
        }
        OutputStream out = new FileOutputStream(dest);
        try {
            byte[] buffer = new byte[8192];
            long copied = 0;
            int lastProgress = -1;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                copied += read;
                if (size > 0) {
                    // Percentage of the known size: 8192 of 20000 bytes gives 40. Only a changed
                    // value is sent, not one update per buffer.
                    int progress = (int) (copied * 100 / size);
                    if (progress != lastProgress) {
                        updater.SetProgress(progress);
                        lastProgress = progress;
                    }
                }
            }
        } finally {
            // Both streams are closed even when a read or write fails; the exception still
            // propagates.
            in.close();
            out.close();
        }
        return dest;
    }

    @Override
    public boolean isExternalStorageReadable() {
        String state = Environment.getExternalStorageState();
        // Read-only media still counts as readable.
        return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }

    @Override
    public boolean isExternalStorageWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Deletes dir/&lt;file name of path&gt;; returns whether a file was deleted.
     */
    @Override
    public boolean DeleteFileIfExists(String dir, String path) {
        File file = new File(dir, GetFileName(path));
        // Returns false when no file existed or the delete failed. Only the name part of path is
        // used, so a\b\c.jpg removes dir/c.jpg.
        return file.exists() && file.delete();
    }

    @Override
    public String GetMapCacheDirectory() {
        // The folder is created on each call if missing, as with every directory getter here.
        return GetDirectory(MAP_CACHE_DIR).getPath();
    }

    @Override
    public Uri GetMapCacheDirectoryUri() {
        return Uri.fromFile(GetDirectory(MAP_CACHE_DIR));
    }

    @Override
    public String GetWODirectory(String workOrderId) {
        return GetDirectory(WO_DIR + File.separator + workOrderId).getPath();
    }

    @Override
    public String GetWODirectory() {
        return GetDirectory(WO_DIR).getPath();
    }

    @Override
    public String GetSRDirectory(String requestId) {
        return GetDirectory(SR_DIR + File.separator + requestId).getPath();
    }

    @Override
    public String GetInspDirectory(String inspectionId) {
        return GetDirectory(INSP_DIR + File.separator + inspectionId).getPath();
    }

    @Override
    public String GetDefaultDirectory() {
        return GetDirectory(DEFAULT_DIR).getPath();
    }

    @Override
    public void RenameFile(String oldFile, String newFile) {
        // Both arguments are full paths.
        new File(oldFile).renameTo(new File(newFile));
    }

    /**
     * The lists hold the ids whose folders are kept (String or Integer); every other item folder
     * is deleted, so empty lists delete them all.
     */
    @Override
    public void clearAttachmentDirectories(ArrayList workOrderDirectories, ArrayList inspectionDirectories, ArrayList requestDirectories) {
        // Each kind of item is pruned against its own keep list.
        clearItemDirectories(WO_DIR, workOrderDirectories);
        clearItemDirectories(INSP_DIR, inspectionDirectories);
        clearItemDirectories(SR_DIR, requestDirectories);
    }

    @Override
    public void clearMapCacheDirectories() {
        // Removes the cache folder itself as well; the next GetMapCacheDirectory recreates it
        // empty.
        DeleteDir(GetMapCacheDirectory());
    }

    @Override
    public File getFilesDir() {
        return context.getFilesDir();
    }

    @Override
    public File getExternalFilesDir(String name) {
        return context.getExternalFilesDir(name);
    }

    @Override
    public File getExternalStorageDirectory() {
        return Environment.getExternalStorageDirectory();
    }

    /**
     * Deletes the file or folder at path with everything in it.
     */
    @Override
    public void DeleteDir(String path) {
        File dir = new File(path);
        // listFiles gives null for a plain file or a missing path, so a plain file is simply
        // deleted.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                DeleteDir(child.getPath());
            }
        }
        // Children go first because File.delete fails on a non-empty folder.
        dir.delete();
    }

    /**
     * The folder files/&lt;name&gt;, created if missing.
     */
    @Override
    public File GetDirectory(String name) {
        return MakeDir(new File(getFilesDir(), name));
    }

    private static File MakeDir(File dir) {
        // The result of mkdirs is not checked; a folder that already exists is fine.
        dir.mkdirs();
        return dir;
    }

    private void clearItemDirectories(String name, ArrayList keepIds) {
        ArrayList<String> keep = new ArrayList<String>();
        for (Object id : keepIds) {
            // String.valueOf lets an Integer 123 and a String "123" both match the folder named
            // 123.
            keep.add(String.valueOf(id));
        }
        File[] dirs = GetDirectory(name).listFiles();
        if (dirs != null) {
            for (File dir : dirs) {
                // Example: keep [123] with entries 123 and 456 deletes only 456. Plain files in
                // the parent folder are deleted too.
                if (!keep.contains(dir.getName())) {
                    DeleteDir(dir.getPath());
                }
            }
        }
    }
}
