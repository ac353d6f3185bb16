/*
 * Mutable holder of one quiz row and the user's progress on it, read and written by Quiz1Activity.
 * answer sets userAnswer and can clear firstAnswer. showCurrentWord compares userAnswer with
 * correctAnswer by exact string equality to show the result and to count the score.
 */
package com.quadator.pretoefl.model.vo;

/**
 * One quiz row: the question, its four answers and the correct one, and what the user answered.
 * firstAnswer stays true until a wrong answer is given.
 */
public class QuizVO {
    private String question;
    /**
     * Quiz1Activity calls isEmpty and indexOf with this value, so it must not be null. An empty
     * string means nothing is highlighted.
     */
    private String highlightedWord;
    /**
     * answer1 to answer4 fill the four buttons in order, and a tap sends back the button's text.
     * correctAnswer must therefore equal one of them exactly for a right answer to count.
     */
    private String answer1;
    private String answer2;
    private String answer3;
    private String answer4;
    private String correctAnswer;
    /**
     * May be null or empty, and in either case the hint view is hidden.
     */
    private String hint;
    /**
     * Quiz1Activity calls isEmpty and equals on this without a null check, so a row needs an empty
     * string here before it is shown.
     */
    private String userAnswer;
    /**
     * A row is scored only when this is true and userAnswer is right, and Quiz1Activity only ever
     * sets it to false. Example: a wrong tap followed by a right one leaves userAnswer right but
     * this false, so the row is not counted.
     */
    private boolean firstAnswer;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getHighlightedWord() {
        return highlightedWord;
    }

    public void setHighlightedWord(String highlightedWord) {
        this.highlightedWord = highlightedWord;
    }

    public String getAnswer1() {
        return answer1;
    }

    public void setAnswer1(String answer1) {
        this.answer1 = answer1;
    }

    public String getAnswer2() {
        return answer2;
    }

    public void setAnswer2(String answer2) {
        this.answer2 = answer2;
    }

    public String getAnswer3() {
        return answer3;
    }

    public void setAnswer3(String answer3) {
        this.answer3 = answer3;
    }

    public String getAnswer4() {
        return answer4;
    }

    public void setAnswer4(String answer4) {
        this.answer4 = answer4;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public boolean isFirstAnswer() {
        return firstAnswer;
    }

    public void setFirstAnswer(boolean firstAnswer) {
        this.firstAnswer = firstAnswer;
    }
}
