/*
 * Second quiz screen. It inherits all drawing and answering, and only swaps in Quiz2Mediator and
 * the quiz type that makes WordListCommand ask Quiz2Proxy.
 */
package com.quadator.pretoefl.view.components;

import com.quadator.pretoefl.view.Quiz2Mediator;

/**
 * Quiz 2 screen: shown and answered as on Quiz1Activity.
 */
public class Quiz2Activity extends Quiz1Activity {
	@Override
	protected void registerMediator() {
		// Removed first so a mediator left by an earlier instance is replaced.
		facade.removeMediator(Quiz2Mediator.NAME);
		facade.registerMediator(new Quiz2Mediator(Quiz2Mediator.NAME, this));
	}

	@Override
	protected String quizType() {
		return "QuizCmdsTypeGetQuiz2";
	}
}
