/*
 * Loads odd-one-out quiz items from table quiz2 of a named dictionary database into a new list of
 * QuizVO objects. getQuizzes opens the file through DatabaseHelper, maps six columns by position
 * and supplies the question text itself. It closes the cursor, the database and the helper before
 * returning. The PureMVC Proxy base uses NAME as the registration key.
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

public class Quiz2Proxy extends Proxy {
    public static final String NAME = "Quiz2Proxy";

    public Quiz2Proxy() {
        super(NAME);
    }

    public List<QuizVO> getQuizzes(String dbName) {
        Log.d("Quiz2Proxy", "dbName:"+dbName);
        List<QuizVO> quizVOLst = new ArrayList<>();
        SQLiteOpenHelper dbhelper = new DatabaseHelper(PreToeflApp.getContext(), dbName);
        SQLiteDatabase db = dbhelper.getReadableDatabase();
        // Passing true makes the query DISTINCT, so duplicate rows collapse to one. No ordering is
        // requested, so row order is whatever SQLite returns.
        Cursor cursor = db.query(true, "quiz2", //Table to query
                new String[]{"answer1", "answer2", "answer3", "answer4", "correct_answer", "hint"}, //columns to return
                null,        //columns for the WHERE clause
                null,        //values for the WHERE clause
                null,        //group the rows
                null,        //filter by row groups
                null,  //The sort order
                null);
        while (cursor.moveToNext()) {
            QuizVO quizVO = new QuizVO();
            // The table holds only the options, the answer and a hint, so every item gets the same
            // fixed prompt and no highlighted word.
            quizVO.setQuestion("Choose the word that does not belong");
            quizVO.setHighlightedWord("");
            // Indexes follow the projection array: the options are 0 to 3, the correct answer is 4
            // and the hint is 5.
            quizVO.setAnswer1(cursor.getString(0));
            quizVO.setAnswer2(cursor.getString(1));
            quizVO.setAnswer3(cursor.getString(2));
            quizVO.setAnswer4(cursor.getString(3));
            quizVO.setCorrectAnswer(cursor.getString(4));
            quizVO.setHint(cursor.getString(5));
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
