/*
 * Exercises the attachments section of the inspection and service request screens under
 * Robolectric, against the server that TestEnv starts and fills through `syncedSession()`. The
 * tests cover listing rows, downloading with progress and cancel, opening a downloaded file,
 * adding by camera and by file chooser, deleting, and uploading on sync. The static helpers tap
 * views, read attachment rows back from the local database, drive the Add dialog, list queued
 * attachment web-service calls and find rows or labelled views. Background work calls back on the
 * main looper, so the steps alternate `idle()` with `until()` or short sleeps, and the server is
 * stopped after every test.
 */
package com.pelnetix.View.Activities.Common;

import static com.pelnetix.View.Activities.ItemScreens.find;
import static com.pelnetix.View.Activities.ItemScreens.idle;
import static com.pelnetix.View.Activities.ItemScreens.section;
import static com.pelnetix.View.Activities.ItemScreens.text;
import static com.pelnetix.View.Activities.ItemScreens.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelnetix.Model.CWAttachment;
import com.pelnetix.Model.WebServiceRequest;
import com.pelnetix.TestEnv;
import com.pelnetix.View.Activities.Inspection.InspectionMainActivity;
import com.pelnetix.View.Activities.Request.RequestMainActivity;
import com.pelnetix.View.Controls.DownloadButton;
import com.pelnetix.android2014.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AttachmentsFragmentTest {

    @After
    public void stop() {
        // Runs after each test, whether it passed or failed.
        TestEnv.stopServer();
    }

    /**
     * A click is a DOWN then an UP at the same point with no move between them; both events use
     * time 0 and point (1, 1).
     */
    static void tap(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /**
     * Reads the attachment back from the local database by id and owner type, such as "INSP"; the
     * tests poll its `LocalPath` to learn whether a download has finished.
     */
    static CWAttachment stored(int id, String type) {
        return TestEnv.resolver().DbDataAccess().GetCWAttachment(id, type);
    }

    @Test
    public void syncedAttachmentIsListedDownloadedWithProgressCancelledAndOpened() throws Exception {
        TestEnv.syncedSession();
        Intent i = new Intent().putExtra(InspectionMainActivity.EXTRA_INSP_ID, 3001);
        // `setup()` runs create, start and resume, and the idle then drains work those steps
        // posted.
        InspectionMainActivity a = Robolectric.buildActivity(InspectionMainActivity.class, i).setup().get();
        idle();
        final ListView list = (ListView) section(a, 1).findViewById(R.id.lstAttachments);
        // A second idle runs work posted while the section was attached, so the list has child
        // rows before `getChildAt` reads them.
        idle();
        View row = list.getChildAt(0);
        assertEquals("last-report.txt", text(row, R.id.txtFileName));
        assertEquals("Raul Lopez", text(row, R.id.txtAttachedBy));
        assertEquals("05/06/2013", text(row, R.id.txtAttachedDate));
        assertEquals("Last report", text(row, R.id.txtComments));
        // The button shows because this synced attachment has no local file yet.
        View button = row.findViewById(R.id.btnDownload);
        assertEquals(View.VISIBLE, button.getVisibility());

        // The list taking the touch for a scroll cancels it: no tap, nothing starts.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 1, 1, 0));
        // A download state of true means the button still offers a download, and no handler is
        // registered for the item, so the cancelled touch started nothing.
        assertTrue(((DownloadButton) button).getDownloadState());
        assertNull(CWAttachment.getDownloadHandler((CWAttachment) list.getAdapter().getItem(0)));

        tap(button); // download
        tap(button); // cancel
        // The sleep plus twenty rounds of 25 ms and an idle, about 0.8 s in all, let the cancelled
        // job stop and report back; the row must still have no local path afterwards.
        Thread.sleep(300);
        for (int n = 0; n < 20; n++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(stored(903, "INSP").LocalPath == null || stored(903, "INSP").LocalPath.isEmpty());

        // This third tap starts a download that is left to run; `until` polls for the stored path
        // for up to ten seconds.
        tap(button);
        until(() -> stored(903, "INSP").LocalPath != null && !stored(903, "INSP").LocalPath.isEmpty());
        File file = new File(stored(903, "INSP").LocalPath);
        assertEquals("Hydrant H-17 flushed, flow normal.", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        // The fragment logs under its own tag, and its first entry must be a progress line.
        assertTrue(ShadowLog.getLogsForTag("CW-AttachmentsFragment").get(0).msg.startsWith("Progress = "));
        // Once the file is local, the download button is hidden.
        assertEquals(View.INVISIBLE, button.getVisibility());

        // Clicking a downloaded row opens the local file with `ACTION_VIEW`, and the type is
        // text/plain for the .txt file.
        list.performItemClick(row, 0, 0);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.fromFile(file), open.getData());
        assertEquals("text/plain", open.getType());
    }

    /**
     * `which` is the index in the Add dialog's list, and the tests use 0 for the camera and 1 for
     * the file chooser; the helper returns the intent that was started for a result.
     */
    static Intent add(Activity a, int which) {
        shadowOf(a).clickMenuItem(R.id.menu_add);
        idle();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(which);
        idle();
        return shadowOf(a).getNextStartedActivityForResult().intent;
    }

    /**
     * Only calls whose method starts with ams/attachments/ are counted, so other queued requests
     * don't change the totals.
     */
    static List<String> queued() {
        List<String> methods = new ArrayList<String>();
        for (WebServiceRequest r : TestEnv.resolver().DbDataAccess().GetQueuedWebServiceRequests())
            if (r.Method.startsWith("ams/attachments/")) methods.add(r.Method);
        return methods;
    }

    /**
     * Searches only the list's child views, so the row must be laid out; a missing name fails the
     * test.
     */
    static int row(ListView list, String fileName) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (fileName.equals(text(list.getChildAt(i), R.id.txtFileName))) return i;
        throw new AssertionError(fileName + " is not listed");
    }

    /**
     * Depth-first search that returns the first view in child order whose text equals `s`; it
     * finds the Delete action by its label.
     */
    static View viewWithText(View v, String s) {
        if (v instanceof TextView && s.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) v).getChildAt(i), s);
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void photoAndPickedFileShowAtOnceAreQueuedAndDeletedOrUploaded() throws Exception {
        TestEnv.syncedSession();
        Intent i = new Intent().putExtra(RequestMainActivity.EXTRA_SRID, 2001);
        ActivityController<RequestMainActivity> c = Robolectric.buildActivity(RequestMainActivity.class, i).setup();
        idle();
        // Section 2 is selected first so that the Add menu acts on the attachments list.
        section(c.get(), 2);
        Intent camera = add(c.get(), 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // `EXTRA_OUTPUT` is the file the camera would write, and the test writes three bytes there
        // itself.
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        assertEquals(TestEnv.resolver().FileManager().GetSRDirectory("2001"), photo.getParent());
        Files.write(photo.toPath(), new byte[]{1, 2, 3});

        c.recreate(); // the camera app took over; the image name must survive
        RequestMainActivity a = c.get();
        // Delivers the camera result with request code 1 and no data, so the screen must know the
        // image name from the state it kept across recreation.
        shadowOf(a).callOnActivityResult(1, Activity.RESULT_OK, null);
        idle();
        ListView list = (ListView) section(a, 2).findViewById(R.id.lstAttachments);
        idle();
        assertEquals(photo.getName(), text(list.getChildAt(0), R.id.txtFileName));
        assertEquals("Jane Smith", text(list.getChildAt(0), R.id.txtAttachedBy));
        // A photo taken on the device has nothing to download, so its button is GONE.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.btnDownload).getVisibility());

        Intent chooser = add(a, 1);
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crew-notes.txt");
        Files.write(picked.toPath(), "Pole 12 rewired".getBytes(StandardCharsets.UTF_8));
        // The picked file is copied into the request's directory, as checked below, and is not
        // used in place.
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Three rows are expected: the photo, the picked file and the synced call-notes.txt.
        until(() -> list.getAdapter().getCount() == 3);
        idle();
        assertTrue(new File(photo.getParent(), "crew-notes.txt").exists());
        // There are two queued calls, one add for each new file.
        assertEquals(2, queued().size());

        list.setItemChecked(row(list, photo.getName()), true); // not yet sent
        list.setItemChecked(row(list, "call-notes.txt"), true); // synced
        idle();
        // The Delete action appears once rows are checked, and it is found by its label.
        viewWithText(a.getWindow().getDecorView(), a.getString(R.string.delete)).performClick();
        idle();
        // Only crew-notes.txt remains in the list.
        assertEquals(1, list.getAdapter().getCount());
        List<String> q = queued();
        assertTrue(q.contains("ams/attachments/addRequestAttachment"));
        assertTrue(q.contains("ams/attachments/deleteRequestAttachments"));
        // The photo's queued add is dropped instead of sending a delete, while the synced file
        // queues a delete, so the queue still holds 2: crew-notes.txt's add and one delete.
        assertEquals(2, q.size());

        // An empty error list means the queued calls went through, after which the server holds
        // only crew-notes.txt for request 2001, with the same bytes.
        assertTrue(TestEnv.sync().isEmpty());
        List<JsonObject> onServer = find("srAttachments", "RequestId", 2001);
        assertEquals(1, onServer.size());
        assertTrue(onServer.get(0).get("Attachment").getAsString().endsWith("/crew-notes.txt"));
        assertArrayEquals("Pole 12 rewired".getBytes(StandardCharsets.UTF_8), TestEnv.server.file(onServer.get(0).get("Id").getAsInt()));
    }
}
