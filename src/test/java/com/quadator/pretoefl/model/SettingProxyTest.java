/*
 * Checks how the setting proxy, fetched from the app facade, picks an app to recommend from two
 * package names. Between calls it installs and removes packages on Robolectric's shadow package
 * manager.
 */
package com.quadator.pretoefl.model;

import android.content.pm.PackageInfo;

import com.quadator.pretoefl.AppFacade;
import com.quadator.pretoefl.PreToeflApp;
import com.quadator.pretoefl.model.vo.ApplicationVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingProxyTest {
    private static final String IELTS = "com.quadator.preielts", TOEIC = "com.quadator.pretoeic";

    /**
     * Registers a bare PackageInfo with the shadow package manager, so the proxy sees that package
     * as installed.
     */
    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(PreToeflApp.getContext().getPackageManager()).installPackage(info);
    }

    private static ApplicationVO recommended() {
        return ((SettingProxy) AppFacade.getInstance().retrieveProxy(SettingProxy.NAME)).recommentApp();
    }

    @Test
    public void recommendsTheSisterAppThatIsMissing() {
        // With neither package installed either one may be picked, so the test only checks that
        // the result is one of the two.
        assertTrue(List.of(IELTS, TOEIC).contains(recommended().getPackageName()));
        install(TOEIC);
        assertEquals(IELTS, recommended().getPackageName());
        install(IELTS);
        // Once both are installed there is nothing left to recommend, and the result is null.
        assertNull(recommended());
        shadowOf(PreToeflApp.getContext().getPackageManager()).removePackage(TOEIC);
        assertEquals(TOEIC, recommended().getPackageName());
    }
}
