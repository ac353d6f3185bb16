/*
 * Shows quiz rows one at a time, using BaseActivity's index and seek bar. BaseActivity.onCreate
 * calls subClassOnCreate to build the views, then registerMediator, then openWordList, which sends
 * the request of quizType with the dictionary name. Once showAllItems sets the rows,
 * showCurrentWord draws the row at currentWordIndex. An answer tap writes into the current QuizVO
 * and redraws, so the result line and the score are recomputed from the rows each time.
 * Quiz2Activity and Quiz3Activity override only registerMediator and quizType.
 */
package com.quadator.pretoefl.view.components;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quadator.pretoefl.R;
import com.quadator.pretoefl.model.vo.QuizVO;
import com.quadator.pretoefl.model.vo.WordListVO;
import com.quadator.pretoefl.view.Quiz1Mediator;

/**
 * Multiple choice screen: one question and its four answers at a time. Quiz2Activity and
 * Quiz3Activity show their rows the same way and differ only in mediator and quiz type.
 */
public class Quiz1Activity extends BaseActivity {
	protected TextView txtQuestion, txtResult, txtHint, txtScore;
	/**
	 * Four buttons, filled in order from answer1 to answer4.
	 */
	protected Button[] btnAnswers;

	@Override
	protected void subClassOnCreate(Bundle savedInstanceState) {
		setContentView(R.layout.quiz_layout);
		// seekBar must be set here, because BaseActivity attaches its listener right after this
		// method returns.
		seekBar = (SeekBar) findViewById(R.id.seekBar);
		txtQuestion = (TextView) findViewById(R.id.textQuestion);
		txtResult = (TextView) findViewById(R.id.textResult);
		txtHint = (TextView) findViewById(R.id.textHint);
		txtScore = (TextView) findViewById(R.id.textScore);
		btnAnswers = new Button[]{(Button) findViewById(R.id.btnAnswer1), (Button) findViewById(R.id.btnAnswer2),
				(Button) findViewById(R.id.btnAnswer3), (Button) findViewById(R.id.btnAnswer4)};
		for (Button button : btnAnswers)
			button.setOnClickListener(v -> answer(((Button) v).getText().toString()));

		findViewById(R.id.btnNext).setOnClickListener(v -> {
			// At either end the move returns false and the index stays where it is, but the redraw
			// still runs.
			increaseItem();
			showCurrentWord();
		});
		findViewById(R.id.btnPrevious).setOnClickListener(v -> {
			decreaseItem();
			showCurrentWord();
		});
	}

	@Override
	protected void registerMediator() {
		// registerMediator ignores a taken name, so the mediator from an earlier instance is
		// removed first.
		facade.removeMediator(Quiz1Mediator.NAME);
		facade.registerMediator(new Quiz1Mediator(Quiz1Mediator.NAME, this));
	}

	@Override
	protected void openWordList(WordListVO vo) {
		// The file name is both kept in dbName and sent as the body that the command passes to the
		// quiz proxy.
		this.dbName = vo.getFile_name();
		facade.sendNotification("WordListCmds", vo.getFile_name(), quizType());
	}

	/**
	 * The notification type sent to WordListCommand. Subclasses return their own type to get
	 * another quiz's rows.
	 */
	protected String quizType() {
		return "QuizCmdsTypeGetQuiz1";
	}

	/** Records the answer; a wrong one means the item no longer counts as right at the first try. */
	protected void answer(String answer) {
		// The row is changed in place, so the choice is kept when moving away and back.
		QuizVO quiz = (QuizVO) listOfData.get(currentWordIndex);
		quiz.setUserAnswer(answer);
		// Any wrong tap clears the flag for good; a right tap never sets it back.
		if (!answer.equals(quiz.getCorrectAnswer()))
			quiz.setFirstAnswer(false);
		showCurrentWord();
	}

	@Override
	protected void showCurrentWord() {
		// Nothing is drawn before the rows arrive, or when the list is empty.
		if (!isValidWordIndex())
			return;
		QuizVO quiz = (QuizVO) listOfData.get(currentWordIndex);

		// the highlighted word, where the row has one, is shown bold and underlined
		SpannableString question = new SpannableString(quiz.getQuestion());
		String word = quiz.getHighlightedWord();
		// Example: question "The campus is big" with word "campus" gives start 4 and spans 4 to
		// 10. An empty word, or one not in the question, leaves start at -1 and the text plain.
		// Only the first occurrence is marked.
		int start = word.isEmpty() ? -1 : quiz.getQuestion().indexOf(word);
		if (start >= 0) {
			question.setSpan(new UnderlineSpan(), start, start + word.length(), 0);
			question.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, start + word.length(), 0);
		}
		txtQuestion.setText(question);

		String[] answers = {quiz.getAnswer1(), quiz.getAnswer2(), quiz.getAnswer3(), quiz.getAnswer4()};
		for (int i = 0; i < answers.length; i++)
			btnAnswers[i].setText(answers[i]);

		// Empty means the row is not answered yet, so the result line is cleared.
		if (quiz.getUserAnswer().isEmpty())
			txtResult.setText("");
		else if (quiz.getUserAnswer().equals(quiz.getCorrectAnswer()))
			txtResult.setText("Correct: " + quiz.getUserAnswer());
		else
			txtResult.setText("Wrong: " + quiz.getUserAnswer() + ". Try again.");

		String hint = quiz.getHint();
		txtHint.setText(hint == null ? "" : hint);
		// Hidden for null or empty so no blank gap is left.
		txtHint.setVisibility(hint == null || hint.isEmpty() ? View.GONE : View.VISIBLE);

		// Recounted over all rows on every redraw. Example: with 10 rows, 3 right at the first tap
		// and 1 right after a miss, the score shows 3 / 10.
		int rightAtFirstTry = 0;
		for (Object item : listOfData) {
			QuizVO q = (QuizVO) item;
			if (q.isFirstAnswer() && q.getUserAnswer().equals(q.getCorrectAnswer()))
				rightAtFirstTry++;
		}
		txtScore.setText(String.format("Right at the first try: %d / %d", rightAtFirstTry, listOfData.size()));

		// Called last to move the seek bar to the index. setProgress here is not from the user, so
		// BaseActivity's listener does not call back into this method.
		super.showCurrentWord();
	}
}
