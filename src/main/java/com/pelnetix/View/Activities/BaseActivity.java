package com.pelnetix.View.Activities;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;

import com.pelnetix.Model.Interfaces.IDependencyResolver;
import com.pelnetix.View.Tools.DependencyResolver;

/**
 * Base of the plain activities: gives subclasses a Resolver and hands the lifecycle to
 * CommonActivityBase. Root-level screens (rootLevel true) get the nav drawer.
 */
public class BaseActivity extends Activity {
    /**
     * Set in onCreate, so subclasses can use it right after super.onCreate.
     */
    protected IDependencyResolver Resolver;
    private final CommonActivityBase common;

    public BaseActivity() {
        this(false);
    }

    public BaseActivity(boolean rootLevel) {
        common = new CommonActivityBase(this, rootLevel);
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
