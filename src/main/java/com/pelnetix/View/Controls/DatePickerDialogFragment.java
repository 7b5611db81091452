/*
 * Shows a DatePickerDialog started from the Year, Month, Day and Id arguments and reports the
 * chosen date to the host activity through MyOnDateSetListener. onAttach takes the host as the
 * listener and onDetach clears it. On Jelly Bean and later the constructor gets no listener, and
 * an explicit OK button reports the picker's date with the stored id. On earlier versions the
 * constructor listener reports instead, passing -1 as the id.
 */
package com.pelnetix.View.Controls;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

public class DatePickerDialogFragment extends DialogFragment
{
    /**
     * Argument keys read in onCreateDialog, where a missing key reads as 0 through getInt.
     */
    public final static String ID = "Id";
    public final static String YEAR = "Year";
    public final static String DATE = "Day";
    public final static String MONTH = "Month";

    private MyOnDateSetListener listener;

    private static boolean hasJellyBeanAndAbove()
    {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // Throws ClassCastException unless the host implements MyOnDateSetListener.
        listener = (MyOnDateSetListener) activity;
    }

    public void onDetach()
    {
        listener = null;

        super.onDetach();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Arguments must be set before the dialog is shown, since args is dereferenced without a
        // null check.
        Bundle args = getArguments();

        int y = args.getInt(YEAR);
        // Month is zero-based, as DatePickerDialog expects, so 0 means January.
        int m = args.getInt(MONTH);
        int d = args.getInt(DATE);
        final int id = args.getInt(ID);

        final DatePickerDialog picker = new DatePickerDialog(getActivity(), getConstructorListener(), y, m, d);
        // Only the OK button reports here, reading the picker directly, while the empty Cancel
        // handler just lets the dialog close without a callback.
        if (hasJellyBeanAndAbove()) {
            picker.setButton(DialogInterface.BUTTON_POSITIVE, getActivity().getString(android.R.string.ok),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            DatePicker dp = picker.getDatePicker();
                            listener.onDateSet(dp, dp.getYear(), dp.getMonth(), dp.getDayOfMonth(), id);
                        }
                    });
            picker.setButton(DialogInterface.BUTTON_NEGATIVE, getActivity().getString(android.R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
        }
        return picker;
    }

    private DatePickerDialog.OnDateSetListener getConstructorListener()
    {
        // The callback has no access to the caller's id, so -1 is passed in its place.
        return hasJellyBeanAndAbove() ? null : new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                listener.onDateSet(view, year, monthOfYear, dayOfMonth, -1);
            }
        };
    }

    public interface MyOnDateSetListener
    {
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth, int id);
    }
}
