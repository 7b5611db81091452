package com.pelnetix.core;

/**
 * Response status class.
 */
public class CoreResponseStatus {
    /**
     * Successful response.
     */
    public static final int Ok = 0;
    /**
     * Error response.
     */
    public static final int Error = 1;
    /**
     * Unauthorized response.
     */
    public static final int Unauthorized = 2;
    /**
     * Connection error.
     */
    public static final int ConnectionError = -1;
}
