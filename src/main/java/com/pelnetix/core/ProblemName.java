/*
 * Holds a short identifying subset of a problem record as public fields.
 */
package com.pelnetix.core;

public class ProblemName
{
    public Integer ProblemSid;
    public String ProblemCode;
    public String Description;
    public Integer DomainId;
    public String OtherSysCode;
    public String OtherSysDesc1;
    public String OtherSysDesc2;
}
