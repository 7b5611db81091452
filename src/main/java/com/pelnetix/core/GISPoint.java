/*
 * X and Y coordinates plus an untyped Tag object for attached data.
 */
package com.pelnetix.core;

public class GISPoint {

    public Double X;
    public Double Y;
    public Object Tag;
}
