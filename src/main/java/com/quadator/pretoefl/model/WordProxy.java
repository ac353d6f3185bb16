/*
 * Reads vocabulary words from a dictionary database and writes their hardness values back.
 * getWords loads every distinct row of table vocab and records the database name in currentDbName.
 * storeWords updates whichever database that field names, so getWords must run first for the
 * intended dictionary. Each method opens its own helper and database, and getWords closes them
 * before returning.
 */
package com.quadator.pretoefl.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.quadator.pretoefl.PreToeflApp;
import com.quadator.pretoefl.model.vo.WordVO;

import java.util.ArrayList;
import java.util.List;

import org.puremvc.java.multicore.patterns.proxy.Proxy;

public class WordProxy extends Proxy {

    public static final String NAME = "WordProxy";
    private String currentDbName = "";

    public WordProxy() {
        super(NAME);
    }

    public List<WordVO> getWords(String dbName) {
        currentDbName = dbName;
        List<WordVO> wordLst = new ArrayList<>();
        SQLiteOpenHelper dbhelper = new DatabaseHelper(PreToeflApp.getContext(), dbName);
        SQLiteDatabase db = dbhelper.getReadableDatabase();
        // DISTINCT covers all eight columns, id included. Rows are sorted by _order ascending, a
        // column that is not itself returned.
        Cursor cursor = db.query(true,
                "vocab", //Table to query
                new String[]{"id",
                        "word",
                        "word_type",
                        "spelling",
                        "meaning_vn",
                        "meaning_kr",
                        "meaning_en",
                        "hardness"}, //columns to return
                null,        //columns for the WHERE clause
                null,        //values for the WHERE clause
                null,        //group the rows
                null,        //filter by row groups
                "_order",  //The sort order
                null);
        while (cursor.moveToNext()) {
            WordVO word = new WordVO();
            // Indexes follow the projection array from id at 0 to hardness at 7. id becomes wid,
            // the key that storeWords later matches on.
            word.setWid(cursor.getString(0));
            word.setWord(cursor.getString(1));
            word.setWordType(cursor.getString(2));
            word.setSpelling(cursor.getString(3));
            word.setMeaningVN(cursor.getString(4));
            word.setMeaningKR(cursor.getString(5));
            word.setMeaningEN(cursor.getString(6));
            word.setHardness(cursor.getString(7));

            wordLst.add(word);
        }
        cursor.close();
        db.close();
        dbhelper.close();

        return wordLst;
    }

    public void storeWords(List<WordVO> wordLst) {
        Log.v("WordProxy" , "storeWords::ENTER");
        try {
            DatabaseHelper dbhelper = new DatabaseHelper(PreToeflApp.getContext(), currentDbName);
            SQLiteDatabase db = dbhelper.getWritableDatabase();

            // Running the loop inside one transaction writes all the hardness changes together
            // rather than committing once per row.
            db.beginTransaction();
            for (WordVO wordVO : wordLst) {
                ContentValues data = new ContentValues();
                data.put("hardness", wordVO.getHardness());
                // Only hardness is written, matched on id. num counts the rows changed and is 0
                // when no row has that id, which is logged but not treated as an error.
                int num = db.update("vocab", data, "id=?",
                        new String[]{wordVO.getWid()});
                Log.d("WordProxy", String.valueOf(num));
            }
            // setTransactionSuccessful must come before endTransaction. Otherwise endTransaction
            // rolls all the updates back.
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();
        } catch (Exception ex) {
            Log.e("WordProxy", ex.getMessage());
        }
    }
}
