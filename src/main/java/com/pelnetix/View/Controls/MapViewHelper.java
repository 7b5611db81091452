/*
 * Implements IMapHelper on an esri MapView. AddPinsToLayer supplies the pins, and the latest
 * device fix is kept in a field; Redraw clears and re-adds every graphic, so any change repaints
 * the whole set. A graphic tap maps its index into the pins list and shows a callout, whose open
 * button reports PinClicked to the listener given in Init. GPS updates run only while location is
 * enabled and the map is not paused. Each fix recentres the current extent on the device.
 */
package com.pelnetix.View.Controls;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.esri.android.map.MapView;
import com.pelnetix.Presentation.MapPresenter;
import com.pelnetix.android2014.R;

import java.util.ArrayList;

/**
 * IMapHelper over the MapView: one base layer (the map service), the work-item pins as graphics in
 * the map's spatial reference, a callout for the tapped pin, and the device location.
 */
public class MapViewHelper implements IMapHelper {

    public interface IMapViewHelperListener {
        public void PinClicked(MapPresenter.MapPin pin);
        public void BaseLayerLoaded();
        public void MapInitialized();
    }

    /**
     * The only layer this helper manages. Legend items report this id, and SetLayersVisible checks
     * for it.
     */
    private static final int BASE_LAYER_ID = 0;
    private static final int LOCATION_COLOR = Color.parseColor("#00897B");

