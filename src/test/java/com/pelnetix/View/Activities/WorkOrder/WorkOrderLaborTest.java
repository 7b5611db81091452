/*
 * Robolectric tests of labor on a work order, carried from the work-order screen through the
 * labor-add screen it launches and back. The started helper takes the intent that the host screen
 * launched and builds that activity. The finish helper returns RESULT_OK to the host, as the
 * platform would once a screen finishes. The tests check that Add Hours to All fills only empty
 * rows, that saving without a rate is refused, and that a new line opens in the detail screen.
 * They also delete the server's line through the action mode, store labor for a task and for a
 * request, and keep hours with each employee when the crew changes.
 */
package com.pelnetix.View.Activities.WorkOrder;

import static com.pelnetix.View.Activities.ItemScreens.find;
import static com.pelnetix.View.Activities.ItemScreens.findFirst;
import static com.pelnetix.View.Activities.ItemScreens.idle;
import static com.pelnetix.View.Activities.ItemScreens.section;
import static com.pelnetix.View.Activities.ItemScreens.text;
import static com.pelnetix.View.Activities.WorkOrder.WorkOrderMainTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.ActionMode;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.pelnetix.Presentation.Common.LaborCost;
import com.pelnetix.Presentation.Navigator;
import com.pelnetix.TestEnv;
import com.pelnetix.View.Activities.Common.LaborAddActivity;
import com.pelnetix.View.Activities.Common.LaborDetailActivity;
import com.pelnetix.android2014.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WorkOrderLaborTest {

    /**
     * Runs after every test, so a server started by syncedSession or startServer is not left
     * running into the next test.
     */
    @After
    public void stop() {
        TestEnv.stopServer();
    }

    /** Starts the activity that the host asked for (startActivityForResult) and returns it. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T started(Activity host) {
        // getNextStartedActivity removes the intent from Robolectric's record of started
        // activities, so each launch can be taken only once; when nothing was started it gives
        // null and classOf then fails.
        Intent i = shadowOf(host).getNextStartedActivity();
        // The same intent is passed to the controller, so the new screen sees the extras the host
        // put in it; setup runs the lifecycle through resume.
        T a = (T) Robolectric.buildActivity((Class<T>) classOf(i), i).setup().get();
        idle();
        return a;
    }

    /**
     * The intent must be explicit: for an intent with no component, getComponent is null and this
     * throws NullPointerException.
     */
    static Class<?> classOf(Intent i) {
        try {
            return Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // The checked ClassNotFoundException is wrapped, so the static helpers and tests that
            // call this need no throws clause for it.
            throw new IllegalStateException(e);
        }
    }

    /** Hands the finished screen's result back to the host, as the platform does. */
    static void finish(Activity host, Activity screen) {
        // The screen must already have called finish() itself, for example after a successful Done
        // tap; this helper does not finish it.
        assertTrue(screen.isFinishing());
        // Robolectric looks up the request code with Intent.filterEquals, which ignores extras, so
        // an intent naming only the screen's class matches the startActivityForResult the host
        // made for it; the result carries no data.
        shadowOf(host).receiveResult(new Intent(host, screen.getClass()), Activity.RESULT_OK, null);
        idle();
    }

    /** Long-press multi-select of one row, then Delete in the action mode. */
    static void deleteRow(ListView list, int position) {
        // In CHOICE_MODE_MULTIPLE_MODAL, checking the first item starts the list's action mode; in
        // any other choice mode the mode stays null and the next two lines throw.
        list.setItemChecked(position, true);
        // AbsListView keeps its multi-choice action mode in this private field, with no public
        // getter, so it is read by reflection.
        ActionMode mode = ReflectionHelpers.getField(list, "mChoiceActionMode");
        // Runs the mode's Delete item as a tap would, which sends it to the list's mode callback.
        mode.getMenu().performIdentifierAction(R.id.menu_delete, 0);
        idle();
    }

    /**
     * Returns the first record that find gives for coll and key=value whose Description matches,
     * or null; each record looked at must have a Description, because a missing one throws here.
     */
    static JsonObject line(String coll, String key, String value, String description) {
        for (JsonObject o : find(coll, key, value)) {
            if (description.equals(o.get("Description").getAsString())) return o;
        }
        return null;
    }

    /**
     * Employee rows are every second child of the placeholder, so row n is child 2n; for example
     * hours(a, 1, "3") types into child 2, the Tom Baker row.
     */
    static void hours(LaborAddActivity a, int row, String hours) {
        LinearLayout employees = (LinearLayout) a.findViewById(R.id.employeePlaceholder);
        ((EditText) employees.getChildAt(row * 2).findViewById(R.id.txtHours)).setText(hours);
    }

    @Test
    public void laborAddedToTheWorkOrderShowsOpensAndAServerLineIsDeleted() throws Exception {
        TestEnv.syncedSession();
        WorkOrderMainActivity wo = open("1001");
        // Section 4 is the labor section of the work-order screen.
        ListView list = (ListView) section(wo, 4).findViewById(R.id.lstItems);
        assertEquals(1, list.getCount());
        shadowOf(wo).clickMenuItem(R.id.menu_add);
        LaborAddActivity add = started(wo);

        LinearLayout employees = (LinearLayout) add.findViewById(R.id.employeePlaceholder);
        assertEquals("Jane Smith", text(employees.getChildAt(0), R.id.lblName));
        assertEquals("Tom Baker", text(employees.getChildAt(2), R.id.lblName));
        // Tom Baker gets 3 hours before the crew-wide fill, so the fill can be seen to leave him
        // alone.
        hours(add, 1, "3");
        add.findViewById(R.id.btnAddHoursToAll).performClick();
        idle();
        // The crew-hours prompt is the latest dialog shown after the Add Hours to All tap.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.txtCrewHours)).setText("2");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Jane's empty row takes the crew value 2 and Tom keeps his 3; both are shown reformatted
        // with one decimal place.
        assertEquals("2.0", text(employees.getChildAt(0), R.id.txtHours));
        assertEquals("3.0", text(employees.getChildAt(2), R.id.txtHours));
        ((EditText) add.findViewById(R.id.txtDescription)).setText("Patching");

        add.getActionBar().getCustomView().findViewById(R.id.actionbar_done).performClick();
        // With no rate box ticked, Done shows the rate_error alert instead of finishing, so the
        // screen is still open for the second try.
        assertEquals(add.getString(R.string.rate_error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        ((CheckBox) add.findViewById(R.id.chkRateRegular)).setChecked(true);
        add.getActionBar().getCustomView().findViewById(R.id.actionbar_done).performClick();
        finish(wo, add);

        // Three rows: the one the server sent and one new line for each of the two employees given
        // hours.
        assertEquals(3, list.getCount());
        // The top row is a newly added line, so opening it must show the description typed above.
        LaborCost first = (LaborCost) list.getItemAtPosition(0);
        list.performItemClick(null, 0, 0);
        LaborDetailActivity detail = started(wo);
        assertEquals(first.Name, text(detail.findViewById(android.R.id.content), R.id.lblName));
        assertEquals("Patching", text(detail.findViewById(android.R.id.content), R.id.lblDescription));

        // Deleting leaves the two new lines.
        deleteRow(list, 2); // the line the server sent, oldest last
        assertEquals(2, list.getCount());
        // Once a sync comes back empty, no woLabor record with LaborCostId 601 is found, and each
        // new line is stored under its employee: Tom's 3 hours under LaborSid 103, Jane's under
        // 101 with account 100-4500.
        assertTrue(TestEnv.sync().isEmpty());
        assertNull(findFirst("woLabor", "LaborCostId", "601"));
        assertEquals(3.0, line("woLabor", "LaborSid", "103", "Patching").get("Hours").getAsDouble(), 0);
        assertEquals("100-4500", line("woLabor", "LaborSid", "101", "Patching").get("AcctNum").getAsString());
    }

    @Test
    public void laborForATaskAndForARequestReachTheServer() throws Exception {
        TestEnv.syncedSession();
        WorkOrderMainActivity wo = open("1001");
        new Navigator(wo).LaborAdd("501", LaborCost.LABOR_TYPE_WOTASK);
        LaborAddActivity add = started(wo);
        hours(add, 0, "1.5");
        ((EditText) add.findViewById(R.id.txtDescription)).setText("Task labor");
        ((CheckBox) add.findViewById(R.id.chkRateOvertime)).setChecked(true);
        add.getActionBar().getCustomView().findViewById(R.id.actionbar_done).performClick();
        // Only isFinishing is checked and no result is handed back to the work-order screen, so
        // this test checks the stored records and not the list.
        assertTrue(add.isFinishing());

        new Navigator(wo).LaborAdd("2001", LaborCost.LABOR_TYPE_SR);
        add = started(wo);
        hours(add, 0, "0.5");
        ((EditText) add.findViewById(R.id.txtDescription)).setText("Request labor");
        ((CheckBox) add.findViewById(R.id.chkRateRegular)).setChecked(true);
        add.getActionBar().getCustomView().findViewById(R.id.actionbar_done).performClick();
        assertTrue(add.isFinishing());

        assertTrue(TestEnv.sync().isEmpty());
        // Task labor is stored in woLabor under work order 1001 with WOTaskId 501; request labor
        // goes to the separate srLabor collection under RequestId 2001.
        assertEquals(501, line("woLabor", "WorkOrderId", "1001", "Task labor").get("WOTaskId").getAsInt());
        assertEquals(0.5, line("srLabor", "RequestId", "2001", "Request labor").get("Hours").getAsDouble(), 0);
    }

    @Test
    public void editedHoursStayWithTheirEmployeeAcrossCrews() throws Exception {
        TestEnv.syncedSession();
        WorkOrderMainActivity wo = open("1001");
        new Navigator(wo).LaborAdd("1001", LaborCost.LABOR_TYPE_WO);
        LaborAddActivity add = started(wo);
        Spinner crews = (Spinner) add.findViewById(R.id.spnCrew);
        LinearLayout employees = (LinearLayout) add.findViewById(R.id.employeePlaceholder);
        hours(add, 1, "3"); // Tom Baker
        crews.setSelection(1); // Water Crew: Jane Smith, Raul Lopez
        idle();
        assertEquals("Jane Smith", text(employees.getChildAt(0), R.id.lblName));
        assertEquals("Raul Lopez", text(employees.getChildAt(2), R.id.lblName));
        crews.setSelection(0);
        idle();
        // Back on crew 0, Tom's row is rebuilt and shows the 3 typed before the switch.
        assertEquals("3.0", text(employees.getChildAt(2), R.id.txtHours));
        hours(add, 1, "4"); // a new row for the same employee
        // The round trip is repeated after typing 4, so the value kept for Tom must now be the
        // newer one.
        crews.setSelection(1);
        idle();
        crews.setSelection(0);
        idle();
        assertEquals("Tom Baker", text(employees.getChildAt(2), R.id.lblName));
        assertEquals("4.0", text(employees.getChildAt(2), R.id.txtHours));
    }
}
