/*
 * Checks sync started from the Inbox and Map screens, where the server TestEnv starts ends every
 * sync with the not-licensed refusal. `await` idles the main looper until a probe returns
 * non-null, and `syncError` and `reauthDialog` are such probes for the error dialog and the
 * password dialog. The tests read the sync menu icon through a `RoboMenu` passed to
 * `onCreateOptionsMenu`, stop the server to force a connection error, and use a forged token to
 * make the Map screen ask for the password again.
 */
package com.pelnetix.View.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Menu;
import android.widget.EditText;

import com.pelnetix.TestEnv;
import com.pelnetix.View.Controls.SyncProgressDialog;
import com.pelnetix.android2014.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/** Jobs 4 and 5: sync from the Inbox and Map screens, which ends at the stand-in's licence refusal. */
@RunWith(RobolectricTestRunner.class)
public class InboxSyncTest {

    @After
    public void stop() {
        TestEnv.stopServer();
    }

    /** Lets the dispatcher's background job finish and its postExecute run, until done gives a value. */
    static <T> T await(Callable<T> done) throws Exception {
        // Gives up after 400 rounds of 25 ms, about ten seconds, and a null from `done` means not
        // yet.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = done.call();
            if (value != null) return value;
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    /** The message of the SyncErrorDialog once it is showing. */
    static String syncError() throws Exception {
        return await(new Callable<String>() {
            public String call() {
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    // The progress dialog is also an `AlertDialog`, so it is excluded, and hidden
                    // dialogs are skipped, which leaves the error dialog.
                    if (d instanceof AlertDialog && !(d instanceof SyncProgressDialog) && d.isShowing()) {
                        return shadowOf((AlertDialog) d).getMessage().toString();
                    }
                }
                return null;
            }
        });
    }

    static int icon(Menu menu) {
        // Returns the resource id of the sync item's icon, `sync` or `sync_pending`.
        return shadowOf(menu.findItem(R.id.menu_sync).getIcon()).getCreatedFromResId();
    }

    @Test
    public void firstOpenOfInboxSyncsToTheLicenceRefusalAndShowsPendingChanges() throws Exception {
        TestEnv.startServer();
        TestEnv.licensedLogin();
        ActivityController<InboxActivity> c = Robolectric.buildActivity(InboxActivity.class).setup();
        InboxActivity act = c.get();
        Menu menu = new RoboMenu(act);
        // The activity fills this menu, so the test can read the icon the screen sets.
        act.onCreateOptionsMenu(menu);

        // No sync was tapped, so opening the Inbox for the first time starts the sync by itself.
        assertEquals(act.getString(R.string.not_licensed_error), syncError());
        Dialog progress = ShadowDialog.getShownDialogs().get(0);
        assertTrue(progress instanceof SyncProgressDialog);
        // The progress dialog is the first shown and is dismissed once the error appears.
        assertFalse(progress.isShowing());
        assertEquals(R.drawable.sync, icon(menu));

        TestEnv.sync();
        TestEnv.resolver().DbDataAccess().AddWorkOrderComment("1001", "Cold mix ran out", true);
        c.pause().resume();
        // After a full sync, the new work order comment is a pending change, and pause then resume
        // refreshes the icon.
        assertEquals(R.drawable.sync_pending, icon(menu));
    }

    @Test
    public void syncWithTheServerDownShowsUnableToConnect() throws Exception {
        TestEnv.syncedSession();
        InboxActivity act = Robolectric.buildActivity(InboxActivity.class).setup().get();
        // The server stops only after the screen is up, so the manual sync cannot connect.
        TestEnv.stopServer();
        shadowOf(act).clickMenuItem(R.id.menu_sync);
        assertEquals(act.getString(R.string.unable_to_connect_error), syncError());
    }

    @Test
    public void refusedTokenOnMapAsksForThePasswordAndSyncGoesOnToTheLicenceCheck() throws Exception {
        TestEnv.syncedSession();
        ItemScreens.forgeToken();
        final MapActivity act = Robolectric.buildActivity(MapActivity.class).setup().get();
        shadowOf(act).clickMenuItem(R.id.menu_sync);

        DialogFragment first = reauthDialog(act, null);
        enterPassword(first, "wrong");
        // A wrong password brings up a new dialog, so the wait passes the first fragment to skip
        // it.
        enterPassword(reauthDialog(act, first), TestEnv.PASSWORD);

        assertEquals(act.getString(R.string.not_licensed_error), syncError());
        // The right password stores a fresh token in place of the forged one.
        assertNotEquals("not-issued", TestEnv.resolver().PreferenceData().GetToken().Token);
    }

    private static DialogFragment reauthDialog(final MapActivity act, final DialogFragment previous) throws Exception {
        return await(new Callable<DialogFragment>() {
            public DialogFragment call() {
                DialogFragment f = (DialogFragment) act.getFragmentManager().findFragmentByTag("reauth");
                // A fragment counts only when it is not `previous` and its dialog is showing.
                return f != null && f != previous && f.getDialog() != null && f.getDialog().isShowing() ? f : null;
            }
        });
    }

    private static void enterPassword(DialogFragment f, String password) {
        AlertDialog d = (AlertDialog) f.getDialog();
        ((EditText) d.findViewById(R.id.edtPassword)).setText(password);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so that the work started by the click runs.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
