/*
 * Checks the Inbox, Recents and Error log lists after a synced session against the server that
 * TestEnv runs. The parallel arrays `SCREENS`, `EXTRAS` and `ICONS` are indexed by the item type
 * code, so `tapOpens` can check which screen a row opens and with which id extra. Each list test
 * builds row views straight from the adapter and compares them with the items, then taps rows and
 * reads the started intent from the activity's shadow. The error test first forges a token so that
 * sync fails and leaves errors to list, send, open and clear.
 */
package com.pelnetix.View.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnetix.Model.ErrorMessage;
import com.pelnetix.Model.Interfaces.IDbDataAccess;
import com.pelnetix.Presentation.InboxPresenter;
import com.pelnetix.TestEnv;
import com.pelnetix.View.Activities.Case.CaseMainActivity;
import com.pelnetix.View.Activities.Inspection.InspectionMainActivity;
import com.pelnetix.View.Activities.Request.RequestMainActivity;
import com.pelnetix.View.Activities.WorkOrder.WorkOrderMainActivity;
import com.pelnetix.android2014.R;
import com.pelnetix.core.RecentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** Jobs 6, 9 and 10: the Inbox, Recents and Error log lists after a sync with the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InboxListsTest {
    /** The screen each item type opens, by InboxPresenter type code (INSP, WO, SR, CASE). */
    private static final Class<?>[] SCREENS = {InspectionMainActivity.class, WorkOrderMainActivity.class,
            RequestMainActivity.class, CaseMainActivity.class};
    /**
     * These are the extra keys each screen reads its id from, at the same index as `SCREENS`.
     */
    private static final String[] EXTRAS = {"inspId", "WOID", "SRID", "CAOBJECTID"};
    /**
     * These are the row icons by type index, and cases show the permit drawable.
     */
    private static final int[] ICONS = {R.drawable.inspection, R.drawable.work_order, R.drawable.request, R.drawable.permit};

    @After
    public void stop() {
        TestEnv.stopServer();
    }

    /** Taps the row and checks that the screen of that type opened with that item's id. */
    private static void tapOpens(Activity act, ListView list, int position, int type, String id) {
        // No row view is passed, so the check rests on the position alone.
        list.performItemClick(null, position, 0);
        Intent opened = shadowOf(act).getNextStartedActivity();
        assertEquals(SCREENS[type].getName(), opened.getComponent().getClassName());
        // `String.valueOf` lets an int or string extra compare as text with the item's
        // `ActivityId`.
        assertEquals(id, String.valueOf(opened.getExtras().get(EXTRAS[type])));
    }

    @Test
    public void inboxListsTheSyncedOpenWorkAndOpensEachKind() throws Exception {
        TestEnv.syncedSession();
        IDbDataAccess db = TestEnv.resolver().DbDataAccess();
        InboxActivity act = Robolectric.buildActivity(InboxActivity.class).setup().get();
        ListView list = (ListView) act.findViewById(R.id.lstInbox);
        // The row count must equal the sum of the open inspections, work orders, requests and
        // cases stored by the sync.
        assertEquals(db.GetInspections().size() + db.GetWorkOrders().size() + db.GetRequests().size() + db.GetCases().size(),
                list.getAdapter().getCount());

        // Only the first row of each type is checked and tapped, so there are at most four taps;
        // the final assert requires all four types to appear.
        boolean[] seen = new boolean[4];
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            InboxPresenter.InboxItem item = (InboxPresenter.InboxItem) list.getAdapter().getItem(i);
            if (seen[item.Type]) continue;
            seen[item.Type] = true;
            // A null `convertView` makes the adapter build a fresh row, independent of what is on
            // screen.
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(ICONS[item.Type], shadowOf(((ImageView) row.findViewById(R.id.imgInboxIcon)).getDrawable()).getCreatedFromResId());
            assertEquals(item.Title, ((TextView) row.findViewById(R.id.lblTitle)).getText().toString());
            assertEquals(item.Description, ((TextView) row.findViewById(R.id.lblDescription)).getText().toString());
            // The date is the item's `SortDate` formatted with the `date_short` pattern.
            assertEquals(DateFormat.format(act.getString(R.string.date_short), item.SortDate).toString(),
                    ((TextView) row.findViewById(R.id.lblDate)).getText().toString());
            tapOpens(act, list, i, item.Type, item.ActivityId);
        }
        assertTrue(seen[0] && seen[1] && seen[2] && seen[3]);
    }

    @Test
    public void recentsListsTheRecentActivityAndOpensIt() throws Exception {
        TestEnv.syncedSession();
        RecentsActivity act = Robolectric.buildActivity(RecentsActivity.class).setup().get();
        ListView list = (ListView) act.findViewById(R.id.lstInbox);
        ArrayList<RecentActivity> recents = TestEnv.resolver().DbDataAccess().GetRecentActivity(10);
        // The synced session has four recent entries, so the limit of 10 does not cut them.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals(recents.size(), list.getAdapter().getCount());
        for (int i = 0; i < recents.size(); i++) {
            RecentActivity item = (RecentActivity) list.getAdapter().getItem(i);
            View row = list.getAdapter().getView(i, null, list);
            // A row reads as the description, then " #", then the display id.
            assertEquals(item.Description + " #" + item.DisplayId,
                    ((TextView) row.findViewById(R.id.lblDescription)).getText().toString());
            // Maps the kind text to the same index as `SCREENS`; an unknown kind gives -1, and the
            // array lookup then throws.
            int type = Arrays.asList("INSPECTION", "WORKORDER", "REQUEST", "CASE").indexOf(item.Kind);
            assertEquals(ICONS[type], shadowOf(((ImageView) row.findViewById(R.id.imgRecentIcon)).getDrawable()).getCreatedFromResId());
            tapOpens(act, list, i, type, item.ActivityId);
        }
    }

    @Test
    public void errorLogListsSyncErrorsEmailsThemOpensOneAndClears() throws Exception {
        TestEnv.syncedSession();
        // The server refuses the forged token, so the sync below returns errors.
        ItemScreens.forgeToken();
        ArrayList<ErrorMessage> errors = TestEnv.sync();
        assertFalse(errors.isEmpty());

        ErrorLogActivity act = Robolectric.buildActivity(ErrorLogActivity.class).setup().get();
        ListView list = (ListView) act.findViewById(R.id.lstErrors);
        assertEquals(errors.size(), list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(errors.get(0).Message, ((TextView) row.findViewById(R.id.lblDescription)).getText().toString());

        // Send builds an `ACTION_SEND` mail whose text includes each error's response message.
        shadowOf(act).clickMenuItem(R.id.menu_send);
        Intent mail = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Response Message: " + errors.get(0).Message));

        list.performItemClick(null, 0, 0);
        Intent detail = shadowOf(act).getNextStartedActivity();
        assertEquals(ErrorDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Building the detail screen from the captured intent shows that error's message and
        // request kind.
        ErrorDetailActivity shown = Robolectric.buildActivity(ErrorDetailActivity.class, detail).setup().get();
        assertEquals(errors.get(0).Message, ((TextView) shown.findViewById(R.id.txtMessage)).getText().toString());
        assertEquals(errors.get(0).RequestKind, ((TextView) shown.findViewById(R.id.txtMethod)).getText().toString());

        // Clear empties both the list and the stored error messages.
        shadowOf(act).clickMenuItem(R.id.menu_clear);
        assertEquals(0, list.getAdapter().getCount());
        assertTrue(TestEnv.resolver().DbDataAccess().GetErrorMessages().isEmpty());
    }
}
