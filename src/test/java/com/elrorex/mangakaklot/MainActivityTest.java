/*
 * Exercises MainActivity under Robolectric against the Backend rule, which setUp loads with one
 * canned JSON answer per query before the activity starts. Each test reaches a screen through a
 * drawer menu item, the search view or the home tabs. It waits with Host until a list or pager
 * fills, taps a row and checks the Intent the activity started. The list field is the single
 * RecyclerView that the drawer sections and search fill in turn. serverErrorsLeaveTheListsEmpty
 * replaces the activity with one built after its answers were set to fail.
 */
package com.elrorex.mangakaklot;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrorex.mangakaklot.Databases.Datebase;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import okhttp3.mockwebserver.MockResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public final Backend backend = new Backend();
    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        String image = backend.image("cover.png");
        // Image URLs come from backend.image, so covers are asked from the same backend as the
        // data.
        backend.answer("post_manga", "[{'ID':1,'Titel':'Welcome','Image':'" + image + "','contenet':'New chapters'}]")
                .answer("Last_chapter", "[{'ID':'7','Titel':'Sky','chapter':'12','Image':'" + image + "'}]")
                .answer("Last_manga", "[{'ID':'8','Titel':'Night','Image':'" + image + "'}]")
                .answer("all_manga", "[{'ID':'7','Titel':'Sky','Image':'" + image + "'},{'ID':'8','Titel':'Night','Image':'" + image + "'}]")
                .answer("keyword=sky", "[{'ID':'7','Titel':'Sky','Image':'" + image + "'}]")
                .answer("ADS_List_APK=com.elrorex.mangakaklot", "[{'Name':'Notes','Image':'" + image + "','Link':'http://example.invalid/notes'}]");
        // Built only after every answer is registered, because starting the activity already asks
        // for the home sections.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = activity.findViewById(R.id.list);
    }

    private Intent started() {
        // Takes the next Intent the activity started off Robolectric's queue, so each call sees a
        // newer one, or null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Fires the drawer's menu item as a tap would, without opening the drawer.
     */
    private void select(int item) throws Exception {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
    }

    /**
     * Waits until the list has an adapter with exactly count rows; if that never happens, it fails
     * through Host.waitFor's timeout rather than an assert.
     */
    private void assertRows(final int count) throws Exception {
        Host.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter check comes first because the list has no adapter until an answer
                // has been shown.
                return list.getAdapter() != null && list.getAdapter().getItemCount() == count;
            }
        });
    }

    private void assertOpensManga(String id) {
        Intent intent = started();
        // The manga screen is told which manga to show through the "ID" extra.
        assertEquals(mangadesplay.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("ID"));
    }

    /**
     * The chapter screen gets the manga ID, the chapter number under "chappnum" and the title
     * under "Titel".
     */
    private void assertOpensChapter(String id, String chapter, String titel) {
        Intent intent = started();
        assertEquals(chapter.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("ID"));
        assertEquals(chapter, intent.getStringExtra("chappnum"));
        assertEquals(titel, intent.getStringExtra("Titel"));
    }

    @Test
    public void postOpensAndGoesBack() throws Exception {
        final ViewPager posts = activity.findViewById(R.id.postpager);
        Host.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The post answer holds a single post, so one page in the pager means it has
                // arrived.
                return posts.getChildCount() == 1;
            }
        });
        posts.getChildAt(0).performClick();
        // The post screen is built from the Intent that the tap started, as the system would build
        // it.
        post screen = Robolectric.buildActivity(post.class, started()).setup().get();
        assertEquals("Welcome", ((TextView) screen.findViewById(R.id.TitelPost)).getText().toString());
        assertEquals("New chapters", ((TextView) screen.findViewById(R.id.Post)).getText().toString());
        ((ViewGroup) screen.findViewById(R.id.TitelPost).getParent()).getChildAt(0).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void tabsOpenChapterAndManga() throws Exception {
        // Row 0 of the last chapters tab opens chapter 12 of Sky, and row 0 of the latest mangas
        // tab opens manga 8.
        Host.tapRow((RecyclerView) activity.findViewById(R.id.RecyclerView_LastEpisode), 0);
        assertOpensChapter("7", "12", "Sky");
        Host.tapRow((RecyclerView) activity.findViewById(R.id.LastAnimeReleasedRecyclerView), 0);
        assertOpensManga("8");
    }

    @Test
    public void allMangaThenHome() throws Exception {
        // All manga hides the home view and fills the shared list with both answered rows in a
        // three-column grid; the second row is Night, ID 8.
        select(R.id.nav_allmanga);
        assertEquals(View.GONE, activity.findViewById(R.id.home).getVisibility());
        assertRows(2);
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        Host.tapRow(list, 1);
        assertOpensManga("8");
        // Going home shows the home view again and hides the shared list.
        select(R.id.nav_home);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void favouritesFromTheDevice() throws Exception {
        // With nothing saved the favourites list is empty. After a favourite is added to the
        // device store, choosing the section again shows it, so the section reads the store each
        // time it is selected.
        select(R.id.nav_favorite);
        assertRows(0);
        new Datebase(activity).addfavorite("8", "Night", backend.image("cover.png"));
        select(R.id.nav_favorite);
        assertRows(1);
        Host.tapRow(list, 0);
        assertOpensManga("8");
    }

    @Test
    public void historyNewestFirst() throws Exception {
        Datebase datebase = new Datebase(activity);
        // History is stored 7 then 8, so row 0 is 8, the newest entry, and it opens that entry's
        // chapter 1.
        datebase.addhistory("7", "Sky", "3");
        datebase.addhistory("8", "Night", "1");
        select(R.id.nav_history);
        assertRows(2);
        Host.tapRow(list, 0);
        assertOpensChapter("8", "1", "Night");
    }

    @Test
    public void appsOpenTheirLink() throws Exception {
        select(R.id.nav_apps);
        assertRows(1);
        Host.tapRow(list, 0);
        // An app row opens its Link as the Intent's data, with no component.
        assertEquals("http://example.invalid/notes", started().getDataString());
    }

    @Test
    public void serverErrorsLeaveTheListsEmpty() throws Exception {
        // Every home and drawer query answers 500; the search answer keeps its setUp value.
        for (String query : new String[]{"post_manga", "Last_chapter", "Last_manga", "all_manga", "ADS_List_APK=com.elrorex.mangakaklot"}) {
            backend.fail(query, new MockResponse().setResponseCode(500));
        }
        // A new activity is needed because the one from setUp already received good answers.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = activity.findViewById(R.id.list);
        final View chapters = activity.findViewById(R.id.LastEpisodeProgressBar);
        final View mangas = activity.findViewById(R.id.LastAnimeReleasedProgressBar);
        Host.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both tab spinners hidden means both tab requests have ended.
                return chapters.getVisibility() == View.GONE && mangas.getVisibility() == View.GONE;
            }
        });
        select(R.id.nav_allmanga);
        // Waiting for each request to be asked, then settling, gives the failed answer time to be
        // handled before the checks.
        Host.waitFor(backend.asked("all_manga"));
        select(R.id.nav_apps);
        Host.waitFor(backend.asked("ADS_List_APK=com.elrorex.mangakaklot"));
        Host.settle(300);
        // On failed answers neither the list nor the post pager gets an adapter.
        assertNull(list.getAdapter());
        assertNull(((ViewPager) activity.findViewById(R.id.postpager)).getAdapter());
    }

    @Test
    public void searchShowsMatchesOrNone() throws Exception {
        SearchView search = activity.findViewById(R.id.search);
        // Submitting with true runs the search as pressing enter would; "sky" matches the single
        // Sky answer.
        search.setQuery("sky", true);
        assertRows(1);
        Host.tapRow(list, 0);
        assertOpensManga("7");
        // "zzz" has no registered answer, and the list is expected to end up with no rows.
        search.setQuery("zzz", true);
        assertRows(0);
    }
}
