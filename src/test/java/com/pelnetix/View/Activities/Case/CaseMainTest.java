/*
 * Opens the case screen from the intent that Navigator builds and checks its header fields and
 * task rows against seeded case 4001. It then follows a task row into the task screen and changes
 * that task's result in the database. It simulates the return from the task screen, so the case
 * screen must reload its rows. The last check compares the navigation URI.
 */
package com.pelnetix.View.Activities.Case;

import static com.pelnetix.View.Activities.ItemScreens.navigate;
import static com.pelnetix.View.Activities.ItemScreens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import com.pelnetix.Presentation.Navigator;
import com.pelnetix.TestEnv;
import com.pelnetix.android2014.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CaseMainTest {

    @After
    public void stop() {
        TestEnv.stopServer();
    }

    @Test
    public void caseShowsDetailsAndTasksOpensATaskRefreshesAndNavigates() throws Exception {
        TestEnv.syncedSession();
        // The intent the Inbox starts, made by the app's Navigator.
        Activity inbox = Robolectric.buildActivity(Activity.class).setup().get();
        new Navigator(inbox).CaseDetail(4001);
        // The next started intent on the plain activity is the one CaseDetail built, so the case
        // screen gets exactly the extras the app sends.
        Intent open = shadowOf(inbox).getNextStartedActivity();
        CaseMainActivity a = Robolectric.buildActivity(CaseMainActivity.class, open).setup().get();

        assertEquals("BLD-14-0001 Fence permit", text(a.getWindow().getDecorView(), R.id.txtTitle));
        assertEquals("Building permit", text(a.getWindow().getDecorView(), R.id.txtCaseTypeDesc));
        assertEquals("2200 Walnut St", text(a.getWindow().getDecorView(), R.id.txtLocation));
        LinearLayout tasks = (LinearLayout) a.findViewById(R.id.tasksPlaceHolder);
        assertEquals(3, tasks.getChildCount()); // two tasks and a divider
        View footing = tasks.getChildAt(0);
        assertEquals("FOOTING", text(footing, R.id.txtTaskCode));
        // A task with no result shows the no-result message and hides the result field.
        assertEquals(View.VISIBLE, footing.findViewById(R.id.txtNoResultMessage).getVisibility());
        assertEquals(View.GONE, footing.findViewById(R.id.txtResult).getVisibility());

        footing.performClick();
        Intent task = shadowOf(a).getNextStartedActivity();
        // The click must start the task screen with that task's id as its extra.
        assertEquals(CaseTaskMainActivity.class.getName(), task.getComponent().getClassName());
        assertEquals(4101L, task.getLongExtra(CaseTaskMainActivity.EXTRA_CATASKID, -1));

        // The task got its result meanwhile; coming back reloads the rows.
        TestEnv.resolver().DbDataAccess().UpdateCaseTask(4101L, "PASS", true);
        // Even a cancelled result must make the screen reload its rows.
        shadowOf(a).receiveResult(task, Activity.RESULT_CANCELED, null);
        // The row is fetched again after the reload, since the rows may have been rebuilt.
        footing = tasks.getChildAt(0);
        assertEquals("PASS", text(footing, R.id.txtResult));
        assertEquals(View.GONE, footing.findViewById(R.id.txtNoResultMessage).getVisibility());

        // A google.navigation query holding the case's coordinates as latitude,longitude. navigate
        // must yield exactly this URI.
        String expected = "google.navigation:q=40.024,-105.2725";
        assertEquals(Uri.parse(expected), navigate(a, expected));
    }
}
