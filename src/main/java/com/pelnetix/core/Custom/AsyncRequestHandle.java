/*
 * Lets a caller cancel an asynchronous request and check whether it was cancelled.
 */
package com.pelnetix.core.Custom;

public interface AsyncRequestHandle {

    public boolean cancel(boolean interrupt);

    public boolean isCancelled();
}
