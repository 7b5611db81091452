package com.pelnetix.View.Activities;

import android.support.v4.app.FragmentActivity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;

import com.pelnetix.Model.Interfaces.IDependencyResolver;
import com.pelnetix.View.Tools.DependencyResolver;

/**
 * Base of the fragment activities: gives subclasses a Resolver and hands the lifecycle to
 * CommonActivityBase. None of them is root-level, so home finishes the screen.
 */
public class BaseFragmentActivity extends FragmentActivity {
    /**
     * Set in onCreate, so subclasses can use it right after super.onCreate.
     */
    protected IDependencyResolver Resolver;
    private final CommonActivityBase common;

    public BaseFragmentActivity() {
        common = new CommonActivityBase(this, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Resolver = new DependencyResolver(getApplication(), this);
        common.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        common.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        common.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        common.onStop();
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        // The platform call routes options items on to onOptionsItemSelected.
        return common.onMenuItemSelected(featureId, item) || super.onMenuItemSelected(featureId, item);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return common.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        common.onConfigurationChanged(newConfig);
    }
}
