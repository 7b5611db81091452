/*
 * A one-shot alert builder. Each Show call builds and displays a new dialog with the sync error
 * icon, the given title and message, and an OK button that just closes it.
 */
package com.pelnetix.View.Controls;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.pelnetix.android2014.R;

/**
 * Shows a sync error; when asked, it also offers a View button that reports ViewClicked.
 */
public class SyncErrorDialog {

    public interface ISyncErrorDialogListener {
        public void ViewClicked();
    }

    private final Context context;
    private final ISyncErrorDialogListener listener;

    public SyncErrorDialog(Context context, ISyncErrorDialogListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void Show(String title, String message, boolean promptToView) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setIcon(R.drawable.sync_error)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(R.string.ok, null);
        // With promptToView false only OK appears and the listener is never called.
        if (promptToView) {
            builder.setPositiveButton(R.string.view, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.ViewClicked();
                }
            });
        }
        builder.show();
    }
}