    private final Activity act;
    private final MapView mapView;
    private IMapViewHelperListener listener;
    /**
     * Starts empty so that taps and ZoomToPinExtent work before any pins arrive. AddPinsToLayer
     * replaces the reference rather than copying the list.
     */
    private ArrayList<MapPresenter.MapPin> pins = new ArrayList<MapPresenter.MapPin>();
    /**
     * The callout view currently on the map, or null when none is shown.
     */
    private View callout;
    private boolean locationEnabled;
    private Location location;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location loc) {
            // The fix is stored and drawn before the extent moves.
            location = loc;
            Redraw();
            // Keeps the extent's size and centres it on the device.
            double[] e = mapView.getExtent();
            if (e != null) {
                // Example: extent (0, 0, 10, 6) and a fix at longitude 20, latitude 30 give half
                // sizes 5 and 3, so the new extent is (15, 27, 25, 33).
                double hw = (e[2] - e[0]) / 2, hh = (e[3] - e[1]) / 2;
                mapView.setExtent(loc.getLongitude() - hw, loc.getLatitude() - hh, loc.getLongitude() + hw, loc.getLatitude() + hh);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) { }

        @Override
        public void onProviderEnabled(String provider) { }

        @Override
        public void onProviderDisabled(String provider) { }
    };

    public MapViewHelper(Activity act, MapView mapView) {
        this.act = act;
        this.mapView = mapView;
        mapView.setOnGraphicTapListener(new MapView.OnGraphicTapListener() {
            @Override
            public void onGraphicTap(int index) {
                // Redraw adds the pins first, so their indexes match the pins list. Any other
                // index, such as the location graphic's, hides the callout.
                if (index >= 0 && index < pins.size())
                    ShowCallout(pins.get(index));
                else
                    HideCallout();
            }
        });
    }

    /**
     * MapPresenter passes (map service URL, service type, null, spatial reference, listener).
     */
    @Override
    public void Init(String mapServiceUrl, String mapServiceType, String mapKey, int spatialReference, final IMapViewHelperListener listener) {
        this.listener = listener;
        mapView.setBaseLayer(mapServiceUrl);
        // The map loads nothing, so it reports the base layer loaded and itself initialized once
        // the current pass on the UI thread is over, after Init has returned.
        mapView.post(new Runnable() {
            @Override
            public void run() {
                listener.BaseLayerLoaded();
                listener.MapInitialized();
            }
        });
    }

    @Override
    public void PauseMap() {
        // Updates stop, but locationEnabled stays set so UnpauseMap can restart them.
        if (locationEnabled)
            LocationManager().removeUpdates(locationListener);
    }

    public void UnpauseMap() {
        if (locationEnabled)
            StartLocation();
    }

    @Override
    public void AddPinsToLayer(ArrayList<MapPresenter.MapPin> mapPins) {
        pins = mapPins;
        // The new pins are drawn right away, along with the current location if any.
        Redraw();
    }

    @Override
    public void ZoomToPinExtent() {
        if (pins.isEmpty())
            return;
        // Start values ensure the first pin sets all four bounds.
        double xmin = Double.MAX_VALUE, ymin = Double.MAX_VALUE, xmax = -Double.MAX_VALUE, ymax = -Double.MAX_VALUE;
        for (MapPresenter.MapPin pin : pins) {
            xmin = Math.min(xmin, pin.X); ymin = Math.min(ymin, pin.Y);
            xmax = Math.max(xmax, pin.X); ymax = Math.max(ymax, pin.Y);
        }
        // A margin keeps the outer pins off the edge; a single pin gets one map unit around it.
        double pad = Math.max(xmax - xmin, ymax - ymin) * 0.1;
        if (pad == 0)
            pad = 1;
        mapView.setExtent(xmin - pad, ymin - pad, xmax + pad, ymax + pad);
    }

    /**
     * Shows the device's GPS fix on the map, taken as longitude/latitude, so in place on a map
     * in geographic coordinates.
     */
    @Override
    public void EnableLocation(boolean enable) {
        locationEnabled = enable;
        if (enable) {
            StartLocation();
        } else {
            LocationManager().removeUpdates(locationListener);
            // Clearing the stored fix and redrawing removes the device graphic.
            location = null;
            Redraw();
        }
    }

    /**
     * Only the base layer's id matters. Other ids are ignored, and an array without it hides the
     * base layer.
     */
    public void SetLayersVisible(int[] layerIds) {
        boolean baseVisible = false;
        for (int id : layerIds) {
            if (id == BASE_LAYER_ID)
                baseVisible = true;
        }
        mapView.setBaseLayerVisible(baseVisible);
    }

    @Override
    public ArrayList<MapPresenter.LegendLayerItem> GetLegendItems() {
        ArrayList<MapPresenter.LegendLayerItem> items = new ArrayList<MapPresenter.LegendLayerItem>();
        items.add(new MapPresenter.LegendLayerItem(BASE_LAYER_ID, mapView.getBaseLayer(), mapView.isBaseLayerVisible(), true));
        return items;
    }

    /**
     * The extent as "xmin ymin xmax ymax", or null when the map has none.
     */
    @Override
    public String GetMapState() {
        double[] e = mapView.getExtent();
        if (e == null)
            return null;
        // Four numbers separated by single spaces, the format SetMapState splits.
        return e[0] + " " + e[1] + " " + e[2] + " " + e[3];
    }

    @Override
    public void SetMapState(String serializedMapState) {
        // Expects at least four space-separated numbers, as GetMapState produces.
        String[] parts = serializedMapState.split(" ");
        mapView.setExtent(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]), Double.parseDouble(parts[2]), Double.parseDouble(parts[3]));
    }

    @Override
    public void HideCallout() {
        if (callout != null) {
            mapView.removeView(callout);
            callout = null;
        }
    }

    private void ShowCallout(final MapPresenter.MapPin pin) {
        // Any earlier callout is removed, so only one is shown at a time.
        HideCallout();
        callout = act.getLayoutInflater().inflate(R.layout.map_callout, mapView, false);
        ((TextView) callout.findViewById(R.id.lblCalloutTitle)).setText(pin.Title);
        ((TextView) callout.findViewById(R.id.lblCalloutDesc)).setText(pin.Description);
        callout.findViewById(R.id.btnCalloutOpen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.PinClicked(pin);
            }
        });
        mapView.addView(callout);
    }

    /**
     * Pins are drawn in their kind's colour, the device location after them.
     */
    private void Redraw() {
        // Clearing everything first keeps graphic indexes in step with the pins list for the tap
        // listener.
        mapView.removeAllGraphics();
        for (MapPresenter.MapPin pin : pins)
            mapView.addGraphic(pin.X, pin.Y, PinColor(pin.Kind));
        if (location != null)
            mapView.addGraphic(location.getLongitude(), location.getLatitude(), LOCATION_COLOR);
    }

    /**
     * The colour comes from matching kind against MapPresenter's constants; a null or unmatched
     * kind gets the last colour.
     */
    private static int PinColor(String kind) {
        if (MapPresenter.WORK_ORDER.equals(kind))
            return Color.parseColor("#1E63C8");
        if (MapPresenter.REQUEST.equals(kind))
            return Color.parseColor("#E07A10");
        if (MapPresenter.INSPECTION.equals(kind))
            return Color.parseColor("#2E9E3E");
        return Color.parseColor("#8A2FB0");
    }

    private void StartLocation() {
        LocationManager lm = LocationManager();
        // GPS updates with a 5000 ms minimum interval and no minimum distance.
        lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000L, 0f, locationListener);
        // The last known fix, if any, is drawn at once instead of waiting for the first update.
        Location last = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last != null)
            locationListener.onLocationChanged(last);
    }

    private LocationManager LocationManager() {
        return (LocationManager) act.getSystemService(Context.LOCATION_SERVICE);
    }
}
