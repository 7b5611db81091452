package com.pelnetix.View.Controls;

import android.app.ProgressDialog;
import android.content.Context;

import com.pelnetix.android2014.R;

/**
 * Sync progress as a percentage (0-100) in a horizontal bar; the sync cannot be cancelled from it.
 */
public class SyncProgressDialog extends ProgressDialog {

    public SyncProgressDialog(Context context) {
        super(context);
        setTitle(R.string.syncing);
        setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        setMax(100);
        setCancelable(false);
    }
}
