/*
 * Axis-aligned rectangle given by Double minimum and maximum X and Y.
 */
package com.pelnetix.core;

public class GISExtent {

    public Double XMin;
    public Double XMax;
    public Double YMin;
    public Double YMax;
}
