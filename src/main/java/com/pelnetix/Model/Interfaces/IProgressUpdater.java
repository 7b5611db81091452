/*
 * Declares progress reporting with a task count that can be set, read and increased.
 */
package com.pelnetix.Model.Interfaces;

public interface IProgressUpdater {
	void SetProgress(int progress);

	void FinishedTask();

	void SetTaskCount(int value);

	int GetTaskCount();

	void AddTaskCount(int count);
}
