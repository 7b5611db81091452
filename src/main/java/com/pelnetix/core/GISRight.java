package com.pelnetix.core;

public class GISRight {

    /**
     * View through Activity are int constants numbered 0 to 3, not an enum.
     */
    public static final int
            /* <summary> The view right view right. </summary> */
    View = 0,
            /* <summary> The view right attribute. </summary> */
    Attribute = 1,
            /* <summary> The view right geometry. </summary> */
    Geometry = 2,
            /* <summary> The view right activity. </summary> */
    Activity = 3;

}
