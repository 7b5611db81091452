/*
 * Tests the material and equipment cost sections of work order 1001 (sections 5 and 6) and their
 * add screens. The cases cover adding a line, deleting the line the server sent, keeping typed
 * values when the crew picker changes and comes back, and a checked row surviving recreation. The
 * helpers open, started, finish, deleteRow and line come from the labor and main work order tests,
 * while otherCrewAndBack and field are defined here. Each saving test requires an empty sync
 * result before it looks up server records.
 */
package com.pelnetix.View.Activities.WorkOrder;

import static com.pelnetix.View.Activities.ItemScreens.findFirst;
import static com.pelnetix.View.Activities.ItemScreens.idle;
import static com.pelnetix.View.Activities.ItemScreens.section;
import static com.pelnetix.View.Activities.ItemScreens.text;
import static com.pelnetix.View.Activities.WorkOrder.WorkOrderLaborTest.deleteRow;
import static com.pelnetix.View.Activities.WorkOrder.WorkOrderLaborTest.finish;
import static com.pelnetix.View.Activities.WorkOrder.WorkOrderLaborTest.line;
import static com.pelnetix.View.Activities.WorkOrder.WorkOrderLaborTest.started;
import static com.pelnetix.View.Activities.WorkOrder.WorkOrderMainTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ActionMode;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.pelnetix.TestEnv;
import com.pelnetix.android2014.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WorkOrderCostsTest {

    @After
    public void stop() {
        TestEnv.stopServer();
    }

    @Test
    public void materialAddedShowsInTheListAndAServerLineIsDeleted() throws Exception {
        TestEnv.syncedSession();
        WorkOrderMainActivity wo = open("1001");
        // Starts with the single material line sent by the server.
        ListView list = (ListView) section(wo, 5).findViewById(R.id.lstItems);
        assertEquals(1, list.getCount());
        shadowOf(wo).clickMenuItem(R.id.menu_add);
        MaterialAddActivity add = started(wo);
        // Item rows sit at even child indexes (0, 2, and so on), which is why the second material
        // is child 2.
        LinearLayout rows = (LinearLayout) add.findViewById(R.id.materialPlaceholder);
        assertEquals("Cold patch asphalt", text(rows.getChildAt(0), R.id.lblDescription));
        ((EditText) rows.getChildAt(2).findViewById(R.id.txtUnits)).setText("4");
        // Done lives in the action bar's custom view and saves the add screen.
        add.getActionBar().getCustomView().findViewById(R.id.actionbar_done).performClick();
        finish(wo, add);

        assertEquals(2, list.getCount());
        // The new line is appended after the server's line, at position 1.
        assertEquals("8 in PVC pipe", text(list.getAdapter().getView(1, null, list), R.id.lblDescription));
        deleteRow(list, 0); // the line the server sent
        assertEquals(1, list.getCount());
        assertTrue(TestEnv.sync().isEmpty());
        assertNull(findFirst("materialCosts", "MaterialCostId", "701"));
        JsonObject added = line("materialCosts", "WorkOrderId", "1001", "8 in PVC pipe");
        assertEquals(4.0, added.get("UnitsRequired").getAsDouble(), 0);
        // The account spinner was never touched, yet the saved line carries this account number.
        assertEquals("100-4500", added.get("AcctNum").getAsString());
    }

    /** With no account selected the equipment line is still saved, with an empty account as Material has. */
    @Test
    public void equipmentAddedWithoutAnAccountShowsInTheListAndAServerLineIsDeleted() throws Exception {
        TestEnv.syncedSession();
        WorkOrderMainActivity wo = open("1001");
        ListView list = (ListView) section(wo, 6).findViewById(R.id.lstItems);
        assertEquals(1, list.getCount());
        shadowOf(wo).clickMenuItem(R.id.menu_add);
        EquipmentAddActivity add = started(wo);
        LinearLayout rows = (LinearLayout) add.findViewById(R.id.equipmentPlaceholder);
        assertEquals("Backhoe", text(rows.getChildAt(2), R.id.lblDescription));
        // Child 1 takes the units and child 2 the hours, as the "1.0 units, 3.0 hours" label below
        // confirms.
        LinearLayout backhoe = (LinearLayout) rows.getChildAt(2); // its fields get generated ids
        ((EditText) backhoe.getChildAt(1)).setText("1");
        ((EditText) backhoe.getChildAt(2)).setText("3");
        ((Spinner) add.findViewById(R.id.spnAccount)).setSelection(AdapterView.INVALID_POSITION);
        // The account was cleared with INVALID_POSITION, so the saved line must have an empty
        // AcctNum rather than be dropped.
        add.getActionBar().getCustomView().findViewById(R.id.actionbar_done).performClick();
        finish(wo, add);

        assertEquals(2, list.getCount());
        // Units and hours are shown as doubles, so the typed "1" is displayed as "1.0".
        assertEquals("1.0 units, 3.0 hours", text(list.getAdapter().getView(1, null, list), R.id.lblUnitsHours));
        deleteRow(list, 0); // the line the server sent
        assertTrue(TestEnv.sync().isEmpty());
        assertNull(findFirst("equipmentCosts", "EquipmentCostId", "801"));
        JsonObject added = line("equipmentCosts", "WorkOrderId", "1001", "Backhoe");
        assertEquals(3.0, added.get("HoursRequired").getAsDouble(), 0);
        assertEquals("", added.get("AcctNum").getAsString());
    }

    /** Picks the Water Crew and then the Street Crew again, so the rows are rebuilt from the saved items. */
    static LinearLayout otherCrewAndBack(Activity add, int placeholder) {
        Spinner crews = (Spinner) add.findViewById(R.id.spnCrew);
        // An idle after each change lets queued work from the selection run before the next step.
        crews.setSelection(1);
        idle();
        crews.setSelection(0);
        idle();
        // The placeholder is looked up again after the switch, and callers reassign their rows
        // variable from the result.
        return (LinearLayout) add.findViewById(placeholder);
    }

    static EditText field(LinearLayout rows, int row, int field) {
        // Row r is child r*2. For example, row 1, field 2 is child 2's third child, which holds
        // the Backhoe's hours.
        return (EditText) ((LinearLayout) rows.getChildAt(row * 2)).getChildAt(field);
    }

    /** Saved units stay with their own material when the crew is picked again, and a later edit replaces them. */
    @Test
    public void materialUnitsStayWithTheirMaterialAcrossCrews() throws Exception {
        TestEnv.syncedSession();
        WorkOrderMainActivity wo = open("1001");
        section(wo, 5);
        shadowOf(wo).clickMenuItem(R.id.menu_add);
        MaterialAddActivity add = started(wo);
        // The values are typed second row first, to show that they stay with their own material
        // rather than with the order they were entered in.
        LinearLayout rows = (LinearLayout) add.findViewById(R.id.materialPlaceholder);
        ((EditText) rows.getChildAt(2).findViewById(R.id.txtUnits)).setText("4"); // the second material first
        ((EditText) rows.getChildAt(0).findViewById(R.id.txtUnits)).setText("2");

        rows = otherCrewAndBack(add, R.id.materialPlaceholder);
        assertEquals(3, rows.getChildCount());
        assertEquals("Cold patch asphalt", text(rows.getChildAt(0), R.id.lblDescription));
        // The typed "2" comes back as "2.0", which shows the row was rebuilt from a stored number.
        assertEquals("2.0", text(rows.getChildAt(0), R.id.txtUnits));
        assertEquals("8 in PVC pipe", text(rows.getChildAt(2), R.id.lblDescription));
        ((EditText) rows.getChildAt(2).findViewById(R.id.txtUnits)).setText("5");

        rows = otherCrewAndBack(add, R.id.materialPlaceholder);
        // The later 5 has replaced the earlier 4.
        assertEquals("5.0", text(rows.getChildAt(2), R.id.txtUnits));
        add.getActionBar().getCustomView().findViewById(R.id.actionbar_done).performClick();
        finish(wo, add);
        assertTrue(TestEnv.sync().isEmpty());
        // Only the final value, 5, reaches the server.
        assertEquals(5.0, line("materialCosts", "WorkOrderId", "1001", "8 in PVC pipe").get("UnitsRequired").getAsDouble(), 0);
    }

    /** Units and hours stay with their own equipment when the crew is picked again, and later edits replace them. */
    @Test
    public void equipmentUnitsAndHoursStayWithTheirEquipmentAcrossCrews() throws Exception {
        TestEnv.syncedSession();
        WorkOrderMainActivity wo = open("1001");
        section(wo, 6);
        shadowOf(wo).clickMenuItem(R.id.menu_add);
        EquipmentAddActivity add = started(wo);
        LinearLayout rows = (LinearLayout) add.findViewById(R.id.equipmentPlaceholder);
        // Row 1 is Backhoe and row 0 is Dump truck.
        field(rows, 1, 1).setText("1"); // Backhoe first
        field(rows, 1, 2).setText("3");
        field(rows, 0, 1).setText("2");

        rows = otherCrewAndBack(add, R.id.equipmentPlaceholder);
        assertEquals(3, rows.getChildCount());
        assertEquals("Dump truck", text(rows.getChildAt(0), R.id.lblDescription));
        assertEquals("2.0", field(rows, 0, 1).getText().toString());
        assertEquals("Backhoe", text(rows.getChildAt(2), R.id.lblDescription));
        // Units are edited in one round and hours in the next; both must survive a third round.
        field(rows, 1, 1).setText("5");
        rows = otherCrewAndBack(add, R.id.equipmentPlaceholder);
        field(rows, 1, 2).setText("6");

        rows = otherCrewAndBack(add, R.id.equipmentPlaceholder);
        assertEquals("5.0", field(rows, 1, 1).getText().toString());
        assertEquals("6.0", field(rows, 1, 2).getText().toString());
    }

    /** A row checked before a rotation is still deleted when Delete is picked after it. */
    @Test
    public void materialRowCheckedBeforeARotationIsDeleted() throws Exception {
        TestEnv.syncedSession();
        Intent i = new Intent().putExtra(WorkOrderMainActivity.EXTRA_WOID, "1001");
        ActivityController<WorkOrderMainActivity> c = Robolectric.buildActivity(WorkOrderMainActivity.class, i).setup();
        idle();
        ListView list = (ListView) section(c.get(), 5).findViewById(R.id.lstItems);
        // Row 0 is checked before recreation; the checked count afterwards shows the state was
        // restored.
        list.setItemChecked(0, true);

        c.recreate();
        idle();
        list = (ListView) section(c.get(), 5).findViewById(R.id.lstItems);
        assertEquals(1, list.getCheckedItemCount());
        // Reads the list's private contextual action mode so the test can pick Delete from its
        // menu.
        ActionMode mode = ReflectionHelpers.getField(list, "mChoiceActionMode");
        mode.getMenu().performIdentifierAction(R.id.menu_delete, 0);
        idle();
        assertEquals(0, list.getCount());
        assertTrue(TestEnv.sync().isEmpty());
        assertNull(findFirst("materialCosts", "MaterialCostId", "701"));
    }
}
