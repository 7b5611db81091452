/*
 * Creates and rebuilds the app's SQLite database from a SQL script stored in the assets folder.
 * getHelper keeps one shared DatabaseHelper, created on the first call with the name and version
 * given; later calls return that same instance and ignore their arguments. When SQLiteOpenHelper
 * finds no database it calls onCreate, which runs create.sql. When the stored version is older
 * than the requested one it calls onUpgrade, which drops every table in tableList and runs the
 * script again, so data in those tables is lost on upgrade.
 */
package com.pelnetix.Data;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static DatabaseHelper instance;

    private String dbName;
    private Context context;
    /**
     * Lists the tables that DeleteDatabase drops; a table created by create.sql but missing from
     * this list would not be dropped on upgrade.
     */
    public ArrayList<String> tableList;
    private final String TAG = "CW-DatabaseHelper";

    public DatabaseHelper(Context context, String databaseName, int databaseVersion) {
        super(context, databaseName, null, databaseVersion);
        this.context = context;
        this.dbName = databaseName;

        // add each table in your db in the tableList
        tableList = new ArrayList<String>();
        tableList.add("AnswerOptionVM");
        tableList.add("CaObjectItem");
        tableList.add("CaTaskItem");
        tableList.add("CaTaskCommentsItem");
        tableList.add("CaTaskResultsitem");
        tableList.add("CaCorrectionsItem");
        tableList.add("CaCorrStatusItem");
        tableList.add("CodeDesc");
        tableList.add("Crew");
        tableList.add("Crew_EmployeeBase");
        tableList.add("Crew_EquipmentBase");
        tableList.add("Crew_MaterialBase");
        tableList.add("CWAttachment");
        tableList.add("EmployeeBase");
        tableList.add("EquipmentBase");
        tableList.add("EquipmentCost");
        tableList.add("ErrorMessage");
        tableList.add("Inspection");
        tableList.add("MaterialBase");
        tableList.add("MaterialCost");
        tableList.add("QuestionVM");
        tableList.add("RecentActivity");
        tableList.add("RequestLaborCost");
        tableList.add("Request");
        tableList.add("WebServiceRequest");
        tableList.add("WorkOrder");
        tableList.add("WorkOrderEntity");
        tableList.add("WorkOrderLaborCost");
        tableList.add("WOTASK");
    }

    /**
     * Synchronized so that two threads calling at the same time cannot both see a null instance
     * and each create a helper.
     */
    public static synchronized DatabaseHelper getHelper(Context context, String dbName, int dbVersion) {
        if (instance == null) {
            instance = new DatabaseHelper(context, dbName, dbVersion);
        }

        return instance;
    }

    public void DeleteDatabase(SQLiteDatabase db) {

        //deletes each element (table) in tableList from the database
        for (String tableName : tableList) {
            db.execSQL("DROP TABLE IF EXISTS " + tableName);
        }

        // Also drops android_metadata, the locale table that Android's SQLite layer keeps in its
        // databases, which is not in tableList.
        db.execSQL("DROP TABLE IF EXISTS " + "android_metadata");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i(TAG, "Creating database");

        executeSQLScript(db, "create.sql");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i(TAG, "Upgrading database");

        DeleteDatabase(db);
        onCreate(db);
    }

    private void executeSQLScript(SQLiteDatabase db, String sqlScriptName) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte buf[] = new byte[1024];
        int len;
        AssetManager assetManager = context.getAssets();
        InputStream inputStream = null;

        try {
            inputStream = assetManager.open(sqlScriptName);
            while ((len = inputStream.read(buf)) != -1) {
                outputStream.write(buf, 0, len);
            }
            outputStream.close();
            inputStream.close();

            // The script is split at every semicolon, so each statement in create.sql must be free
            // of semicolons of its own. Each piece is trimmed, blank pieces such as the text after
            // the last semicolon are skipped, and the rest are run with the semicolon put back.
            String[] createScript = outputStream.toString().split(";");
            for (int i = 0; i < createScript.length; i++) {
                String sqlStatement = createScript[i].trim();
                if (sqlStatement.length() > 0) {
                    db.execSQL(sqlStatement + ";");
                }
            }
        } catch (IOException e) {
            // A failure to read the asset is logged and rethrown as SQLException, so callers of
            // onCreate get the same exception type for read failures and SQL failures.
            Log.e(TAG, e.getMessage());
            throw new SQLException(e.getMessage(), e);
        } catch (SQLException e) {
            Log.e(TAG, e.getMessage());
            throw e;
        }

    }
}
