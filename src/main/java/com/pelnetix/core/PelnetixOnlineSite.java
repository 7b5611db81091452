package com.pelnetix.core;

/**
 * Pairs a description with a server Url, and both start null.
 */
public class PelnetixOnlineSite {
    public String Description;

    /// <summary> Server Url. </summary>
    public String Url;
}
