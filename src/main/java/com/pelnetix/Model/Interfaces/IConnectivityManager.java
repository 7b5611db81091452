package com.pelnetix.Model.Interfaces;

/**
 * Abstraction over network state so callers avoid platform connectivity types.
 */
public interface IConnectivityManager {
    boolean IsNetworkAvailable();
}
