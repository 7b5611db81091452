/*
 * Unit tests of ServicesJsonParserImpl covering the date pattern and the null-date sentinel, how
 * null passes through in both directions, unknown JSON fields, and maps with integer keys.
 */
package com.pelnetix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import org.junit.Test;

public class ServicesJsonParserImplTest {

    /**
     * The Integer key type makes the parser turn JSON's string keys into numbers.
     */
    static class Crews {
        Map<Integer, ArrayList<Integer>> Employees;
    }

    static class Dated {
        Date When;
        String Name;
    }

    private final ServicesJsonParserImpl parser = new ServicesJsonParserImpl();

    @Test
    public void nullDateSurvivesTextRoundTripAndDatesSortAsText() {
        Date sentinel = Services.nullDate();
        String stored = parser.dateToString(sentinel);
        // The sentinel is written as 0001-01-01T00:00:00 and reads back as an equal Date.
        assertEquals("0001-01-01T00:00:00", stored);
        assertEquals(sentinel, parser.stringToDate(stored));
        String early = parser.dateToString(new Date(1000000000000L));
        String late = parser.dateToString(new Date(1500000000000L));
        // Formatted dates compare as text in time order, and the sentinel sorts before any real
        // date.
        assertTrue(early.compareTo(late) < 0);
        assertTrue(stored.compareTo(early) < 0);
    }

    @Test
    public void nullDatesAndNullJsonPassBothWays() {
        assertNull(parser.dateToString(null));
        assertNull(parser.stringToDate(null));
        // An empty string parses to null just as null does.
        assertNull(parser.stringToDate(""));
        assertNull(parser.fromJson(parser.toJson(null), AuthToken.class));
        Dated d = parser.fromJson("{\"When\":null,\"Name\":\"x\"}", Dated.class);
        assertNull(d.When);
    }

    @Test
    public void unknownFieldsAreIgnoredAndDatesUseThePattern() {
        Dated d = parser.fromJson("{\"When\":\"2014-05-06T07:08:09\",\"Extra\":{\"a\":1},\"Name\":\"n\"}", Dated.class);
        assertEquals("n", d.Name);
        assertEquals("2014-05-06T07:08:09", parser.dateToString(d.When));
        assertTrue(parser.toJson(d).contains("\"When\":\"2014-05-06T07:08:09\""));
    }

    @Test
    public void typedMapHasIntegerKeys() {
        Crews c = parser.fromJson("{\"Employees\":{\"12\":[3,4]}}", Crews.class);
        // The key "12" becomes Integer 12, and index 1 of [3,4] is 4.
        assertEquals(Integer.valueOf(4), c.Employees.get(12).get(1));
    }
}
