package com.quadator.pretoefl;

import static org.junit.Assert.assertTrue;

/** What the tests share: waiting for the app's start to finish copying the dictionaries. */
public class AppTestSupport {
    public static void waitForDictionaries() throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!PreToeflApp.IS_READY && System.currentTimeMillis() < end)
            Thread.sleep(10);
        assertTrue("dictionaries copied", PreToeflApp.IS_READY);
    }
}
