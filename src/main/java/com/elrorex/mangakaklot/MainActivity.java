/*
 * Builds the drawer, the Home tabs and a search box, then fetches the posts for the carousel. Home
 * and one shared RecyclerView take turns on screen through showlist. Every drawer item other than
 * Home, and every submitted search, fills that list by setting its layout manager and adapter. The
 * data come from a Retrofit callback (All manga, search results, apps) or straight from the local
 * Datebase (favourites, history). Taps in those lists open mangadesplay with the manga's ID, open
 * chapter with the ID, chapter number and title, or open an app link.
 */
package com.elrorex.mangakaklot;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrorex.mangakaklot.Adapters.ViewPagerAdapter;
import com.elrorex.mangakaklot.Adapters.adslistadapter;
import com.elrorex.mangakaklot.Adapters.chapter_recycleview_noimage;
import com.elrorex.mangakaklot.Adapters.favoritadapter;
import com.elrorex.mangakaklot.Adapters.manga_Recyclerview_Adapter;
import com.elrorex.mangakaklot.Adapters.postadapter;
import com.elrorex.mangakaklot.Databases.Datebase;
import com.elrorex.mangakaklot.Interfaces.ApiInterface;
import com.elrorex.mangakaklot.Lists.adslistada;
import com.elrorex.mangakaklot.Lists.lastchapterlist;
import com.elrorex.mangakaklot.Lists.lastmangalist;
import com.elrorex.mangakaklot.Lists.localdatalist;
import com.elrorex.mangakaklot.Lists.postlists;
import com.elrorex.mangakaklot.config.apiClient;
import com.elrorex.mangakaklot.fragments.Lastchapter_Fragemnt;
import com.elrorex.mangakaklot.fragments.Lastmanga_Fragment;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home shows the posts carousel above the Last chapters and Last manga tabs; the drawer's items and
 * the search box show one list in place of Home.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Closed after each drawer selection so the chosen screen is seen at once.
     */
    private DrawerLayout drawer;
    /**
     * Holds the carousel and the tabs; it is visible only while Home is selected.
     */
    private View home;
    /**
     * The one list that every other screen reuses: each call swaps in its own layout manager and
     * adapter, so the adapter set last is the one shown.
     */
    private RecyclerView list;
    private ViewPager postpager;
    /**
     * Made once in onCreate and shared by every request this screen sends.
     */
    private ApiInterface Api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer = findViewById(R.id.drawer_layout);
        // Ties the toolbar's button to the drawer; syncState then draws the icon for the drawer's
        // current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.open_drawer, R.string.close_drawer);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        Api = apiClient.getApi().create(ApiInterface.class);
        home = findViewById(R.id.home);
        list = findViewById(R.id.list);
        postpager = findViewById(R.id.postpager);
        ViewPager viewPager = findViewById(R.id.viewpager);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Tabs appear in the order of AddFreg: Last chapters first, then Last manga.
        adapter.AddFreg(new Lastchapter_Fragemnt(), getString(R.string.last_chapters));
        adapter.AddFreg(new Lastmanga_Fragment(), getString(R.string.last_manga));
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);

        SearchView searchView = findViewById(R.id.search);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submitted query is sent as a search, and its results fill the shared list;
                // typing alone sends nothing.
                mangalist(Api.Search(query));
                // Returning false leaves the SearchView's own submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        // The carousel is filled once, when the screen is created.
        getpost();
    }

    private void getpost() {
        Api.getpost().enqueue(new Callback<ArrayList<postlists>>() {
            @Override
            public void onResponse(Call<ArrayList<postlists>> call, Response<ArrayList<postlists>> response) {
                // Retrofit leaves the body null for an error status, and the carousel then stays
                // without an adapter.
                if (response.body() == null) {
                    return;
                }
                postpager.setAdapter(new postadapter(MainActivity.this, response.body()));
            }

            @Override
            public void onFailure(Call<ArrayList<postlists>> call, Throwable t) {

            }
        });
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // Home shows the tabs; any other item shows the list, which keeps its previous contents
        // until the new adapter is set.
        showlist(id != R.id.nav_home);
        if (id == R.id.nav_allmanga) {
            mangalist(Api.getallmanga());
        } else if (id == R.id.nav_favorite) {
            favorites();
        } else if (id == R.id.nav_history) {
            history();
        } else if (id == R.id.nav_apps) {
            apps();
        }
        // Returning true marks the item as the selected one in the drawer.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    private void showlist(boolean show) {
        // Exactly one of the two views is visible after each call.
        home.setVisibility(show ? View.GONE : View.VISIBLE);
        list.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void openmanga(String id) {
        Intent intent = new Intent(this, mangadesplay.class);
        // mangadesplay reads this "ID" extra.
        intent.putExtra("ID", id);
        startActivity(intent);
    }

    /**
     * Shows All manga or a search's results, three to a row; a tap opens the manga's details.
     */
    private void mangalist(Call<ArrayList<lastmangalist>> call) {
        // Called again here because a search can be submitted while Home is on screen.
        showlist(true);
        call.enqueue(new Callback<ArrayList<lastmangalist>>() {
            @Override
            public void onResponse(Call<ArrayList<lastmangalist>> call, Response<ArrayList<lastmangalist>> response) {
                // The click listener also holds this list, so a tapped position indexes the same
                // items the adapter shows.
                final ArrayList<lastmangalist> mangas = response.body();
                if (mangas == null) {
                    return;
                }
                manga_Recyclerview_Adapter adapter = new manga_Recyclerview_Adapter(MainActivity.this, mangas);
                adapter.setOnItemClickListener(new adslistadapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        openmanga(mangas.get(position).getId());
                    }
                });
                // Three columns: for example, 10 results fill four rows, and the last row holds
                // one.
                list.setLayoutManager(new GridLayoutManager(MainActivity.this, 3));
                list.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<ArrayList<lastmangalist>> call, Throwable t) {

            }
        });
    }

    private void favorites() {
        // Read synchronously from the local database and copied into one list that the adapter and
        // the click listener share.
        final ArrayList<localdatalist> favorites = new ArrayList<>(new Datebase(this).allfavorite());
        favoritadapter adapter = new favoritadapter(this, favorites);
        adapter.setOnItemClickListener(new adslistadapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                openmanga(favorites.get(position).getId());
            }
        });
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(adapter);
    }

    private void history() {
        final ArrayList<lastchapterlist> history = new ArrayList<>(new Datebase(this).allhistory());
        chapter_recycleview_noimage adapter = new chapter_recycleview_noimage(this, history);
        adapter.setOnItemClickListener(new adslistadapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(MainActivity.this, chapter.class);
                // These three extras are the keys that chapter reads, and its history rows carry
                // the same ID, chapter number and title.
                intent.putExtra("ID", history.get(position).getID());
                intent.putExtra("chappnum", history.get(position).getChapter());
                intent.putExtra("Titel", history.get(position).getTitel());
                startActivity(intent);
            }
        });
        // One column, so each history row takes the full width.
        list.setLayoutManager(new GridLayoutManager(this, 1));
        list.setAdapter(adapter);
    }

    private void apps() {
        // The package name is the query, so the backend answers with the apps listed for this app.
        Api.adslist(getPackageName()).enqueue(new Callback<ArrayList<adslistada>>() {
            @Override
            public void onResponse(Call<ArrayList<adslistada>> call, Response<ArrayList<adslistada>> response) {
                final ArrayList<adslistada> apps = response.body();
                if (apps == null) {
                    return;
                }
                adslistadapter adapter = new adslistadapter(MainActivity.this, apps);
                adapter.setOnItemClickListener(new adslistadapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The link is handed to whichever app handles ACTION_VIEW for it, such as
                        // a browser.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apps.get(position).getLink())));
                    }
                });
                list.setLayoutManager(new GridLayoutManager(MainActivity.this, 1));
                list.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<ArrayList<adslistada>> call, Throwable t) {

            }
        });
    }
}
