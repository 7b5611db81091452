/*
 * Declares a unit of work with pre-execute, execute, progress and post-execute hooks.
 */
package com.pelnetix.Model.Interfaces;

public interface IDispatchable {
    void execute(IProgressUpdater updater);

    void preExecute();

    void progressUpdate(int progress);

    void postExecute();
}
