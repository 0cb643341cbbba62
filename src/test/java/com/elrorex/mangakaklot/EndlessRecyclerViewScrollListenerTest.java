/*
 * Drives EndlessRecyclerViewScrollListener on a real RecyclerView inside a Robolectric activity
 * and records each page that onLoadMore reports. The adapter reads the shared rows list, so
 * addRows grows what the list shows once notifyDataSetChanged runs. scrollTo moves the list and
 * runs the looper, so layout and scroll callbacks happen before pages is checked.
 */
package com.elrorex.mangakaklot;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrorex.mangakaklot.Adapters.chapter_recycleview_noimage;
import com.elrorex.mangakaklot.Lists.lastchapterlist;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EndlessRecyclerViewScrollListenerTest {

    private final ArrayList<lastchapterlist> rows = new ArrayList<>();

    private void addRows(RecyclerView list, int count) {
        for (int i = 0; i < count; i++) {
            // Chapter numbers follow the list size, so the second batch of 20 goes on at 21
            // instead of starting again at 1.
            rows.add(new lastchapterlist("1", "Sky", String.valueOf(rows.size() + 1), ""));
        }
        list.getAdapter().notifyDataSetChanged();
    }

    private void scrollTo(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        // scrollToPosition only asks for a layout; running the main looper lets that layout and
        // the scroll callback happen.
        Host.settle(100);
    }

    @Test
    public void loadsOnceNearTheEndAndAgainOnlyAfterMoreRows() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        list.setLayoutManager(layoutManager);
        list.setAdapter(new chapter_recycleview_noimage(activity, rows));
        final List<Integer> pages = new ArrayList<>();
        list.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                pages.add(page);
            }
        });
        // Attaching the list to the activity's window gives it a size, so layout actually places
        // rows.
        activity.setContentView(list);

        addRows(list, 20);
        scrollTo(list, 0);
        // At the top of 20 rows no load is asked for.
        assertEquals(Arrays.<Integer>asList(), pages);
        scrollTo(list, 19);
        // Reaching the last row of 20 reports page 1, once.
        assertEquals(Arrays.asList(1), pages);
        scrollTo(list, 0);
        scrollTo(list, 19);
        // Going back up and down again with the same 20 rows reports nothing new, so a further
        // load waits for the item count to grow.
        assertEquals(Arrays.asList(1), pages);
        addRows(list, 20);
        scrollTo(list, 39);
        // After 20 more rows, reaching row 39 reports page 2.
        assertEquals(Arrays.asList(1, 2), pages);
    }
}
