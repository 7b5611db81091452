package com.pelnetix.core;

/**
 * Links one request id to one inspection id.
 */
public class RequestInspection
{
    public Integer RequestId;
    public Integer InspectionId;
}
