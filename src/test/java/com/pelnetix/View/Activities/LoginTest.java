/*
 * Drives the login screen and the screens around it under Robolectric. It checks the error text
 * shown for each server outcome, which activity a stored session, a link, a drawer click or logout
 * starts next, and which preferences remain afterwards. The helpers logIn, nextStarted and
 * clickDrawer handle form typing, reading the next started intent and clicking drawer rows. Each
 * step builds a fresh activity, so only state held by TestEnv and the dependency resolver carries
 * from one step to the next.
 */
package com.pelnetix.View.Activities;

import static com.pelnetix.View.Activities.ItemScreens.idle;
import static com.pelnetix.View.Activities.ItemScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.pelnetix.Model.Interfaces.IPreferenceData;
import com.pelnetix.TestEnv;
import com.pelnetix.View.Tools.DependencyResolver;
import com.pelnetix.android2014.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Log in, open with a stored session or a link, the nav drawer, log out and labs (GUIDE jobs 1, 3, 8, 21, 22). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @After
    public void stop() {
        // Runs after every test, including ones that never start a server, such as
        // linkFillsTheForm and labsSwitchSetsLabsEnabled.
        TestEnv.stopServer();
    }

    /**
     * The cast throws ClassCastException if the id names a view that is not an EditText.
     */
    private static void type(Activity act, int id, String text) {
        ((EditText) act.findViewById(id)).setText(text);
    }

    /** Types host, site, user and password, taps Log in and returns the error message shown. */
    private static String logIn(String password) throws InterruptedException {
        LoginActivity act = Robolectric.setupActivity(LoginActivity.class);
        type(act, R.id.txtHostName, TestEnv.HOST);
        type(act, R.id.txtSiteName, TestEnv.SITE);
        type(act, R.id.txtUsername, TestEnv.USER);
        type(act, R.id.txtPassword, password);
        // The click returns before the outcome is shown, so the code below waits for the error
        // label rather than reading it at once.
        act.findViewById(R.id.btnLogin).performClick();
        final TextView error = (TextView) act.findViewById(R.id.lblErrorMessage);
        until(() -> error.getVisibility() == View.VISIBLE);
        // Every caller of logIn gets these two checks: after a failure the Log in button is
        // visible again and no activity has started. So logIn fits only outcomes that end in a
        // message, including the licence refusal.
        assertEquals(View.VISIBLE, act.findViewById(R.id.btnLogin).getVisibility());
        assertNull(shadowOf(act).getNextStartedActivity());
        return error.getText().toString();
    }

    private static String nextStarted(Activity act) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call
        // after a single start returns null.
        Intent next = shadowOf(act).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void goodPasswordEndsInLicenceRefusalWithNoStoredToken() throws Exception {
        TestEnv.startServer();
        // Even the correct password ends in the licence refusal, so the checks that follow look at
        // preferences: no token is kept, but the host and user are.
        assertEquals("You are not licensed for this app.", logIn(TestEnv.PASSWORD));
        IPreferenceData prefs = TestEnv.resolver().PreferenceData();
        assertNull(prefs.GetToken());
        assertEquals(TestEnv.HOST, prefs.GetHostName());
        assertEquals(TestEnv.USER, prefs.GetLoginUserName());
    }

    @Test
    public void wrongPasswordShowsLoginError() throws Exception {
        TestEnv.startServer();
        assertEquals(getString(R.string.login_error), logIn("wrong"));
    }

    @Test
    public void incompatibleServerVersionShowsItsMessage() throws Exception {
        // The server reports version "2012", and the expected text is the app's format string
        // filled with that version.
        TestEnv.startServer().setVersion("2012");
        assertEquals(String.format(getString(R.string.not_compatible_with_server_version), "2012"), logIn(TestEnv.PASSWORD));
    }

    @Test
    public void noServerShowsConnectionError() throws Exception {
        // Stops any server first, so the login has nothing to connect to.
        TestEnv.stopServer();
        assertEquals(getString(R.string.connection_error), logIn(TestEnv.PASSWORD));
    }

    @Test
    public void storedSessionOpensMapOrElseInbox() throws Exception {
        TestEnv.startServer();
        // With a licensed session already stored, creating LoginActivity starts the next screen on
        // its own and finishes, without the form being touched.
        TestEnv.licensedLogin();
        LoginActivity act = Robolectric.setupActivity(LoginActivity.class);
        assertEquals(MapActivity.class.getName(), nextStarted(act));
        assertTrue(act.isFinishing());

        // Clearing the map service URL is all that changes, and it moves the stored-session target
        // from Map to Inbox.
        TestEnv.resolver().PreferenceData().SetMapServiceURL("");
        act = Robolectric.setupActivity(LoginActivity.class);
        assertEquals(InboxActivity.class.getName(), nextStarted(act));
    }

    @Test
    public void linkFillsTheForm() {
        // The form is filled from the link's query parameters host, site and useSSL.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("pelnetix://login?host=server.example&site=water&useSSL=true"));
        LoginActivity act = Robolectric.buildActivity(LoginActivity.class, link).setup().get();
        assertEquals("server.example", ((EditText) act.findViewById(R.id.txtHostName)).getText().toString());
        assertEquals("water", ((EditText) act.findViewById(R.id.txtSiteName)).getText().toString());
        assertTrue(((Switch) act.findViewById(R.id.swcSSL)).isChecked());
        // Opened from a link, the activity stays on the form and starts nothing.
        assertNull(nextStarted(act));
    }

    private static void clickDrawer(Activity act, int position) {
        ListView drawer = (ListView) act.findViewById(R.id.navDrawer);
        // performItemClick needs a row view, so the adapter builds one for the position, and the
        // position doubles as the row id.
        drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
        idle();
    }

    @Test
    public void drawerOpensEachScreenAndLogsOutAfterConfirmation() throws Exception {
        TestEnv.startServer();
        TestEnv.licensedLogin();
        Activity recents = Robolectric.setupActivity(RecentsActivity.class);
        // Items in drawer order; Recents on the Recents screen stays put, so another screen's drawer opens it.
        Class<?>[] targets = {MapActivity.class, InboxActivity.class, null, ErrorLogActivity.class, LabsPreferenceActivity.class};
        for (int i = 0; i < targets.length; i++) {
            clickDrawer(recents, i);
            // A null target means the click must start nothing.
            assertEquals(targets[i] == null ? null : targets[i].getName(), nextStarted(recents));
        }
        Activity errorLog = Robolectric.setupActivity(ErrorLogActivity.class);
        // Position 2 is Recents, which the loop could not test from the Recents screen itself.
        clickDrawer(errorLog, 2);
        assertEquals(RecentsActivity.class.getName(), nextStarted(errorLog));

        // Position 5 is Log out: it starts nothing until the confirmation dialog's positive button
        // is pressed.
        clickDrawer(recents, 5);
        assertNull(nextStarted(recents));
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(LogoutActivity.class.getName(), nextStarted(recents));
    }

    @Test
    public void logoutWipesDataPreferencesAndFilesAndShowsLogin() throws Exception {
        // The empty file written into work order 1001's directory lets the test check below that
        // logout removes that directory.
        TestEnv.syncedSession();
        DependencyResolver r = TestEnv.resolver();
        assertFalse(r.DbDataAccess().GetWorkOrders().isEmpty());
        File attachment = new File(r.FileManager().GetWODirectory("1001"), "photo.jpg");
        new FileOutputStream(attachment).close();

        // The checks follow setup directly with no idle, so the wipe has to finish while the
        // activity is being set up.
        LogoutActivity logout = Robolectric.setupActivity(LogoutActivity.class);
        assertTrue(r.DbDataAccess().GetWorkOrders().isEmpty());
        assertFalse(attachment.getParentFile().exists());
        IPreferenceData prefs = r.PreferenceData();
        assertNull(prefs.GetToken());
        assertNull(prefs.GetMapServiceURL());
        // Host and site survive logout while the token and map URL are cleared, so the login form
        // can be filled in again.
        assertEquals(TestEnv.HOST, prefs.GetHostName());
        assertEquals(TestEnv.SITE, prefs.GetSiteName());

        Intent next = shadowOf(logout).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // LoginActivity is built with the very intent logout sent; with the token gone it must
        // stay on the form, prefilled with user and host.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertNull(nextStarted(login));
        assertEquals(TestEnv.USER, ((EditText) login.findViewById(R.id.txtUsername)).getText().toString());
        assertEquals(TestEnv.HOST, ((EditText) login.findViewById(R.id.txtHostName)).getText().toString());
    }

    @Test
    public void labsSwitchSetsLabsEnabled() {
        LabsPreferenceActivity labs = Robolectric.setupActivity(LabsPreferenceActivity.class);
        // Labs starts off, and one click on the first preference row must turn it on.
        assertFalse(TestEnv.resolver().PreferenceData().GetLabsEnabled());
        ListView list = labs.getListView();
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertTrue(TestEnv.resolver().PreferenceData().GetLabsEnabled());
    }

    private static String getString(int id) {
        // Reads from the Robolectric application, so expected messages match the app's own
        // resources.
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }
}
