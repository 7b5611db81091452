/*
 * A thin adapter over the Google Analytics EasyTracker singleton. Events are built with MapBuilder
 * and sent through the tracker of the stored context. Start and stop use the tracker of the
 * activity passed in.
 */
package com.pelnetix.View.Tools;

import android.app.Activity;
import android.content.Context;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.pelnetix.Model.Interfaces.IEasyTracker;

/**
 * Passes screen starts, stops and events on to Google Analytics.
 */
public class EasyTrackerImpl implements IEasyTracker {
    private final Context context;

    public EasyTrackerImpl(Context context) {
        this.context = context;
    }

    @Override
    public void TrackEvent(String category, String action, String label, Long value) {
        // Each call builds a fresh event map from the four values and sends it at once.
        EasyTracker.getInstance(context).send(MapBuilder.createEvent(category, action, label, value).build());
    }

    @Override
    public void ActivityStart(Activity activity) {
        // Should be paired with ActivityStop for the same activity so the tracker can measure the
        // screen visit.
        EasyTracker.getInstance(activity).activityStart(activity);
    }

    @Override
    public void ActivityStop(Activity activity) {
        EasyTracker.getInstance(activity).activityStop(activity);
    }
}
