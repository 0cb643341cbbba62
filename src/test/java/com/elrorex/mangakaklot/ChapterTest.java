/*
 * Robolectric tests of chapter, run against the Backend rule. The first test answers the chapter's
 * query with two page images, then checks the title, that both pager pages finish loading, and the
 * history row that was saved. The second test fails the query with status 500 and checks that the
 * pager never gets an adapter.
 */
package com.elrorex.mangakaklot;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.elrorex.mangakaklot.Databases.Datebase;
import com.elrorex.mangakaklot.Lists.lastchapterlist;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import okhttp3.mockwebserver.MockResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ChapterTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void showsThePagesAndKeepsTheRead() throws Exception {
        // The key is the request's query string; the two page URLs point at the Backend's PNG
        // route, with ' written in place of ".
        backend.answer("mangaid=7&chapnum=3", "[{'Image':'" + backend.image("p1.png") + "'},{'Image':'" + backend.image("p2.png") + "'}]");
        Intent intent = new Intent().putExtra("ID", "7").putExtra("chappnum", "3").putExtra("Titel", "Sky");
        chapter activity = Robolectric.buildActivity(chapter.class, intent).setup().get();
        // R.string.chapter_title combines the title "Sky" with the chapter number "3".
        assertEquals("Sky - Chapter 3", activity.getTitle().toString());

        final ViewPager pages = activity.findViewById(R.id.chapterpager);
        // Waits until the pager has built both page views and each has hidden its progress bar.
        Host.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pages.getChildCount() == 2
                        && pages.getChildAt(0).findViewById(R.id.chapterProgressBarload).getVisibility() == View.GONE
                        && pages.getChildAt(1).findViewById(R.id.chapterProgressBarload).getVisibility() == View.GONE;
            }
        });
        assertEquals(2, pages.getAdapter().getCount());

        // The read was stored in onCreate, before the request, and it comes back with all three
        // values.
        lastchapterlist read = new Datebase(activity).allhistory().get(0);
        assertEquals("7", read.getID());
        assertEquals("3", read.getChapter());
        assertEquals("Sky", read.getTitel());
    }

    @Test
    public void aServerErrorShowsNoPages() throws Exception {
        backend.fail("mangaid=7&chapnum=4", new MockResponse().setResponseCode(500));
        Intent intent = new Intent().putExtra("ID", "7").putExtra("chappnum", "4").putExtra("Titel", "Sky");
        chapter activity = Robolectric.buildActivity(chapter.class, intent).setup().get();
        // Waits until the request has reached the backend, then settles so that the callback for
        // the 500 has run before the check.
        Host.waitFor(backend.asked("mangaid=7&chapnum=4"));
        Host.settle(300);
        assertNull(((ViewPager) activity.findViewById(R.id.chapterpager)).getAdapter());
    }
}
