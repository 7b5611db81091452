/*
 * Asks for an hours figure to add to every crew member and hands it back to the host activity.
 * onAttach casts the host to AddCrewHoursDialogListener, and onCreateDialog builds an AlertDialog
 * around an inflated layout whose EditText is kept in txtCrewHours. Done passes the fragment
 * itself to onPositiveClicked, so the host reads the value by calling GetHours. Cancel cancels the
 * dialog, and onCancel then sets the window's soft input mode to hidden.
 */
package com.pelnetix.View.Controls;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.pelnetix.android2014.R;

public class AddCrewHoursDialogFragment extends DialogFragment 
{
	private EditText txtCrewHours;
	
	private AddCrewHoursDialogListener listener;
	
	@Override
	public void onAttach(Activity activity) 
	{
		super.onAttach(activity);
		
		try
		{
			// The cast fails when the host does not implement the listener, and it is rethrown
			// with a message naming the host.
			listener = (AddCrewHoursDialogListener) activity;
		}
		catch (ClassCastException e)
		{
			throw new ClassCastException(activity.toString() 
                    + " must implement AddCrewHoursDialogListener");
		}
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) 
	{
		// Use the Builder class for convenient dialog construction
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		LayoutInflater inflater = getActivity().getLayoutInflater();
		View root = inflater.inflate(R.layout.dialog_labor_add_to_crew, null); 
		
		// txtCrewHours is assigned only here, so GetHours needs onCreateDialog to have run.
		txtCrewHours = (EditText)root.findViewById(R.id.txtCrewHours);
		
		builder.setView(root);
				
		builder.setTitle(R.string.add_hours_to_all_crew_memebers);
		
		builder.setCancelable(true);
		
		// Add action buttons
		builder.setPositiveButton(R.string.done, new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int id) 
			{	
				// The fragment itself is passed so the host can call GetHours on it, while the
				// standard AlertDialog button handling closes the dialog.
				listener.onPositiveClicked(AddCrewHoursDialogFragment.this);
			}
		});

		builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int id) 
			{
				AddCrewHoursDialogFragment.this.getDialog().cancel();
			}
		});

		AlertDialog d = builder.create();

		// Let the dialog take focus and show the soft keyboard
		d.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		d.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		
		return d;
		
	}
	
	
	@Override
	public void onCancel(DialogInterface dialog) 
	{
		super.onCancel(dialog);
		
		InputMethodManager imm = (InputMethodManager)this.getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
	    
	    // Switches the dialog window to the hidden soft input state, undoing the visible state
	    // requested in onCreateDialog.
	    getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}
	
	public Double GetHours()
	{
		// Stays null on any parse failure: "7.5" gives 7.5, while "" or "abc" give null, and so
		// does a null txtCrewHours, because the catch takes every Exception.
		Double hours = null;
		
		try
		{
			hours = Double.parseDouble(txtCrewHours.getEditableText().toString());
		}
		catch (Exception e)
		{
			//do nothing
		}
		
		return hours;
	}
	
    /* The activity that creates an instance of this dialog fragment must
     * implement this interface in order to receive event callbacks.
     * Each method passes the DialogFragment in case the host needs to query it. */
    public interface AddCrewHoursDialogListener 
    {
        public void onPositiveClicked(AddCrewHoursDialogFragment dialog);
    }
}
