/*
 * Ten int constants numbered 0 to 9, from Undefined to Public, declared in one statement as plain
 * ints rather than an enum.
 */
package com.pelnetix.core;

public class CwAGSType {

    public static final int Undefined = 0,
	    Main = 1,
            Raster = 2,
            Base = 3,
            GeoData = 4,
            Geocode = 5,
            Geometry = 6,
            Events = 7,
            Child = 8,
            Public = 9;

}
