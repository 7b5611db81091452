/*
 * Tests the online sign-in path of the login screen against a server that TestEnv.onlineSignIn
 * prepares before each test and stop shuts afterwards. logIn turns the online switch on and
 * submits the form, errorShown waits for the error label, and sitesShown waits for the site picker
 * dialog. The act field is set only by logIn and read by all the other helpers, so logIn must run
 * first in each test.
 */
package com.pelnetix.View.Activities;

import static com.pelnetix.View.Activities.ItemScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.pelnetix.TestEnv;
import com.pelnetix.android2014.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Log in through the online sign-in and pick a site (GUIDE job 2), against the stand-in over HTTPS. */
@RunWith(RobolectricTestRunner.class)
public class OnlineSignInTest {

    /**
     * Null until logIn runs; errorShown, siteList and sitesShown dereference it.
     */
    private LoginActivity act;

    @Before
    public void start() throws Exception {
        TestEnv.onlineSignIn();
    }

    @After
    public void stop() {
        TestEnv.stopServer();
    }

    /** Turns on the online sign-in switch, types user and password and taps Log in. */
    private void logIn(String user, String password) {
        act = Robolectric.setupActivity(LoginActivity.class);
        ((Switch) act.findViewById(R.id.swcCWOL)).setChecked(true);
        ((EditText) act.findViewById(R.id.txtUsername)).setText(user);
        ((EditText) act.findViewById(R.id.txtPassword)).setText(password);
        act.findViewById(R.id.btnLogin).performClick();
    }

    private String errorShown() throws InterruptedException {
        final TextView error = (TextView) act.findViewById(R.id.lblErrorMessage);
        until(() -> error.getVisibility() == View.VISIBLE);
        // A failed sign-in must not start any activity.
        assertNull(shadowOf(act).getNextStartedActivity());
        return error.getText().toString();
    }

    private DialogFragment siteList() {
        // Finds the site picker by its fragment tag; it is null while none has been added.
        return (DialogFragment) act.getFragmentManager().findFragmentByTag("SiteListFragment");
    }

    @Test
    public void oneSiteGoesStraightToItsLogin() throws Exception {
        logIn("rlopez", "field2");
        assertEquals("You are not licensed for this app.", errorShown());
        assertNull(siteList());
        // With a single site, no picker is added and that site's URL is stored directly.
        assertEquals("http://" + TestEnv.HOST + "/boulder", TestEnv.resolver().PreferenceData().GetCWOLSiteUrl());
    }

    private ListView sitesShown() throws InterruptedException {
        // Each part is checked in turn (fragment, then dialog, then isShowing), so no step is
        // reached with a null.
        until(() -> siteList() != null && siteList().getDialog() != null && siteList().getDialog().isShowing());
        return ((AlertDialog) siteList().getDialog()).getListView();
    }

    @Test
    public void severalSitesAreListedAndATapLogsInToTheChosenOne() throws Exception {
        logIn(TestEnv.USER, TestEnv.PASSWORD);
        ListView list = sitesShown();
        // Two sites are listed; the test picks row 1, and that row's URL is the one stored.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Boulder Water Utility", ((TextView) list.getAdapter().getView(1, null, list)).getText().toString());
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals("You are not licensed for this app.", errorShown());
        assertEquals("http://" + TestEnv.HOST + "/bwater", TestEnv.resolver().PreferenceData().GetCWOLSiteUrl());
    }

    @Test
    public void aFailedSiteLoginShowsItsErrorAndTheLoginButton() throws Exception {
        logIn(TestEnv.USER, TestEnv.PASSWORD);
        ListView list = sitesShown();
        // Stopping the server after the list appears makes the login to the chosen site fail with
        // the connection error.
        TestEnv.stopServer();
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals(act.getString(R.string.connection_error), errorShown());
        assertEquals(View.VISIBLE, act.findViewById(R.id.btnLogin).getVisibility());
    }

    @Test
    public void wrongPasswordShowsLoginError() throws Exception {
        logIn(TestEnv.USER, "wrong");
        assertEquals(act.getString(R.string.login_error), errorShown());
    }
}
