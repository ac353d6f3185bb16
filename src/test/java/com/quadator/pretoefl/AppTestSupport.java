package com.quadator.pretoefl;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.quadator.pretoefl.model.SettingProxy;
import com.quadator.pretoefl.view.components.TopicsActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the way from the launcher to a screen, as a user takes it. */
public class AppTestSupport {
    /** Where each sound that the app played starts in the resource apk. */
    public static final List<DataSource> played = new ArrayList<>();

    public static void waitForDictionaries() throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!PreToeflApp.IS_READY && System.currentTimeMillis() < end)
            Thread.sleep(10);
        assertTrue("dictionaries copied", PreToeflApp.IS_READY);
    }

    /** Starts the launcher and taps a category. */
    public static TopicsActivity openTopics(int category) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView categories = (ListView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        shadowOf(categories).performItemClick(category);
        return Robolectric.buildActivity(TopicsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Starts the launcher, waits for the dictionaries, taps a category and then one of its word lists. */
    public static <T extends Activity> T open(int category, int wordList, Class<T> screen) throws Exception {
        waitForDictionaries();
        // the facade outlives a test here, so each starts with the default settings
        AppFacade.getInstance().removeProxy(SettingProxy.NAME);
        AppFacade.getInstance().registerProxy(new SettingProxy());
        played.clear();
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset at " + offset);
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });

        TopicsActivity topics = openTopics(category);
        shadowOf((ListView) topics.findViewById(R.id.listView)).performItemClick(wordList);
        Intent intent = shadowOf(topics).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static DataSource soundOf(String word) throws Exception {
        return DataSource.toDataSource("asset at " + PreToeflApp.getContext().getAssets().openFd(word + ".mp3").getStartOffset());
    }
}
