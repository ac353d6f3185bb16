/*
 * Holds app settings in memory and picks a companion app to recommend. getSetting creates the
 * defaults on its first call and returns that same object afterwards, so changes made to it last
 * as long as this proxy. Nothing is saved. recommentApp bases its choice on which of two other
 * packages are installed.
 */
package com.quadator.pretoefl.model;

import com.quadator.pretoefl.PreToeflApp;
import com.quadator.pretoefl.common.Util;
import com.quadator.pretoefl.model.vo.ApplicationVO;
import com.quadator.pretoefl.model.vo.SettingVO;

import java.util.Random;

import org.puremvc.java.multicore.patterns.proxy.Proxy;

public class SettingProxy extends Proxy {

    public static final String NAME="SettingProxy";

    private SettingVO settingVO;

    public SettingProxy() {
        super(NAME);
    }
    public SettingVO getSetting() {
        if(settingVO == null) {
            settingVO = new SettingVO("Vietnamese","By Order");
            settingVO.setLearnStyle("Show meaning");
        }
        return settingVO;
    }
    public ApplicationVO recommentApp() {
        boolean hasIELTS = Util.isPackageInstalled("com.quadator.preielts", PreToeflApp.getContext());
        boolean hasTOEIC = Util.isPackageInstalled("com.quadator.pretoeic", PreToeflApp.getContext());

        // Returns null when both packages are installed, so callers must handle the case of no
        // recommendation. When exactly one is present, the other one is suggested.
        if (hasIELTS && hasTOEIC)
            return null;
        else if (hasTOEIC && !hasIELTS) {
            return ApplicationVO.IELTS();
        } else if (!hasTOEIC && hasIELTS) {
            return ApplicationVO.TOEIC();
        } else {
            Random rand = new Random();

            // Java's % keeps the sign of the dividend, so -7 % 2 is -1. Every odd value, negative
            // or positive, therefore takes the else branch.
            if (rand.nextInt() % 2 == 0)
                return ApplicationVO.TOEIC();
            else
                return ApplicationVO.IELTS();
        }
    }

}
