/*
 * A dialog fragment that shows the stored username and a password field. On Log in it hands the
 * typed password to the host activity through the listener interface. The username travels in the
 * fragment arguments from newInstance to onCreateDialog.
 */
package com.pelnetix.View.Controls;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.pelnetix.android2014.R;

/**
 * Asks the current user for the password again when the server no longer accepts the token. The
 * host activity must implement IReauthenticateDialogListener; Log in passes it the password.
 */
public class ReauthenticateDialog extends DialogFragment {
    private static final String USERNAME = "username";

    public interface IReauthenticateDialogListener {
        public void ReauthenticateLogInClicked(String password);
    }

    public static ReauthenticateDialog newInstance(String username) {
        ReauthenticateDialog dialog = new ReauthenticateDialog();
        Bundle args = new Bundle();
        // Kept in the arguments bundle, which Android restores when it re-creates the fragment, so
        // the message survives a rotation.
        args.putString(USERNAME, username);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A null parent is fine here because the AlertDialog supplies the view's container.
        View root = getActivity().getLayoutInflater().inflate(R.layout.dialog_reauthenticate, null);
        final EditText edtPassword = (EditText) root.findViewById(R.id.edtPassword);

        // The dialog has a title, the username as its message, the password layout and two
        // buttons. Cancel has no listener, so closing that way tells the activity nothing.
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.reauthenticate)
                .setMessage(getArguments().getString(USERNAME))
                .setView(root)
                .setPositiveButton(R.string.log_in, new DialogInterface.OnClickListener() {
                    // The password is read when the button is pressed, not when the dialog is
                    // built. The cast throws ClassCastException if the host activity does not
                    // implement the listener.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((IReauthenticateDialogListener) getActivity()).ReauthenticateLogInClicked(edtPassword.getText().toString());
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
