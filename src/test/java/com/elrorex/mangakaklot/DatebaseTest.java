/*
 * Checks the device store that Datebase keeps, using Robolectric's application context. Favourites
 * and notifications behave as sets keyed by ID, and the add calls report whether the ID was
 * already there. History is read back newest first, and lastchapter_readed gives the latest
 * chapter read for an ID.
 */
package com.elrorex.mangakaklot;

import com.elrorex.mangakaklot.Databases.Datebase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DatebaseTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own Datebase
     * object.
     */
    private final Datebase datebase = new Datebase(RuntimeEnvironment.getApplication());

    @Test
    public void addAnswersFalseThenTrueAndDeleteRemoves() {
        // The first add of ID 7 answers false and the second answers true, while allfavorite still
        // holds one row, so a repeated add does not make a duplicate.
        assertFalse(datebase.addfavorite("7", "Sky", "sky.png"));
        assertTrue(datebase.addfavorite("7", "Sky", "sky.png"));
        assertEquals(1, datebase.allfavorite().size());
        // After the delete, favorite("7") reads false and the list is empty.
        datebase.deltefavorite("7");
        assertFalse(datebase.favorite("7"));
        assertEquals(0, datebase.allfavorite().size());

        // Notifications follow the same add contract: false when the ID is new, true when it is
        // already there.
        assertFalse(datebase.addnotification("7", "Sky", "sky.png"));
        assertTrue(datebase.addnotification("7", "Sky", "sky.png"));
        datebase.deletnotification("7");
        assertFalse(datebase.notification("7"));
    }

    @Test
    public void historyNewestFirstAndLastChapterRead() {
        assertFalse(datebase.history("7"));
        datebase.addhistory("7", "Sky", "3");
        datebase.addhistory("8", "Night", "1");
        // Reading 7 at chapter 3, then 8, then 7 again at chapter 5 is expected to put Sky at
        // chapter 5 first and Night second, so a later read of an ID moves ahead of older ones.
        datebase.addhistory("7", "Sky", "5");
        assertTrue(datebase.history("7"));
        assertEquals("5", datebase.allhistory().get(0).getChapter());
        assertEquals("Night", datebase.allhistory().get(1).getTitel());
        // Two reads of 7 still give a single row here, the one holding the later chapter 5.
        assertEquals(1, datebase.lastchapter_readed("7").size());
        assertEquals("5", datebase.lastchapter_readed("7").get(0).getChapter());
    }
}
