/*
 * Opens the three quiz screens through the test support helper and drives them by clicking the
 * answer, next and previous buttons. It reads the question, answers, result, score and hint back
 * as strings. Quiz2Activity and Quiz3Activity are held as Quiz1Activity, so the assertions rely on
 * them sharing its views and behaviour.
 */
package com.quadator.pretoefl.view.components;

import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.quadator.pretoefl.AppTestSupport;
import com.quadator.pretoefl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {
    /**
     * Button ids in on-screen order; assertShows pairs answers[i] with the i-th entry, so callers
     * must pass at least four answers.
     */
    private static final int[] ANSWERS = {R.id.btnAnswer1, R.id.btnAnswer2, R.id.btnAnswer3, R.id.btnAnswer4};

    private static String text(Quiz1Activity quiz, int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    private static void assertShows(Quiz1Activity quiz, String question, String... answers) {
        assertEquals(question, text(quiz, R.id.textQuestion));
        for (int i = 0; i < ANSWERS.length; i++)
            assertEquals(answers[i], text(quiz, ANSWERS[i]));
    }

    @Test
    public void quiz1MarksTheHighlightedWordAndCountsRightFirstTries() throws Exception {
        Quiz1Activity quiz = AppTestSupport.open(0, 1, Quiz1Activity.class);
        assertShows(quiz, "Fresh water is abundant in this region.", "plentiful", "scarce", "expensive", "dirty");
        Spanned question = (Spanned) ((TextView) quiz.findViewById(R.id.textQuestion)).getText();
        // The question carries an underline span, whose start and end must enclose exactly the
        // word being tested.
        UnderlineSpan mark = question.getSpans(0, question.length(), UnderlineSpan.class)[0];
        assertEquals("abundant", question.subSequence(question.getSpanStart(mark), question.getSpanEnd(mark)).toString());
        // The score counts items answered right at the first try out of three, and starts at zero.
        assertEquals("Right at the first try: 0 / 3", text(quiz, R.id.textScore));

        // a wrong try first: answered right afterwards, the item no longer counts
        quiz.findViewById(R.id.btnAnswer2).performClick();
        assertEquals("Wrong: scarce. Try again.", text(quiz, R.id.textResult));
        quiz.findViewById(R.id.btnAnswer1).performClick();
        assertEquals("Correct: plentiful", text(quiz, R.id.textResult));
        // The correct click after a wrong one sets the result text but leaves the score at 0.
        assertEquals("Right at the first try: 0 / 3", text(quiz, R.id.textScore));

        quiz.findViewById(R.id.btnNext).performClick();
        assertShows(quiz, "Scientists analyze the data before they publish it.", "ignore", "examine", "hide", "sell");
        // Moving to another item clears the result line.
        assertEquals("", text(quiz, R.id.textResult));
        quiz.findViewById(R.id.btnAnswer2).performClick();
        assertEquals("Right at the first try: 1 / 3", text(quiz, R.id.textScore));

        // Going back shows the earlier item's last result again, so each item keeps its own
        // outcome, not only the current one.
        quiz.findViewById(R.id.btnPrevious).performClick();
        assertEquals("Correct: plentiful", text(quiz, R.id.textResult));
    }

    @Test
    public void quiz2ShowsTheFixedPromptAndTheHint() throws Exception {
        Quiz1Activity quiz = AppTestSupport.open(0, 2, Quiz2Activity.class);
        assertShows(quiz, "Choose the word that does not belong", "plentiful", "ample", "scarce", "abundant");
        assertEquals("The others mean more than enough.", text(quiz, R.id.textHint));
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.textHint).getVisibility());
        // The third button, scarce, is the word that does not belong, and a first-try hit raises
        // the score to 1 of 3.
        quiz.findViewById(R.id.btnAnswer3).performClick();
        assertEquals("Right at the first try: 1 / 3", text(quiz, R.id.textScore));
    }

    @Test
    public void quiz3ShowsTheWordAndQuiz1HasNoHint() throws Exception {
        Quiz1Activity quiz = AppTestSupport.open(1, 3, Quiz3Activity.class);
        assertShows(quiz, "campus", "grounds of a university", "a kind of bus", "a school subject", "a holiday");
        assertEquals("Where the buildings of a university stand.", text(quiz, R.id.textHint));

        // A fresh Quiz1Activity hides the hint view with GONE, while the other two quizzes above
        // fill and show it.
        assertEquals(View.GONE, AppTestSupport.open(1, 1, Quiz1Activity.class).findViewById(R.id.textHint).getVisibility());
    }
}
