/*
 * Opens dictionary SQLite files by name at schema version 1, with creation and upgrade left empty.
 * The tables that the proxies read must therefore already exist in the file.
 */
package com.quadator.pretoefl.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quadator.pretoefl.PreToeflApp;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context, String dbName) {
        super(context, getRealDbName(dbName), null, DATABASE_VERSION);
    }

    //prefix the dictionaries path unless the name already contains it
    public static String getRealDbName(String dbId) {
        // The check is a substring match, so a name that already carries the prefix can be passed
        // back in without being prefixed twice.
        if (dbId.indexOf(PreToeflApp.DICTIONARIES_PATH) >= 0) {
            return dbId;
        } else {
            return PreToeflApp.DICTIONARIES_PATH +dbId;
        }
    }
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
