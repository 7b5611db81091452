package com.pelnetix.View.Tools;

import com.esri.core.geometry.Point;
import com.pelnetix.Model.Interfaces.IMapTools;
import com.pelnetix.Model.Interfaces.IPreferenceData;

/**
 * Projects points from the server's spatial reference (stored in prefs at login) to WGS84.
 */
public class MapTools implements IMapTools {
    private static final double EARTH_RADIUS = 6378137.0;

    private final IPreferenceData prefs;

    public MapTools(IPreferenceData prefs) {
        this.prefs = prefs;
    }

    /**
     * Returns X = longitude and Y = latitude. Web mercator (102100/3857) is unprojected; any
     * other reference, 4326 included, is returned unchanged.
     */
    @Override
    public Point ProjectCWToLatLong(Point location) {
        int wkid = prefs.GetSpatialReference();
        if (wkid == 102100 || wkid == 3857) {
            double lon = Math.toDegrees(location.getX() / EARTH_RADIUS);
            double lat = Math.toDegrees(2 * Math.atan(Math.exp(location.getY() / EARTH_RADIUS)) - Math.PI / 2);
            return new Point(lon, lat);
        }
        return location;
    }
}
