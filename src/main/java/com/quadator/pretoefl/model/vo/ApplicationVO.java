package com.quadator.pretoefl.model.vo;

/**
 * A sister app that SettingProxy can recommend, by its package name.
 */
public class ApplicationVO {
    private final String packageName;

    private ApplicationVO(String packageName) {
        this.packageName = packageName;
    }

    public static ApplicationVO IELTS() {
        return new ApplicationVO("com.quadator.preielts");
    }

    public static ApplicationVO TOEIC() {
        return new ApplicationVO("com.quadator.pretoeic");
    }

    public String getPackageName() {
        return packageName;
    }
}
