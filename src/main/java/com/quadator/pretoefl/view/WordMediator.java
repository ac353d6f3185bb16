/*
 * Passes the words-success notification body, a List, unchanged to the WordsActivity method
 * showAllItems. This is the only notification it declares interest in, and its switch handles no
 * other case.
 */
package com.quadator.pretoefl.view;

import com.quadator.pretoefl.view.components.WordsActivity;

import java.util.List;

import org.puremvc.java.multicore.interfaces.INotification;
import org.puremvc.java.multicore.patterns.mediator.Mediator;

public class WordMediator extends Mediator {
    /**
     * Registry key differs from the class name; lookups by name must use this exact string.
     */
    public static final String NAME = "WordListMediator";

    public WordMediator(String mediatorName, WordsActivity viewComponent) {
        super(mediatorName, viewComponent);
    }

    @Override
    public WordsActivity getViewComponent() {
        return (WordsActivity) this.viewComponent;
    }


    @Override
    public void handleNotification(INotification notification) {
        switch (notification.getName()) {
            case "WordCmdsGetWordsSuccess":
                // Raw List cast; a non-List body throws ClassCastException here.
                List words = (List) notification.getBody();

                this.getViewComponent().showAllItems(words);
        }
    }

    @Override
    public String[] listNotificationInterests() {
        return new String[]{
                "WordCmdsGetWordsSuccess",
        };
    }
}
