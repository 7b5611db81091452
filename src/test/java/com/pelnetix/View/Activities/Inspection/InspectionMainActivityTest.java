/*
 * Checks the inspection screen's questions section, navigation and an empty file-chooser result,
 * with the server that TestEnv runs. `open` starts the screen for an inspection id, and `answers`
 * and `inInbox` read the results after `TestEnv.sync()` from the server's answer records and from
 * the local inbox. The tests change answers through the question views, save through the menu,
 * sync, and then check what the server holds and whether the inspection stays in the inbox.
 */
package com.pelnetix.View.Activities.Inspection;

import static com.pelnetix.View.Activities.ItemScreens.find;
import static com.pelnetix.View.Activities.ItemScreens.idle;
import static com.pelnetix.View.Activities.ItemScreens.section;
import static com.pelnetix.View.Activities.ItemScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Switch;

import com.google.gson.JsonObject;
import com.pelnetix.Model.Inspection;
import com.pelnetix.TestEnv;
import com.pelnetix.View.Activities.ItemScreens;
import com.pelnetix.android2014.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class InspectionMainActivityTest {

    @After
    public void stop() {
        TestEnv.stopServer();
    }

    /**
     * Builds and resumes the screen for the inspection id and drains posted work.
     */
    static InspectionMainActivity open(int inspId) {
        Intent i = new Intent().putExtra(InspectionMainActivity.EXTRA_INSP_ID, inspId);
        InspectionMainActivity a = Robolectric.buildActivity(InspectionMainActivity.class, i).setup().get();
        idle();
        return a;
    }

    /** The stand-in's answers of an inspection, by question id. */
    static Map<Integer, String> answers(int inspId) {
        // A later record for the same question overwrites an earlier one in the map.
        Map<Integer, String> m = new HashMap<Integer, String>();
        for (JsonObject o : find("answers", "InspectionId", inspId)) m.put(o.get("QuestionId").getAsInt(), o.get("AnswerValue").getAsString());
        return m;
    }

    /**
     * The inbox holds only inspections still open, so false means the completion was stored.
     */
    static boolean inInbox(int inspId) {
        for (Inspection i : TestEnv.resolver().WorkActivityManager().GetInspectionsForInbox()) if (i.InspectionId == inspId) return true;
        return false;
    }

    @Test
    public void questionsShowByTypeAndAnswersAndCompletionReachTheServer() throws Exception {
        TestEnv.syncedSession();
        InspectionMainActivity a = open(3001);
        View v = section(a, 0);
        assertEquals("Hydrant inspection #3001", text(v, R.id.txtTitle));
        assertEquals("Hydrant H-17, Spruce St", text(v, R.id.txtLocation));
        LinearLayout qa = (LinearLayout) v.findViewById(R.id.pnlQuestionAnswers);
        assertEquals(11, qa.getChildCount()); // rows of four questions and three dividers
        assertEquals("Overall condition", text(qa.getChildAt(0), R.id.title));
        assertEquals("Good", text(qa.getChildAt(1), R.id.txtAnswer));
        assertTrue(((RadioButton) qa.getChildAt(1).findViewById(R.id.rdoAnswer)).isChecked());
        assertEquals("Flushed", text(qa.getChildAt(4), R.id.txtAnswer));
        assertTrue(((CheckBox) qa.getChildAt(4).findViewById(R.id.chkAnswer)).isChecked());
        assertEquals("Notes", text(qa.getChildAt(6), R.id.title));
        Button date = (Button) qa.getChildAt(10).findViewById(R.id.button);
        assertEquals(a.getString(R.string.hint_date), date.getText().toString());

        // Choosing the second option unchecks the first, as the options are exclusive.
        qa.getChildAt(2).performClick();
        assertFalse(((RadioButton) qa.getChildAt(1).findViewById(R.id.rdoAnswer)).isChecked());
        ((EditText) qa.getChildAt(7).findViewById(R.id.txtAnswer)).setText("Cap replaced");
        date.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // `updateDate` takes a zero-based month, so 5 is the sixth month, which the button and the
        // server answer show as 06.
        picker.getDatePicker().updateDate(2014, 5, 20);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("06/20/2014", date.getText().toString());
        ((Switch) v.findViewById(R.id.swcComplete)).performClick();
        shadowOf(a).clickMenuItem(R.id.menu_save);

        assertTrue(TestEnv.sync().isEmpty());
        // Completing gives the inspection a date other than the empty default.
        assertNotEquals("0001-01-01T00:00:00", find("inspections", "InspectionId", 3001).get(0).get("InspDate").getAsString());
        Map<Integer, String> ans = answers(3001);
        // Question 41 holds the option chosen, 42 the checkbox, 43 the text and 44 the date.
        assertEquals("Poor", ans.get(41));
        assertEquals("CHECKED", ans.get(42));
        assertEquals("Cap replaced", ans.get(43));
        assertTrue(ans.get(44).startsWith("2014-06-20"));
        assertFalse(inInbox(3001));
    }

    @Test
    public void requiredQuestionLeftEmptyIsSavedWithoutAnAnswer() throws Exception {
        TestEnv.syncedSession();
        InspectionMainActivity a = open(3002);
        LinearLayout qa = (LinearLayout) section(a, 0).findViewById(R.id.pnlQuestionAnswers);
        // Only the checkbox is touched, and question 41 is left unanswered.
        qa.getChildAt(4).performClick();
        shadowOf(a).clickMenuItem(R.id.menu_save);

        assertTrue(TestEnv.sync().isEmpty());
        Map<Integer, String> ans = answers(3002);
        // No answer record is sent for question 41, while the checkbox answer still is.
        assertFalse(ans.containsKey(41));
        assertEquals("CHECKED", ans.get(42));
        assertTrue(inInbox(3002));
        // Reopening shows that the checkbox answer was kept locally.
        qa = (LinearLayout) section(open(3002), 0).findViewById(R.id.pnlQuestionAnswers);
        assertTrue(((CheckBox) qa.getChildAt(4).findViewById(R.id.chkAnswer)).isChecked());
    }

    @Test
    public void navigateSendsTheInspectionPointToTurnByTurnNavigation() throws Exception {
        TestEnv.syncedSession();
        InspectionMainActivity a = open(3001);
        section(a, 0);
        // The navigate helper registers a handler for this URI only, so the started intent must
        // carry exactly this point.
        String expected = "google.navigation:q=40.0225,-105.277";
        assertEquals(expected, ItemScreens.navigate(a, expected).toString());
    }

    @Test
    public void fileChooserResultWithoutAUriAddsNothing() throws Exception {
        TestEnv.syncedSession();
        InspectionMainActivity a = open(3001);
        ListView list = (ListView) section(a, 1).findViewById(R.id.lstAttachments);
        idle();
        int count = list.getAdapter().getCount();
        // Request code 3 with a cancelled result and an intent without data must leave the list
        // unchanged.
        shadowOf(a).callOnActivityResult(3, Activity.RESULT_CANCELED, new Intent());
        idle();
        assertEquals(count, list.getAdapter().getCount());
    }
}
