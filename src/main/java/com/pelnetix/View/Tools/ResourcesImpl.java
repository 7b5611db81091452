/*
 * Looks up string resource ids through the Android Context passed in at construction, so code that
 * only has IResources can read the app's strings.
 */
package com.pelnetix.View.Tools;

import android.content.Context;

import com.pelnetix.Model.Interfaces.IResources;

/**
 * Looks strings up in the app's resources.
 */
public class ResourcesImpl implements IResources {
    private final Context context;

    public ResourcesImpl(Context context) {
        this.context = context;
    }

    @Override
    public String getString(int resourceIdentifier) {
        return context.getString(resourceIdentifier);
    }
}
