/*
 * Robolectric tests of the work-order screen, for which open builds the screen from a work order
 * id (WorkOrderLaborTest uses it too). The tests read the details, entities, tasks, comments and
 * instructions sections, then complete tasks, entities and the order and save. They check the
 * stored records after a sync, and that loading an order does not count as a change while a change
 * restored after recreation still enables Save. They also cover empty comments and instructions,
 * and the navigate menu item.
 */
package com.pelnetix.View.Activities.WorkOrder;

import static com.pelnetix.View.Activities.ItemScreens.addComment;
import static com.pelnetix.View.Activities.ItemScreens.findFirst;
import static com.pelnetix.View.Activities.ItemScreens.idle;
import static com.pelnetix.View.Activities.ItemScreens.navigate;
import static com.pelnetix.View.Activities.ItemScreens.section;
import static com.pelnetix.View.Activities.ItemScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.google.gson.JsonObject;
import com.pelnetix.TestEnv;
import com.pelnetix.android2014.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WorkOrderMainTest {

    /**
     * Runs after every test so the server that TestEnv started does not carry over into the next
     * test.
     */
    @After
    public void stop() {
        TestEnv.stopServer();
    }

    /**
     * The id goes in as a String extra under EXTRA_WOID; setup runs the lifecycle through resume
     * before idle.
     */
    static WorkOrderMainActivity open(String woId) {
        Intent i = new Intent().putExtra(WorkOrderMainActivity.EXTRA_WOID, woId);
        WorkOrderMainActivity a = Robolectric.buildActivity(WorkOrderMainActivity.class, i).setup().get();
        idle();
        return a;
    }

    @Test
    public void detailsEntitiesTasksCommentsAndInstructionsAreSavedAndReachTheServer() throws Exception {
        TestEnv.syncedSession();
        WorkOrderMainActivity a = open("1001");
        View v = section(a, 0);
        assertEquals("Pothole repair #1001", text(v, R.id.txtTitle));
        assertEquals("1777 Broadway", text(v, R.id.txtAddress));
        assertEquals("High", text(v, R.id.txtPriority));
        LinearLayout entities = (LinearLayout) v.findViewById(R.id.entitiesPlaceHolder);
        assertEquals("#ST-1001", text(entities, R.id.lblEntityUid));
        LinearLayout tasks = (LinearLayout) v.findViewById(R.id.tasksPlaceHolder);
        assertEquals(3, tasks.getChildCount()); // two tasks and a divider
        Switch complete = (Switch) v.findViewById(R.id.swcComplete);
        // The order's Complete switch stays disabled while any of its two tasks is open.
        assertFalse(complete.isEnabled());

        ((CheckBox) entities.findViewById(R.id.chkWorkComplete)).performClick();
        ((EditText) tasks.getChildAt(0).findViewById(R.id.txtComments)).setText("Ten inches deep");
        ((CheckBox) tasks.getChildAt(0).findViewById(R.id.chkComplete)).performClick();
        // Completing only the first task is not enough to enable it.
        assertFalse(complete.isEnabled());
        ((CheckBox) tasks.getChildAt(2).findViewById(R.id.chkComplete)).performClick();
        assertTrue(complete.isEnabled());
        complete.performClick();
        shadowOf(a).clickMenuItem(R.id.menu_save);

        View c = section(a, 1);
        assertEquals("Reported by a resident.", text(c, R.id.txtComments));
        addComment(a, "Cold mix ran out");
        addComment(a, "Lane reopened");
        // Each added comment is joined to the existing text with CRLF, in the order added.
        assertEquals("Reported by a resident.\r\nCold mix ran out\r\nLane reopened", text(c, R.id.txtComments));

        View ins = section(a, 2);
        assertEquals("Cone off the lane before work.", text(ins, R.id.txtInstructions));
        // When instructions exist, the no-instructions message is hidden.
        assertEquals(View.GONE, ins.findViewById(R.id.txtNoInstructionsMessage).getVisibility());

        assertTrue(TestEnv.sync().isEmpty());
        // After the sync, the order's ActualFinishDate and task 501's ActFinishDate must no longer
        // be the null-date sentinel, so the completions set real finish dates.
        assertNotEquals("0001-01-01T00:00:00", findFirst("workOrders", "WorkOrderId", "1001").get("ActualFinishDate").getAsString());
        assertTrue(findFirst("entities", "EntityUid", "ST-1001").get("WorkCompleted").getAsBoolean());
        JsonObject t = findFirst("tasks", "WOTaskId", "501");
        assertEquals("Ten inches deep", t.get("Comments").getAsString());
        assertNotEquals("0001-01-01T00:00:00", t.get("ActFinishDate").getAsString());
        assertEquals("Reported by a resident.\r\nCold mix ran out\r\nLane reopened",
                findFirst("workOrders", "WorkOrderId", "1001").get("Comments").getAsString());
    }

    /** The Save item of a menu built now, as the action bar builds it after the screen has loaded. */
    private static boolean saveEnabled(WorkOrderMainActivity a) {
        // A fresh RoboMenu filled by onCreateOptionsMenu gives the Save state the activity
        // computes now, not a state cached in a menu built earlier; if menu_save is never added,
        // findItem gives null and this throws.
        Menu menu = new RoboMenu(a);
        a.onCreateOptionsMenu(menu);
        return menu.findItem(R.id.menu_save).isEnabled();
    }

    /** Work order 1003 has no tasks, whose comment boxes would count their own restore as a change. */
    @Test
    public void loadingIsNoChangeAndARestoredChangeCanStillBeSaved() throws Exception {
        // Completes order 1003 and saves it, then opens a second screen on it to check that
        // loading the saved state does not count as a change.
        TestEnv.startServer();
        TestEnv.licensedLogin("rlopez", "field2");
        assertTrue(TestEnv.sync().isEmpty());
        WorkOrderMainActivity a = open("1003");
        section(a, 0).findViewById(R.id.swcComplete).performClick();
        shadowOf(a).clickMenuItem(R.id.menu_save);

        Intent i = new Intent().putExtra(WorkOrderMainActivity.EXTRA_WOID, "1003");
        ActivityController<WorkOrderMainActivity> screen = Robolectric.buildActivity(WorkOrderMainActivity.class, i).setup();
        idle();
        View v = section(screen.get(), 0);
        assertTrue(((Switch) v.findViewById(R.id.swcComplete)).isChecked());
        // The switch comes back checked from the stored order, yet Save stays disabled.
        assertFalse(saveEnabled(screen.get())); // the completed order loads unchanged

        ((CheckBox) v.findViewById(R.id.entitiesPlaceHolder).findViewById(R.id.chkWorkComplete)).performClick();
        // recreate saves instance state, destroys the activity and builds a new one from that
        // state; after it, screen.get() is the new instance, and v still belongs to the old one.
        screen.recreate();
        idle();
        // The entity change made before recreation survives it and still enables Save.
        assertTrue(saveEnabled(screen.get()));
    }

    /** The other crew member's work order has neither comments nor instructions. */
    @Test
    public void emptyInstructionsAndCommentsShowTheirMessagesAndAFirstCommentStandsAlone() throws Exception {
        // Signs in as rlopez, whose order 1003 has no comments or instructions.
        TestEnv.startServer();
        TestEnv.licensedLogin("rlopez", "field2");
        assertTrue(TestEnv.sync().isEmpty());

        WorkOrderMainActivity a = open("1003");
        View ins = section(a, 2);
        // With no instructions, the instructions text is hidden and its message is shown instead.
        assertEquals(View.GONE, ins.findViewById(R.id.txtInstructions).getVisibility());
        assertEquals(View.VISIBLE, ins.findViewById(R.id.txtNoInstructionsMessage).getVisibility());
        View c = section(a, 1);
        assertEquals(View.VISIBLE, c.findViewById(R.id.txtNoCommentsMessage).getVisibility());
        addComment(a, "Sign is bent");
        // Section 0 is visited first so that section 1 is read again below instead of reusing c.
        section(a, 0);
        // A first comment on an empty order is stored as it is, with no leading CRLF.
        assertEquals("Sign is bent", text(section(a, 1), R.id.txtComments));
        assertTrue(TestEnv.sync().isEmpty());
        assertEquals("Sign is bent", findFirst("workOrders", "WorkOrderId", "1003").get("Comments").getAsString());
    }

    @Test
    public void navigateSendsTheWorkOrderPointToTurnByTurnNavigation() throws Exception {
        TestEnv.syncedSession();
        WorkOrderMainActivity a = open("1001");
        section(a, 0);
        // With no navigation app on the Robolectric device, the menu item only shows the
        // not-installed toast.
        shadowOf(a).clickMenuItem(R.id.menu_navigate);
        assertEquals(a.getString(R.string.google_nav_not_installed), ShadowToast.getTextOfLatestToast());

        // The expected URI uses the google.navigation scheme with the work order's point as q.
        String expected = "google.navigation:q=40.019,-105.2745";
        assertEquals(Uri.parse(expected), navigate(a, expected));
    }
}
