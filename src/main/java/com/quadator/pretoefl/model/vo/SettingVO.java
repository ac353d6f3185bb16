package com.quadator.pretoefl.model.vo;

/**
 * The word screen's settings: the meaning language ("English", "Vietnamese" or "Korean"), the word
 * order, and the learn style ("Show meaning" or "Flash Card").
 */
public class SettingVO {
    private String language;
    private String order;
    private String learnStyle;

    public SettingVO(String language, String order) {
        this.language = language;
        this.order = order;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLearnStyle() {
        return learnStyle;
    }

    public void setLearnStyle(String learnStyle) {
        this.learnStyle = learnStyle;
    }
}
