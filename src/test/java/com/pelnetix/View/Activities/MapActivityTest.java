/*
 * Walks a single MapActivity through its first start after a sync and checks the pins, zoom
 * extent, callout, locate toggle, legend and saved extent. The map's private fields extent,
 * graphics and colors are read through ReflectionHelpers, so the assertions see the live map
 * state. The steps run in order on one activity, and later ones depend on earlier ones: the locate
 * checks compare against the pin count taken at the start, and the stored extent is the one left
 * after all the map actions.
 */
package com.pelnetix.View.Activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.esri.android.map.MapView;
import com.pelnetix.Model.Interfaces.IPreferenceData;
import com.pelnetix.Model.Interfaces.IWorkActivityManager;
import com.pelnetix.TestEnv;
import com.pelnetix.View.Activities.Case.CaseMainActivity;
import com.pelnetix.android2014.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

    @After
    public void stop() {
        TestEnv.stopServer();
    }

    /** The stand-in map's extent as last set (null while none was set). */
    static double[] extent(MapView map) {
        // The field is read by name, so renaming it in the map view class breaks this at run time,
        // not at compile time.
        return ReflectionHelpers.getField(map, "extent");
    }

    /** Runs the main looper until the dispatcher's background work has set the map's extent. */
    static void awaitExtent(MapView map) throws InterruptedException {
        // Gives up after 1500 rounds of 20 ms, about 30 000 ms, without failing; the caller's own
        // assertions then fail on the missing extent.
        for (int i = 0; i < 1500 && extent(map) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last idle runs any main-thread work posted together with the extent or after it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int icon(MenuItem item) {
        // Icons are compared by the drawable resource id that Robolectric recorded when the
        // drawable was created.
        return shadowOf(item.getIcon()).getCreatedFromResId();
    }

    @Test
    public void pinsZoomTapOpenLocateLegendAndKeptExtent() throws Exception {
        TestEnv.syncedSession();
        IPreferenceData prefs = TestEnv.resolver().PreferenceData();
        prefs.SetLastSync(null); // first start after login: the map runs the sync, then zooms to the pins
        // The controller is kept so that pause, stop and destroy can be driven at the end of the
        // test.
        ActivityController<MapActivity> c = Robolectric.buildActivity(MapActivity.class).setup();
        MapActivity a = c.get();
        MapView map = (MapView) a.findViewById(R.id.mapViewInFrag);
        awaitExtent(map);

        IWorkActivityManager wam = TestEnv.resolver().WorkActivityManager();
        ArrayList<double[]> pins = ReflectionHelpers.getField(map, "graphics"); // the live list
        int count = pins.size();
        // Exactly one pin for each map item across the four lists; any extra or missing graphic
        // fails here.
        assertEquals(wam.GetWorkOrdersForMap().size() + wam.GetRequestsForMap().size()
                + wam.GetInspectionsForMap().size() + wam.GetCasesForMap().size(), count);
        // The pins use as many distinct colours as the four item kinds counted above.
        assertEquals(4, new HashSet<Integer>(ReflectionHelpers.<ArrayList<Integer>>getField(map, "colors")).size());
        // Holds minX, minY, maxX, maxY. It starts at plus or minus 1e9, so the first pin sets all
        // four, and each pin is read as an x, y pair.
        double[] box = {1e9, 1e9, -1e9, -1e9};
        for (double[] p : pins) {
            box[0] = Math.min(box[0], p[0]); box[1] = Math.min(box[1], p[1]);
            box[2] = Math.max(box[2], p[0]); box[3] = Math.max(box[3], p[1]);
        }
        // Pads by 10% of the longer side on every edge. For example, a box 2 wide and 1 tall gets
        // 0.2 added all round, which gives the 2.4 by 1.4 extent the assert expects.
        double pad = Math.max(box[2] - box[0], box[3] - box[1]) * 0.1;
        assertArrayEquals(new double[]{box[0] - pad, box[1] - pad, box[2] + pad, box[3] + pad}, extent(map), 1e-9);

        // A tap on case 4001's pin shows its callout; the callout's button opens the case.
        float[] at = ReflectionHelpers.callInstanceMethod(map, "toScreen", ClassParameter.from(double[].class, extent(map)),
                ClassParameter.from(double.class, -105.2725), ClassParameter.from(double.class, 40.024));
        // An ACTION_UP at the pin's screen point counts as a tap; the point comes from the map's
        // toScreen, called through reflection with the current extent.
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at[0], at[1], 0));
        // The callout is added as the map's first child.
        View callout = map.getChildAt(0);
        assertEquals("BLD-14-0001 Fence permit", ((TextView) callout.findViewById(R.id.lblCalloutTitle)).getText().toString());
        assertEquals("2200 Walnut St", ((TextView) callout.findViewById(R.id.lblCalloutDesc)).getText().toString());
        callout.findViewById(R.id.btnCalloutOpen).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(CaseMainActivity.class.getName(), open.getComponent().getClassName());
        // The case id is passed as an int extra, and -1 would mean it is missing.
        assertEquals(4001, open.getIntExtra(CaseMainActivity.EXTRA_CAOBJECTID, -1));

        // Locate me: the icon follows the toggle, and the device's fix is drawn while it is on.
        MenuItem locate = ReflectionHelpers.getField(a, "locateMenuItem"); // the action bar's item
        assertTrue(locate.isEnabled());
        ShadowLocationManager gps = shadowOf((LocationManager) a.getSystemService(Context.LOCATION_SERVICE));
        // Location and the GPS provider are switched on before the toggle is clicked.
        gps.setLocationEnabled(true);
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(a).clickMenuItem(R.id.menu_locate);
        assertEquals(R.drawable.device_access_location_found_dark, icon(locate));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(-105.27);
        fix.setLatitude(40.018);
        gps.simulateLocation(fix);
        // simulateLocation hands the fix to the registered listeners, and idling runs the
        // resulting map update on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        // The fix adds exactly one graphic to the live list, and switching locate off removes it
        // again.
        assertEquals(count + 1, pins.size());
        shadowOf(a).clickMenuItem(R.id.menu_locate);
        assertEquals(R.drawable.ic_action_location_searching, icon(locate));
        assertEquals(count, pins.size());

        // The legend lists the map's layer, checked while visible; unchecking it hides the layer.
        shadowOf(a).clickMenuItem(R.id.menu_legend);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog legend = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(prefs.GetMapServiceURL(), legend.getListView().getAdapter().getItem(0).toString());
        assertTrue(legend.getListView().isItemChecked(0));
        // Clicking the only row unchecks the layer; nothing changes on the map until the positive
        // button applies the choice.
        shadowOf(legend).clickOnItem(0);
        legend.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(map.isBaseLayerVisible());

        // The extent is stored on pause and set again on the next start.
        double[] kept = extent(map).clone();
        c.pause();
        // On pause the extent is stored as its four numbers joined by single spaces, in minX minY
        // maxX maxY order.
        assertEquals(kept[0] + " " + kept[1] + " " + kept[2] + " " + kept[3], prefs.GetLastMapState());
        c.stop().destroy();
        MapActivity b = Robolectric.buildActivity(MapActivity.class).setup().get();
        // A zero tolerance works because Java's double-to-string conversion round-trips exactly
        // when the stored text is parsed back.
        assertArrayEquals(kept, extent((MapView) b.findViewById(R.id.mapViewInFrag)), 0);
    }
}
