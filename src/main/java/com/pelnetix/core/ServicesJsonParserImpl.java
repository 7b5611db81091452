/*
 * Converts objects to and from JSON with one Gson instance whose only custom adapter handles Date.
 * It also converts dates to and from text in one fixed pattern. The adapter calls back into
 * dateToString and stringToDate, so dates inside JSON and dates formatted directly use the same
 * text form.
 */
package com.pelnetix.core;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Gson implementation of ServicesJsonParser: field names as written, unknown fields ignored,
 * dates as yyyy-MM-dd'T'HH:mm:ss (local time), which sorts as text.
 */
public class ServicesJsonParserImpl implements ServicesJsonParser {

    /**
     * The pattern has no zone and no milliseconds, so text is read and written in the default time
     * zone, and any sub-second part is dropped when formatting.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Date.class, new DateAdapter())
            .create();

    @Override
    public String toJson(Object object) {
        return gson.toJson(object);
    }

    @Override
    public <T> T fromJson(String result, Class<T> tClass) {
        // A null body maps to null without reaching Gson.
        if (result == null) {
            return null;
        }
        return gson.fromJson(result, tClass);
    }

    @Override
    public Date stringToDate(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            // DateFormat.parse reads from the start of the text and can leave trailing characters
            // unread, so extra text after the seconds is not an error.
            return format().parse(json);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Not a date: " + json, e);
        }
    }

    @Override
    public String dateToString(Date date) {
        return date == null ? null : format().format(date);
    }

    /**
     * A new formatter is made for each call, because SimpleDateFormat keeps mutable state and is
     * not thread-safe. Locale.US keeps the digits ASCII whatever the device locale is.
     */
    private static SimpleDateFormat format() {
        return new SimpleDateFormat(DATE_FORMAT, Locale.US);
    }

    /**
     * This is an inner class, not a static one, so it can call the enclosing parser's date
     * methods.
     */
    private class DateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
        @Override
        public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
            return src == null ? JsonNull.INSTANCE : new JsonPrimitive(dateToString(src));
        }

        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return json == null || json.isJsonNull() ? null : stringToDate(json.getAsString());
        }
    }
}
