/*
 * Relays the quiz-1 success notification to Quiz1Activity. The notification body, expected to be a
 * List, is passed unchanged to showAllItems. listNotificationInterests names only this
 * notification, so the mediator receives no others.
 */
package com.quadator.pretoefl.view;

import com.quadator.pretoefl.view.components.Quiz1Activity;

import java.util.List;

import org.puremvc.java.multicore.interfaces.INotification;
import org.puremvc.java.multicore.patterns.mediator.Mediator;

public class Quiz1Mediator extends Mediator {
    public static final String NAME = "Quiz1Mediator";

    public Quiz1Mediator(String mediatorName, Quiz1Activity viewComponent) {
        super(mediatorName, viewComponent);
    }

    @Override
    public Quiz1Activity getViewComponent() {
        return (Quiz1Activity) this.viewComponent;
    }

    @Override
    public void handleNotification(INotification notification) {
        switch (notification.getName()) {
            case "QuizCmdsGetQuiz1Success":
                // Raw List cast; a body that is not a List throws ClassCastException here.
                List quizes = (List) notification.getBody();

                this.getViewComponent().showAllItems(quizes);
        }
    }

    @Override
    public String[] listNotificationInterests() {
        return new String[]{
                "QuizCmdsGetQuiz1Success",
        };
    }
}
