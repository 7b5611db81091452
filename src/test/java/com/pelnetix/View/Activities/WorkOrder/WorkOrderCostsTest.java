package com.pelnetix.View.Activities.WorkOrder;

import static com.pelnetix.View.Activities.ItemScreens.findFirst;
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
import org.robolectric.RobolectricTestRunner;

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
        ListView list = (ListView) section(wo, 5).findViewById(R.id.lstItems);
        assertEquals(1, list.getCount());
        shadowOf(wo).clickMenuItem(R.id.menu_add);
        MaterialAddActivity add = started(wo);
        LinearLayout rows = (LinearLayout) add.findViewById(R.id.materialPlaceholder);
        assertEquals("Cold patch asphalt", text(rows.getChildAt(0), R.id.lblDescription));
        ((EditText) rows.getChildAt(2).findViewById(R.id.txtUnits)).setText("4");
        add.getActionBar().getCustomView().findViewById(R.id.actionbar_done).performClick();
        finish(wo, add);

        assertEquals(2, list.getCount());
        assertEquals("8 in PVC pipe", text(list.getAdapter().getView(1, null, list), R.id.lblDescription));
        deleteRow(list, 0); // the line the server sent
        assertEquals(1, list.getCount());
        assertTrue(TestEnv.sync().isEmpty());
        assertNull(findFirst("materialCosts", "MaterialCostId", "701"));
        JsonObject added = line("materialCosts", "WorkOrderId", "1001", "8 in PVC pipe");
        assertEquals(4.0, added.get("UnitsRequired").getAsDouble(), 0);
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
        LinearLayout backhoe = (LinearLayout) rows.getChildAt(2); // its fields get generated ids
        ((EditText) backhoe.getChildAt(1)).setText("1");
        ((EditText) backhoe.getChildAt(2)).setText("3");
        ((Spinner) add.findViewById(R.id.spnAccount)).setSelection(AdapterView.INVALID_POSITION);
        add.getActionBar().getCustomView().findViewById(R.id.actionbar_done).performClick();
        finish(wo, add);

        assertEquals(2, list.getCount());
        assertEquals("1.0 units, 3.0 hours", text(list.getAdapter().getView(1, null, list), R.id.lblUnitsHours));
        deleteRow(list, 0); // the line the server sent
        assertTrue(TestEnv.sync().isEmpty());
        assertNull(findFirst("equipmentCosts", "EquipmentCostId", "801"));
        JsonObject added = line("equipmentCosts", "WorkOrderId", "1001", "Backhoe");
        assertEquals(3.0, added.get("HoursRequired").getAsDouble(), 0);
        assertEquals("", added.get("AcctNum").getAsString());
    }
}
