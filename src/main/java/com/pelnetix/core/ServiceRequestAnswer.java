package com.pelnetix.core;

/**
 * Holds one answer id with its value as a String.
 */
public class ServiceRequestAnswer
{
    public Integer AnswerId;
    public String AnswerValue;
}
