package com.pelnetix;

import com.pelnetix.Data.DatabaseHelper;

import java.lang.reflect.Field;

/** Shared test support: the app's database singleton, the stand-in server, the state a licensed login leaves. */
public final class TestEnv {

    private TestEnv() {
    }

    /** DatabaseHelper keeps one instance for the process; each Robolectric test has a new application. */
    public static void resetDatabase() {
        try {
            Field instance = DatabaseHelper.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
