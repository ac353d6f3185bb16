/*
 * Relays the quiz-2 success notification to Quiz2Activity. The notification body, expected to be a
 * List, goes unchanged to showAllItems. Since listNotificationInterests names only this
 * notification, the mediator handles nothing else.
 */
package com.quadator.pretoefl.view;

import com.quadator.pretoefl.view.components.Quiz2Activity;

import java.util.List;

import org.puremvc.java.multicore.interfaces.INotification;
import org.puremvc.java.multicore.patterns.mediator.Mediator;

public class Quiz2Mediator extends Mediator {
    public static final String NAME = "Quiz2Mediator";

    public Quiz2Mediator(String mediatorName, Quiz2Activity viewComponent) {
        super(mediatorName, viewComponent);
    }

    @Override
    public Quiz2Activity getViewComponent() {
        return (Quiz2Activity) this.viewComponent;
    }

    @Override
    public void handleNotification(INotification notification) {
        switch (notification.getName()) {
            case "QuizCmdsGetQuiz2Success":
                // Raw List cast; a non-List body throws ClassCastException before reaching the
                // activity.
                List quizes = (List) notification.getBody();

                this.getViewComponent().showAllItems(quizes);
        }
    }

    @Override
    public String[] listNotificationInterests() {
        return new String[]{
                "QuizCmdsGetQuiz2Success",
        };
    }
}
