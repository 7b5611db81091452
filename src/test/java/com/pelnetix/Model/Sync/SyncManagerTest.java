/*
 * Drives SyncManager end to end against the local server. A first sync must fill every local
 * table, and the next one must send local edits and leave the request queue empty. Two case-task
 * sync steps are also run on their own. Token and connection failures must come back as error
 * messages. The @After stop frees the server's port even when a test fails.
 */
package com.pelnetix.Model.Sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelnetix.Model.ErrorMessage;
import com.pelnetix.Model.Interfaces.IDbDataAccess;
import com.pelnetix.TestEnv;
import com.pelnetix.View.Activities.ItemScreens;
import com.pelnetix.core.WorkOrderLaborCost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class SyncManagerTest {

    @After
    public void stop() {
        TestEnv.stopServer();
    }

    @Test
    public void syncBringsAssignedWorkAndSendsQueuedChanges() throws Exception {
        TestEnv.syncedSession();
        IDbDataAccess db = TestEnv.resolver().DbDataAccess();
        // After the first sync, each kind of assigned data must be present locally: work orders
        // with their tasks, entities, labor and attachments, requests, inspections with questions,
        // cases with tasks, and crews.
        assertTrue(db.GetWorkOrders().size() >= 2);
        assertFalse(db.GetTasksForWorkOrder("1001").isEmpty());
        assertFalse(db.GetEntitiesForWorkOrder("1001").isEmpty());
        assertTrue(db.GetRequests().size() >= 2);
        assertFalse(db.GetQuestionVMsForInspections(db.GetInspections().get(0).InspectionId).isEmpty());
        assertFalse(db.GetCaseTasksForCase(db.GetCases().get(0).CaObjectId).isEmpty());
        assertFalse(db.GetAllCrews().isEmpty());
        assertFalse(db.GetLaborForWorkOrder("1001").isEmpty());
        assertFalse(db.GetCWAttachmentsForActivity("1001", "WO").isEmpty());

        // These two local edits, a comment and a labor row, are what the next sync has to send.
        db.AddWorkOrderComment("1001", "Cold mix ran out", true);
        WorkOrderLaborCost labor = new WorkOrderLaborCost();
        // The labor row starts with a temporary id, and after the sync the stored row must carry a
        // positive id.
        labor.LaborCostId = db.GetNextTempId();
        labor.WorkOrderId = "1001";
        labor.LaborSid = 101;
        labor.LaborName = "Jane Smith";
        labor.Hours = BigDecimal.valueOf(2.5);
        labor.Description = "Patching";
        labor.StartDate = new Date();
        labor.FinishDate = new Date();
        db.AddWorkOrderLaborCost(labor, true, true, false, false, false, false, false, false, false);

        // The sync must report no errors and empty the queue, and the refreshed data must still
        // hold both the comment and the labor row.
        assertTrue(TestEnv.sync().isEmpty());
        assertTrue(db.GetQueuedWebServiceRequests().isEmpty());
        assertTrue(db.GetWorkOrder("1001").Comments.contains("Cold mix ran out"));
        boolean found = false;
        for (WorkOrderLaborCost l : db.GetLaborForWorkOrder("1001")) {
            if ("Patching".equals(l.Description)) {
                found = true;
                assertTrue(l.LaborCostId > 0);
            }
        }
        assertTrue(found);
    }

    @Test
    public void caseTaskStepsReportTheirSuccess() throws Exception {
        TestEnv.syncedSession();
        IDbDataAccess db = TestEnv.resolver().DbDataAccess();
        // A SyncData holding one real case task id, so the two steps can run without the rest of
        // the sync.
        SyncData data = new SyncData();
        data.caTaskIdList.add(db.GetCaseTasksForCase(db.GetCases().get(0).CaObjectId).get(0).CaTaskId);
        // Run returns true on success, and NO_PROGRESS ignores every progress call.
        assertTrue(new GetCaseTaskRelatedSyncTask(TestEnv.resolver().Logger(), TestEnv.resolver().Services(), db, data).Run(TestEnv.NO_PROGRESS));
        assertTrue(new GetCaseTaskCorrectionsSyncTask(TestEnv.resolver().Logger(), TestEnv.resolver().Services(), db, data).Run(TestEnv.NO_PROGRESS));
    }

    @Test
    public void refusedTokenAndDownServerEndInLoggedErrors() throws Exception {
        TestEnv.syncedSession();
        // The same session is synced twice: first after forgeToken, then with the server stopped.
        // Each sync must return errors.
        ItemScreens.forgeToken();
        ArrayList<ErrorMessage> errors = TestEnv.sync();
        assertFalse(errors.isEmpty());
        assertEquals(2, errors.get(0).Status);

        TestEnv.stopServer();
        errors = TestEnv.sync();
        assertFalse(errors.isEmpty());
        // The asserted status values keep the two kinds of failure apart.
        assertEquals(-1, errors.get(0).Status);
        // Besides being returned, the errors must also be stored in the database's error messages.
        assertFalse(TestEnv.resolver().DbDataAccess().GetErrorMessages().isEmpty());
    }
}
