package com.pelnetix.View.Activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelnetix.TestEnv;
import com.pelnetix.android2014.R;

import java.util.ArrayList;
import java.util.List;

/** Shared steps of the request, inspection and attachment screen tests. */
public final class ItemScreens {
    private ItemScreens() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a section through the action bar's list, as the user does. */
    public static View section(FragmentActivity a, int index) {
        a.getActionBar().setSelectedNavigationItem(index);
        idle();
        a.getSupportFragmentManager().executePendingTransactions();
        return a.findViewById(R.id.fragment_container);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The stand-in's records of a collection whose key equals value. */
    public static List<JsonObject> find(String coll, String key, Object value) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonElement e : TestEnv.server.state().getAsJsonArray(coll)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(String.valueOf(value))) found.add(o);
        }
        return found;
    }

    /** Taps Navigate with a turn-by-turn app installed and returns the point it was sent. */
    public static Uri navigate(Activity a, String expected) {
        Intent nav = new Intent(Intent.ACTION_VIEW, Uri.parse(expected));
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "nav.app";
        handler.activityInfo.name = "Nav";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(nav, handler);
        shadowOf(a).clickMenuItem(R.id.menu_navigate);
        return shadowOf(a).getNextStartedActivity().getData();
    }
}
