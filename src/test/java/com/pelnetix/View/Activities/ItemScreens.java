package com.pelnetix.View.Activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelnetix.TestEnv;
import com.pelnetix.android2014.R;
import com.pelnetix.core.AuthToken;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Shared steps of the tests. */
public final class ItemScreens {
    private ItemScreens() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until done holds (background work calls back there); fails after ten seconds. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            idle();
        }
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

    /** The first of those records, or null where there is none. */
    public static JsonObject findFirst(String coll, String key, Object value) {
        List<JsonObject> found = find(coll, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Taps Add and saves a comment through the dialog it opens. */
    public static void addComment(Activity a, String comment) {
        shadowOf(a).clickMenuItem(R.id.menu_add);
        idle();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edtComment)).setText(comment);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Stores a token that the stand-in never issued. */
    public static void forgeToken() {
        AuthToken forged = new AuthToken();
        forged.Token = "not-issued";
        TestEnv.resolver().PreferenceData().SetToken(forged);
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
