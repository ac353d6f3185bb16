/*
 * Robolectric tests of the startup path. One starts MainActivity and checks the category names in
 * its list adapter. The other sends a words request straight to the facade and catches the reply
 * with a temporary mediator, after waiting for PreToeflApp's background dictionary copy to finish.
 * Both rely on the dictionary data shipped in the app's assets.
 */
package com.quadator.pretoefl;

import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.quadator.pretoefl.model.vo.WordVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.puremvc.java.multicore.interfaces.INotification;
import org.puremvc.java.multicore.patterns.mediator.Mediator;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherListsTheCategoriesOfDicsJson() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity sets the ListView itself as its content view, so it is the first child of
        // android.R.id.content.
        ListView list = (ListView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        ListAdapter adapter = list.getAdapter();
        // setup runs onCreate, which sends the category request; the test relies on the adapter
        // being filled by the time setup returns.
        assertEquals(2, adapter.getCount());
        assertEquals("Academic Vocabulary", adapter.getItem(0));
        assertEquals("Campus Life", adapter.getItem(1));
    }

    @Test
    public void commandAnswersAWordsRequestWithTheWordsOfThatDictionary() throws Exception {
        // The words are read from a copied database, so the copy must be finished first.
        AppTestSupport.waitForDictionaries();
        List<INotification> received = new ArrayList<>();
        // The facade outlives the test, so the listener gets its own name and is removed in
        // finally.
        AppFacade.getInstance().registerMediator(new Mediator("Listener") {
            @Override
            public String[] listNotificationInterests() {
                // The quiz reply is heard as well, so a reply of the wrong kind would break the
                // count of 1.
                return new String[]{"WordCmdsGetWordsSuccess", "QuizCmdsGetQuiz1Success"};
            }

            @Override
            public void handleNotification(INotification notification) {
                received.add(notification);
            }
        });
        try {
            // Delivery is synchronous, so received is already filled when this returns.
            AppFacade.getInstance().sendNotification("WordListCmds", "campus.db", "WordCmdsTypeGetWords");
        } finally {
            AppFacade.getInstance().removeMediator("Listener");
        }
        assertEquals(1, received.size());
        assertEquals("WordCmdsGetWordsSuccess", received.get(0).getName());
        List<WordVO> words = (List<WordVO>) received.get(0).getBody();
        // Expected from the campus.db shipped in assets: 5 words, with "campus" first.
        assertEquals(5, words.size());
        assertEquals("campus", words.get(0).getWord());
    }
}
