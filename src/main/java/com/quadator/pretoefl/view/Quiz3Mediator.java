/*
 * Relays the quiz-3 success notification to Quiz3Activity. The notification body, expected to be a
 * List, is handed unchanged to showAllItems. listNotificationInterests returns only this name, so
 * the mediator is sent no other notification.
 */
package com.quadator.pretoefl.view;

import com.quadator.pretoefl.view.components.Quiz3Activity;

import java.util.List;

import org.puremvc.java.multicore.interfaces.INotification;
import org.puremvc.java.multicore.patterns.mediator.Mediator;

public class Quiz3Mediator extends Mediator {
    public static final String NAME = "Quiz3Mediator";

    public Quiz3Mediator(String mediatorName, Quiz3Activity viewComponent) {
        super(mediatorName, viewComponent);
    }

    @Override
    public Quiz3Activity getViewComponent() {
        return (Quiz3Activity) this.viewComponent;
    }

    @Override
    public void handleNotification(INotification notification) {
        switch (notification.getName()) {
            case "QuizCmdsGetQuiz3Success":
                // Raw List cast; a body that is not a List throws ClassCastException at this line.
                List quizes = (List) notification.getBody();

                this.getViewComponent().showAllItems(quizes);
        }
    }

    @Override
    public String[] listNotificationInterests() {
        return new String[]{
                "QuizCmdsGetQuiz3Success",
        };
    }
}
