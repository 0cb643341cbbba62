/*
 * Tests the manga screen mangadesplay for ID 7 against canned answers. It covers the info text, a
 * single view-count request, a chapter list filled twenty rows per page as the user scrolls,
 * retrying a page that failed, empty or failing answers, rebuilding after recreation, and buttons
 * that write to and read from Datebase. Chapter pages are asked for by offset, Page=0 then
 * Page=20, and chapters builds their JSON counting down. Tests count entries in backend.queries to
 * check how often each page was asked for.
 */
package com.elrorex.mangakaklot;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrorex.mangakaklot.Databases.Datebase;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MangadesplayTest {

    @Rule
    public final Backend backend = new Backend();
    private Datebase datebase;

    @Before
    public void setUp() throws Exception {
        // Page=0 holds chapters 30 down to 11, twenty rows; Page=20 holds 10 down to 1, ten rows,
        // so the full list is 30 rows.
        backend.answer("mangadata=7", "[{'ID':'7','Titel':'Sky','Alternative':'Sora','Author':'Mori','View':'120','Genres':'Fantasy',"
                + "'Rating':'4.6','summary':'Clouds','Image':'" + backend.image("cover.png") + "','Like':'3','deslike':'0'}]")
                .answer("view_gogoanime=7", "[{'Like':3}]")
                .answer("mangachapterv2=7&Page=0", chapters(30, 11))
                .answer("mangachapterv2=7&Page=20", chapters(10, 1));
        // Uses the same application context as the activity, so the test sees what the activity
        // writes.
        datebase = new Datebase(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds a JSON array of rows counting down from from to to, both included; for example
     * chapters(10, 1) gives ten rows, chapter 10 first and chapter 1 last.
     */
    private static String chapters(int from, int to) {
        StringBuilder json = new StringBuilder();
        for (int chapter = from; chapter >= to; chapter--) {
            json.append(json.length() == 0 ? "[" : ",").append("{'ID':'7','Titel':'Sky','chapter':'").append(chapter).append("','Image':''}");
        }
        return json.append("]").toString();
    }

    /**
     * Waits until the activity title becomes Sky, which shows the mangadata answer has been
     * applied.
     */
    private mangadesplay open() throws Exception {
        Intent intent = new Intent().putExtra("ID", "7");
        final mangadesplay activity = Robolectric.buildActivity(mangadesplay.class, intent).setup().get();
        Host.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Sky".contentEquals(activity.getTitle());
            }
        });
        return activity;
    }

    /**
     * The condition reads the adapter on every call, so the list must already have one when
     * waiting starts.
     */
    private static Callable<Boolean> rows(final RecyclerView list, final int count) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == count;
            }
        };
    }

    private static String text(mangadesplay activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void titleInfoAndOneViewCounted() throws Exception {
        mangadesplay activity = open();
        Host.settle(200);
        assertEquals("120", text(activity, R.id.ReleaseDatainfo));
        assertEquals("4.6", text(activity, R.id.scoreview));
        assertEquals("Sora", text(activity, R.id.other_name));
        assertEquals("Fantasy", text(activity, R.id.genderView));
        assertEquals("Clouds", text(activity, R.id.descView));
        // The view counter is asked exactly once, even after settling.
        assertEquals(1, Collections.frequency(backend.queries, "view_gogoanime=7"));
    }

    @Test
    public void chaptersComeTwentyAtATimeOnScroll() throws Exception {
        mangadesplay activity = open();
        final RecyclerView chapters = activity.findViewById(R.id.recyclerviewchapter);
        Host.waitFor(rows(chapters, 20));
        Host.settle(100);
        // Settling after the first 20 rows shows that the second page is not asked for before any
        // scroll.
        assertEquals(1, Collections.frequency(backend.queries, "mangachapterv2=7&Page=0"));
        assertEquals(0, Collections.frequency(backend.queries, "mangachapterv2=7&Page=20"));
        final List<String> inserted = new ArrayList<>();
        // Records each insertion, to check that the new page is added as one range of ten after
        // the twenty rows and not by reloading everything.
        chapters.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart + "+" + itemCount);
            }
        });
        // Reaching row 19, the last one loaded, is what asks for Page=20.
        chapters.scrollToPosition(19);
        Host.waitFor(rows(chapters, 30));
        Host.settle(200);
        assertEquals(Collections.singletonList("20+10"), inserted);
        // Position p should show chapter 30 - p, for example 19 gives 11 and 29 gives 1, so the
        // two pages join in order with no gap or repeat.
        for (int position = 19; position < 30; position++) {
            chapters.scrollToPosition(position);
            // Settling lets the scrolled-to row be laid out and bound before its holder is looked
            // up.
            Host.settle(20);
            TextView number = chapters.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.chapternumm);
            assertEquals("Chapter " + (30 - position), number.getText().toString());
        }
        Host.tapRow(chapters, 29);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(chapter.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("chappnum"));
        // After all this scrolling, Page=20 has still been asked for only once.
        assertEquals(1, Collections.frequency(backend.queries, "mangachapterv2=7&Page=20"));
    }

    @Test
    public void aChapterPageThatFailedIsAskedForAgainOnTheNextScroll() throws Exception {
        // The first answer for Page=20 is a 500.
        backend.fail("mangachapterv2=7&Page=20", new MockResponse().setResponseCode(500));
        mangadesplay activity = open();
        final RecyclerView chapters = activity.findViewById(R.id.recyclerviewchapter);
        Host.waitFor(rows(chapters, 20));
        chapters.scrollToPosition(19);
        Host.waitFor(backend.asked("mangachapterv2=7&Page=20"));
        Host.settle(300);
        // The next answer for the same page drops the connection, and scrolling away and back to
        // row 19 must ask for it again.
        backend.fail("mangachapterv2=7&Page=20", new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST));
        chapters.scrollToPosition(10);
        Host.settle(50);
        chapters.scrollToPosition(19);
        Host.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Collections.frequency(backend.queries, "mangachapterv2=7&Page=20") >= 2;
            }
        });
        Host.settle(300);
        // At last the real page answers and the list grows to 30. No scroll went past the new end,
        // so no Page=40 request is expected.
        backend.answer("mangachapterv2=7&Page=20", chapters(10, 1));
        chapters.scrollToPosition(10);
        Host.settle(50);
        chapters.scrollToPosition(19);
        Host.waitFor(rows(chapters, 30));
        assertEquals(0, Collections.frequency(backend.queries, "mangachapterv2=7&Page=40"));
    }

    @Test
    public void answersThatHoldNothingLeaveTheScreenEmpty() throws Exception {
        MockResponse error = new MockResponse().setResponseCode(500);
        // ID 8 gets 500 for both info and chapters; ID 9 gets a connection dropped on its first
        // chapter page, and its info has no registered answer.
        backend.fail("mangadata=8", error).fail("mangachapterv2=8&Page=0", error)
                .fail("mangachapterv2=9&Page=0", new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST));
        for (String id : new String[]{"8", "9"}) {
            mangadesplay activity = Robolectric.buildActivity(mangadesplay.class, new Intent().putExtra("ID", id)).setup().get();
            // The spinner going away means the chapter request has ended.
            final View spinner = activity.findViewById(R.id.LastchapterProgressBar);
            Host.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return spinner.getVisibility() == View.GONE;
                }
            });
            Host.waitFor(backend.asked("mangadata=" + id));
            Host.settle(200);
            // Each ID ends with no chapter rows and an empty summary.
            assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerviewchapter)).getAdapter().getItemCount());
            assertEquals("", text(activity, R.id.descView));
        }
    }

    @Test
    public void infoAndChaptersComeBackWhenTheSystemMakesTheScreenAgain() throws Exception {
        ActivityController<mangadesplay> controller = Robolectric.buildActivity(mangadesplay.class, new Intent().putExtra("ID", "7")).setup();
        Host.settle(200);
        // recreate destroys the activity and builds a new one, as after a configuration change.
        // The new instance asks for Page=0 again, so it is counted twice, and it shows the info
        // again.
        mangadesplay activity = controller.recreate().get();
        Host.waitFor(rows((RecyclerView) activity.findViewById(R.id.recyclerviewchapter), 20));
        Host.settle(200);
        assertEquals("Clouds", text(activity, R.id.descView));
        assertEquals(2, Collections.frequency(backend.queries, "mangachapterv2=7&Page=0"));
    }

    @Test
    public void favouriteAndFollowToggle() throws Exception {
        mangadesplay activity = open();
        Button favorite = activity.findViewById(R.id.favorite);
        Button follow = activity.findViewById(R.id.follow);
        assertEquals(activity.getString(R.string.add_favorite), favorite.getText().toString());
        // The first tap stores a favourite titled Sky and switches the label to the remove text;
        // the second tap removes it and switches back.
        favorite.performClick();
        assertTrue(datebase.favorite("7"));
        assertEquals("Sky", datebase.allfavorite().get(0).getTitle());
        assertEquals(activity.getString(R.string.remove_favorite), favorite.getText().toString());
        favorite.performClick();
        assertFalse(datebase.favorite("7"));
        assertEquals(activity.getString(R.string.add_favorite), favorite.getText().toString());

        // Follow toggles the notification entry in the same way, with unfollow as the label while
        // it is set.
        follow.performClick();
        assertTrue(datebase.notification("7"));
        assertEquals(activity.getString(R.string.unfollow), follow.getText().toString());
        follow.performClick();
        assertFalse(datebase.notification("7"));
    }

    @Test
    public void continueReadingOpensTheLatestChapterRead() throws Exception {
        ActivityController<mangadesplay> controller = Robolectric.buildActivity(mangadesplay.class, new Intent().putExtra("ID", "7")).setup();
        Button continuereading = controller.get().findViewById(R.id.continue_reading);
        // With no history, the continue button starts hidden.
        assertEquals(View.GONE, continuereading.getVisibility());
        datebase.addhistory("7", "Sky", "3");
        datebase.addhistory("7", "Sky", "5");
        // Pausing and resuming makes the screen read history again; the button then shows and
        // opens chapter 5, the later read, not 3.
        controller.pause().resume();
        assertEquals(View.VISIBLE, continuereading.getVisibility());
        continuereading.performClick();
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(chapter.class.getName(), intent.getComponent().getClassName());
        assertEquals("7", intent.getStringExtra("ID"));
        assertEquals("5", intent.getStringExtra("chappnum"));
        assertEquals("Sky", intent.getStringExtra("Titel"));
    }
}
