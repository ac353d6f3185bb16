/*
 * Loads highlighted-word quiz items from table quiz1 of a named dictionary database into a new
 * list of QuizVO objects. getQuizzes opens the file through DatabaseHelper and maps each row's
 * seven columns by position. It closes the cursor, the database and the helper before returning,
 * so no handle outlives the call. The PureMVC Proxy base keeps NAME as the key under which this
 * proxy is registered and retrieved.
 */
package com.quadator.pretoefl.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.quadator.pretoefl.PreToeflApp;
import com.quadator.pretoefl.model.vo.QuizVO;

import java.util.ArrayList;
import java.util.List;

import org.puremvc.java.multicore.patterns.proxy.Proxy;

public class Quiz1Proxy extends Proxy {
    public static final String NAME = "Quiz1Proxy";

    public Quiz1Proxy() {
        super(NAME);
    }

    public List<QuizVO> getQuizzes(String dbName) {
        Log.d("Quiz1Proxy", "dbName:"+dbName);
        List<QuizVO> quizVOLst = new ArrayList<>();
        SQLiteOpenHelper dbhelper = new DatabaseHelper(PreToeflApp.getContext(), dbName);
        SQLiteDatabase db = dbhelper.getReadableDatabase();
        // Passing true makes the query DISTINCT, so identical rows appear once. With no selection,
        // grouping or ordering, row order is whatever SQLite returns.
        Cursor cursor = db.query(true, "quiz1", //Table to query
                new String[]{"sentence", "hl_word", "answer1", "answer2", "answer3", "answer4", "correct_answer"}, //columns to return
                null,        //columns for the WHERE clause
                null,        //values for the WHERE clause
                null,        //group the rows
                null,        //filter by row groups
                null,  //The sort order
                null);
        // getString indexes follow the projection array: sentence is 0 and correct_answer is 6.
        // Adding or reordering a column there means shifting every index below.
        while (cursor.moveToNext()) {
            QuizVO quizVO = new QuizVO();
            quizVO.setQuestion(cursor.getString(0));
            quizVO.setHighlightedWord(cursor.getString(1));
            quizVO.setAnswer1(cursor.getString(2));
            quizVO.setAnswer2(cursor.getString(3));
            quizVO.setAnswer3(cursor.getString(4));
            quizVO.setAnswer4(cursor.getString(5));
            quizVO.setCorrectAnswer(cursor.getString(6));
            // Each item starts unanswered, with an empty user answer and the first-answer flag
            // set.
            quizVO.setUserAnswer("");
            quizVO.setFirstAnswer(true);
            quizVOLst.add(quizVO);
        }
        cursor.close();
        db.close();
        dbhelper.close();
        return quizVOLst;
    }

}
