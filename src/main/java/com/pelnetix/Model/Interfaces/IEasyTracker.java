/*
 * Declares event tracking with category, action, label and a boxed Long value that may be null,
 * plus activity start and stop hooks.
 */
package com.pelnetix.Model.Interfaces;

import android.app.Activity;

public interface IEasyTracker {
    public void TrackEvent(String category, String action, String label,
                           Long value);

    void ActivityStart(Activity activity);

    void ActivityStop(Activity activity);
}
