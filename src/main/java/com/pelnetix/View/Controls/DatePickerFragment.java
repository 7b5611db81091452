package com.pelnetix.View.Controls;

import android.support.v4.app.DialogFragment;

/**
 * Declared as a field of InspectionDetailFragment, which shows its date pickers itself; nothing
 * creates or shows this fragment.
 */
public class DatePickerFragment extends DialogFragment {
}
