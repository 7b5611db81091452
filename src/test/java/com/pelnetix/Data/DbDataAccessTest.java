/*
 * Checks the SQLite data layer directly against the Robolectric application. It covers the round
 * trip of a work order, the request queue, how deleting task attachments rewrites that queue, and
 * whether schema creation errors propagate. Each data test resets the database singleton first, so
 * it opens a fresh database for that test's application.
 */
package com.pelnetix.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.Context;
import android.database.SQLException;

import com.pelnetix.Model.CWAttachment;
import com.pelnetix.Model.WebServiceRequest;
import com.pelnetix.Model.WorkOrder;
import com.pelnetix.TestEnv;
import com.pelnetix.core.Services;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DbDataAccessTest {

    @Test
    public void schemaStoresWorkOrderAndQueuedRequest() {
        TestEnv.resetDatabase();
        Context app = RuntimeEnvironment.getApplication();
        DbDataAccess db = new DbDataAccess(app, new PreferenceData(app, null));
        WorkOrder wo = new WorkOrder();
        wo.WorkOrderId = "101";
        wo.Description = "Fix hydrant";
        wo.WOXCoordinate = -93.25;
        // Services.nullDate() must survive the write and the read unchanged, as must the negative
        // coordinate.
        wo.ActualFinishDate = Services.nullDate();
        db.AddWorkOrder(wo);
        WorkOrder back = db.GetWorkOrder("101");
        assertEquals("Fix hydrant", back.Description);
        assertEquals(-93.25, back.WOXCoordinate, 0);
        assertEquals(Services.nullDate(), back.ActualFinishDate);

        db.AddWebServiceRequest(new WebServiceRequest("ams/workOrder/addComments", "101", "{\"a\":1}"));
        db.AddWebServiceRequest(new WebServiceRequest("ams/workOrder/update", "101", "{}"));
        // Two requests for the same work order must get distinct ids, so deleting one by its id
        // leaves the other queued.
        ArrayList<WebServiceRequest> queued = db.GetQueuedWebServiceRequests();
        assertEquals(2, queued.size());
        assertFalse(queued.get(0).RequestId == queued.get(1).RequestId);
        db.DeleteWebServiceRequest(queued.get(0).RequestId);
        assertEquals(1, db.GetQueuedWebServiceRequests().size());
    }

    @Test
    public void taskAttachmentsDeleteThroughTheWorkOrderRequests() {
        TestEnv.resetDatabase();
        Context app = RuntimeEnvironment.getApplication();
        DbDataAccess db = new DbDataAccess(app, new PreferenceData(app, null));
        CWAttachment unsent = new CWAttachment();
        unsent.Id = -3;
        unsent.ActivityId = "501";
        unsent.ActivityType = CWAttachment.TYPE_WOTASK;
        unsent.LocalPath = "crack.jpg";
        // Adding with true queues exactly one request for this unsent attachment.
        db.AddCWAttachment(unsent, true);
        assertEquals(1, db.GetQueuedWebServiceRequests().size());

        // Deletes local id -3 together with 7. The single request left is the work order
        // attachment delete, so the queued add for -3 is gone, and task attachments go through the
        // work order's delete method.
        db.DeleteCWAttachments(Arrays.asList(-3, 7), CWAttachment.TYPE_WOTASK);
        ArrayList<WebServiceRequest> queued = db.GetQueuedWebServiceRequests();
        assertEquals(1, queued.size());
        assertEquals(DbDataAccess.WSR_ATTACHMENTS_DELETE_WORK_ORDER_ATTACHMENTS, queued.get(0).Method);
    }

    @Test
    public void aFailingSchemaStatementFailsTheCreation() {
        // Uses a separate database file, so the app's own database is not touched.
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication(), "schema-check.db", 1);
        // Running onCreate on a database that already holds the schema must raise the SQLException
        // rather than only log it, so catching it is the pass.
        try {
            helper.onCreate(helper.getWritableDatabase()); // its tables are there already
            fail("the failed statement was only logged");
        } catch (SQLException expected) {
        }
    }
}
