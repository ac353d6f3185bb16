/*
 * Loads word-definition quiz items from table quiz3 of a named dictionary database into a new list
 * of QuizVO objects. getQuizzes opens the file through DatabaseHelper and maps seven columns by
 * position, using the word itself as the question. It closes the cursor, the database and the
 * helper before returning. The PureMVC Proxy base uses NAME as the registration key.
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

public class Quiz3Proxy extends Proxy {
    public static final String NAME = "Quiz3Proxy";

    public Quiz3Proxy() {
        super(NAME);
    }

    public List<QuizVO> getQuizzes(String dbName) {
        Log.d("Quiz3Proxy", "dbName:"+dbName);
        List<QuizVO> quizVOLst = new ArrayList<>();
        SQLiteOpenHelper dbhelper = new DatabaseHelper(PreToeflApp.getContext(), dbName);
        SQLiteDatabase db = dbhelper.getReadableDatabase();
        // Passing true makes the query DISTINCT, and with no ordering, rows arrive in whatever
        // order SQLite returns them.
        Cursor cursor = db.query(true, "quiz3", //Table to query
                new String[]{"word", "answer1", "answer2", "answer3", "answer4", "correct_answer", "hint"}, //columns to return
                null,        //columns for the WHERE clause
                null,        //values for the WHERE clause
                null,        //group the rows
                null,        //filter by row groups
                null,  //The sort order
                null);
        while (cursor.moveToNext()) {
            QuizVO quizVO = new QuizVO();
            // The word column at index 0 becomes the question. This shifts the options to indexes
            // 1 to 4, the correct answer to 5 and the hint to 6.
            quizVO.setQuestion(cursor.getString(0));
            quizVO.setHighlightedWord("");
            quizVO.setAnswer1(cursor.getString(1));
            quizVO.setAnswer2(cursor.getString(2));
            quizVO.setAnswer3(cursor.getString(3));
            quizVO.setAnswer4(cursor.getString(4));
            quizVO.setCorrectAnswer(cursor.getString(5));
            quizVO.setHint(cursor.getString(6));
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
