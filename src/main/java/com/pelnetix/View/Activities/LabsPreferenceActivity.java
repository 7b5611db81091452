package com.pelnetix.View.Activities;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.pelnetix.android2014.R;

/**
 * The Labs settings, R.xml.preferences, kept in the default shared preferences where
 * PreferenceData reads them (key "labsEnabled").
 */
public class LabsPreferenceActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
