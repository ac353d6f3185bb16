/*
 * Mutable holder of eight string fields for one word, each with a plain getter and setter and no
 * validation.
 */
package com.quadator.pretoefl.model.vo;

public class WordVO {
    /**
     * OrderByIDComparator runs Integer.parseInt on this value, so a null or non-numeric wid makes
     * that sort throw NumberFormatException.
     */
    private String wid;
    private String word;
    private String wordType;
    private String spelling;
    private String meaningVN;
    private String meaningKR;
    private String meaningEN;
    /**
     * Stored as text, but OrderByHardnessComparator parses it as an int, so "10" sorts after "9";
     * a null or non-numeric value throws during sorting.
     */
    private String hardness;

    public String getWid() {
        return wid;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getWordType() {
        return wordType;
    }

    public void setWordType(String wordType) {
        this.wordType = wordType;
    }

    public String getSpelling() {
        return spelling;
    }

    public void setSpelling(String spelling) {
        this.spelling = spelling;
    }

    public String getMeaningVN() {
        return meaningVN;
    }

    public void setMeaningVN(String meaningVN) {
        this.meaningVN = meaningVN;
    }

    public String getMeaningKR() {
        return meaningKR;
    }

    public void setMeaningKR(String meaningKR) {
        this.meaningKR = meaningKR;
    }

    public String getMeaningEN() {
        return meaningEN;
    }

    public void setMeaningEN(String meaningEN) {
        this.meaningEN = meaningEN;
    }

    public String getHardness() {
        return hardness;
    }

    public void setHardness(String hardness) {
        this.hardness = hardness;
    }
}
