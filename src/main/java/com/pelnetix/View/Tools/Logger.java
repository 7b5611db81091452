package com.pelnetix.View.Tools;

import android.util.Log;

import com.pelnetix.Model.ErrorMessage;
import com.pelnetix.Model.Interfaces.IDbDataAccess;
import com.pelnetix.Model.Interfaces.IDependencyResolver;
import com.pelnetix.Model.Interfaces.ILogger;

/**
 * Writes i/e to the Android log; ErrorLog stores the message in the error log table.
 */
public class Logger implements ILogger {
    private final IDependencyResolver resolver;

    /**
     * The data access is looked up from the resolver only when ErrorLog runs, because
     * PreferenceData needs this logger and DbDataAccess needs PreferenceData.
     */
    public Logger(IDependencyResolver resolver) {
        this.resolver = resolver;
    }

    /**
     * Gives the message the next positive id after the stored ones, since the error screens open
     * a message by its id.
     */
    @Override
    public void ErrorLog(ErrorMessage em) {
        IDbDataAccess data = resolver.DbDataAccess();
        int id = 0;
        for (ErrorMessage stored : data.GetErrorMessages()) {
            id = Math.max(id, stored.Id);
        }
        em.Id = id + 1;
        data.AddErrorMessage(em);
    }

    @Override
    public void e(String tag, String message) {
        Log.e(tag, message);
    }

    @Override
    public void i(String tag, String message) {
        Log.i(tag, message);
    }
}
