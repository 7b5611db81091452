/*
 * Declares projection of a geometry Point into latitude and longitude.
 */
package com.pelnetix.Model.Interfaces;

import com.esri.core.geometry.Point;

public interface IMapTools {
    Point ProjectCWToLatLong(Point location);
}
