/*
 * A site picker dialog whose list and callbacks come from the caller. setAdapter and
 * setEventListener must both be called before the dialog is shown, because onCreateDialog and the
 * click and cancel handlers use those fields directly. A tap passes the adapter item at the tapped
 * position back as a PelnetixOnlineSite.
 */
package com.pelnetix.View.Controls;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ListAdapter;

import com.pelnetix.android2014.R;
import com.pelnetix.core.PelnetixOnlineSite;

/**
 * Lists the online sign-in sites from the adapter set before show(); a tap reports the site, and
 * cancelling reports DialogCanceled.
 */
public class SiteListDialogFragment extends DialogFragment {

    public interface ISiteListDialogEventListener {
        public void SiteClicked(PelnetixOnlineSite site);
        public void DialogCanceled();
    }

    /**
     * Held only in fields, not in arguments, so they are not restored if Android re-creates the
     * fragment.
     */
    private ISiteListDialogEventListener listener;
    private ListAdapter adapter;

    public void setEventListener(ISiteListDialogEventListener listener) {
        this.listener = listener;
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.choose_site)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Every adapter item must be a PelnetixOnlineSite, or this cast throws.
                        listener.SiteClicked((PelnetixOnlineSite) adapter.getItem(which));
                    }
                })
                .create();
    }

    /**
     * Runs for the back key or a touch outside. Picking an item dismisses without cancelling, so
     * only one of the two callbacks fires per showing.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        listener.DialogCanceled();
    }
}
