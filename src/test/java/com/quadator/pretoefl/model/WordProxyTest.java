/*
 * Exercises the word proxy against the dictionary files copied at start-up. Hardness written
 * through storeWords must survive reading a different file and a second application start. The two
 * comparators must sort a five-word list by hardness and by id, both compared as numbers.
 */
package com.quadator.pretoefl.model;

import com.quadator.pretoefl.AppFacade;
import com.quadator.pretoefl.AppTestSupport;
import com.quadator.pretoefl.model.vo.WordVO;
import com.quadator.pretoefl.util.OrderByHardnessComparator;
import com.quadator.pretoefl.util.OrderByIDComparator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WordProxyTest {

    private static List<String> words(List<WordVO> list) {
        List<String> words = new ArrayList<>();
        for (WordVO word : list)
            words.add(word.getWord());
        return words;
    }

    @Test
    public void storedHardnessIsReadBackAndKeptWhenTheAppStartsAgain() throws Exception {
        AppTestSupport.waitForDictionaries();
        WordProxy proxy = (WordProxy) AppFacade.getInstance().retrieveProxy(WordProxy.NAME);
        // This is the list that is stored later, so reading campus.db and then academic.db again
        // in between shows that storing does not depend on which file was read last.
        List<WordVO> words = proxy.getWords("academic.db");
        words.get(0).setHardness("3");
        proxy.getWords("campus.db");
        proxy.getWords("academic.db");
        proxy.storeWords(words);

        // a second start copies again, but keeps the dictionary that is already there
        RuntimeEnvironment.getApplication().onCreate();
        AppTestSupport.waitForDictionaries();
        assertEquals("3", proxy.getWords("academic.db").get(0).getHardness());
        // campus.db was never stored to, so its first word keeps hardness "0" after the restart.
        assertEquals("0", proxy.getWords("campus.db").get(0).getHardness());
    }

    @Test
    public void comparatorsOrderWordsByHardnessAndByNumericId() throws Exception {
        AppTestSupport.waitForDictionaries();
        List<WordVO> words = ((WordProxy) AppFacade.getInstance().retrieveProxy(WordProxy.NAME)).getWords("academic.db");
        String[] hardness = {"2", "10", "0", "1", "3"};
        // Indexes hardness by list position, so the dictionary must hold no more than five words.
        for (int i = 0; i < words.size(); i++)
            words.get(i).setHardness(hardness[i]);
        // evident gets id "10", which as text sorts before any id starting with 2 to 9; it ends up
        // last below, so ids compare as numbers.
        words.get(4).setWid("10");

        words.sort(new OrderByHardnessComparator());
        // Hardness 0, 1, 2, 3, 10 gives this order; analyze with "10" comes after evident with
        // "3", so hardness is compared as a number.
        assertEquals(List.of("benefit", "concept", "abundant", "evident", "analyze"), words(words));
        words.sort(new OrderByIDComparator());
        assertEquals(List.of("concept", "abundant", "analyze", "benefit", "evident"), words(words));
    }
}
