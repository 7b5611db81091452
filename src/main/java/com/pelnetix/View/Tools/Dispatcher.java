package com.pelnetix.View.Tools;

import android.os.Handler;
import android.os.Looper;

import com.pelnetix.Model.Interfaces.IDispatchable;
import com.pelnetix.Model.Interfaces.IDispatcher;
import com.pelnetix.Model.Interfaces.ILogger;
import com.pelnetix.Model.Interfaces.IProgressUpdater;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs preExecute, progressUpdate and postExecute on the main thread and execute on one
 * background thread shared by the whole app, so dispatched work runs one item at a time.
 */
public class Dispatcher implements IDispatcher {
    private static final String TAG = "CW-Dispatcher";
    private static final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, TAG);
            // Does not keep the process alive on its own.
            thread.setDaemon(true);
            return thread;
        }
    });

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ILogger log;

    public Dispatcher(ILogger log) {
        this.log = log;
    }

    /**
     * Called on the main thread (also from a postExecute), preExecute runs at once; from another
     * thread it is posted to the main thread first.
     */
    @Override
    public void dispatch(final IDispatchable dispatchable) {
        Runnable start = new Runnable() {
            @Override
            public void run() {
                dispatchable.preExecute();
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            dispatchable.execute(new ProgressUpdater(dispatchable));
                        } catch (Exception e) {
                            e.printStackTrace();
                            log.e(TAG, "Error while executing " + dispatchable.getClass().getName() + ": " + e);
                        }
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                dispatchable.postExecute();
                            }
                        });
                    }
                });
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start.run();
        } else {
            handler.post(start);
        }
    }

    /**
     * Counts tasks and publishes the share done as a percentage to progressUpdate on the main
     * thread.
     */
    private class ProgressUpdater implements IProgressUpdater {
        private final IDispatchable dispatchable;
        private int taskCount;
        private int finishedCount;

        ProgressUpdater(IDispatchable dispatchable) {
            this.dispatchable = dispatchable;
        }

        @Override
        public void SetProgress(final int progress) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    dispatchable.progressUpdate(progress);
                }
            });
        }

        @Override
        public void FinishedTask() {
            finishedCount++;
            if (taskCount > 0) {
                SetProgress(finishedCount * 100 / taskCount);
            }
        }

        @Override
        public void SetTaskCount(int value) {
            taskCount = value;
        }

        @Override
        public int GetTaskCount() {
            return taskCount;
        }

        @Override
        public void AddTaskCount(int count) {
            taskCount += count;
        }
    }
}
