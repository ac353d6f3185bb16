/*
 * Third quiz screen. It inherits all drawing and answering, and only swaps in Quiz3Mediator and
 * the quiz type that makes WordListCommand ask Quiz3Proxy.
 */
package com.quadator.pretoefl.view.components;

import com.quadator.pretoefl.view.Quiz3Mediator;

/**
 * Quiz 3 screen: shown and answered as on Quiz1Activity.
 */
public class Quiz3Activity extends Quiz1Activity {
	@Override
	protected void registerMediator() {
		// Removed first so a mediator left by an earlier instance is replaced.
		facade.removeMediator(Quiz3Mediator.NAME);
		facade.registerMediator(new Quiz3Mediator(Quiz3Mediator.NAME, this));
	}

	@Override
	protected String quizType() {
		return "QuizCmdsTypeGetQuiz3";
	}
}
