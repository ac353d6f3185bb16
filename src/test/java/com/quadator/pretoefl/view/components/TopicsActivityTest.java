/*
 * Opens the topics screen for one word list. It checks that each of the four rows starts the
 * matching activity with that list attached, that the ads are placed, and that the home button
 * closes the screen. A second test checks that, with the ready flag cleared, a tap only raises a
 * notice.
 */
package com.quadator.pretoefl.view.components;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.quadator.pretoefl.AppTestSupport;
import com.quadator.pretoefl.PreToeflApp;
import com.quadator.pretoefl.R;
import com.quadator.pretoefl.common.AppGlobal;
import com.quadator.pretoefl.model.vo.WordListVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TopicsActivityTest {

    @Test
    public void listsTheWordListsByTypeAndOpensEachScreen() throws Exception {
        AppTestSupport.waitForDictionaries();
        TopicsActivity topics = AppTestSupport.openTopics(1);
        assertEquals("Campus Life", topics.getTitle());
        ListView list = topics.findViewById(R.id.listView);
        // Labels and target screens are parallel arrays: row i must show labels[i] and start
        // screens[i].
        String[] labels = {"Essential Words", "Multiple Choice Test", "Group Choice Test", "Word Choice Test"};
        Class<?>[] screens = {WordsActivity.class, Quiz1Activity.class, Quiz2Activity.class, Quiz3Activity.class};
        for (int i = 0; i < labels.length; i++) {
            View row = list.getChildAt(i);
            assertEquals(labels[i], ((TextView) row.findViewById(R.id.text)).getText().toString());
            assertNotNull(((ImageView) row.findViewById(R.id.icon)).getDrawable());

            // Each click queues one started intent, and getNextStartedActivity takes it off, so
            // the loop checks each row's intent in turn.
            shadowOf(list).performItemClick(i);
            Intent intent = shadowOf(topics).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Every screen receives the same parcelled list, whose file name is that of the opened
            // topic.
            assertEquals("campus.db", ((WordListVO) intent.getParcelableExtra("wordList")).getFile_name());
            // Android refuses to start an activity from an Intent that carries file descriptors
            assertFalse(intent.hasFileDescriptors());
        }

        // the banner sits in the bottom bar, and the interstitial was shown on resume
        assertTrue(((LinearLayout) topics.findViewById(R.id.bottom_control_bar)).getChildAt(0) instanceof AdView);
        // The time since ads were last shown is under a minute, which holds only if the
        // interstitial was shown while the screen opened.
        assertTrue(AppGlobal.sharedInstance().secondSinceLastShowAds() < 60);

        shadowOf(topics).clickMenuItem(android.R.id.home);
        // The up button in the action bar finishes the activity instead of starting another.
        assertTrue(topics.isFinishing());
    }

    @Test
    public void aTapBeforeTheDictionariesAreCopiedOnlyShowsANotice() throws Exception {
        AppTestSupport.waitForDictionaries();
        // The flag is cleared only after the copy has finished, so the outcome depends on the flag
        // alone.
        PreToeflApp.IS_READY = false;
        TopicsActivity topics = AppTestSupport.openTopics(0);
        shadowOf((ListView) topics.findViewById(R.id.listView)).performItemClick(0);

        // No intent is started; the tap ends at the alert dialog instead.
        assertNull(shadowOf(topics).getNextStartedActivity());
        AlertDialog notice = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Wait a minute while copying database!", shadowOf(notice).getMessage().toString());
    }
}
