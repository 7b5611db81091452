/*
 * Asks for a comment in a dialog with one text field. The positive button hands the text to the
 * host activity; the negative button only closes the dialog. onAttach casts the host to
 * AddTaskCommentDialogListener and keeps it, so the Add handler built in onCreateDialog can call
 * it.
 */
package com.pelnetix.View.Controls;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.pelnetix.android2014.R;

/**
 * Asks for a new comment. The host activity must implement AddTaskCommentDialogListener; Add passes
 * it the text.
 */
public class AddTaskCommentDialogFragment extends DialogFragment {

    public interface AddTaskCommentDialogListener {
        public void CommentAddClicked(String comment);
    }

    private AddTaskCommentDialogListener listener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that lacks the interface fails at attach time with a ClassCastException
            // naming the host, not later when Add is pressed.
            listener = (AddTaskCommentDialogListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement AddTaskCommentDialogListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent because the AlertDialog supplies the container through setView.
        View root = getActivity().getLayoutInflater().inflate(R.layout.dialog_task_comment_add, null);
        final EditText edtComment = (EditText) root.findViewById(R.id.edtComment);

        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.add_new_comment)
                .setView(root)
                .setPositiveButton(R.string.add, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is passed as typed, possibly empty; any checking is left to the
                        // listener.
                        listener.CommentAddClicked(edtComment.getText().toString());
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
