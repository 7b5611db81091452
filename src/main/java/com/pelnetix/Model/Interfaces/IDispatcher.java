/*
 * Declares a single entry point that takes an IDispatchable to run.
 */
package com.pelnetix.Model.Interfaces;

public interface IDispatcher {
    void dispatch(IDispatchable dispatchable);
}
