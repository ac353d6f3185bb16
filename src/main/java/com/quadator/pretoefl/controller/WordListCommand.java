/*
 * Serves the screens' data requests. Each "WordListCmds" notification is routed here, and its type
 * picks one proxy, fetched from the facade by its NAME. The proxy's result is sent back as a
 * success notification with that result as the body. PureMVC delivers notifications synchronously,
 * so listeners get the answer before the sender's sendNotification returns.
 */
package com.quadator.pretoefl.controller;

import com.quadator.pretoefl.model.Quiz1Proxy;
import com.quadator.pretoefl.model.Quiz2Proxy;
import com.quadator.pretoefl.model.Quiz3Proxy;
import com.quadator.pretoefl.model.WordListProxy;
import com.quadator.pretoefl.model.WordProxy;

import org.puremvc.java.multicore.interfaces.INotification;
import org.puremvc.java.multicore.patterns.command.SimpleCommand;

/**
 * Answers "WordListCmds" by its type: the body is the dictionary file name, and the result goes
 * out as the matching success notification.
 */
public class WordListCommand extends SimpleCommand {
    @Override
    public void execute(INotification notification) {
        // This is null for the word list request. For words and the three quiz types it names the
        // dictionary file, for example "campus.db".
        String dbName = (String) notification.getBody();
        // A type that matches no case sends nothing, so a caller waiting for a success
        // notification gets none.
        switch (notification.getType()) {
            case "WordListCmdsTypeGetWordList":
                // getWordList takes no dictionary name, so the body is not used here.
                sendNotification("WordListCmdsGetWordListSuccess",
                        ((WordListProxy) getFacade().retrieveProxy(WordListProxy.NAME)).getWordList());
                break;
            case "WordCmdsTypeGetWords":
                sendNotification("WordCmdsGetWordsSuccess",
                        ((WordProxy) getFacade().retrieveProxy(WordProxy.NAME)).getWords(dbName));
                break;
            case "QuizCmdsTypeGetQuiz1":
                sendNotification("QuizCmdsGetQuiz1Success",
                        ((Quiz1Proxy) getFacade().retrieveProxy(Quiz1Proxy.NAME)).getQuizzes(dbName));
                break;
            case "QuizCmdsTypeGetQuiz2":
                sendNotification("QuizCmdsGetQuiz2Success",
                        ((Quiz2Proxy) getFacade().retrieveProxy(Quiz2Proxy.NAME)).getQuizzes(dbName));
                break;
            case "QuizCmdsTypeGetQuiz3":
                sendNotification("QuizCmdsGetQuiz3Success",
                        ((Quiz3Proxy) getFacade().retrieveProxy(Quiz3Proxy.NAME)).getQuizzes(dbName));
                break;
        }
    }
}
