/*
 * Attaches a Double score to a description within a code type.
 */
package com.pelnetix.core;

public class DescScore {

    public String CodeType;

    public String Description;

    public Double Score;
}
