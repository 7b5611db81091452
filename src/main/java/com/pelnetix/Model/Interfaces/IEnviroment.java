/*
 * Declares one accessor returning the external storage directory as a File.
 */
package com.pelnetix.Model.Interfaces;

import java.io.File;

public interface IEnviroment {
    public abstract File getExternalStorageDirectory();
}
