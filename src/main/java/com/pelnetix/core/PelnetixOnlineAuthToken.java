package com.pelnetix.core;

/**
 * Holds only the token string, which stays null until assigned.
 */
public class PelnetixOnlineAuthToken {
    /// <summary> Authorization token. </summary>

    public String Token;
}
