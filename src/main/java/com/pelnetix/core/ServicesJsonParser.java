package com.pelnetix.core;

import java.util.Date;

/**
 * Implement this interface to facilitate usage of any json library e.g. jackson, gson, etc.
 * available in java or other while operating this library.
 *
 */
public interface ServicesJsonParser {

    /**
     * Serialize any class to its json form
     * @param object
     * @return
     */
    String toJson(Object object);

    /**
     * Deserialize json results to its class
     * @param result
     * @param tClass
     * @param <T>
     * @return
     */
    <T> T fromJson(String result, Class<T> tClass);

    // for date
    Date stringToDate(String json);
    String dateToString(Date date);
}
