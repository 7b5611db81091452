/*
 * Drives the case task screen the way a user would. It picks a result and a correction status from
 * list dialogs, types a correction comment and saves. It then adds a comment, deletes the older
 * one through multi-select and syncs. The checks follow the data from the screen to the local
 * database and on to the server's state. Helpers pick dialog items, read comment text from the
 * list adapter and list the open inbox cases.
 */
package com.pelnetix.View.Activities.Case;

import static com.pelnetix.View.Activities.ItemScreens.addComment;
import static com.pelnetix.View.Activities.ItemScreens.findFirst;
import static com.pelnetix.View.Activities.ItemScreens.idle;
import static com.pelnetix.View.Activities.ItemScreens.section;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelnetix.Model.Interfaces.IWorkActivityManager;
import com.pelnetix.Presentation.Navigator;
import com.pelnetix.TestEnv;
import com.pelnetix.android2014.R;
import com.pelnetix.core.CaObjectItem;
import com.pelnetix.core.CaTaskCommentsItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CaseTaskMainTest {

    @After
    public void stop() {
        TestEnv.stopServer();
    }

    /** Clicks a view that opens a list dialog and picks one of its items; returns the items shown. */
    static CharSequence[] pick(View opener, int item) {
        // The click opens the dialog, and idle lets pending UI work run before the latest dialog
        // is looked up.
        opener.performClick();
        idle();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] items = shadowOf(d).getItems();
        // The items are read before clicking, since the click applies the choice.
        shadowOf(d).clickOnItem(item);
        return items;
    }

    static String comment(ListView list, int position) {
        // The adapter's items must be CaTaskCommentsItem, or the cast throws.
        return ((CaTaskCommentsItem) list.getAdapter().getItem(position)).Commenttext;
    }

    static ArrayList<Long> openCases() {
        // A fresh resolver on each call, so each list reflects the database at that moment.
        IWorkActivityManager wam = TestEnv.resolver().WorkActivityManager();
        ArrayList<Long> ids = new ArrayList<Long>();
        for (CaObjectItem c : wam.GetCasesForInbox()) ids.add(c.CaObjectId);
        return ids;
    }

    @Test
    public void resultCorrectionAndCommentsAreSavedAndTheNextSyncSendsThem() throws Exception {
        TestEnv.syncedSession();
        Activity caseScreen = Robolectric.buildActivity(Activity.class).setup().get();
        new Navigator(caseScreen).CaseTaskDetail(4103L);
        CaseTaskMainActivity a = Robolectric.buildActivity(CaseTaskMainActivity.class,
                shadowOf(caseScreen).getNextStartedActivity()).setup().get();
        View v = section(a, 0);
        // A RoboMenu filled by the activity lets the test read the save item's enabled state as
        // the edits go on.
        Menu menu = new RoboMenu(a);
        a.onCreateOptionsMenu(menu);
        // Save stays disabled until something is changed.
        assertFalse(menu.findItem(R.id.menu_save).isEnabled());
        assertEquals("FRAMING", ((TextView) v.findViewById(R.id.txtTitle)).getText().toString());

        TextView btnResult = (TextView) v.findViewById(R.id.btnResult);
        // The result list offers PASS and FAIL in that order; index 0 picks PASS, and the button
        // then shows it.
        assertArrayEquals(new CharSequence[]{"PASS", "FAIL"}, pick(btnResult, 0));
        assertEquals("PASS", btnResult.getText().toString());

        View row = ((LinearLayout) v.findViewById(R.id.pnlCorrections)).getChildAt(0);
        TextView btnStatus = (TextView) row.findViewById(R.id.btnStatus);
        assertEquals("OPEN", btnStatus.getText().toString());
        // Index 1 picks CORRECTED for the first correction row.
        assertArrayEquals(new CharSequence[]{"OPEN", "CORRECTED"}, pick(btnStatus, 1));
        assertEquals("CORRECTED", btnStatus.getText().toString());
        // The comment editor is opened before text is typed into it.
        row.findViewById(R.id.btnShowComments).performClick();
        ((EditText) row.findViewById(R.id.edtComments)).setText("Hangers added");

        assertTrue(menu.findItem(R.id.menu_save).isEnabled());
        // Saving disables save again, hides the result picker and shows the chosen result as fixed
        // text.
        shadowOf(a).clickMenuItem(R.id.menu_save);
        assertFalse(menu.findItem(R.id.menu_save).isEnabled());
        assertEquals(View.GONE, btnResult.getVisibility());
        assertEquals("PASS", ((TextView) v.findViewById(R.id.txtResult)).getText().toString());
        // A case leaves the open cases once every task has a result: 4002 has one task, 4001 two without.
        assertEquals(1, openCases().size());
        assertEquals(4001L, (long) openCases().get(0));

        ListView list = (ListView) section(a, 1).findViewById(R.id.lstItems);
        // One existing comment before the new one is added.
        assertEquals(1, list.getAdapter().getCount());
        addComment(a, "Hangers in place");
        assertEquals("Hangers in place", comment(list, 0)); // newest first
        assertEquals("Owner will be on site.", comment(list, 1));

        // Long press starts the multi-select; the action mode's delete removes the checked ones.
        list.setItemChecked(1, true);
        // The list's private action mode and its callback are read by reflection, and the delete
        // item is invoked on them directly instead of through a long press and a menu tap.
        ActionMode mode = ReflectionHelpers.getField(list, "mChoiceActionMode");
        AbsListView.MultiChoiceModeListener modeCallback = ReflectionHelpers.getField(list, "mMultiChoiceModeCallback");
        modeCallback.onActionItemClicked(mode, mode.getMenu().findItem(R.id.menu_delete));
        // Only the checked older comment is removed, and the new one stays.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Hangers in place", comment(list, 0));

        // The sync must succeed and carry each change into the server's state.
        assertTrue(TestEnv.sync().isEmpty());
        assertEquals("PASS", findFirst("caseTasks", "CaTaskId", 4103).get("ResultCode").getAsString());
        JsonObject corr = findFirst("caseCorrections", "CaCorrectionsId", 4402);
        // The correction must reach the server with the picked status and the typed comment.
        assertEquals(2, corr.get("CorrStatusId").getAsInt());
        assertEquals("Hangers added", corr.get("CommentText").getAsString());
        // After the delete, no comment with id 4302 remains on the server.
        assertNull(findFirst("caseComments", "CaTaskCommentId", 4302));
        boolean added = false;
        // The new comment got its id on the server, so it is found by its text.
        for (JsonElement e : TestEnv.server.state().getAsJsonArray("caseComments"))
            added |= e.getAsJsonObject().get("Commenttext").getAsString().equals("Hangers in place");
        assertTrue(added);
        // Once the results are synced, case 4002 stays out of the open cases.
        assertFalse(openCases().contains(4002L));
    }
}
