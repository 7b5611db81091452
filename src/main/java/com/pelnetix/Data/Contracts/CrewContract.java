/*
 * Converts CrewBase objects to ContentValues and back for the Crew table. The class is abstract
 * and has only static members, so its methods are called on the class and it is never
 * instantiated. CrewId is the only public column name, so code outside this class can use that
 * key, while the other six names are used only by this mapping.
 */
package com.pelnetix.Data.Contracts;

import android.content.ContentValues;
import android.database.Cursor;

import com.pelnetix.core.CrewBase;

public abstract class CrewContract extends DbContract {
    public final static String TABLE_NAME = "Crew";

    private final static String Category = "category";
    public final static String CrewId = "crewId";
    private final static String CrewName = "crewName";
    private final static String DefaultStoreroom = "defaultStoreroom";
    private final static String Description = "description";
    private final static String DomainId = "domainId";
    private final static String SharedWithin = "sharedWithin";

    public static ContentValues MakeValues(CrewBase crew){
        ContentValues cv = new ContentValues();

        cv.put(Category, crew.Category);
        cv.put(CrewId, crew.CrewId);
        cv.put(CrewName, crew.CrewName);
        cv.put(DefaultStoreroom, crew.DefaultStoreroom);
        cv.put(Description, crew.Description);
        cv.put(DomainId, crew.DomainId);
        cv.put(SharedWithin, crew.SharedWithin);

        return cv;
    }

    public static CrewBase MakeItem(Cursor cursor){
        CrewBase item = new CrewBase();
        item.Category = getString(cursor, Category);
        // CrewId, DomainId and SharedWithin are read as ints, and the other four columns are read
        // as strings.
        item.CrewId = getInt(cursor, CrewId);
        item.CrewName = getString(cursor, CrewName);
        item.DefaultStoreroom = getString(cursor, DefaultStoreroom);
        item.Description = getString(cursor, Description);
        item.DomainId = getInt(cursor, DomainId);
        item.SharedWithin = getInt(cursor, SharedWithin);

        return item;
    }
}
