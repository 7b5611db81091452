package com.pelnetix.core;

/**
 * Labor category values
 */
public class LaborCategory {

    /**
     * Labor category is Employee
     */
    public static final int Employee = 0;

    /**
     * Labor category is Contractor
     */
    public static final int Contractor = 1;

}
