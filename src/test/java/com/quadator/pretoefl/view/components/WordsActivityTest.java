/*
 * Drives the word-learning screen for a dictionary word list. It covers the word, spelling and
 * meanings shown, and the sound playback recorded by the support helper. It also covers moving by
 * buttons, swipes, the seek bar and timed play, as well as the meaning-language and learning-style
 * choices, the translate panel and the volume keys. Each test opens the screen afresh, and the
 * played list is read as the sequence of sounds started.
 */
package com.quadator.pretoefl.view.components;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quadator.pretoefl.AppTestSupport;
import com.quadator.pretoefl.PreToeflApp;
import com.quadator.pretoefl.R;
import com.quadator.pretoefl.model.vo.WordListVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WordsActivityTest {

    private static String text(WordsActivity words, int id) {
        return ((TextView) words.findViewById(id)).getText().toString();
    }

    /**
     * Clicks an item in the most recently shown alert dialog, which the setting and learning-style
     * choices both use.
     */
    private static void chooseInDialog(int item) {
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(item);
    }

    @Test
    public void showsTheFirstWordWithItsMeaningsAndSound() throws Exception {
        WordsActivity words = AppTestSupport.open(0, 0, WordsActivity.class);
        assertEquals("abundant", text(words, R.id.textWord));
        assertEquals("adj.    /əˈbʌndənt/", text(words, R.id.textSpelling));
        // The content is a newline, the Vietnamese meaning, a blank line and the English
        // definition.
        assertEquals("\ndồi dào, phong phú\n\nexisting in large quantities; more than enough", text(words, R.id.textContent));
        // Opening the screen already plays the first word's sound once.
        assertEquals(AppTestSupport.soundOf("abundant"), AppTestSupport.played.get(0));

        words.findViewById(R.id.btnSound).performClick();
        // The sound button adds a second play of the same word.
        assertEquals(2, AppTestSupport.played.size());
        assertEquals(AppTestSupport.soundOf("abundant"), AppTestSupport.played.get(1));
    }

    @Test
    public void nextPreviousSwipeAndSeekBarMoveBetweenWords() throws Exception {
        WordsActivity words = AppTestSupport.open(0, 0, WordsActivity.class);
        words.findViewById(R.id.btnNext).performClick();
        assertEquals("analyze", text(words, R.id.textWord));
        assertEquals(AppTestSupport.soundOf("analyze"), AppTestSupport.played.get(1));
        SeekBar seekBar = words.findViewById(R.id.seekBar);
        // The seek bar progress is the zero-based index of the word shown.
        assertEquals(1, seekBar.getProgress());

        words.findViewById(R.id.btnPrevious).performClick();
        words.findViewById(R.id.btnPrevious).performClick();
        // Two previous clicks from index 1 stop at the first word instead of wrapping round to the
        // last.
        assertEquals("abundant", text(words, R.id.textWord));

        View word = words.findViewById(R.id.textWord);
        word.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 10, 0));
        // A leftward drag, from x 300 to x 50, moves to the next word.
        word.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 50, 10, 0));
        assertEquals("analyze", text(words, R.id.textWord));
        word.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
        word.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 300, 10, 0));
        // The opposite drag, from 50 to 300, moves back one word.
        assertEquals("abundant", text(words, R.id.textWord));

        // A right arrow key on the seek bar raises its progress to 1, which also changes the word.
        seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals("analyze", text(words, R.id.textWord));
    }

    @Test
    public void playMovesOnEveryTwoSecondsUntilTheLastWord() throws Exception {
        WordsActivity words = AppTestSupport.open(0, 0, WordsActivity.class);
        View play = words.findViewById(R.id.btnPlay);
        play.performClick();
        // While playing, the button shows the stop picture.
        assertEquals(R.drawable.playerstop, shadowOf(play.getBackground()).getCreatedFromResId());
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        // After two seconds of main-looper time the screen has moved on one word.
        assertEquals("analyze", text(words, R.id.textWord));
        play.performClick();
        assertEquals(R.drawable.playerplay, shadowOf(play.getBackground()).getCreatedFromResId());
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        // Once stopped, four more seconds leave the word unchanged.
        assertEquals("analyze", text(words, R.id.textWord));

        play.performClick();
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.SECONDS);
        // Twenty seconds are more than enough to step through five words. Play stops at the last
        // one, evident, and the button shows play again.
        assertEquals("evident", text(words, R.id.textWord));
        assertEquals(R.drawable.playerplay, shadowOf(play.getBackground()).getCreatedFromResId());
    }

    @Test
    public void anEmptyListTakesMovesSettingsAndTranslateWithoutAWord() throws Exception {
        AppTestSupport.waitForDictionaries();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(PreToeflApp.DICTIONARIES_PATH + "empty.db", null);
        db.execSQL("CREATE TABLE vocab (id, word, word_type, spelling, meaning_vn, meaning_kr, meaning_en, hardness, _order)");
        // An empty vocab table, created in the dictionaries folder, gives the screen a word list
        // with no rows.
        db.close();
        WordListVO list = new WordListVO();
        list.setFile_name("empty.db");
        // The list is passed under the same wordList extra that the topics screen sets.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WordsActivity.class).putExtra("wordList", list);
        WordsActivity words = Robolectric.buildActivity(WordsActivity.class, intent).setup().get();

        words.findViewById(R.id.btnNext).performClick();
        words.findViewById(R.id.btnPrevious).performClick();
        words.findViewById(R.id.btnSetting).performClick();
        chooseInDialog(1);
        words.findViewById(R.id.btnGoogle).performClick();
        // None of next, previous, the setting choice or the translate button may fail on the empty
        // list, and the word text stays empty.
        assertEquals("", text(words, R.id.textWord));
    }

    @Test
    public void settingAndLearningStyleChangeWhatIsShown() throws Exception {
        WordsActivity words = AppTestSupport.open(0, 0, WordsActivity.class);
        words.findViewById(R.id.btnSetting).performClick();
        chooseInDialog(0);
        // Choice 0 shows only the English definition.
        assertEquals("\nexisting in large quantities; more than enough", text(words, R.id.textContent));
        words.findViewById(R.id.btnSetting).performClick();
        chooseInDialog(2);
        // Choice 2 swaps the Vietnamese line for the Korean meaning and keeps the English one.
        assertEquals("\n풍부한\n\nexisting in large quantities; more than enough", text(words, R.id.textContent));

        shadowOf(words).clickMenuItem(R.id.mnu_learnStyle);
        chooseInDialog(1);
        // Learning style 1 hides the content until the content view is tapped.
        assertEquals("", text(words, R.id.textContent));
        words.findViewById(R.id.textContent).performClick();
        assertEquals("\n풍부한\n\nexisting in large quantities; more than enough", text(words, R.id.textContent));
        // each new word starts hidden again
        words.findViewById(R.id.btnNext).performClick();
        assertEquals("", text(words, R.id.textContent));
    }

    @Test
    public void translatePanelShowsTheWordAndBackOrTheBackKeyReturns() throws Exception {
        WordsActivity words = AppTestSupport.open(0, 0, WordsActivity.class);
        View content = words.findViewById(R.id.contentLayout);
        View web = words.findViewById(R.id.webLayout);
        // The translate panel starts hidden.
        assertEquals(View.GONE, web.getVisibility());

        words.findViewById(R.id.btnGoogle).performClick();
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, content.getVisibility());
        // The translate view loads an address with the current word in single quotes.
        assertTrue(shadowOf((android.webkit.WebView) words.findViewById(R.id.webView)).getLastLoadedUrl().contains("'abundant'"));
        words.findViewById(R.id.btnBack).performClick();
        assertEquals(View.VISIBLE, content.getVisibility());

        words.findViewById(R.id.btnGoogle).performClick();
        // The back key returns true, so it is consumed, and it closes the panel, restoring the
        // content view.
        assertTrue(words.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, web.getVisibility());
    }

    @Test
    public void volumeKeysChangeTheMusicVolume() throws Exception {
        WordsActivity words = AppTestSupport.open(0, 0, WordsActivity.class);
        AudioManager audio = (AudioManager) words.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        assertTrue(words.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        // Each volume key moves the music stream by exactly one step, from 5 to 4 and back to 5.
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(words.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
