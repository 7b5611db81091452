/*
 * Tests the request screen for requests 2001 and 2002 after a synced session. The tests edit the
 * details, comments, attachments and labor sections (indexes 0 to 3 in the calls below), save, and
 * then require an empty result from TestEnv.sync before reading the server's records with find.
 * open builds the activity with the request id extra and idles so its views are filled before
 * anything is read.
 */
package com.pelnetix.View.Activities.Request;

import static com.pelnetix.View.Activities.ItemScreens.addComment;
import static com.pelnetix.View.Activities.ItemScreens.find;
import static com.pelnetix.View.Activities.ItemScreens.idle;
import static com.pelnetix.View.Activities.ItemScreens.section;
import static com.pelnetix.View.Activities.ItemScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;

import com.google.gson.JsonObject;
import com.pelnetix.TestEnv;
import com.pelnetix.View.Activities.Common.LaborAddActivity;
import com.pelnetix.View.Activities.ItemScreens;
import com.pelnetix.android2014.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RequestMainActivityTest {

    @After
    public void stop() {
        TestEnv.stopServer();
    }

    static RequestMainActivity open(int srId) {
        // The id is passed as an int extra.
        Intent i = new Intent().putExtra(RequestMainActivity.EXTRA_SRID, srId);
        RequestMainActivity a = Robolectric.buildActivity(RequestMainActivity.class, i).setup().get();
        idle();
        return a;
    }

    @Test
    public void detailsCompleteCommentsAndLaborAreSavedAndReachTheServer() throws Exception {
        TestEnv.syncedSession();
        RequestMainActivity a = open(2001);
        View v = section(a, 0);
        assertEquals("Streetlight out #2001", text(v, R.id.txtTitle));
        assertEquals("1500 Pearl St", text(v, R.id.txtLocation));
        assertEquals("Medium", text(v, R.id.txtPriority));
        ((Switch) v.findViewById(R.id.swcComplete)).performClick();
        // Saving right after the complete switch is what stores the done flag and its date, which
        // are checked after the sync.
        shadowOf(a).clickMenuItem(R.id.menu_save);

        View c = section(a, 1);
        assertEquals("Caller says the light flickers.", text(c, R.id.txtComments));
        addComment(a, "Bulb replaced");
        addComment(a, "Pole 12");
        // Added comments are joined with CRLF, each on its own line after the existing text.
        assertEquals("Caller says the light flickers.\r\nBulb replaced\r\nPole 12", text(c, R.id.txtComments));

        View l = section(a, 3);
        ListView labor = (ListView) l.findViewById(R.id.lstItems);
        assertEquals(1, labor.getAdapter().getCount());
        assertEquals("Call back", text(labor.getChildAt(0), R.id.lblDescription));
        shadowOf(a).clickMenuItem(R.id.menu_add);
        // The add menu starts LaborAddActivity for a result, passing the request id as the string
        // "2001".
        Intent add = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("2001", add.getStringExtra(LaborAddActivity.EXTRA_ACTIVITY_ID));
        LaborAddActivity la = Robolectric.buildActivity(LaborAddActivity.class, add).setup().get();
        idle();
        View employees = la.findViewById(R.id.employeePlaceholder);
        ((EditText) employees.findViewById(R.id.txtHours)).setText("1.5");
        ((EditText) la.findViewById(R.id.txtDescription)).setText("Relamped");
        ((CheckBox) la.findViewById(R.id.chkRateRegular)).performClick();
        // Pressing Done finishes the add screen. Robolectric does not route the result back by
        // itself, so receiveResult hands RESULT_OK to the request screen by hand.
        la.getActionBar().getCustomView().findViewById(R.id.actionbar_done).performClick();
        assertTrue(la.isFinishing());
        shadowOf(a).receiveResult(add, Activity.RESULT_OK, null);
        idle();
        assertEquals(2, labor.getAdapter().getCount());

        // Server records are read only after the sync returns an empty result.
        assertTrue(TestEnv.sync().isEmpty());
        JsonObject sr = find("requests", "RequestId", 2001).get(0);
        // A completed date still equal to "0001-01-01T00:00:00" would mean none was set.
        assertNotEquals("0001-01-01T00:00:00", sr.get("DateInvtDone").getAsString());
        assertTrue(sr.get("FieldInvtDone").getAsBoolean());
        assertEquals("Caller says the light flickers.\r\nBulb replaced\r\nPole 12", sr.get("Comments").getAsString());
        List<JsonObject> costs = find("srLabor", "RequestId", 2001);
        assertEquals(2, costs.size());
        assertEquals("Relamped", costs.get(1).get("Description").getAsString());

        // Request 2002 starts with no comments, so the first added line has no leading line break.
        RequestMainActivity none = open(2002);
        View first = section(none, 1);
        addComment(none, "Branch cut up");
        addComment(none, "Sidewalk clear");
        assertEquals("Branch cut up\r\nSidewalk clear", text(first, R.id.txtComments));
    }

    @Test
    public void navigateSendsTheRequestPointToTurnByTurnNavigation() throws Exception {
        TestEnv.syncedSession();
        RequestMainActivity a = open(2001);
        section(a, 0);
        // The expected URI carries the request's latitude and longitude, and navigate is expected
        // to return a URI equal to it.
        String expected = "google.navigation:q=40.0175,-105.281";
        assertEquals(expected, ItemScreens.navigate(a, expected).toString());
    }

    @Test
    public void fileChooserResultWithoutAUriAddsNothing() throws Exception {
        TestEnv.syncedSession();
        RequestMainActivity a = open(2001);
        ListView list = (ListView) section(a, 2).findViewById(R.id.lstAttachments);
        idle();
        int count = list.getAdapter().getCount();
        // Delivers request code 3 with RESULT_CANCELED and an intent with no data Uri; the
        // attachment count must stay the same.
        shadowOf(a).callOnActivityResult(3, Activity.RESULT_CANCELED, new Intent());
        idle();
        assertEquals(count, list.getAdapter().getCount());
    }
}
